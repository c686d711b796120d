// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the DRM session manager type (the app passes none).
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
