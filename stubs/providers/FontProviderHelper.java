// Stand-in for the emoji config's font provider helper.
package providers;

public class FontProviderHelper {
}
