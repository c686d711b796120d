// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// something that opens a stream of the bytes at a uri, and the factory that makes one.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    InputStream open(Uri uri) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
