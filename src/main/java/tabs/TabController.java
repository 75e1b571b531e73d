package tabs;

/**
 * Marker type for the tab controller passed to each tab's web view client.
 */
public interface TabController {
}
