// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// sources played together on one timeline: each is loaded, and the first gives the windows.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class MergingMediaSource implements MediaSource {
    private final MediaSource[] mediaSources;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }

    @Override
    public long[] loadWindowDurations() throws IOException {
        long[] first = mediaSources[0].loadWindowDurations();
        for (int i = 1; i < mediaSources.length; i++) {
            mediaSources[i].loadWindowDurations();
        }
        return first;
    }
}
