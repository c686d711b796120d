// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the bandwidth meter type a track selection factory takes.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
