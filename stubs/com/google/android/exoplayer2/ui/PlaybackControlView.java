// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the player's controller: it starts hidden, is shown and hidden by its player view, tells its
// visibility listener when its visibility changes, and keeps the fork's fullscreen button
// visibility. It inflates no layout.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class PlaybackControlView extends FrameLayout {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private VisibilityListener visibilityListener;
    private int fullscreenVisibility = VISIBLE;

    PlaybackControlView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    void setFullscreenVisibility(int visibility) {
        fullscreenVisibility = visibility;
    }

    boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    void show() {
        changeVisibility(VISIBLE);
    }

    void hide() {
        changeVisibility(GONE);
    }

    private void changeVisibility(int visibility) {
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(visibility);
            }
        }
    }
}
