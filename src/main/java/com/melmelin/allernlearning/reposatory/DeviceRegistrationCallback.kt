/*
 * Receives the result of a device registration request and ignores it, since both the failure and
 * response handlers have empty bodies.
 */
package com.melmelin.allernlearning.reposatory

import com.melmelin.allernlearning.api.network_responses.DeviceRegistrationResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceRegistrationCallback: Callback<DeviceRegistrationResponse> {
    override fun onFailure(call: Call<DeviceRegistrationResponse>, t: Throwable) {
    }

    override fun onResponse(
        call: Call<DeviceRegistrationResponse>,
        response: Response<DeviceRegistrationResponse>
    ) {
    }
}
