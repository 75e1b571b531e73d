/*
 * UI tests for MainActivity's wall screen, which is fully set up in Robolectric before each test,
 * with the tab strip and pager looked up by id. They check that the pressed style follows tab
 * selection, that drawer items move the pager, that two images start their screens, and that
 * window insets become root padding.
 */
package app.ui.wall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fastvideodownloader.free.video.downloader.MainActivity;
import com.fastvideodownloader.free.video.downloader.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallFragmentTest {
    private Activity activity;
    private TabLayout tabs;
    private ViewPager pager;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = activity.findViewById(R.id.tablayout);
        pager = activity.findViewById(R.id.viewpager);
    }

    /**
     * Checks a tab's title, text colour and background together; the flag picks the pressed or
     * unpressed colour and drawable resource.
     */
    private void assertTab(int position, String title, boolean pressed) {
        TextView text = tabs.getTabAt(position).getCustomView().findViewById(R.id.tab);
        assertEquals(title, text.getText().toString());
        int color = pressed ? R.color.tab_txt_press : R.color.tab_txt_unpress;
        assertEquals(activity.getColor(color), text.getCurrentTextColor());
        int background = pressed ? R.drawable.press_tab : R.drawable.unpress_tab;
        // The shadow reports the resource id the background was inflated from, so the check is
        // against the R.drawable id rather than drawable equality.
        assertEquals(background, shadowOf(text.getBackground()).getCreatedFromResId());
    }

    @Test
    public void tabsTakeThePressedStyleWhenSelected() {
        // Before any selection, only the first tab has the pressed style.
        assertEquals(4, tabs.getTabCount());
        assertTab(0, "Category", true);
        assertTab(1, "New", false);
        assertTab(2, "Popular", false);
        assertTab(3, "New 2023", false);

        tabs.getTabAt(2).select();
        // Drains the main looper so work queued by the selection runs before the styles and pager
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(0, "Category", false);
        assertTab(2, "Popular", true);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void drawerItemsSwitchPages() {
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        int[] items = {R.id.new_2023_wall, R.id.new_wall, R.id.top_wall, R.id.category};
        // Pages pair with items by index; the run starts with page 3, away from the first page 0,
        // and ends back on 0 through the category item.
        int[] pages = {3, 1, 2, 0};
        for (int i = 0; i < items.length; i++) {
            // Runs the item's action as a tap would, with no flags.
            navigation.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void imagesStartTheirScreens() {
        activity.findViewById(R.id.toggelimage).performClick();
        // getNextStartedActivity takes the intent off the queue, so the second check sees only the
        // second click's intent.
        assertEquals(SettingWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_fav).performClick();
        assertEquals(FavWallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rootTakesTheSystemBarsAsPadding() {
        View root = (View) tabs.getParent();
        // Insets.of takes left, top, right, bottom; four distinct values make a swapped side show
        // up in the padding checks.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(1, root.getPaddingLeft());
        assertEquals(2, root.getPaddingTop());
        assertEquals(3, root.getPaddingRight());
        assertEquals(4, root.getPaddingBottom());
    }
}
