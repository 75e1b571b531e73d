// Stand-in for the image loader's model loader factory.
package model;

public interface LoaderFactory {
    Loader create(LoaderRegistry registry);
}
