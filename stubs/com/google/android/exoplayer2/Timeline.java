// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the windows a prepared source holds, with their durations in milliseconds.
package com.google.android.exoplayer2;

public final class Timeline {
    final long[] windowDurationsMs;

    Timeline(long[] windowDurationsMs) {
        this.windowDurationsMs = windowDurationsMs;
    }
}
