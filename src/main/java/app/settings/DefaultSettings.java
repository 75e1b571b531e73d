/*
 * Concrete BaseSettings that adds nothing, so it behaves exactly like its base class.
 */
package app.settings;

import config.BaseSettings;

public final class DefaultSettings extends BaseSettings {
}
