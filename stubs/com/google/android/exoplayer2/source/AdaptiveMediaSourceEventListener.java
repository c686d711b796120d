// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the listener an HLS source tells, on the given handler, that its playlist could not be loaded.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface AdaptiveMediaSourceEventListener {
    default void onLoadError(IOException error) {
    }
}
