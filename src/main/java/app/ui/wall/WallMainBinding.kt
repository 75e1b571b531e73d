/*
 * Holds activity_wall_main's root together with its navigation view, view pager and tab layout,
 * each looked up by id once in bind.
 */
package app.ui.wall

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fastvideodownloader.free.video.downloader.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

// View binding of activity_wall_main.
class WallMainBinding(val root: View, val navigationView: NavigationView, val viewpager: ViewPager, val tablayout: TabLayout) {
    companion object {
        /**
         * JvmStatic lets Java call WallMainBinding.bind(view) without going through Companion.
         */
        @JvmStatic
        fun bind(view: View) = WallMainBinding(view, view.findViewById(R.id.navigationView), view.findViewById(R.id.viewpager), view.findViewById(R.id.tablayout))
    }
}
