// Stand-in for the image loader's resource decoder type.
package load;

public interface Decoder {
}
