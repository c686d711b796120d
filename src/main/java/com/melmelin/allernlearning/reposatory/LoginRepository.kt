/*
 * Backs the login, registration, OTP, device and configuration screens: each public method returns
 * a LiveData of DataState<LoginViewState> that the UI observes. That LiveData is either an
 * immediate error (failed field validation or no connectivity) or an anonymous
 * NetworkBoundResource, whose createCall issues the AllernService request and whose
 * handleApiSuccessResponse turns the body into a DataState through onCompleteJob. The methods
 * share state through SharedPreferences keys, so later calls read what earlier ones wrote:
 * sendDeviceRegistration reuses a saved device id, and getCurrentUserDetails copies the mobile
 * number stored by attemptLogin or registerUser. Only getAppConfigData and getCurrentUserDetails
 * write the response into Room and then finish by emitting from the database LiveData. Every
 * resource hands its coroutine Job to the inherited JobManager under a fixed name in setJob.
 */
package com.melmelin.allernlearning.reposatory

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.google.gson.JsonObject
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.AllernService
import com.melmelin.allernlearning.api.network_responses.DeviceRegistrationResponse
import com.melmelin.allernlearning.api.network_responses.GenerateOTPResponse
import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.api.network_responses.LoginResponse
import com.melmelin.allernlearning.api.network_responses.RegistrationResponse
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.api.network_responses.UserInfoResponse
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao
import com.melmelin.allernlearning.databases.allern.dao.UserDao
import com.melmelin.allernlearning.databases.allern.entity.AppConfigVo
import com.melmelin.allernlearning.databases.allern.entity.DeviceInfoVo
import com.melmelin.allernlearning.di.login.LoginScope
import com.melmelin.allernlearning.session.SessionManager
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.ui.ResponseType.Dialog
import com.melmelin.allernlearning.ui.ResponseType.SBACKBAR
import com.melmelin.allernlearning.ui.login.state.ForgotPasswordFields
import com.melmelin.allernlearning.ui.login.state.LoginFields
import com.melmelin.allernlearning.ui.login.state.LoginViewState
import com.melmelin.allernlearning.ui.login.state.RegistrationFields
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Functions related to login session.
 */
@LoginScope
class LoginRepository @Inject constructor(
    val sessionManager: SessionManager,
    val appConfigDao: AppConfigDao,
    val userDao: UserDao,
    val service: AllernService,
    val sharedPreferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor
): JobManager("LoginRepository") {


    /**
     * Attempt to login.
     * Login occurs through basic auth and on success the server returns a token.
     */
    fun attemptLogin(mobile: String, password: String): LiveData<DataState<LoginViewState>> {
        // validate the credentials before calling the server
        val loginError = LoginFields(mobile,password).isValidForLogin()
        // The validator returns a message string; anything other than LoginError.none(), compared
        // ignoring case, is treated as the error text, and returning here means no network call is
        // made.
        if (!loginError.equals(LoginFields.LoginError.none(), ignoreCase = true)) {
            // Bad input is reported as a dialog tagged USER_AUTHENTICATION, so the observer can
            // tell it apart from errors of other calls.
            return returnErrorResponse(loginError, ResponseType.Dialog, ServiceTypes.USER_AUTHENTICATION)
        }

        //check for internet

        if(!sessionManager.isConnectedToTheInternet()){
            // Connectivity is checked before the resource is built, so an offline user gets the
            // localized no-internet message instead of a failed request.
            return  returnErrorResponse(sessionManager.application
                .getString(R.string.al_msg_internet_not_available),ResponseType.Dialog,ServiceTypes.USER_AUTHENTICATION)
        }

        // Uses the cache type Any and the flag pattern (true, true, false) shared by every call
        // here that stores nothing in Room; getAppConfigData and getCurrentUserDetails swap the
        // last two flags.
        return object : NetworkBoundResource<LoginResponse, Any, LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false

        ){
            /**
             * Left empty because a login result is never read back from the database;
             * loadFromCache below only yields AbsentLiveData.
             */
            override suspend fun createCacheRequestAndReturn() {

            }

            override fun loadFromCache(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            /**
             * The last access date is updated before the token is checked, so it changes even when
             * the body carries no token.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<LoginResponse>) {
                sessionManager.updateServiceLastAccessDate()
                // An HTTP success alone is not enough: a null or empty token falls through to the
                // generic error below.
                if(!TextUtils.isEmpty(response.body.token)){
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_TOKEN",response.body.token)
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_MOBILE_NO", mobile)
                    // Only the value returned by sessionManager.encryptPassword is stored, never
                    // the password as typed.
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_PASSWORD", sessionManager.encryptPassword(password))
                    sharedPrefsEditor.putBoolean("com.melmelin.allernlearning.APP_DEVICE_USER_LOGGEDIN", true)
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so readers after onCompleteJob already see the token.
                    sharedPrefsEditor.apply()
                    // The token travels as the response message with ResponseType.None, so the
                    // observer can read it without anything being displayed.
                    onCompleteJob(DataState.data(data = null,
                        response = Response(response.body.token,
                            ResponseType.None,ServiceTypes.USER_AUTHENTICATION)))

                }else{
                    onCompleteJob(DataState.error(Response("An unknown error occurred",
                        SBACKBAR,ServiceTypes.USER_AUTHENTICATION)))
                }
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

            }

            override suspend fun refreshAuthToken() {

            }

            // Service call here for api fetch
            override fun createCall(): LiveData<GenericApiResponse<LoginResponse>> {
                // Builds the Basic auth credential from "mobile:password" in UTF-8; NO_WRAP keeps
                // line breaks out of the header. For example, mobile "a" and password "b" give
                // "a:b", which encodes to YTpi, so the header is "Basic YTpi".
                val base64Hash = Base64.encodeToString("$mobile:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                return service.autherticateUser(
                    "Basic $base64Hash"
                )
            }

            /**
             * The job name is fixed, so every login attempt registers under the same name,
             * authenticateUser.
             */
            override fun setJob(job: Job) {
                addJob("authenticateUser",job)
            }

        }.asLiveData()

    }
    /**
     * Decides whether a stored device id can be reused or a new registration must be sent. With
     * isLogin false, the force flag stored as false and a stored id "abc", it returns "abc" at
     * once without a request; with isLogin true, the id is cleared and the server is called.
     */
    fun sendDeviceRegistration(isLogin:Boolean,deviceVo: DeviceInfoVo ) : LiveData<DataState<LoginViewState>>{

        // The default is true, so before any registration has been saved the device is always
        // fully registered.
        var forceFullDeviceRegister = sharedPreferences.getBoolean(
            "com.melmelin.allernlearning.APP_DEVICE_FORCE_FULL_DEVICE_REGISTER_ID",
            true
        )

        if(isLogin){
            forceFullDeviceRegister = true
        }

        var uniqueDeviceId = sharedPreferences.getString( "com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID", "")

        // Forcing a registration is done by blanking the local copy of the id, which sends control
        // past the shortcut below.
        if(forceFullDeviceRegister){
            if (uniqueDeviceId!!.isNotEmpty()) {
                uniqueDeviceId = ""
            }
        }

        // A stored message id, when present, is copied into deviceVo before either branch, but it
        // only reaches the server through the network path.
        val messageId = sharedPreferences.getString(
            "com.melmelin.allernlearning.APP_DEVICE_MESSAGE_ID", ""
        )
        if(messageId!=null && messageId.isNotEmpty()){
            deviceVo.messageID = messageId
        }

        // A non-empty id means the device is already registered, so a ready-made success is
        // returned with no connectivity check.
        if(!TextUtils.isEmpty(uniqueDeviceId)){
            return deviceRegisteredEvent(isLogin,uniqueDeviceId!!)
        }
        //check for internet
        if(!sessionManager.isConnectedToTheInternet()){
            return  returnErrorResponse(sessionManager.application
                .getString(R.string.al_msg_internet_not_available),Dialog,ServiceTypes.DEVICE_REGISTRATION)
        }
        return object :NetworkBoundResource<DeviceRegistrationResponse,Any,LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false

        ){
            override fun loadFromCache(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun createCacheRequestAndReturn() {

            }

            /**
             * The server's id is saved first, which also clears the force flag, so the next
             * non-login call takes the shortcut above.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<DeviceRegistrationResponse>) {

                saveServerDeviceIdPrefs(response.body.deviceId)
                // Registrations triggered by login are tagged DEVICE_REGISTRATION_LOGIN so the
                // observer can continue the login flow; the others stay DEVICE_REGISTRATION.
                var serviceType = ServiceTypes.DEVICE_REGISTRATION
                if(isLogin){
                    serviceType = ServiceTypes.DEVICE_REGISTRATION_LOGIN
                }
                onCompleteJob(DataState.data(data = null,
                    response = Response(response.body.deviceId,
                        ResponseType.None,serviceType)))

            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

            }

            override fun createCall(): LiveData<GenericApiResponse<DeviceRegistrationResponse>> {
                // The request body is deviceVo serialized, including any messageID set earlier in
                // this method.
                return service.registerDeviceDetails(deviceVo.toJSON())
            }

            override fun setJob(job: Job) {
                addJob("deviceRegistration", job)
            }

            override suspend fun refreshAuthToken() {

            }

        }.asLiveData()

    }

    /**
     * Stores the server-issued device id and sets the force flag to false; sendDeviceRegistration
     * reads both of these keys.
     */
    internal fun saveServerDeviceIdPrefs(deviceId: String?) {
        sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID", deviceId).commit()
        sharedPrefsEditor.putBoolean("com.melmelin.allernlearning.APP_DEVICE_FORCE_FULL_DEVICE_REGISTER_ID",false).commit()
        sharedPrefsEditor.apply()
    }


    /**
     * Emits a success carrying the known device id, with the same service type split as the
     * network path, so observers handle both paths alike.
     */
    private fun deviceRegisteredEvent(isLogin: Boolean,uniqueDeviceId: String): LiveData<DataState<LoginViewState>> {
        return object : LiveData<DataState<LoginViewState>>(){
            /**
             * The value is set in onActive, so it is delivered once an observer becomes active and
             * is set again each time the LiveData goes from no active observers to some.
             */
            override fun onActive() {
                super.onActive()
                if(isLogin){
                    value = DataState.data(null,
                        Response(uniqueDeviceId,
                            ResponseType.None,
                            ServiceTypes.DEVICE_REGISTRATION_LOGIN)
                    )
                }
                else {
                    value = DataState.data(
                        null,
                        Response(
                            uniqueDeviceId,
                            ResponseType.None,
                            ServiceTypes.DEVICE_REGISTRATION
                        )
                    )
                }


            }
        }
    }

    /**
     * Wraps a message in an error DataState delivered on activation, so early failures reach the
     * UI through the same stream type as network results.
     */
    private fun returnErrorResponse(errorMessage: String,responseType:ResponseType,serviceTypes: ServiceTypes): LiveData<DataState<LoginViewState>> {
        return object : LiveData<DataState<LoginViewState>>(){
            override fun onActive() {
                super.onActive()
                value = DataState.error(
                    Response(
                        errorMessage,
                        responseType,serviceTypes
                    )
                )
            }
        }
    }

    /**
     * Unlike the other network methods, this one has no up-front connectivity check; the
     * connection state goes only to the resource constructor, together with the flags (true,
     * false, true) that it shares with getCurrentUserDetails.
     */
    fun getAppConfigData(appId: Number): LiveData<DataState<LoginViewState>> {

        return object :NetworkBoundResource<AppConfigVo,AppConfigVo,LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            false,
            true
        ){

            override fun loadFromCache(): LiveData<LoginViewState> {

                // Each emission from the config table is wrapped in a LoginViewState that carries
                // only the configs.
                return Transformations.switchMap(appConfigDao.getAppConfigs()){ configs ->
                    object : LiveData<LoginViewState>() {
                        override fun onActive() {
                            super.onActive()
                            value = LoginViewState(configs = configs)
                        }
                    }
                }
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun createCacheRequestAndReturn() {
                // addSource on the result must run on the main thread, hence the switch to Main.
                withContext(Main) {

                    // finish by viewing the db cache
                    result.addSource(loadFromCache()){ state ->
                        onCompleteJob(DataState.data(state, null))
                    }
                }
            }

            /**
             * The order matters: the cache is replaced first, then read back, so the emitted state
             * reflects what was persisted.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<AppConfigVo>) {
                updateLocalDb(response.body)
                createCacheRequestAndReturn()
            }

            override suspend fun updateLocalDb(cacheObject: AppConfigVo?) {
                // replace the cached configs
                appConfigDao.delete()

                appConfigDao.insert(cacheObject?.configs)

                // The free-course label and the terms URL are also kept in preferences with
                // commit(), which writes synchronously, for code that reads them without the
                // database.
                sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_LABEL_ALL_FREE_COURSES",cacheObject?.configs?.labels?.freeCourse).commit()
                sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_TERMS_CONDITION_URL",cacheObject?.configs?.tcUrl).commit()

                // The country codes are stored only for a non-null body; the writes above use safe
                // calls, so they still run on null.
                if (cacheObject != null) {
                    sessionManager.setList("com.melmelin.allernlearning.APP_LABEL_COUNTRY_CODES",cacheObject.configs.countryCode)

                }

                Log.d("SAN","updateLocalDb--->getAppCOnfigData")

            }

            override suspend fun refreshAuthToken() {

            }

            override fun createCall(): LiveData<GenericApiResponse<AppConfigVo>> {
                return service.getAppConfig(appId)
            }

            override fun setJob(job: Job) {
                addJob("appconfiguration",job)
            }

        }.asLiveData()

    }



    /**
     * Validates the name, password and mobile number, then posts the profile as JSON with the OTP
     * passed as a separate argument.
     */
    fun registerUser(username: String,password: String,mobileNo: String,otpValue: String,
                     strLatLong: String,address:String,city:String,state:String,
                     country:String,postalCode:String): LiveData<DataState<LoginViewState>> {
        // validate the registration fields before calling the server
        val errorFiled = RegistrationFields(username,password,mobileNo).isValidForRegistration()
        // The registration validator reports success with the same LoginError.none() marker as
        // login.
        if (!errorFiled.equals(LoginFields.LoginError.none(), ignoreCase = true)) {
            return returnErrorResponse(errorFiled, ResponseType.Dialog, ServiceTypes.USER_REGISTRATION)
        }

        //check for internet
        if(!sessionManager.isConnectedToTheInternet()){
            return  returnErrorResponse(sessionManager.application
                .getString(R.string.al_msg_internet_not_available),Dialog,ServiceTypes.USER_REGISTRATION)
        }

        return object :NetworkBoundResource<RegistrationResponse,Any,LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false

        ){
            override fun loadFromCache(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun createCacheRequestAndReturn() {

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<RegistrationResponse>) {
                // The body's isSuccess flag decides the outcome; a server refusal still arrives as
                // an HTTP success.
                if(response.body.isSuccess){
                    // Mirrors the login bookkeeping (mobile, encrypted password, logged-in flag)
                    // and adds the user name; no token is stored here.
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_MOBILE_NO", mobileNo)
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_PASSWORD", sessionManager.encryptPassword(password))
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_NAME", username)
                    sharedPrefsEditor.putBoolean("com.melmelin.allernlearning.APP_DEVICE_USER_LOGGEDIN", true)
                    sharedPrefsEditor.apply()

                    // The server's message is shown as a snackbar on success as well as on
                    // failure.
                    onCompleteJob(DataState.data(data = null,
                        response = Response(message = response.body.message,
                            responseType = SBACKBAR,serviceTypes = ServiceTypes.USER_REGISTRATION)))

                }else{
                    onCompleteJob(DataState.error(Response(response.body.message,
                        SBACKBAR,ServiceTypes.USER_REGISTRATION)))
                }

            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

            }

            override suspend fun refreshAuthToken() {

            }

            override fun createCall(): LiveData<GenericApiResponse<RegistrationResponse>> {
                return service.registerUser(getRegistrationJson(),otpValue)
            }

            override fun setJob(job: Job) {
                addJob("userRegistration",job)
            }

            /**
             * Maps the parameters to the server's field names: strLatLong goes into location,
             * postalCode into pincode, and city, state and country into their code fields.
             */
            private fun getRegistrationJson(): JsonObject {
                var userJson = JsonObject()
                userJson.addProperty("firstName",username)
                userJson.addProperty("primaryPhoneNumber",mobileNo)
                userJson.addProperty("password",password)
                userJson.addProperty("address",address)
                userJson.addProperty("location",strLatLong)
                userJson.addProperty("pincode",postalCode)
                userJson.addProperty("cityCode",city)
                userJson.addProperty("stateCode",state)
                userJson.addProperty("countryCode",country)
                return userJson
            }

        }.asLiveData()

    }

    /**
     * Asks the server to send an OTP to the given number; the number itself is not validated here.
     */
    fun generateOTP(mobileNo: String): LiveData<DataState<LoginViewState>> {
        //check for internet
        if(!sessionManager.isConnectedToTheInternet()){
            return  returnErrorResponse(sessionManager.application
                .getString(R.string.al_msg_internet_not_available),Dialog,ServiceTypes.OTP_GENERATION)
        }

        return object : NetworkBoundResource<GenerateOTPResponse,Any,LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false

        ){
            override suspend fun createCacheRequestAndReturn() {

            }

            override fun loadFromCache(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenerateOTPResponse>) {
                // The result and the snackbar text come from the body; isSuccess chooses between
                // data and error.
                if(response.body.isSuccess){
                    onCompleteJob(DataState.data(data = null,
                        response = Response(response.body.message,
                            SBACKBAR,ServiceTypes.OTP_GENERATION)))

                }else{
                    onCompleteJob(DataState.error(Response(response.body.message,
                        SBACKBAR,ServiceTypes.OTP_GENERATION)))
                }

            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

            }

            override suspend fun refreshAuthToken() {

            }

            // Service call here for api fetch
            override fun createCall(): LiveData<GenericApiResponse<GenerateOTPResponse>> {
                return service.generateOTP(mobileNo)
            }

            override fun setJob(job: Job) {
                addJob("generateOTP",job)
            }

        }.asLiveData()

    }

    /**
     * Checks an OTP with the server; the reply is parsed with the same GenerateOTPResponse type as
     * generateOTP.
     */
    fun verifyOTP(otpValue: String): LiveData<DataState<LoginViewState>> {
        //check for internet
        if(!sessionManager.isConnectedToTheInternet()){
            return  returnErrorResponse(sessionManager.application
                .getString(R.string.al_msg_internet_not_available),Dialog,ServiceTypes.OTP_VERIFY)
        }

        return object : NetworkBoundResource<GenerateOTPResponse,Any,LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false

        ){
            override suspend fun createCacheRequestAndReturn() {

            }

            override fun loadFromCache(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenerateOTPResponse>) {
                if(response.body.isSuccess){
                    // On success the observer receives the OTP it submitted, not the server
                    // message, with ResponseType.None so nothing is shown.
                    onCompleteJob(DataState.data(data = null,
                        response = Response(otpValue,
                            ResponseType.None,ServiceTypes.OTP_VERIFY)))

                }else{
                    onCompleteJob(DataState.error(Response(response.body.message,
                        SBACKBAR,ServiceTypes.OTP_VERIFY)))
                }

            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

            }

            override suspend fun refreshAuthToken() {

            }

            // Service call here for api fetch
            override fun createCall(): LiveData<GenericApiResponse<GenerateOTPResponse>> {
                return service.verifyOTP(otpValue)
            }

            override fun setJob(job: Job) {
                addJob("verifyOTP",job)
            }

        }.asLiveData()

    }

    /**
     * Authenticates the device without any credentials in the call; only the returned token is
     * stored, not the user fields that attemptLogin writes.
     */
    fun authenticateDevice(): LiveData<DataState<LoginViewState>> {
        //check for internet
        if(!sessionManager.isConnectedToTheInternet()){
            return  returnErrorResponse(sessionManager.application
                .getString(R.string.al_msg_internet_not_available),Dialog,ServiceTypes.DEVICE_AUTHENTICATION)
        }

        return object : NetworkBoundResource<LoginResponse, Any, LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false

        ){
            override suspend fun createCacheRequestAndReturn() {

            }

            override fun loadFromCache(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<LoginResponse>) {
                // As in login, an empty token counts as a failure with the fixed generic message.
                if(!TextUtils.isEmpty(response.body.token)){
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_TOKEN",response.body.token)
                    sharedPrefsEditor.apply()
                    onCompleteJob(DataState.data(data = null,
                        response = Response(response.body.token,
                            ResponseType.None,ServiceTypes.DEVICE_AUTHENTICATION)))

                }else{
                    onCompleteJob(DataState.error(Response("An unknown error occurred",
                        SBACKBAR,ServiceTypes.DEVICE_AUTHENTICATION)))
                }

            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

            }

            override suspend fun refreshAuthToken() {

            }

            // Service call here for api fetch
            override fun createCall(): LiveData<GenericApiResponse<LoginResponse>> {
                return service.autherticateDevice()
            }

            override fun setJob(job: Job) {
                addJob("deviceAuthentication",job)
            }

        }.asLiveData()

    }

    /**
     * Fetches the signed-in user's profile, stores it in Room and emits it from the database.
     */
    fun getCurrentUserDetails(): LiveData<DataState<LoginViewState>> {

        //check for internet
        if(!sessionManager.isConnectedToTheInternet()){
            return  returnErrorResponse(sessionManager.application
                .getString(R.string.al_msg_internet_not_available),Dialog,ServiceTypes.USER_DETAIL)
        }

        return object :NetworkBoundResource<UserInfoResponse,UserInfoResponse,LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            false,
            true
        ){

            override fun loadFromCache(): LiveData<LoginViewState> {
                // Each row emitted by the DAO becomes a LoginViewState that carries only the user.
                return Transformations.switchMap(userDao.getCurrentUserInfo()){ user ->
                    object : LiveData<LoginViewState>() {
                        override fun onActive() {
                            super.onActive()
                            value = LoginViewState(user =user )
                        }
                    }
                }
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun createCacheRequestAndReturn() {
                withContext(Main) {

                    // finish by viewing the db cache
                    result.addSource(loadFromCache()){ state ->
                        onCompleteJob(DataState.data(state,
                            response = Response("",
                                ResponseType.None,ServiceTypes.USER_DETAIL)))
                    }
                }
            }

            /**
             * The access date is updated, the cache is replaced, and the result is then read back
             * from the database.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<UserInfoResponse>) {
                sessionManager.updateServiceLastAccessDate()
                updateLocalDb(response.body)
                createCacheRequestAndReturn()
            }

            override suspend fun updateLocalDb(cacheObject: UserInfoResponse?) {
                // insert the user into cache with the stored mobile number; the password stays out of the database
                var user = cacheObject?.user!!
                // The phone number is taken from preferences saved at login or registration, not
                // from the response.
                user.primaryPhoneNumber = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_MOBILE_NO", "").toString()
                // The password is blanked before the row is inserted, so it is never written to
                // the user table.
                user.password = ""
                // The user id and first name are also kept in preferences for code that needs them
                // without querying the database.
                sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_ID",user.userId)
                sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_NAME",user.firstName)
                sharedPrefsEditor.apply()
                userDao.insert(user)

            }

            override suspend fun refreshAuthToken() {
                // Unlike the other resources here, this one does real work in refreshAuthToken,
                // delegating to sessionManager.checkAndValidateToken with the service.
                sessionManager.checkAndValidateToken(service)
            }

            override fun createCall(): LiveData<GenericApiResponse<UserInfoResponse>> {
                return service.getUserDetails()
            }

            override fun setJob(job: Job) {
                addJob("userDetail",job)
            }

        }.asLiveData()

    }

    /**
     * Asks the server to start a password reset; unlike the other calls, invalid input is reported
     * as a snackbar, and there is no up-front connectivity check.
     */
    fun forgotPassword(mobileNo: String): LiveData<DataState<LoginViewState>> {

        // validate the mobile number before calling the server

        val errorFiled = ForgotPasswordFields(mobileNo).isValid()
        if (!errorFiled.equals(LoginFields.LoginError.none(), ignoreCase = true)) {
            return returnErrorResponse(errorFiled, ResponseType.SBACKBAR, ServiceTypes.FORGOT_PASSWORD)
        }

        return object : NetworkBoundResource<GenericResponse,Any,LoginViewState>(
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false

        ){
            override fun loadFromCache(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<LoginViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun createCacheRequestAndReturn() {

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {
                // Both outcomes show the server's message as a snackbar; only the DataState kind
                // differs, data or error.
                if(response.body.isSuccess){
                    onCompleteJob(DataState.data(data = null,
                        response = Response(response.body.message,
                            SBACKBAR,ServiceTypes.FORGOT_PASSWORD)))

                }else{
                    onCompleteJob(DataState.error(Response(response.body.message,
                        SBACKBAR,ServiceTypes.FORGOT_PASSWORD)))
                }

            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

            }

            override suspend fun refreshAuthToken() {

            }

            override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
                // Only the mobile number is sent; no token or device data is added here.
                return service.forgotPassword(mobileNo)
            }

            override fun setJob(job: Job) {
                addJob("forgotPassword",job)
            }

        }.asLiveData()

    }
}
