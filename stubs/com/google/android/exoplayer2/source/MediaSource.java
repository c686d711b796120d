// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// a source of media windows. The stand-in player calls loadWindowDurations on its loader thread.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    // Loads what the source needs and returns each window's duration in ms (C.TIME_UNSET if unknown).
    long[] loadWindowDurations() throws IOException;
}
