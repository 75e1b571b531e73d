// Stand-in for the media player's FlagSet: the set of player events that happened together.
package util;

public final class Flags {
}
