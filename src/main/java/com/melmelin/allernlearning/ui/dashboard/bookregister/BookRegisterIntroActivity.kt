/*
 * Guides the user through activating a book: it shows the steps, launches a QR scanner, looks up
 * the scanned content, and then assigns the product with either a typed activation code or, for
 * free courses, a fixed code. Each request goes to DashBoardViewModel as a state event. Results
 * come back on the dataState observer, which branches on the service type of the response or error
 * to open the next dialog or re-enable a button. When the app configuration marks location as
 * required, fused location updates run and the latest fix is attached to the assignment. Skip,
 * back, confirmation and logout stop those updates before leaving through the isLoggedIn observer,
 * which routes to the dashboard or to login and finishes.
 */
package com.melmelin.allernlearning.ui.dashboard.bookregister

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.RequestManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ScanDetailResponse
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databinding.ActivityBookRegisterIntroBinding
import com.melmelin.allernlearning.ui.BaseActivity
import com.melmelin.allernlearning.ui.dashboard.CodeScannerActivity
import com.melmelin.allernlearning.ui.dashboard.DashBoardViewModel
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.login.AuthActivity

import java.text.DateFormat
import java.util.Date

import javax.inject.Inject

import org.json.JSONObject

class BookRegisterIntroActivity : BaseActivity() {

    /**
     * Created lazily on first access through providerFactory, so inject() must already have run by
     * then.
     */
    val viewModel: DashBoardViewModel by viewModels {
        providerFactory
    }

    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * Last known scan detail, set from the launching intent or from a SCAN_DETAIL result; read
     * when the SCAN_DETAIL response arrives and by the confirmation dialog.
     */
    private var scaResult : ScanDetailResponse? = null
    /**
     * Kept as a field so the ASSIGN_PRODUCT success branch can dismiss it and the error branch can
     * re-enable its proceed button.
     */
    private var uacDialog: Dialog? = null
    private lateinit var binding: ActivityBookRegisterIntroBinding
    /**
     * Overwritten by every location callback and null until the first fix; it gates the scan
     * button when location is required and feeds assignProduct.
     */
    private var mCurrentLocation: Location? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLastUpdateTime: String? = null
    private var mLocationCallback: LocationCallback? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mRequestingLocationUpdates: Boolean = true
    private var mSettingsClient: SettingsClient? = null
    /**
     * Updates are asked for every 10 000 ms but may arrive as often as every 5 000 ms.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 5000
    /**
     * Request code handed to startResolutionForResult when location settings need the user's
     * consent.
     */
    private val REQUEST_CHECK_SETTINGS = 100
    /**
     * Becomes true only when the app configuration reports LocationRequired as "1".
     */
    private var isLocationRequired : Boolean = false

    override fun inject() {
        (application as BaseApplication).mainComponent().injectBookRegister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so providerFactory and requestManager are set before
        // the view model or Glide are used.
        inject()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_book_register_intro)
        // Starts the background animation only if the drawable supports it; the bar is hidden
        // again a few lines below.
        val drawable = binding.progressBar.background
        if (drawable is Animatable) {
            drawable.start()
        }
        binding.btnScan.setOnClickListener {
            // When the config requires a location, scanning waits until one is known
            if (isLocationRequired){
                if (mCurrentLocation != null) {
                    // Request code 1000 is the one onActivityResult checks for the scanner's
                    // answer.
                    val intent = Intent(this, CodeScannerActivity::class.java)
                    intent.putExtra("AutoFocus",true)
                    this.startActivityForResult(intent,1000)
                    (application as BaseApplication).releaseDashboardComponent()
                } else {
                    // With no fix yet, no scan is launched; the location request is restarted (or
                    // permission asked), and the user has to tap Scan again.
                    createLocationRequest()
                }
            }else{
                val intent = Intent(this, CodeScannerActivity::class.java)
                intent.putExtra("AutoFocus",true)
                this.startActivityForResult(intent,1000)
                (application as BaseApplication).releaseDashboardComponent()
            }
        }
        binding.btnSkip.setOnClickListener {
            stopLocationUpdates()
            viewModel.checkAndAutoLoginUser()
        }
        // The step texts are parsed as HTML so that each "Step n." label shows in bold.
        binding.tvStep1.text = Html.fromHtml("<b>Step 1.</b> Tap on the 'Scan' button and scan a QR code printed on the internal pages of the book that you want to activate.")
        binding.tvStep2.text = Html.fromHtml("<b>Step 2.</b> Verify the book details e.g. Board, Grade and Subject and tap on 'Proceed' button.")
        binding.tvStep3.text = Html.fromHtml("<b>Step 3.</b> Enter the User Activation Code (UAC) printed on the cover page of the book. Note the UAC starts with Zero (0).")
        binding.tvStep4.text = Html.fromHtml("<b>Step 4.</b> . Tap on 'Proceed' button. App will display a confirmation message. The book is now available on the Home screen of the app under the relevant course name card.")
        val helpText = SpannableString(resources.getString(R.string.you_can_also_refer_to_book_activation_video_if_required))
        val helpSentence = resources.getString(R.string.you_can_also_refer_to_book_activation_video_if_required)
        val linkText = resources.getString(R.string.link_book_activation_video)
        val span = Span()
        // The link string must occur inside the help sentence; the span covers its first
        // occurrence. For example, a sentence "Watch the video here" with link "video" gives
        // indexOf 10 and a span over 10 to 15.
        helpText.setSpan(span, helpSentence.indexOf(linkText, 0,), helpSentence.indexOf(linkText, 0,) + linkText.length, 0)
        binding.tvStep5.text = helpText
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan; without it the
        // link would not react.
        binding.tvStep5.movementMethod = LinkMovementMethod.getInstance()
        var scanDetailResponse : ScanDetailResponse? = null
        val extras = intent.extras
        if (extras != null) {
            // A caller can hand over an already fetched scan result under the key "scanResult".
            scanDetailResponse = extras.getParcelable("scanResult")
        }
        displayProgressBar(false)
        // Without a handed-over scan the configuration is fetched, and it may turn on location;
        // with one, the scan dialog opens at once and no configuration is fetched, so
        // isLocationRequired stays false.
        if (scanDetailResponse == null) {
            viewModel.setStateEvent(DashBoardStateEvent.AppConfigurationEvent)
        } else {
            scaResult = scanDetailResponse
            showScanResultDialog(scanDetailResponse)
        }
        subscribeObservers()
    }

    /**
     * Without fine-location permission it only asks for it with code 1004, and
     * onRequestPermissionsResult repeats the setup once it is granted. With permission it replaces
     * the callback and the request and then starts updates.
     */
    private fun createLocationRequest() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1004
            )
        }else{
            // A request made before (config, scan tap, scan result) is removed before the new one.
            stopLocationUpdates()
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            mSettingsClient = LocationServices.getSettingsClient(this)
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Only the newest location in the batch is kept.
                    mCurrentLocation = locationResult.lastLocation
                    mLastUpdateTime = DateFormat.getTimeInstance().format(Date())
                }
            }
            mRequestingLocationUpdates = false
            mLocationRequest = LocationRequest()
            mLocationRequest?.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // The settings request wraps the same location request, so the settings check matches
            // the accuracy and intervals actually asked for.
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest!!)
            mLocationSettingsRequest = builder.build()
            mRequestingLocationUpdates = true
            startLocationUpdates()
        }
    }

    private fun subscribeObservers() {
        // Both outcomes finish this screen; true goes to the dashboard and false to login.
        viewModel.isLoggedIn.observe(this,{ isLoggedIn ->
            if (isLoggedIn){
                val intent = Intent(this, DashboardActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right)
                finish()
                (application as BaseApplication).releaseDashboardComponent()
            }else{
                val intent = Intent(this, AuthActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right)
                finish()
                (application as BaseApplication).releaseDashboardComponent()
            }
        })
        // The base class first gets the whole state, for example for loading and error display,
        // before the branches below act on it.
        viewModel.dataState.observe(this,{dataState ->
            onDataStateChange(binding.root,dataState)
            // getContentIfNotHandled yields the content only once, so a redelivered state does not
            // restart location or overwrite scaResult again.
            dataState.data?.let { dataViewState ->
                dataViewState.data?.getContentIfNotHandled()?.let { contentDashBoardViewState ->
                    contentDashBoardViewState.configs?.let { appConfigs ->
                        if (appConfigs.LocationRequired!! == "1"){
                            createLocationRequest()
                            isLocationRequired = true
                        }
                    }
                    contentDashBoardViewState.scanDetailResponse?.let { scanDetailResponse ->
                        this.scaResult = scanDetailResponse
                    }
                }
                // The response branch reads with peekContent and dispatches on the service type of
                // the finished call.
                dataViewState.response?.let { event ->
                    when(event.peekContent().serviceTypes){
                        // Assignment succeeded: the code dialog is closed if it is still on
                        // screen, and the confirmation dialog follows.
                        ServiceTypes.ASSIGN_PRODUCT -> {
                            uacDialog?.let {
                                if (it.isShowing){
                                    uacDialog?.dismiss()
                                }
                            }
                            showConfirmationDialog()
                        }
                        ServiceTypes.SCAN_DETAIL -> {
                            binding.btnScan.isEnabled = true
                            // Relies on scaResult having been set by the data branch above from
                            // the same or an earlier state.
                            showScanResultDialog(scaResult!!)
                        }
                        ServiceTypes.LOGOUT -> {
                            // Logout ends location updates before going to the login screen and
                            // finishing.
                            stopLocationUpdates()
                            val intent = Intent(this, AuthActivity::class.java)
                            startActivity(intent)
                            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
                            finish()
                            (application as BaseApplication).releaseDashboardComponent()
                        }
                        else -> {  }
                    }
                }
            }
            // Errors are dispatched on the service type of the failed call.
            dataState.error?.let { event ->
                when(event.peekContent().response.serviceTypes){
                    ServiceTypes.ASSIGN_PRODUCT -> {
                        uacDialog?.let {
                            if (it.isShowing){
                                // btnScan inside the code dialog is its proceed button, disabled
                                // on submit; enabling it and restoring full opacity lets the user
                                // retry with another code.
                                val btn = uacDialog?.findViewById<View>(R.id.btnScan) as Button
                                btn.isEnabled =true
                                btn.alpha =1f
                                Log.d("SAN","dataState.error->servivetype-->"+ServiceTypes.ASSIGN_PRODUCT)
                            }
                        }
                    }
                    ServiceTypes.SCAN_DETAIL -> {
                        // A failed lookup only re-enables the Scan button that getScanResult
                        // disabled.
                        binding.btnScan.isEnabled = true
                    }
                    else -> {  }
                }
            }
        })
    }

    override fun displayProgressBar(isLoading: Boolean) {
        if (isLoading){
            binding.progressBar.visibility = View.VISIBLE
        }else{
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000){
            // The scanner returns a JSON string under "productContentCode" whose "ContentId" is
            // looked up. A missing extra, text that is not JSON or a missing key throws, and the
            // catch below ignores it, so nothing happens.
            val productContentCode = data?.extras?.getString("productContentCode")
            try {
                val jsonObject = JSONObject(productContentCode)
                val contentID = jsonObject.getString("ContentId")
                // An empty ContentId is also ignored.
                if (!TextUtils.isEmpty(contentID)) {
                    getScanResult(contentID)
                }
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    private fun getScanResult(code: String) {
        // Each lookup restarts location updates, and the Scan button stays disabled until the
        // SCAN_DETAIL response or error re-enables it.
        createLocationRequest()
        binding.btnScan.isEnabled = false
        viewModel.setStateEvent(
            DashBoardStateEvent.ScanResultDetail(code, "Register","")
        )
    }

    /**
     * Closes the keyboard and sends course, subject, code and location as one assignment event;
     * the result returns on dataState as ASSIGN_PRODUCT.
     */
    private fun assignProduct(scanResult: ScanDetailResponse, uacCode: String) {
        hideSoftKeyboard()
        // "latitude,longitude", or "0,0" while no location is known
        var location = "0,0"
        mCurrentLocation?.let {
            // For example, latitude 12.5 and longitude 77.25 give "12.5,77.25".
            location = ""+ mCurrentLocation!!.latitude.toString() +","+mCurrentLocation!!.longitude.toString()
        }
        viewModel.setStateEvent(DashBoardStateEvent.AssignProduct(scanResult.courseId,scanResult.subjectId,uacCode,location))
    }

    /**
     * Shows "course / subject" in a bottom-anchored dialog that neither back nor an outside tap
     * can close, so the user has to choose Skip or Proceed.
     */
    private fun showScanResultDialog(scanResult: ScanDetailResponse) {
        val mBottomSheetDialog = Dialog(this, R.style.CustomDialogTheme)
        val window: Window? = mBottomSheetDialog.window
        val windowAttributes: WindowManager.LayoutParams = window!!.attributes
        windowAttributes.gravity = Gravity.BOTTOM
        // AND with the inverted flag clears only FLAG_DIM_BEHIND; the dimming comes from the
        // background colour set below instead.
        windowAttributes.flags = windowAttributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = windowAttributes
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBottomSheetDialog.setContentView(R.layout.book_register_qr)
        mBottomSheetDialog.setCanceledOnTouchOutside(false)
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.dim_foreground_dark)))
        mBottomSheetDialog.show()
        val textMess = mBottomSheetDialog.findViewById<View>(R.id.tv_msg) as TextView?
        textMess!!.text =scanResult.courseName+" / "+scanResult.subjectName
        val btnSkip = mBottomSheetDialog.findViewById<View>(R.id.btnSkip) as Button?
        btnSkip!!.setOnClickListener { mBottomSheetDialog.dismiss() }
        val btnOk = mBottomSheetDialog.findViewById<View>(R.id.btnScan) as Button?
        btnOk!!.setOnClickListener {
            mBottomSheetDialog.dismiss()
            scanResult.apply {
                // Free courses are assigned with a fixed code instead of asking for the UAC
                if(isFreeCourse){
                    assignProduct(this,"000000")
                }else{
                    showUACDialog(this)
                }
            }

        }
    }

    /**
     * Each call replaces the stored dialog, so the observers always act on the most recent one.
     */
    private fun showUACDialog(scanResult : ScanDetailResponse) {
        uacDialog  = Dialog(this, R.style.CustomDialogTheme)
        val window: Window? = uacDialog?.window
        val windowAttributes: WindowManager.LayoutParams = window!!.attributes
        windowAttributes.gravity = Gravity.BOTTOM
        windowAttributes.flags = windowAttributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = windowAttributes
        uacDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        uacDialog?.setContentView(R.layout.book_register_qr_uac)
        uacDialog?.setCanceledOnTouchOutside(false)
        uacDialog?.setCancelable(false)
        uacDialog?.window!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.dim_foreground_dark)))
        uacDialog?.show()
        val btnSkip = uacDialog?.findViewById<View>(R.id.btnSkip) as Button?
        val edtuac = uacDialog?.findViewById<View>(R.id.edt_uac) as EditText?
        edtuac!!.requestFocus()
        btnSkip!!.setOnClickListener { uacDialog?.dismiss() }
        val btnOk = uacDialog?.findViewById<View>(R.id.btnScan) as Button?
        btnOk!!.setOnClickListener {
            // The proceed button is disabled and faded to block repeated submits while the request
            // is pending; only the ASSIGN_PRODUCT error branch enables it again.
            btnOk.isEnabled=false
            btnOk.alpha=0.4f
            assignProduct(scanResult,edtuac.text.toString())
        }
    }


    /**
     * Loads the course image from scaResult's fileURL and shows the subscription message; OK stops
     * location updates and starts the login check whose observer leaves the screen.
     */
    private fun showConfirmationDialog() {
        val mBottomSheetDialog = Dialog(this, R.style.CustomDialogTheme)
        val window: Window? = mBottomSheetDialog.window
        val windowAttributes: WindowManager.LayoutParams = window!!.attributes
        windowAttributes.gravity = Gravity.BOTTOM
        windowAttributes.flags = windowAttributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = windowAttributes
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBottomSheetDialog.setContentView(R.layout.book_register_qr_confirmation)
        mBottomSheetDialog.setCanceledOnTouchOutside(false)
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.dim_foreground_dark)))
        mBottomSheetDialog.show()
        val iv_course = mBottomSheetDialog.findViewById<View>(R.id.iv_course) as ImageView?
        requestManager.load(scaResult?.fileURL).into(iv_course!!)

        val textMess = mBottomSheetDialog.findViewById<View>(R.id.tv_title) as TextView?
        textMess!!.text =getString(R.string.msg_workbook_subscription)+" "+scaResult?.courseName+" / "+scaResult?.subjectName
        val btnOk = mBottomSheetDialog.findViewById<View>(R.id.btnScan) as Button?
        btnOk!!.setOnClickListener {
            stopLocationUpdates()
            mBottomSheetDialog.dismiss()
            viewModel.checkAndAutoLoginUser()
        }
    }

    /**
     * super is not called, so back leaves only through the login check and the isLoggedIn
     * observer.
     */
    override fun onBackPressed() {
        stopLocationUpdates()
        viewModel.checkAndAutoLoginUser()
    }

    /**
     * Reports all permissions as granted to the base class; location permission is handled here
     * through request code 1004.
     */
    override fun isAllRequestedPermissionGranted(): Boolean {
        return true
    }

    override fun onRequestPermissionsResult( requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Updates start only once the permission is granted; a denial leaves them off.
        if (requestCode == 1004 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // The same setup as createLocationRequest, except that nothing is removed first and
            // each fix is logged.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            mSettingsClient = LocationServices.getSettingsClient(this)
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    mCurrentLocation = locationResult.lastLocation
                    mLastUpdateTime = DateFormat.getTimeInstance().format(Date())
                    Log.d("SAN","mCurrentLocation-->"+mCurrentLocation!!.latitude+"/"+mCurrentLocation!!.longitude)
                }
            }
            mRequestingLocationUpdates = false
            mLocationRequest = LocationRequest()
            mLocationRequest?.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest!!)
            mLocationSettingsRequest = builder.build()
            mRequestingLocationUpdates = true
            startLocationUpdates()
        }
    }

    /**
     * Checks that device settings can satisfy the request, then asks for updates on the calling
     * thread's looper. If mSettingsClient was never set, nothing happens.
     */
    fun startLocationUpdates() {
        mSettingsClient?.checkLocationSettings(mLocationSettingsRequest)
            ?.addOnSuccessListener(
                this
            ) {
                // The permission is checked again because it can be revoked between the request
                // and the settings answer; if missing, it is asked for again and no updates start.
                if (ActivityCompat.checkSelfPermission(
                        this@BookRegisterIntroActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@BookRegisterIntroActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1004
                    )
                    return@addOnSuccessListener
                }
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest, mLocationCallback,
                    Looper.myLooper()
                )
            }
            ?.addOnFailureListener(
                this
            ) { e ->
                val statusCode = (e as ApiException).statusCode
                // A settings failure is treated as an ApiException, and its status code picks the
                // reaction.
                when (statusCode) {
                    // The system can fix these settings, so its consent dialog is opened with
                    // REQUEST_CHECK_SETTINGS.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Log.i(
                            "SAN",
                            "Location settings are not satisfied. Attempting to upgrade location settings "
                        )
                        try {
                            val rae = e as ResolvableApiException
                            rae.startResolutionForResult(
                                this@BookRegisterIntroActivity,
                                REQUEST_CHECK_SETTINGS
                            )
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i("SAN", "PendingIntent unable to execute request.")
                        }
                    }
                    // These settings cannot be fixed from here; the failure is only logged and no
                    // updates start.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Log.e(
                        "SAN",
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                    )
                }
            }
    }

    /**
     * Does nothing before the first location setup, when the client is still null; it removes the
     * current callback's updates.
     */
    fun stopLocationUpdates() {
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)?.addOnCompleteListener(
            this
        ) {
        }

    }

    /**
     * Clickable part of the help sentence that opens the in-app video page.
     */
    inner class Span : ClickableSpan() {
        override fun onClick(tv: View) {
            val intent = Intent(this@BookRegisterIntroActivity, WebViewActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Draws the link in its own colour and underlined so it stands out from the rest of
            // the sentence.
            ds.color = resources.getColor(R.color.book_register_help_link)
            ds.isUnderlineText = true
        }
    }
}
