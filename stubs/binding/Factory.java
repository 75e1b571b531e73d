// Stand-in for the image loader's resource decoder factory type.
package binding;

public interface Factory {
}
