// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the small helpers the app calls.
package com.google.android.exoplayer2.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.io.Closeable;
import java.io.IOException;

public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        return path == null ? C.TYPE_OTHER : inferContentType(path);
    }

    // HLS is a ".m3u8" file or a streaming-server manifest asked for in format m3u8-aapl.
    public static int inferContentType(String fileName) {
        String name = fileName.toLowerCase();
        return name.endsWith(".m3u8") || name.contains("format=m3u8-aapl") ? C.TYPE_HLS : C.TYPE_OTHER;
    }

    // Asks for READ_EXTERNAL_STORAGE when a uri is a local file and the permission is not granted;
    // returns whether it asked.
    public static boolean maybeRequestReadExternalStoragePermission(Activity activity, Uri... uris) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        for (Uri uri : uris) {
            String scheme = uri.getScheme();
            if ((scheme == null || "file".equals(scheme))
                    && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                return true;
            }
        }
        return false;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // Nothing to do: the caller is done with it.
        }
    }
}
