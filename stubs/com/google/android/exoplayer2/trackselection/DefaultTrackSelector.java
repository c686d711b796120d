// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the track selector, which holds its selection factory. The stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    private final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
