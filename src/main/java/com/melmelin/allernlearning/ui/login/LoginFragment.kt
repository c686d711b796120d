/*
 * Turns sign-in into a chain of LoginViewModel state events. A tap on login sends
 * LoginAttemptEvent, and responses arriving in dataState send the next event until openNextScreen
 * runs. Alongside that chain, the isLoggedIn observer either leaves the screen at once or asks for
 * the terms to be accepted. Setup follows the lifecycle order: onAttach takes stateChangeListener
 * from the host activity, onCreate first touches the view model, and onViewCreated wires the
 * clicks, subscribes, and only then starts the auto-login check.
 */
package com.melmelin.allernlearning.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databases.allern.entity.DeviceInfoVo
import com.melmelin.allernlearning.databinding.FragmentLoginBinding
import com.melmelin.allernlearning.ui.DataStateChangeListener
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity
import com.melmelin.allernlearning.ui.login.state.LoginStateEvent
import com.melmelin.allernlearning.utils.Utility
import javax.inject.Inject

/**
 * Sign-in screen, the start of the login graph: mobile number and password, then device
 * registration and the user's details, then the dashboard. A user still signed in goes on
 * without typing. Built by LoginFragmentFactory.
 */
class LoginFragment @Inject constructor(
        private val viewModelFactory: ViewModelProvider.Factory
) : Fragment() {

    /**
     * Set in onCreateView and read by the click handlers and observers, which run while the view
     * exists.
     */
    private lateinit var binding: FragmentLoginBinding

    /**
     * Created lazily through the injected factory on first access and kept for the fragment's
     * lifetime, so it outlives a recreated view.
     */
    val viewModel: LoginViewModel by viewModels {
        viewModelFactory
    }

    private lateinit var stateChangeListener: DataStateChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first use of viewModel, so the view model is built here, before any view
        // exists.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLogin.setOnClickListener {
            // The fields are read as they stand at tap time; nothing here checks them, so empty
            // fields reach the view model as empty strings.
            stateChangeListener.hideSoftKeyboard()
            // The mobile number serves as the username.
            viewModel.setStateEvent(
                    LoginStateEvent.LoginAttemptEvent(
                            binding.edtMobileNo.text.toString(),
                            binding.edtPassword.text.toString()
                    )
            )
        }
        binding.tvRegister.setOnClickListener {
            // false: RegisterFragment starts with the OTP boxes hidden and submit disabled.
            val bundle = Bundle()
            bundle.putBoolean("isotpcontainervisible", false)
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment, bundle)
        }
        binding.tvForgotPassword.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }
        // The observers use viewLifecycleOwner, so a recreated view subscribes afresh without
        // stacking observers from the old one; the auto-login check starts once they are in place.
        subscribeObservers()
        viewModel.checkAndAutoLoginUser()
    }

    private fun subscribeObservers() {
        viewModel.isLoggedIn.observe(viewLifecycleOwner, Observer { isLoggedIn ->
            if (isLoggedIn) {
                openNextScreen()
            } else if (!viewModel.isTermsOfConditionDialogScreenShown()) {
                // Shown once, on the first launch; accepting it stores the flag.
                MaterialDialog(requireContext())
                        .cancelable(false)
                        .show {
                            title(R.string.login_terms_title)
                            // The terms URL from the view model fills the placeholder in
                            // login_terms_message.
                            message(text = getString(R.string.login_terms_message, viewModel.getTermsUrl()))
                            // The dialog can't be closed by back or an outside tap, so this button
                            // is how the user gets past it, and tapping it stores the shown flag.
                            positiveButton(R.string.login_terms_accept) {
                                viewModel.setStatusOfTermsAndConditionScreenShown()
                            }
                        }
            }
        })
        // Each server response drives the next step: USER_AUTHENTICATION registers the device,
        // DEVICE_REGISTRATION_LOGIN fetches the user's details, and USER_DETAIL leaves this screen.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            stateChangeListener.onDataStateChange(binding.root, dataState)
            // A null at any level, or content already handled, leaves the chain where it is;
            // stateChangeListener has still been given the state above.
            dataState.data?.let { data ->
                data.response?.let { event ->
                    event.getContentIfNotHandled()?.let { response ->
                        when (response.serviceTypes) {
                            ServiceTypes.USER_AUTHENTICATION -> {
                                registerDevice()
                            }

                            ServiceTypes.DEVICE_REGISTRATION_LOGIN -> {
                                viewModel.setStateEvent(LoginStateEvent.CurrentUserDetailEvent)
                            }

                            ServiceTypes.USER_DETAIL -> {
                                openNextScreen()
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Device details as DashBoardRepository gathers them; the repository adds the push token.
     */
    private fun registerDevice() {
        // The values are read from Utility when the authentication response arrives;
        // requireContext throws if the fragment is no longer attached by then.
        val deviceInfo = DeviceInfoVo()
        deviceInfo.mDeviceID = Utility.getDeviceID(requireContext())
        deviceInfo.mDeviceImeiNo = Utility.getDeviceImeiNO(requireContext())
        deviceInfo.mManufacturer = Utility.getManufacturer()
        deviceInfo.mModel = Utility.getDeviceModel()
        deviceInfo.mWifiMacID = Utility.getDeviceWifiMacAddress(requireContext())
        deviceInfo.mDeviceSerialNo = Utility.getSerialNumber()
        deviceInfo.mDeviceOS = Utility.getOSVersion()
        viewModel.setStateEvent(LoginStateEvent.DeviceRegisterLoginEvent(deviceInfo))
    }

    /**
     * Leaves the login screens for the dashboard, the way RegisterFragment leaves them after
     * USER_DETAIL; a user with no book yet finds book registration there.
     */
    private fun openNextScreen() {
        val intent = Intent(activity, DashboardActivity::class.java)
        startActivity(intent)
        // Placed right after startActivity, whose transition it replaces, so the dashboard slides
        // in from the right.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        val baseApp = activity?.application as BaseApplication
        baseApp.releaseAuthComponent()
        // Finishing the host removes the login screens from the task, so back from the dashboard
        // does not return here.
        requireActivity().finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // onAttach runs before onCreate and onViewCreated, so the listener is in place before
            // any click or data state uses it.
            stateChangeListener = context as DataStateChangeListener
        } catch (e: ClassCastException) {
        }
    }
}
