/*
 * An ImageView with only the constructor that layout inflation calls, adding no behaviour.
 */
package com.fastvideodownloader.free.video.downloader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MovableImageView extends ImageView {
    public MovableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
