// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the bandwidth meter, also handed to data source factories as their transfer listener. No transfer
// is reported to it, so it keeps no estimate.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
