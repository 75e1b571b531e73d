// Stand-in for the media player's track format: the fields the app reads.
package media;

public class Format {
    public String sampleMimeType;
    public int pcmEncoding;
    public int channelCount;
}
