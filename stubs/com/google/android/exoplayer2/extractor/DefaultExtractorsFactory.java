// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the extractors factory handed to a progressive source. The stand-in parses no container.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
