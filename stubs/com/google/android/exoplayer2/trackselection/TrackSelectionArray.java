// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the track selections type in the player listener's onTracksChanged. The stand-in selects no tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    private TrackSelectionArray() {
    }
}
