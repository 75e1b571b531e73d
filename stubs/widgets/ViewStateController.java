// Stand-in for a widget whose view state is updated from a posted runnable.
package widgets;

public interface ViewStateController {
    void updateState(boolean animate);
}
