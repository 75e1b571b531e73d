/*
 * Shows the audio converter fragment in the content area and keeps a static flag at 1 from
 * onCreate to onDestroy.
 */
package com.fastvideodownloader.free.video.downloader.converter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.freevideodownloader.video.downloader.converter.ui.convertaud.ConvertAudioFragment;

/**
 * Hosts the audio converter.
 */
public class ConverterActivity extends FragmentActivity {
    // 1 while the converter screen exists.
    public static int activityState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityState = 1;
        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConvertAudioFragment()).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        activityState = 0;
        super.onDestroy();
    }
}
