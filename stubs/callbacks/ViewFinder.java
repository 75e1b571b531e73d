// Stand-in for the emoji loader's callback: it gets the loaded metadata or the failure.
package callbacks;

import repository.MetadataRepository;

public interface ViewFinder {
    void onLoaded(MetadataRepository repository);

    void onFailed(Throwable failure);
}
