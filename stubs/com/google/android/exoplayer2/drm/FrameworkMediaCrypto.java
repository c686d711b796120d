// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the media crypto type that parameterises a DRM session manager.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
    private FrameworkMediaCrypto() {
    }
}
