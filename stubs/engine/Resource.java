// Stand-in for the image loader's Resource: a loaded value that can be released.
package engine;

public interface Resource {
    Object get();

    void recycle();
}
