// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the metadata output type. The stand-in reads no metadata, so an output gets no calls.
package com.google.android.exoplayer2.metadata;

public final class MetadataRenderer {
    private MetadataRenderer() {
    }

    public interface Output {
    }
}
