/*
 * Parcelable login-screen state that bundles the login, forgot-password and registration form
 * fields with device info, configs and user, so it can be stored in a Bundle.
 */
package com.melmelin.allernlearning.ui.login.state

import android.os.Parcelable

import com.melmelin.allernlearning.databases.allern.entity.Configs
import com.melmelin.allernlearning.databases.allern.entity.DeviceInfoVo
import com.melmelin.allernlearning.databases.allern.entity.User

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginViewState(
    var loginFields: LoginFields? = LoginFields(),
    var forgetPassWordFields: ForgotPasswordFields? = ForgotPasswordFields(),
    var registrationFields: RegistrationFields? = RegistrationFields(),
    val deviceVO: DeviceInfoVo? = null,
    val configs: Configs? = null,
    val user: User? = null
) : Parcelable
