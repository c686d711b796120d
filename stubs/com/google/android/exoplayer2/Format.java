// Stand-in for the ExoPlayer fork the app was written against (not served by any registry):
// the description of a side-loaded text track.
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;

    private final String id;
    private final String sampleMimeType;
    private final String codecs;
    private final int bitrate;
    private final int selectionFlags;
    private final String language;

    private Format(String id, String sampleMimeType, String codecs, int bitrate, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    // The stand-in has no DRM, so drmInitData is taken and dropped.
    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int selectionFlags, String language, Object drmInitData) {
        return new Format(id, sampleMimeType, codecs, bitrate, selectionFlags, language);
    }
}
