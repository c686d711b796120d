// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the frame that holds the video surface, keeping its resize mode. The stand-in draws no video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FILL = 3;

    private int resizeMode;

    AspectRatioFrameLayout(Context context) {
        super(context);
    }

    void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
