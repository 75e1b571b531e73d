// Stand-in for the library's base settings class.
package config;

public class BaseSettings {
}
