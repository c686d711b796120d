// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the load control handed to the factory. The stand-in player buffers nothing, so it holds no state.
package com.google.android.exoplayer2;

public final class DefaultLoadControl {
}
