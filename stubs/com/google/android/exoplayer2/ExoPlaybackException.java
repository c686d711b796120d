// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the error a player hands its listeners when a source cannot be loaded.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
