// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the type of a listener to data transfers. The stand-in's data sources report no transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
