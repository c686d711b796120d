/*
 * Screen for requesting a password reset by mobile number. Tapping the update button hides the
 * keyboard and sends a forgot-password event with the typed number to the view model, which is
 * built by the injected factory. Each resulting data state goes back to the hosting activity
 * through its change listener. That listener is taken from the context in onAttach, so the host
 * must implement it before the button or the observer is used.
 */
package com.melmelin.allernlearning.ui.login

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databinding.FragmentForgotPasswordBinding
import com.melmelin.allernlearning.ui.DataStateChangeListener
import com.melmelin.allernlearning.ui.login.state.LoginStateEvent
import javax.inject.Inject

class ForgotPasswordFragment @Inject constructor(
        private val viewModelFactory: ViewModelProvider.Factory
): Fragment() {
    private lateinit var binding: FragmentForgotPasswordBinding

    val viewModel: LoginViewModel by viewModels {
        viewModelFactory
    }

    private lateinit var stateChangeListener: DataStateChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancels any jobs the repository may still be running before this screen starts sending
        // its own requests.
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and newer, the two-argument getColor is used with a null theme; older
            // versions fall back to the single-argument form.
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2, null)
        } else {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2)
        }

        binding.tvBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.updatePasswordButton.setOnClickListener {
            // The keyboard is hidden first, so it does not cover the progress or result that the
            // event will bring.
            stateChangeListener.hideSoftKeyboard()
            viewModel.setStateEvent(
                    LoginStateEvent.ForgotPasswordEvent(
                            binding.inputMobileNo.text.toString()
                    )
            )
        }
        subscribeObservers()
    }

  private fun subscribeObservers(){
      // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
      // callback never touches a binding that has been torn down.
      viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
          stateChangeListener.onDataStateChange(binding.root,dataState)
          dataState.data?.let { event->
              event.data?.getContentIfNotHandled()
              event.response?.let{
                  val responseStatus = it.peekContent().serviceTypes.ordinal
              }
          }

      })
  }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The hosting activity must implement DataStateChangeListener, because both the button
            // click and the observer read this field.
            stateChangeListener = context as DataStateChangeListener
        } catch (e: ClassCastException) {
        }
    }
}
