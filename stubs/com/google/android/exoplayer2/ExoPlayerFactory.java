// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the fork's factory, which also takes the key URL of an encrypted stream. The stand-in decrypts
// nothing, so the key URL, the context and the renderer mode are not used.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, String keyUrl, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
            @SimpleExoPlayer.ExtensionRendererMode int extensionRendererMode) {
        return new SimpleExoPlayer();
    }
}
