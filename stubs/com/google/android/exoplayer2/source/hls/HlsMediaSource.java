// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// an HLS stream. Loading reads its playlist through the data source: a media playlist's duration is
// the sum of its #EXTINF durations, a master playlist's is that of its first variant. Segments are
// not fetched and nothing is decrypted. A failure is told to the listener on the handler.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class HlsMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final AdaptiveMediaSourceEventListener eventListener;

    public HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler,
            AdaptiveMediaSourceEventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public long[] loadWindowDurations() throws IOException {
        try {
            return new long[] {loadDurationMs(uri)};
        } catch (IOException e) {
            if (eventHandler != null && eventListener != null) {
                eventHandler.post(() -> eventListener.onLoadError(e));
            }
            throw e;
        }
    }

    private long loadDurationMs(Uri playlistUri) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(dataSourceFactory.createDataSource().open(playlistUri)))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + playlistUri);
        }
        double seconds = 0;
        for (int i = 1; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.size()) {
                String variant = lines.get(i + 1);
                String base = playlistUri.toString();
                return loadDurationMs(Uri.parse(variant.contains("://") ? variant
                        : base.substring(0, base.lastIndexOf('/') + 1) + variant));
            }
            if (line.startsWith("#EXTINF:")) {
                int comma = line.indexOf(',');
                try {
                    seconds += Double.parseDouble(line.substring(8, comma < 0 ? line.length() : comma));
                } catch (NumberFormatException e) {
                    throw new IOException("Bad #EXTINF in " + playlistUri, e);
                }
            }
        }
        return (long) (seconds * 1000);
    }
}
