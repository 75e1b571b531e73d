// Stand-in for the image loader's load options.
package load;

public final class Options {
}
