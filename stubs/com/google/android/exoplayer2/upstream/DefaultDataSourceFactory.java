// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// makes data sources that read http(s) uris through the given HTTP factory, plain paths and file
// uris from the file system, and other uris (content, android.resource) through the ContentResolver.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.io.FileInputStream;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final TransferListener listener;
    private final HttpDataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener listener, HttpDataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        return uri -> {
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return baseDataSourceFactory.createDataSource().open(uri);
            }
            if (scheme == null || "file".equals(scheme)) {
                return new FileInputStream(uri.getPath());
            }
            return context.getContentResolver().openInputStream(uri);
        };
    }
}
