/*
 * Declares the app's REST calls as a Retrofit interface whose relative paths resolve against
 * ENDPOINT. Most methods return LiveData<GenericApiResponse<T>>, which Retrofit cannot build by
 * itself, so the Retrofit instance needs a call adapter factory for that type. Three methods
 * return a plain Call, and the caller must execute or enqueue it. AuthenticateUser and
 * User/RegisterDevice are each declared twice, once for each return style.
 */
package com.melmelin.allernlearning.api

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.melmelin.allernlearning.api.network_responses.CourseStructure
import com.melmelin.allernlearning.api.network_responses.DeviceRegistrationResponse
import com.melmelin.allernlearning.api.network_responses.DownloadContentInfoResponse
import com.melmelin.allernlearning.api.network_responses.GenerateOTPResponse
import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.api.network_responses.GetRatingResponse
import com.melmelin.allernlearning.api.network_responses.LoginResponse
import com.melmelin.allernlearning.api.network_responses.RegistrationResponse
import com.melmelin.allernlearning.api.network_responses.ScanDetailResponse
import com.melmelin.allernlearning.api.network_responses.TickerMessageResponse
import com.melmelin.allernlearning.api.network_responses.UserActivityRestoreResponse
import com.melmelin.allernlearning.api.network_responses.UserActvityUploadSuccessResponse
import com.melmelin.allernlearning.api.network_responses.UserInfoResponse
import com.melmelin.allernlearning.api.network_responses.UserProductResponse
import com.melmelin.allernlearning.databases.allern.entity.AppConfigVo
import com.melmelin.allernlearning.utils.GenericApiResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AllernService
{
    @POST("AuthenticateDevice")
    fun autherticateDevice() : LiveData<GenericApiResponse<LoginResponse>>

    @POST("AuthenticateUser")
    fun autherticateUser(@Header("Authorization") autherisation : String) : LiveData<GenericApiResponse<LoginResponse>>


    // The scan code and type go in the query string, while source is sent as an extra header.
    @GET("Content/GetScanDetails")
    fun getScanDetails(@Query("ScanCode") scanCode : String, @Query("ScanType") type: String, @Header("source") source: String)
    : LiveData<GenericApiResponse<ScanDetailResponse>>


    // Hits the same endpoint as autherticateUser but returns a Call, so the caller can run it with
    // execute() or enqueue().
    @POST("AuthenticateUser")
    fun autherticateUserTokenGeneration(@Header("Authorization") autherisation : String) : Call<LoginResponse>

    @POST("User/SendOtp")
    fun generateOTP(@Query("PhoneNumber") phoneNo:String) : LiveData<GenericApiResponse<GenerateOTPResponse>>

    // @Query on a POST puts the value in the URL query string rather than in the body.
    @POST("User/VerifyOtp")
    fun verifyOTP(@Query("OTPValue")otpValue:String) : LiveData<GenericApiResponse<GenerateOTPResponse>>

    // If otpValue is null, Retrofit leaves out the otp header instead of sending it with an empty
    // value.
    @POST("User/RegisterUser")
    fun registerUser(@Body jsonObj : JsonObject?, @Header("otp")otpValue: String?) : LiveData<GenericApiResponse<RegistrationResponse>>


    @GET("User/GetUserProductDetails")
    fun getUserProductDetails(@Query("userId")userId:String) : LiveData<GenericApiResponse<UserProductResponse>>

    @POST("User/AssignProduct")
    fun assignProduct(@Body jsonObj : JsonObject) : LiveData<GenericApiResponse<GenericResponse>>

    @POST("User/RegisterDevice")
    fun registerDeviceDetails(@Body jsonObj : JsonObject?) : LiveData<GenericApiResponse<DeviceRegistrationResponse>>

    // Each map entry becomes a request header, and the result is a Call rather than LiveData.
    @POST("User/RegisterDevice")
    fun registerDeviceDetailsMessageId(@HeaderMap headerData: Map<String,String>,@Body jsonObj : JsonObject?) : Call<DeviceRegistrationResponse>


    // Retrofit sends the Number as its toString form, so 5 becomes AppId=5.
    @GET("User/GetAppConfig")
    fun getAppConfig(@Query("AppId") appId : Number) : LiveData<GenericApiResponse<AppConfigVo>>

    @POST("logout")
    fun logoutCurrentUser() : LiveData<GenericApiResponse<GenericResponse>>

    @GET("User/GetCurrentUserDetails")
    fun getUserDetails() : LiveData<GenericApiResponse<UserInfoResponse>>

    @POST("Content/GetContentRating")
    fun getContentRating(@Query("ContentId") contentId : String) : LiveData<GenericApiResponse<GetRatingResponse>>

    // A path that starts with a slash resolves from the host root and drops any path in ENDPOINT.
    // With the default ENDPOINT, whose path is only /, it gives the same URL as the unslashed
    // form.
    @GET("/Content/GetCourseDetails")
    fun getCourseDetails(@Query("CourseId") courseId: String, @Query("sDate") date :String) : LiveData<GenericApiResponse<CourseStructure>>


    @POST("User/SendMessage")
    fun sendMessage(@Body sendMsg  :JsonObject?) : LiveData<GenericApiResponse<GenericResponse>>

    // @Url replaces the base URL: an absolute fileUrl is used as given, and a relative one
    // resolves against ENDPOINT. @Streaming returns the body without buffering it, so the caller
    // must read and close it.
    @GET
    @Streaming
    fun downloadFileWithDynamicUrlAsync(@Url fileUrl: String): Call<ResponseBody>

    @POST("User/ForgotPassword")
    fun forgotPassword(@Query("UserName") userName : String) : LiveData<GenericApiResponse<GenericResponse>>


    // Both passwords are sent as URL query parameters.
    @POST("/User/ChangePassword")
    fun changePassword(@Query("OldPassword") oldPassword : String, @Query("NewPassword") newPassword :String) : LiveData<GenericApiResponse<GenericResponse>>


    @POST("/User/GetTickerMessage")
    fun getTickerMessage() : LiveData<GenericApiResponse<TickerMessageResponse>>

    @POST("/User/ContentDownload")
    fun sendContentDownloadInfo(@Body jsonObj : JsonObject?) : LiveData<GenericApiResponse<DownloadContentInfoResponse>>


    @POST("Content/SetContentUse")
    fun sendContentReuse(@Body userActivitySummary : JsonObject?) : LiveData<GenericApiResponse<UserActvityUploadSuccessResponse>>


    @GET("Content/GetContentUse")
    fun getContentReuse(@Query("CourseId")courseId: String,@Query("UserId") userId : String,@Query("sDate") date : String) : LiveData<GenericApiResponse<UserActivityRestoreResponse>>


    // Retrofit writes trackingID as a decimal string, so 42 becomes TrackingId=42.
    @GET("/Content/ScanTracking")
    fun sendVideoTracking(@Query("TrackingId")trackingID: Int):LiveData<GenericApiResponse<GenericResponse>>

    companion object
    {
        // Retrofit requires the base URL to end with a slash. The JVM property allern.api.url
        // overrides it.
        val ENDPOINT: String = System.getProperty("allern.api.url", "https://api.learning-service.example/")!!
    }

}
