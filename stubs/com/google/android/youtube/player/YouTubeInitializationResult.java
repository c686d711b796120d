// Stand-in for the YouTube Android Player API's initialization result (the API is on no registry):
// initialization never fails here, so there is no failure to name.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult { }
