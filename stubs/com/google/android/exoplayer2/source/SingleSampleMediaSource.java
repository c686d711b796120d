// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// a side-loaded single-sample track (a subtitle file) of the given duration. Nothing is read from it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SingleSampleMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Format format;
    private final long durationUs;

    public SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format, long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
        this.durationUs = durationUs;
    }

    @Override
    public long[] loadWindowDurations() {
        return new long[] {durationUs == C.TIME_UNSET ? C.TIME_UNSET : durationUs / 1000};
    }
}
