// Stand-in for the YouTube Android Player API's fragment (the API is on no registry): a platform
// fragment placed in a layout that shows a plain view and hands out a plain YouTubePlayer.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /** The key is not checked (an empty one still initializes). */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = YouTubePlayer.initialize(this, listener);
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
