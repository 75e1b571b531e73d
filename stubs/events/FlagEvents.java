// Stand-in for the media player's Player.Events: the flags of the events reported together.
package events;

import util.Flags;

public final class FlagEvents {
    public final Flags flags;

    public FlagEvents(Flags flags) {
        this.flags = flags;
    }
}
