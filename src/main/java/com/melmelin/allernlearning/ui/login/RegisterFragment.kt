/*
 * Runs a phone-number sign-up screen whose steps are chained through LoginViewModel state events:
 * device authentication, OTP generation, OTP verification, registration, login and a user-detail
 * fetch, each started when the observed data state reports the service type of the step before.
 * The submit button's label holds the phase: while it shows the get-OTP text a tap starts device
 * authentication, and after OTP generation succeeds it is relabeled so a tap verifies the four
 * typed digits. An SMS retriever receiver fills those digit boxes, and a fused location client
 * keeps the latest fix. Verification and registration go ahead only once a fix exists; otherwise a
 * new location request is started instead. The final step opens the next activity and finishes
 * this one.
 */
package com.melmelin.allernlearning.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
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
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databases.allern.entity.CountryCode
import com.melmelin.allernlearning.databinding.FragmentRegisterBinding
import com.melmelin.allernlearning.di.login.LoginScope
import com.melmelin.allernlearning.ui.DataStateChangeListener
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity
import com.melmelin.allernlearning.ui.login.adapter.CountrySpinAdapter
import com.melmelin.allernlearning.ui.login.state.LoginStateEvent
import com.melmelin.allernlearning.utils.Utility
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The ViewModel factory comes in through the constructor, so the system can recreate this fragment
 * only through a fragment factory that supplies it. The viewModels delegate below passes it on,
 * and the class also serves as the OTPInteraction listener for the SMS receiver.
 */
@LoginScope
open class RegisterFragment(
    private val viewModelFactory: ViewModelProvider.Factory,

    ) : Fragment(), OTPInteraction {

    /**
     * Created in onCreateView, registered in onResume only after the SMS retriever starts, and
     * unregistered in onPause.
     */
    private var smsBroadcastReceiver: SMSBroadcastReceiver? = null

    /**
     * Assigned in onAttach only when the host context implements DataStateChangeListener. Keyboard
     * hiding and data-state forwarding below both need that assignment to have happened.
     */
    private lateinit var stateChangeListener: DataStateChangeListener

    /**
     * Scoped to this fragment by the viewModels delegate, so it outlives a configuration change
     * that recreates the view.
     */
    val viewModel: LoginViewModel by viewModels {
        viewModelFactory
    }

    private lateinit var binding: FragmentRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the ViewModel to cancel jobs it still has running before this instance sends new
        // state events.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with RegisterScreenTheme, so the inflated views take that theme
        // instead of the activity's own theme.
        binding = FragmentRegisterBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.RegisterScreenTheme)), container, false
        )

        smsBroadcastReceiver = SMSBroadcastReceiver()
        // Makes this fragment the receiver's listener, so a retrieved code comes back through
        // onOtpReceived.
        smsBroadcastReceiver!!.setListener(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registering on each resume pairs with the unregister in onPause, so the receiver is
        // active only while the screen is in front.
        registerSMSBroadcast()
    }

    private fun registerSMSBroadcast() {
        val client = SmsRetriever.getClient(requireActivity())
        // Starts listening for a matching incoming SMS; the receiver is registered only after this
        // task succeeds.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            requireActivity().registerReceiver(smsBroadcastReceiver, filter)
        }
        // On failure the error is only logged, so the OTP must be typed by hand.
        task.addOnFailureListener { e -> Log.e("SAN", "" + e.toString()) }
    }

    override fun onPause() {
        super.onPause()
        try {
            // The receiver is not registered if the retriever failed or has not succeeded yet, and
            // unregisterReceiver then throws; the empty catch swallows that.
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * The latest fix from the location callback. It stays null until the first result arrives, and
     * while it is null OTP verification and registration do not proceed.
     */
    private var mCurrentLocation: Location? = null // location
    /**
     * Formatted local time of the latest fix, written alongside mCurrentLocation.
     */
    private var mLastUpdateTime: String? = null // time
    /**
     * Desired update interval of 10 s; the fastest interval below lets updates arrive up to every
     * 5 s if other apps request them.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000

    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 5000
    /**
     * Request code passed to startResolutionForResult when the location settings dialog is shown.
     */
    private val REQUEST_CHECK_SETTINGS = 100

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null
    private var mRequestingLocationUpdates = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An absent argument or missing bundle gives null here, which leaves the layout as
        // inflated. Only an explicit false hides the OTP boxes and dims the submit button.
        val isOTPContainerVisible = arguments?.getBoolean("isotpcontainervisible")

        if (isOTPContainerVisible != null) {
            if (!isOTPContainerVisible) {
                binding.otpContainer.visibility = View.GONE
                binding.btnsubmit.isEnabled = false
                binding.btnsubmit.alpha = 0.4F
            }
        }
        // The submit button's current label decides the phase, compared without regard to case
        // against the get-OTP string.
        binding.btnsubmit.setOnClickListener {
            val btnsubmitString = binding.btnsubmit.text.toString()
            val btnsubmitOtpString =
                activity?.resources?.getString(R.string.reg_create_account_get_otp)
            if (btnsubmitString.equals(btnsubmitOtpString, true)) {
                stateChangeListener.hideSoftKeyboard()
                deviceAuthentication()
            } else {
                // Verification needs location turned on and a fix already received. Otherwise the
                // tap only restarts the location request, and the user has to tap again after a
                // fix arrives.
                if (Utility.isLocationEnabled(requireContext()) && mCurrentLocation != null) {
                    stateChangeListener.hideSoftKeyboard()
                    val edt1 = binding.et1.text.toString().trim()
                    val edt2 = binding.et2.text.toString().trim()
                    val edt3 = binding.et3.text.toString().trim()
                    val edt4 = binding.et4.text.toString().trim()
                    // Boxes holding "1", "2", "3", "4" give "1234". An empty box makes a shorter
                    // code, which is sent as it is.
                    verifyOTP(edt1 + edt2 + edt3 + edt4)
                } else {
                    createLocationRequest()
                }
            }
        }
        // Requests a new code for the number now in the field; tvResend stays disabled until the
        // countdown started by OTP generation ends.
        binding.tvResend.setOnClickListener {
            stateChangeListener.hideSoftKeyboard()
            generateOTP()
        }
        // The three watchers apply the same rule, each reading its own field from s and the other
        // two from the binding. Submit is enabled only when name and password are non-empty after
        // trimming and the trimmed number has at least 10 characters. For example, a 9-digit
        // number keeps it disabled. Typing can re-enable a button that the argument check above
        // disabled.
        binding.edtFullname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val fullName = s.toString().trim()
                val password = binding.edtPassword.text.toString().trim()
                val mobileNumber = binding.edtMobileNo.text.toString().trim()

                if (fullName.isNotEmpty() && password.isNotEmpty() && mobileNumber.isNotEmpty() && mobileNumber.length>=10) {
                    binding.btnsubmit.isEnabled = true
                    binding.btnsubmit.alpha = 1f
                } else {
                    binding.btnsubmit.isEnabled = false
                    binding.btnsubmit.alpha = 0.4F
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Same enabling rule as the name watcher, driven by edits to the password.
        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val fullName = binding.edtFullname.text.toString().trim()
                val password = s.toString().trim()
                val mobileNumber = binding.edtMobileNo.text.toString().trim()

                if (fullName.isNotEmpty() && password.isNotEmpty() && mobileNumber.isNotEmpty() && mobileNumber.length>=10) {
                    binding.btnsubmit.isEnabled = true
                    binding.btnsubmit.alpha = 1f
                } else {
                    binding.btnsubmit.isEnabled = false
                    binding.btnsubmit.alpha = 0.4F
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Same enabling rule, driven by the number; clearing this field when a country is picked
        // disables submit again.
        binding.edtMobileNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val fullName = binding.edtFullname.text.toString().trim()
                val password = binding.edtPassword.text.toString().trim()
                val mobileNumber = s.toString().trim()

                if (fullName.isNotEmpty() && password.isNotEmpty() && mobileNumber.isNotEmpty() && mobileNumber.length>=10) {
                    binding.btnsubmit.isEnabled = true
                    binding.btnsubmit.alpha = 1f
                } else {
                    binding.btnsubmit.isEnabled = false
                    binding.btnsubmit.alpha = 0.4F
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Runs after the argument check and sets the button to the get-OTP label and hides the OTP
        // boxes, so the screen starts in the OTP-request phase either way.
        applyEditextFocus()
        // Requests app configuration for this app id. Its configs result fills the country spinner
        // in subscribeObservers.
        viewModel.setStateEvent(
            LoginStateEvent.AppConfigurationEvent(
                resources.getInteger(
                    R.integer.app_id
                )
            )
        )

        subscribeObservers()
        setTermsAndCondition()
        // Location is requested as soon as the view exists, so a fix is usually ready by the time
        // verification runs.
        createLocationRequest()
    }

    /**
     * Without fine-location permission this only asks for it with request code 1004 and starts no
     * updates; a later call, such as from a submit tap or register, does the setup once permission
     * is granted. With permission it replaces the client, callback and request and starts updates.
     */
    private fun createLocationRequest() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1004
            )

        } else {
            // A request made before (view creation, a submit tap, register()) is removed first.
            stopLocationUpdates()
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            mSettingsClient = LocationServices.getSettingsClient(requireContext())

            // Each result overwrites the stored fix with the newest one, so only the latest
            // location is kept.
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    try {
                        mCurrentLocation = locationResult.lastLocation
                        mLastUpdateTime = DateFormat.getTimeInstance().format(Date())
                    } catch (e: Exception) {
                    }
                }
            }

            mRequestingLocationUpdates = false

            // High-accuracy request using the 10 s and 5 s intervals defined above.
            mLocationRequest = LocationRequest()
            mLocationRequest?.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            // The settings request wraps this single location request, so the check in
            // startLocationUpdates tests the device settings against exactly these parameters.
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest!!)
            mLocationSettingsRequest = builder.build()
            mRequestingLocationUpdates = true
            startLocationUpdates()
        }
    }

    /**
     * Checks that device location settings satisfy the request before asking for updates. On
     * success, updates are delivered on the looper of the thread running the success listener,
     * which is the main thread because it was registered with the activity. On failure, a
     * resolvable status shows the system settings dialog, SETTINGS_CHANGE_UNAVAILABLE is only
     * logged, and any other code is ignored.
     */
    fun startLocationUpdates() {
        try {
            mSettingsClient?.checkLocationSettings(mLocationSettingsRequest)
                ?.addOnSuccessListener(requireActivity()) {
                    if (ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {

                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1004
                        )
                    }
                    mFusedLocationClient!!.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback, Looper.myLooper()
                    )
                }?.addOnFailureListener(requireActivity()) { e ->
                    val statusCode = (e as ApiException).statusCode
                    when (statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            Log.i("SAN", "Location settings are not satisfied. Attempting to upgrade location settings ")
                            try {
                                val rae = e as ResolvableApiException
                                rae.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
                            } catch (sie: IntentSender.SendIntentException) {
                                Log.i("SAN", "PendingIntent unable to execute request.")
                            }
                        }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                            Log.e("SAN", errorMessage)
                        }
                    }
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing while no client exists, which is the case before permission was granted. The
     * empty completion listener adds no behaviour.
     */
    fun stopLocationUpdates() {

        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)?.addOnCompleteListener(requireActivity()) {
        }
    }

    /**
     * Link span for the terms text: a tap opens the ViewModel's terms URL in any app that handles
     * ACTION_VIEW. A missing handler or a bad URL only prints a stack trace.
     */
    inner class Span : ClickableSpan() {
        override fun onClick(tv: View) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(viewModel.getTermsUrl())
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The superclass keeps the link underline, and the color is then forced to black
            // instead of the link color.
            ds.color = resources.getColor(R.color.black)
        }
    }

    /**
     * The span runs from the start of "Terms & Conditions." to length - 1, so the last character
     * of the resource is left out. If the text is 60 characters and the phrase starts at 41,
     * characters 41 to 58 are clickable. The resource must contain that exact phrase; otherwise
     * indexOf gives -1 and setSpan throws.
     */
    private fun setTermsAndCondition() {
        val ss = SpannableString(resources.getString(R.string.allern_policy_text_register))
        val termnConditionsText = resources.getString(R.string.allern_policy_text_register)
        ss.setSpan(
            Span(),
            termnConditionsText.indexOf("Terms & Conditions."),
            termnConditionsText.length - 1,
            0
        )
        binding.txtTerms.text = ss
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Resets the screen to the OTP-request phase and wires focus movement across the first three
     * OTP boxes. The shared builder's length says how many boxes are filled, so each watcher acts
     * only when that length matches its position.
     */
    private fun applyEditextFocus() {
        val btnsubmitOtpString = activity?.resources?.getString(R.string.reg_create_account_get_otp)
        binding.btnsubmit.text = btnsubmitOtpString

        binding.otpContainer.visibility = View.GONE
        binding.edtMobileNo.isEnabled = true
        // Holds the OTP digits entered so far; its length decides which field gets focus next
        val stringBuilder = StringBuilder()

        binding.et1.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only the first character counts, and only when no digit is recorded yet. Focus
                // then moves to et2.
                if (stringBuilder.isEmpty() && binding.et1.length() == 1) {
                    stringBuilder.append(s)
                    binding.et1.clearFocus()
                    binding.et2.requestFocus()
                    binding.et2.isCursorVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to et1 while one digit is recorded drops that digit, so a retyped or
                // deleted first digit starts the count over.
                if (stringBuilder.length == 1) {
                    stringBuilder.deleteCharAt(0)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // When nothing is recorded, focus stays on or returns to et1.
                if (stringBuilder.isEmpty()) {
                    binding.et1.requestFocus()
                }
            }
        })
        binding.et2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Records the second digit only when exactly one is already recorded, then moves
                // focus to et3.
                if (stringBuilder.length == 1 && binding.et2.length() == 1) {
                    stringBuilder.append(s)
                    binding.et2.clearFocus()
                    binding.et3.requestFocus()
                    binding.et3.isCursorVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to et2 while two digits are recorded removes the second one.
                if (stringBuilder.length == 2) {
                    stringBuilder.deleteCharAt(1)
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (stringBuilder.length == 1) {
                    binding.et2.requestFocus()
                }
            }
        })
        binding.et3.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The third digit moves focus to et4, which has no watcher, so the builder holds
                // at most three characters; submit reads et4 directly.
                if (stringBuilder.length == 2 && binding.et3.length() == 1) {
                    stringBuilder.append(s)
                    binding.et3.clearFocus()
                    binding.et4.requestFocus()
                    binding.et4.isCursorVisible = true
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (stringBuilder.length == 3) {
                    stringBuilder.deleteCharAt(2)
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (stringBuilder.length == 2) {
                    binding.et3.requestFocus()
                }
            }
        })
    }

    /**
     * Each data state first goes to the host listener. Then two branches run: content from the
     * data event fills the country spinner, and content from the response event is dispatched by
     * service type. Content that getContentIfNotHandled returns as null is skipped.
     */
    private fun subscribeObservers() {
        viewModel.getDataState().observe(
            viewLifecycleOwner,
            Observer { dataState ->
                stateChangeListener.onDataStateChange(binding.root, dataState)
                dataState.data?.let { data ->
                    data.data?.let { event ->
                        event.getContentIfNotHandled()?.let { viewState ->
                            viewState.configs?.let {

                                // When no country codes are stored, a single fallback entry (+91,
                                // India, maximum length 10) is used so the spinner is never empty.
                                var countryCodes = viewModel.getCountryCodes()
                                if (countryCodes.isNullOrEmpty()) {
                                    countryCodes = ArrayList<CountryCode>().apply {
                                        add(CountryCode("+91", "India", "10"))
                                    }
                                }
                                binding.llCountrycode.visibility = View.VISIBLE
                                // A null activity leaves the adapter null.
                                val baseAdapter = activity?.let {
                                    CountrySpinAdapter(
                                        it,
                                        R.layout.spinner_dropdown,
                                        R.id.text1,
                                        countryCodes
                                    )
                                }
                                binding.spnCountrycode.setAdapter(baseAdapter)
                                binding.spnCountrycode.onItemSelectedListener =
                                    object : AdapterView.OnItemSelectedListener {
                                        // Spinners report the first selection on layout as well,
                                        // so this also runs for the initial country. With
                                        // maxlength "10", the hint, the counter maximum and the
                                        // length filter all use 10. A non-numeric maxlength would
                                        // throw in toInt().
                                        override fun onItemSelected(
                                            parentView: AdapterView<*>?,
                                            selectedItemView: View?,
                                            position: Int,
                                            id: Long
                                        ) {
                                            val countryCode = countryCodes?.get(position)

                                            binding.otplayout.hint = countryCode?.let {
                                                String.format(
                                                    resources.getString(R.string.enter_your_10_digit_mobile_no),
                                                    it.maxlength
                                                )
                                            }
                                            countryCode?.let {
                                                String.format(
                                                    resources.getString(R.string.enter_your_10_digit_mobile_no),
                                                    it.maxlength
                                                )
                                                binding.otplayout.counterMaxLength =
                                                    it.maxlength.toInt()
                                                binding.edtMobileNo.filters =
                                                    arrayOf<InputFilter>(InputFilter.LengthFilter(it.maxlength.toInt()))
                                                // Clears the number so text typed for another
                                                // country's length is not kept. Clearing also
                                                // triggers the number watcher, which disables
                                                // submit.
                                                binding.edtMobileNo.setText("")
                                            }
                                        }

                                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                                        }
                                    }
                            }
                        }
                    }

                    // Responses drive the chain: DEVICE_AUTHENTICATION triggers OTP generation,
                    // OTP_GENERATION switches to the verify phase, OTP_VERIFY triggers
                    // registration, USER_REGISTRATION triggers login, USER_AUTHENTICATION fetches
                    // user details, and USER_DETAIL leaves the screen. Other types are ignored.
                    data.response?.let { event ->
                        event.getContentIfNotHandled()?.let { response ->
                            response.serviceTypes?.let { serviceTypes ->
                                when (serviceTypes) {
                                    ServiceTypes.USER_REGISTRATION -> {
                                        authenticateUser()
                                    }

                                    ServiceTypes.USER_AUTHENTICATION -> {
                                        getUserInfo()
                                    }

                                    ServiceTypes.OTP_VERIFY -> {
                                        // The verify response's message is passed on as the OTP.
                                        // register force-unwraps it, so a null message throws
                                        // there.
                                        register(response.message)
                                    }

                                    ServiceTypes.OTP_GENERATION -> {

                                        val btnString =
                                            activity?.resources?.getString(R.string.reg_create_account)
                                        // After relabeling, the label no longer matches the
                                        // get-OTP string, so the next submit tap verifies instead
                                        // of requesting a code.
                                        binding.btnsubmit.text = btnString


                                        // The dialog cannot be cancelled, so it is closed by OK,
                                        // and the dismiss listener then reveals the OTP boxes,
                                        // locks the number and starts the countdown.
                                        MaterialDialog(requireContext())
                                            .cancelable(false)
                                            .apply {
                                                title(R.string.text_success)
                                                message(text = response.message)
                                                positiveButton(R.string.text_ok).setOnDismissListener {

                                                    binding.otpContainer.visibility = View.VISIBLE
                                                    binding.resendOtpContainer.visibility =
                                                        View.VISIBLE
                                                    binding.tvResend.paintFlags =
                                                        binding.tvResend.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                                    binding.edtMobileNo.isEnabled = false

                                                    // Resend stays disabled and dimmed until the
                                                    // countdown below finishes.
                                                    binding.tvResend.isEnabled = false
                                                    binding.tvResend.alpha = 0.9F
                                                    // 45 s countdown ticking each second and shown as
                                                    // mm:ss. At 44000 ms left: minutes 0 - 0 = 0 and
                                                    // seconds 44 - 0 = 44, giving "00:44". Each
                                                    // successful resend starts another timer of its own.
                                                    object : CountDownTimer(45000, 1000) {
                                                        override fun onTick(millisUntilFinished: Long) {
                                                            val time = String.format(
                                                                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(
                                                                    millisUntilFinished
                                                                ) -
                                                                        TimeUnit.HOURS.toMinutes(
                                                                    TimeUnit.MILLISECONDS.toHours(
                                                                        millisUntilFinished
                                                                    )
                                                                ),
                                                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                                        TimeUnit.MINUTES.toSeconds(
                                                                            TimeUnit.MILLISECONDS.toMinutes(
                                                                                millisUntilFinished
                                                                            )
                                                                        )
                                                            )

                                                            binding.tvTimer.text = time
                                                        }

                                                        override fun onFinish() {
                                                            binding.tvResend.isEnabled = true
                                                            binding.tvResend.alpha = 1f
                                                        }
                                                    }.start()
                                                }
                                            }
                                            .show()
                                    }

                                    ServiceTypes.DEVICE_AUTHENTICATION -> {
                                        generateOTP()
                                    }

                                    ServiceTypes.USER_DETAIL -> {
                                        // Location updates are stopped before leaving, because the
                                        // chain ends here.
                                        stopLocationUpdates()
                                        val intent =
                                            Intent(
                                                activity,
                                                BookRegisterIntroActivity::class.java
                                            )
                                        startActivity(intent)
                                        activity?.overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_left
                                        )
                                        // The auth component is released after the next activity
                                        // is started and before this activity finishes.
                                        val baseApp = activity?.application as BaseApplication
                                        baseApp.releaseAuthComponent()

                                        requireActivity().finish()
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    fun getUserInfo() {
        viewModel.setStateEvent(LoginStateEvent.CurrentUserDetailEvent)
    }


    fun authenticateUser() {
        // The untrimmed mobile number serves as the login username, together with the password as
        // typed.
        val username = binding.edtMobileNo.text.toString()
        val password = binding.edtPassword.text.toString()
        viewModel.setStateEvent(LoginStateEvent.LoginAttemptEvent(username, password))
    }

    private fun deviceAuthentication() {
        viewModel.setStateEvent(LoginStateEvent.DeviceAuthenticateEvent)
    }


    fun generateOTP() {
        val mobileNo = binding.edtMobileNo.text.toString()
        // Sends the untrimmed field text; the enabling watchers trim, but this does not.
        viewModel.setStateEvent(LoginStateEvent.GenerateOTPEvent(mobileNo))
    }

    fun verifyOTP(otp_value: String) {
        viewModel.setStateEvent(LoginStateEvent.VerifyOTPEvent(otp_value))
    }

    /**
     * Needs a fix. Without one, it only restarts the location request and sends no registration
     * event.
     */
    fun register(otp: String?) {
        if (mCurrentLocation != null) {


            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            // This asks for at most one result and runs synchronously on the calling thread, which
            // here is the observer's main thread. No address (none known for the place, or the
            // geocoder failing offline) leaves the address fields empty.
            val addresses =
                runCatching { geocoder.getFromLocation(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude, 1) }.getOrNull() // Here 1 represent max location result to returned


            // Joined as "latitude,longitude" using Double.toString; for example, 12.9716 and
            // 77.5946 give "12.9716,77.5946".
            val geoPoint = mCurrentLocation!!.latitude.toString() + "," + mCurrentLocation!!.longitude.toString()
            // The address line, locality, adminArea, countryName and postalCode can each be null;
            // a missing one is passed on as an empty string.
            val address = addresses?.getOrNull(0)?.getAddressLine(0) ?: ""
            val city = addresses?.getOrNull(0)?.locality ?: ""
            val state = addresses?.getOrNull(0)?.adminArea ?: ""
            val country = addresses?.getOrNull(0)?.countryName ?: ""
            val postalCode = addresses?.getOrNull(0)?.postalCode ?: ""



            // Field values are sent untrimmed, unlike the trimmed values used to enable submit.
            val name = binding.edtFullname.text.toString()
            val password = binding.edtPassword.text.toString()
            val contact_no = binding.edtMobileNo.text.toString()

            viewModel.setStateEvent(
                LoginStateEvent.RegisterAttemptEvent(
                    name, password, contact_no, otp!!, geoPoint, address, city, state,
                    country, postalCode
                )
            )
        } else {
            createLocationRequest()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the listener, the cast failure is swallowed and
            // stateChangeListener stays unassigned.
            stateChangeListener = context as DataStateChangeListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The code needs at least four characters, and only the first four are used. For "1234", et1
     * records "1" and moves focus to et2. Then et2 records "2" (the builder had one character) and
     * moves to et3, and et3 records "3" and moves to et4. et4 takes "4" without a watcher.
     */
    override fun onOtpReceived(otp: String) {
        val charArray = otp.toCharArray()
        binding.et1.setText(charArray[0].toString())
        binding.et2.setText(charArray[1].toString())
        binding.et3.setText(charArray[2].toString())
        binding.et4.setText(charArray[3].toString())

    }

    override fun onDestroy() {
        // Back or an abandoned flow leaves without USER_DETAIL, which stops the updates otherwise.
        stopLocationUpdates()
        super.onDestroy()
    }

}
