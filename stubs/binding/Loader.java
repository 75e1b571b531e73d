// Stand-in for the image loader's decoder binding: a Loader is a load.Decoder.
package binding;

import load.Decoder;

public interface Loader extends Decoder {
}
