/*
 * Defines the closed set of login-screen requests, each subclass carrying only the inputs its
 * request needs, while requests without inputs are singleton objects.
 */
package com.melmelin.allernlearning.ui.login.state

import com.melmelin.allernlearning.databases.allern.entity.DeviceInfoVo

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class LoginStateEvent {

    data class LoginAttemptEvent(
        val email: String,
        val password: String)
        : LoginStateEvent()

    /**
     * strLatLong holds latitude and longitude together in one string.
     */
    data class RegisterAttemptEvent(
        val username: String,
        val password: String,
        val mobile_no: String,
        val message: String,
        val strLatLong: String,
        val address: String,
        val city: String,
        val state: String,
        val country: String,
        val postalCode: String
    )
        : LoginStateEvent()

    data class ForgotPasswordEvent(val mobileNo: String)
        : LoginStateEvent()

    data class GenerateOTPEvent(val mobile_no: String)
        : LoginStateEvent()

    data class VerifyOTPEvent(val otp_value: String)
        : LoginStateEvent()

    data class DeviceRegisterEvent(val deviceVO: DeviceInfoVo)
        : LoginStateEvent()

    /**
     * Same payload as DeviceRegisterEvent, so only the type tells the two apart.
     */
    data class DeviceRegisterLoginEvent(val deviceVO: DeviceInfoVo)
        : LoginStateEvent()

    data class AppConfigurationEvent(val appId: Number)
        : LoginStateEvent()

    /**
     * Has no fields, so one shared instance serves every use.
     */
    object DeviceAuthenticateEvent : LoginStateEvent()

    object CurrentUserDetailEvent: LoginStateEvent()

}
