/*
 * Serves the login-scoped screens. handleStateEvent maps each state event to exactly one
 * repository call and hands its LiveData of data state back to the base view model. The other
 * methods read or write values that the repository keeps in shared preferences and in its session
 * manager. Repository jobs are cancelled on request and again when the view model is cleared.
 * isLoggedIn gets a value only from checkAndAutoLoginUser, so its observers see nothing until that
 * method runs.
 */
package com.melmelin.allernlearning.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmelin.allernlearning.databases.allern.entity.CountryCode
import com.melmelin.allernlearning.di.login.LoginScope
import com.melmelin.allernlearning.reposatory.LoginRepository
import com.melmelin.allernlearning.ui.BaseViewModel
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.login.state.LoginStateEvent
import com.melmelin.allernlearning.ui.login.state.LoginViewState
import javax.inject.Inject

@LoginScope
class LoginViewModel
@Inject constructor(private val loginRepository: LoginRepository)  :
        BaseViewModel<LoginStateEvent, LoginViewState>(){
    // Stays empty until checkAndAutoLoginUser copies the stored logged-in flag into it.
    var isLoggedIn  : MutableLiveData<Boolean> = MutableLiveData()

    internal var isFirstlaunch: Boolean = true


    override fun handleStateEvent(stateEvent: LoginStateEvent): LiveData<DataState<LoginViewState>> {
        // Every branch returns directly, so the event's concrete type alone decides which
        // repository call produces the returned LiveData.
        when(stateEvent){
            is LoginStateEvent.LoginAttemptEvent -> {
                return loginRepository.attemptLogin(
                        stateEvent.email,
                        stateEvent.password
                        )
            }

            is LoginStateEvent.DeviceRegisterEvent -> {
                // Both registration events use the same repository call: DeviceRegisterEvent
                // passes false as the first argument, and DeviceRegisterLoginEvent passes true.
                return loginRepository.sendDeviceRegistration(
                        false,
                        deviceVo = stateEvent.deviceVO
                )
            }

            is LoginStateEvent.DeviceRegisterLoginEvent -> {
                return loginRepository.sendDeviceRegistration(
                    true,
                    deviceVo = stateEvent.deviceVO
                )
            }

            is LoginStateEvent.AppConfigurationEvent -> {
                return loginRepository.getAppConfigData(
                        stateEvent.appId
                        )
            }

            is LoginStateEvent.RegisterAttemptEvent -> {
                return loginRepository.registerUser(
                        stateEvent.username,
                        stateEvent.password,
                        stateEvent.mobile_no,
                        stateEvent.message,
                        stateEvent.strLatLong,
                        stateEvent.address,
                        stateEvent.city,
                        stateEvent.state,
                        stateEvent.country,
                        stateEvent.postalCode
                )
            }

            is LoginStateEvent.GenerateOTPEvent -> {
                return loginRepository.generateOTP(
                        stateEvent.mobile_no
                        )
            }

            // These events are matched by equality rather than by is, because they carry no data
            // and are single instances.
            LoginStateEvent.DeviceAuthenticateEvent -> {
                return loginRepository.authenticateDevice()
            }

            LoginStateEvent.CurrentUserDetailEvent -> {
                return loginRepository.getCurrentUserDetails()
            }

            is LoginStateEvent.VerifyOTPEvent -> {
                return loginRepository.verifyOTP(
                        stateEvent.otp_value
                )
            }
            is LoginStateEvent.ForgotPasswordEvent -> {
                return loginRepository.forgotPassword(
                    stateEvent.mobileNo
                )
            }
        }
    }

    override fun initNewViewState(): LoginViewState {
        return LoginViewState()
    }

    /**
     * cancel the current job
     */
    internal fun cancelActiveJobs() {
        loginRepository.cancelActiveJobs()
    }

    /**
     * Check terms & condition check already shown (accepted) by the user or not
     */
    fun isTermsOfConditionDialogScreenShown() : Boolean{
        // Defaults to false, so a fresh install reports the dialog as not yet shown until
        // setStatusOfTermsAndConditionScreenShown stores true.
        return loginRepository.sharedPreferences.getBoolean(
                "com.melmelin.allernlearning.APP_TERMS_CONDITION_SCREEN_SHOWN",
                false
        )
    }

    /**
     * Set the status of the terms & condition check is shown or not
     */
    fun setStatusOfTermsAndConditionScreenShown(){
        loginRepository.sharedPrefsEditor.putBoolean(
                "com.melmelin.allernlearning.APP_TERMS_CONDITION_SCREEN_SHOWN",
                true
        )
        // apply writes to disk in the background without blocking the caller, and the new value is
        // readable from the preferences straight away.
        loginRepository.sharedPrefsEditor.apply()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here keeps repository jobs from outliving this view model.
        cancelActiveJobs()
    }

    /**
     * get the terms and condition url of the application
     */
    fun getTermsUrl(): String {
        // Falls back to the built-in terms address when no URL has been stored under this key.
        return loginRepository.sharedPreferences.getString(
                "com.melmelin.allernlearning.APP_DEVICE_TERMS_CONDITION_URL",
                "http://terms.example/tac.html"
        ).toString()
    }

    /**
     * Getter for the device password
     */
    fun getPassword(): String {
        // The stored value is kept encrypted and goes through the session manager's
        // decryptPassword before it is returned.
        return loginRepository.sessionManager.decryptPassword(loginRepository.sharedPreferences.getString(
                "com.melmelin.allernlearning.APP_DEVICE_USER_PASSWORD",
                ""
        ))
    }

    /**
     * Getter for the user mobile no. from the device
     */
    fun getMobileNo(): String{
        return loginRepository.sharedPreferences.getString(
                "com.melmelin.allernlearning.APP_DEVICE_USER_MOBILE_NO",
                ""
        ).toString()
    }

    /**
     * Check if the current device has the current user logged in
     * to the application
     */
    fun checkAndAutoLoginUser(){
        // Setting value directly, rather than posting it, requires this call on the main thread;
        // the flag reads as false when it was never stored.
        isLoggedIn.value = loginRepository.sharedPreferences.getBoolean("com.melmelin.allernlearning.APP_DEVICE_USER_LOGGEDIN",false)
    }
    fun getCountryCodes():List<CountryCode>{
        // Returns the country list held by the session manager, with no further filtering.
        return loginRepository.sessionManager.getCountryList()
    }
}
