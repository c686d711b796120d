// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the audio debug listener type. The stand-in has no audio renderer, so it reports no events.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
}
