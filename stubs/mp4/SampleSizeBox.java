// Stand-in for the MP4 extractor's sample size box (stsz/stz2).
package mp4;

public interface SampleSizeBox {
    int getFixedSampleSize();

    int getSampleCount();

    int readNextSampleSize();
}
