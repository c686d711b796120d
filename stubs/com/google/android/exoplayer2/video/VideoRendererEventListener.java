// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the video debug listener type. The stand-in has no video renderer, so it reports no events.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
