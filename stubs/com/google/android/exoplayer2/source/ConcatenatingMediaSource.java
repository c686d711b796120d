// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// sources played one after another: their windows follow each other in order.
package com.google.android.exoplayer2.source;

import java.io.IOException;
import java.util.Arrays;

public final class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] mediaSources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }

    @Override
    public long[] loadWindowDurations() throws IOException {
        long[] durations = new long[0];
        for (MediaSource mediaSource : mediaSources) {
            long[] next = mediaSource.loadWindowDurations();
            int start = durations.length;
            durations = Arrays.copyOf(durations, start + next.length);
            System.arraycopy(next, 0, durations, start, next.length);
        }
        return durations;
    }
}
