/*
 * An interface with no members; it defines no behaviour itself.
 */
package browser;

public interface UiController {
}
