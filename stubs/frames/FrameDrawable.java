// Stand-in for the image loader's animated image drawable: its state holds the frame loader.
package frames;

public final class FrameDrawable {
    public final State state = new State();

    public FrameDrawable(FrameLoader frameLoader) {
        state.frameLoader = frameLoader;
    }

    public static final class State {
        public Object frameLoader;
    }
}
