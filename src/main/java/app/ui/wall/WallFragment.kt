/*
 * Hosts four page fragments in a ViewPager linked to a TabLayout whose tabs use custom views
 * restyled on selection. onCreateView must run first so the binding exists when onViewCreated
 * reads the pager, tab layout and drawer from it. The title array, adapter order and drawer
 * mapping all share the indexes 0 to 3. Tab views are rebuilt whole on each selection change
 * rather than edited. Two header icons open the settings and favourites activities, and drawer
 * items jump straight to a page.
 */
package app.ui.wall

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.fastvideodownloader.free.video.downloader.R
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

class WallFragment : Fragment() {
     /**
      * Found by id in onViewCreated; its click opens SettingWallActivity, and it stays null if the
      * layout has no such view.
      */
     var toggleImage: ImageView?= null
     var favImage: ImageView?= null
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: WallMainBinding
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private lateinit var pagerAdapter: WallPagerAdapter
    private var navView: NavigationView? = null
    /**
     * Slots must follow the adapter's page order; only indexes 0 to 3 are filled, and the rest
     * stay null.
     */
    private lateinit var tabTitles: Array<String?>
    /**
     * Builds the unselected look; the size scales from a 1080x1920 design, so a 720x1280 screen
     * gives 720*438/1080 = 292 by 1280*140/1920 = 93 pixels, with integer division truncating.
     */
    private fun createTabView(position: Int): View {
        val layoutInflater = LayoutInflater.from(requireContext())
        val customTabView: View = layoutInflater.inflate(R.layout.custom_tab_w, null)
        val tabTextView = customTabView.findViewById<TextView>(R.id.tab)
        tabTextView.text = getTabTitles()!![position]
        tabTextView.setTextColor(resources.getColor(R.color.tab_txt_unpress))
        tabTextView.setBackgroundResource(R.drawable.unpress_tab)
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(resources.displayMetrics.widthPixels * 438 / 1080, resources.displayMetrics.heightPixels * 140 / 1920)
        tabTextView.layoutParams = params

        return customTabView
    }

    /**
     * Fails before tabTitles is assigned in onViewCreated, so tab views can only be built after
     * that point.
     */
    private fun getTabTitles(): Array<String?>? {
        return tabTitles
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView: View = inflater.inflate(R.layout.activity_wall_main, container, false)
        binding = WallMainBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insets listener is registered only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            view.setOnApplyWindowInsetsListener(WindowInsetsListener(view))
        }
        toggleImage = view.findViewById(R.id.toggelimage)
        favImage = view.findViewById(R.id.img_fav)
        val mainBinding = binding
        navView = mainBinding.navigationView
        viewPager = mainBinding.viewpager
        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = WallPagerAdapter(childFragmentManager)
        pagerAdapter.addFragment(CategoryFragment(), "Category")
        pagerAdapter.addFragment(NewFragment(), "New")
        pagerAdapter.addFragment(PopularFragment(), "Popular")
        pagerAdapter.addFragment(New2023Fragment(), "New 2023")
        // The adapter is set before setupWithViewPager so one tab is created per added page.
        viewPager?.let { pagerAdapter.let { it1 -> it.adapter = it1 } }
        tabTitles = arrayOfNulls(8)
        tabTitles!![0] = resources.getString(R.string.category)
        getTabTitles()!![1] = resources.getString(R.string.newt)
        getTabTitles()!![2] = resources.getString(R.string.pop)
        getTabTitles()!![3] = resources.getString(R.string.new_2023)
        tabLayout = mainBinding.tablayout
        // autoRefresh false means tabs are not rebuilt when the adapter's contents change, so the
        // custom views set next persist.
        tabLayout?.setupWithViewPager(viewPager, false)
        // tabCount equals the adapter's page count, four here, so only filled title slots are
        // read.
        for (i in 0 until tabLayout!!.tabCount) {
            val tab = tabLayout!!.getTabAt(i)
            tab!!.setCustomView(createTabView(i))
        }
        // Page 0 starts selected, and the listener is added only afterward, so no selection
        // callback styles it; it is given the pressed look by hand.
        val layoutInflater = LayoutInflater.from(requireContext())
        val customTabView: View = layoutInflater.inflate(R.layout.custom_tab_w, null)
        val tabTextView = customTabView.findViewById<TextView?>(R.id.tab) as TextView
        tabTextView.text = getTabTitles()!![0]
        tabTextView.setTextColor(resources.getColor(R.color.tab_txt_press))
        tabTextView.setBackgroundResource(R.drawable.press_tab)
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(resources.displayMetrics.widthPixels * 438 / 1080, resources.displayMetrics.heightPixels * 140 / 1920)
        tabTextView.layoutParams = params
        // The old custom view is cleared before the new one is set.
        tabLayout!!.getTabAt(0)!!.setCustomView(null).setCustomView(customTabView)
        tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Fires for taps and for page swipes, since setupWithViewPager links pager changes to
            // tab selection.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Change background to pressed
                val layoutInflater = LayoutInflater.from(requireContext())
                val customTabView: View = layoutInflater.inflate(R.layout.custom_tab_w, null)
                val tabTextView = customTabView.findViewById<TextView>(R.id.tab)
                tabTextView.text = getTabTitles()!![tab.position]
                tabTextView.setTextColor(resources.getColor(R.color.tab_txt_press))
                tabTextView.setBackgroundResource(R.drawable.press_tab)
                val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(resources.displayMetrics.widthPixels * 438 / 1080, resources.displayMetrics.heightPixels * 140 / 1920)
                tabTextView.layoutParams = params
                // The existing view is cleared first, then replaced with a freshly inflated
                // pressed one.
                tabLayout!!.getTabAt(tab.position)!!.setCustomView(null)
                tabLayout!!.getTabAt(tab.position)!!.setCustomView(customTabView)
            }

            // Restores the unpressed style on the tab being left, mirroring createTabView.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val layoutInflater = LayoutInflater.from(requireContext())
                val customTabView: View = layoutInflater.inflate(R.layout.custom_tab_w, null)
                val tabTextView = customTabView.findViewById<TextView>(R.id.tab)
                tabTextView.text = getTabTitles()!![tab.position]
                tabTextView.setTextColor(resources.getColor(R.color.tab_txt_unpress))
                tabTextView.setBackgroundResource(R.drawable.unpress_tab)
                val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(resources.displayMetrics.widthPixels * 438 / 1080, resources.displayMetrics.heightPixels * 140 / 1920)
                tabTextView.layoutParams = params
                tabLayout!!.getTabAt(tab.position)!!.setCustomView(null)
                tabLayout!!.getTabAt(tab.position)!!.setCustomView(customTabView)
            }

            // Reselecting keeps the pressed view already in place.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        toggleImage?.setOnClickListener {
           val  intent = Intent(activity, SettingWallActivity::class.java)
            startActivity(intent)
        }
        favImage?.setOnClickListener {
            val  intent = Intent(activity, FavWallActivity::class.java)
            startActivity(intent)
        }
        // Returning true marks the item selected; ids outside these four leave the page unchanged.
        navView?.setNavigationItemSelectedListener { menuItem ->
            val id = menuItem.itemId
            if (id == R.id.category ) {
                // Passing false jumps without a scroll animation; the linked tab still gets the
                // selected style through the listener above.
                mainBinding.viewpager.setCurrentItem(0,false)
            } else if (id == R.id.new_wall) {
                mainBinding.viewpager.setCurrentItem(1,false)
            } else if (id == R.id.top_wall) {
                mainBinding.viewpager.setCurrentItem(2,false)
            } else if (id == R.id.new_2023_wall) {
                mainBinding.viewpager.setCurrentItem(3,false)
            }
            true
        }


    }
}
