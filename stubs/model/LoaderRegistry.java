// Stand-in for the image loader's registry that builds a loader for a model and data class.
package model;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
