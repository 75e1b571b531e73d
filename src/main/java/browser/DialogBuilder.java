/*
 * An interface declaring no methods, usable only as a type.
 */
package browser;

public interface DialogBuilder {
}
