/*
 * Pairs a transcoder with the source and target classes that TranscoderRegistry matches during
 * lookup.
 */
package app.transcode;

public final class TranscoderEntry {
    public final Class sourceClass;
    public final Transcoder transcoder;
    public final Class targetClass;

    public TranscoderEntry(Class sourceClass, Class targetClass, Transcoder transcoder) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.transcoder = transcoder;
    }
}
