// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// makes data sources that GET a uri over HttpURLConnection, sending the given user agent. The
// stand-in keeps no transfer statistics, so the listener is not told of transfers.
package com.google.android.exoplayer2.upstream;

import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public HttpDataSource createDataSource() {
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            return connection.getInputStream();
        };
    }
}
