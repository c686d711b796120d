// Stand-in for Play services' LocationCallback (Google Play services is absent here): what the app
// extends to hear of new locations.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
