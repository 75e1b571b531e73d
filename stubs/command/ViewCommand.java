// Stand-in for the accessibility library's view command.
package command;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
