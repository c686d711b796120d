/*
 * Runs the change-password screen: the user types the current, new and confirmation passwords, and
 * the button sends all three to the shared dashboard view model as one ChangePasswordEvent. An
 * observer on the view model's data state passes every state to the state change listener first.
 * When a response carries the CHANGE_PASSWORD service type, it starts AuthActivity in a fresh task
 * and finishes the host activity. Pending view-model jobs are cancelled in onCreate, before this
 * screen sends any event of its own.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.databinding.FragmentChangePasswordBinding
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.login.AuthActivity
import javax.inject.Inject

class ChangePasswordFragment
@Inject
constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : BaseDashboardFragment() {

    // Assigned in onCreateView, so it must not be read before the view exists.
    private lateinit var binding : FragmentChangePasswordBinding

    // Created lazily through the injected factory and scoped to this fragment, since viewModels()
    // uses the fragment as its owner by default.
    val viewModel: DashBoardViewModel by viewModels {
        viewModelFactory
    }

    override fun cancelActiveJobs(){
        viewModel.cancelActiveJobs()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any work still running in the view model before this screen starts sending its
        // own events.
        cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentChangePasswordBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The two-argument getColor that takes a theme exists only from API 23 (M), so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2,null)
        } else {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2)
        }

        // Leaves without sending any event by returning to the previous navigation destination.
        binding.tvBack.setOnClickListener {
            findNavController().popBackStack()
        }


        binding.updatePasswordButton.setOnClickListener {
            run {
                // The fragment does no checks of its own, so the three strings go into the event
                // exactly as typed.
                val oldPassword = binding.inputCurrentPassword.text.toString()
                val newPass = binding.inputNewPassword.text.toString()
                val confNewPass = binding.inputConfirmNewPassword.text.toString()

                viewModel.setStateEvent(DashBoardStateEvent.ChangePasswordEvent(oldPassword, newPass, confNewPass))
            }
        }
        // Registered after the click listeners, and tied to viewLifecycleOwner so the observer is
        // removed when the view is destroyed.
        subscribeObservers()
    }

    private fun subscribeObservers() {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->

            stateChangeListener.onDataStateChange(binding.root,dataState)

            dataState.data?.let { dashboardViewState ->

                // Consumes the pending view state event; nothing is rendered from it here.
                dashboardViewState.data?.let { event ->
                    event.getContentIfNotHandled()
                }

                // Reads the response with peekContent rather than getContentIfNotHandled, so this
                // branch does not consume the event the way the data branch above does.
                dashboardViewState.response?.let { event ->
                    event.peekContent().serviceTypes.let { servicetype ->

                        when (servicetype) {
                            ServiceTypes.CHANGE_PASSWORD -> {

                                // NEW_TASK together with CLEAR_TASK makes AuthActivity the root of
                                // a new task and removes the existing activities, so Back cannot
                                // return to the dashboard.
                                val intent = Intent(activity, AuthActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)

                                activity?.finish()

                            }
                            else -> {}

                        }

                    }
                }


            }
        })
    }
}
