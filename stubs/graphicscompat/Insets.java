// Stand-in for androidx core's Insets, copied from android.graphics.Insets.
package graphicscompat;

public final class Insets {
    public final int top;

    public Insets(android.graphics.Insets insets) {
        this.top = insets.top;
    }
}
