// Stand-in for the YouTube Android Player API's view (the API is on no registry): a plain view
// placed in a layout that hands out a plain YouTubePlayer.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The key is not checked (an empty one still initializes). */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubePlayer.initialize(this, listener);
    }
}
