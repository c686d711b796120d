// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// a data source that reads http(s) uris, and the factory that makes one.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();
    }
}
