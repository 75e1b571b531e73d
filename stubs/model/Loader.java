// Stand-in for the image loader's model loader type.
package model;

public interface Loader {
}
