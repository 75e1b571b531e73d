package dialogs;

import functions.Fn0;

/**
 * One choice of a list dialog and what picking it does.
 */
public final class DialogOption {
    public final String title;
    public final Fn0 action;

    public DialogOption(String title, Fn0 action) {
        this.title = title;
        this.action = action;
    }
}
