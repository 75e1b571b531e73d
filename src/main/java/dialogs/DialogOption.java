package dialogs;

import kotlin.jvm.functions.Function0;

/**
 * One choice of a list dialog and what picking it does.
 */
public final class DialogOption {
    /**
     * Shown as the option's label in the list.
     */
    public final String title;
    public final Function0 action;

    public DialogOption(String title, Function0 action) {
        this.title = title;
        this.action = action;
    }
}
