/*
 * Shows activity_main as a view pager with four pages in order: wallpapers, home, downloads and
 * options. It ties the tab layout to the pager so each tab shows its page's title.
 */
package com.fastvideodownloader.free.video.downloader;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.download.ui.OptionsFragment;
import app.ui.wall.WallFragment;
import app.ui.wall.WallPagerAdapter;

import com.fastvideodownloader.free.video.downloader.fragments.DownloadingFragment;

import main.MainFragment;

// The launcher: the app's screens as pages under tabs.
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // New fragments are created on each onCreate. After recreation, FragmentPagerAdapter
        // reuses the restored fragment at each position and does not call getItem for it.
        WallPagerAdapter adapter = new WallPagerAdapter(getSupportFragmentManager());
        // The order of these calls sets each page's position and tab order. The titles come from
        // string resources.
        adapter.addFragment(new WallFragment(), getString(R.string.wallpapers));
        adapter.addFragment(new MainFragment(), getString(R.string.home));
        adapter.addFragment(new DownloadingFragment(), getString(R.string.downloads));
        adapter.addFragment(new OptionsFragment(), getString(R.string.options));
        ViewPager pager = findViewById(R.id.main_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(pager);
    }
}
