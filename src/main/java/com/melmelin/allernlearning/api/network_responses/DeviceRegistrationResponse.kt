/*
 * Holds the deviceId from a device registration reply; being a plain class, its equality compares
 * references.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceRegistrationResponse(
    @SerializedName("deviceId")
    @Expose
    var deviceId: String
) {
    override fun toString(): String {
        return "DeviceRegistrationResponse(deviceId='$deviceId')"
    }
}
