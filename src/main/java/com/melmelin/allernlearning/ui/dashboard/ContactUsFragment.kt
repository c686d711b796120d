/*
 * Shows a contact-support form. The user picks a support type from a spinner and types a message,
 * and Send raises a UserMessageEvent on the DashBoardViewModel. The fragment watches the view
 * model's dataState, and when a response carries a message it shows a success dialog that cannot
 * be cancelled. Dismissing that dialog returns to home through DashboardActivity. A clickable,
 * underlined part of the help label opens the FAQs screen.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databinding.FragmentContactUsBinding
import com.melmelin.allernlearning.ui.dashboard.adapter.ContactUsSpinnerAdapter
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import javax.inject.Inject

class ContactUsFragment
@Inject
constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
) : BaseDashboardFragment() {

    private lateinit var binding: FragmentContactUsBinding

    // Built by the injected factory and scoped to this fragment through viewModels, so this form
    // gets its own instance.
    val viewModel: DashBoardViewModel by viewModels {
        viewModelFactory
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops any jobs still running in the view model before the view is built.
        cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactUsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The getColor overload that takes a theme exists only from API 23, so older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2, null)
        } else {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2)
        }



        binding.btnSend.setOnClickListener {
            // The spinner's current item is sent as its string form, together with the raw text of
            // the message field.
            val supportType = binding.spnSupportType.selectedItem.toString()
            val message = binding.support.text.toString()
            stateChangeListener.hideSoftKeyboard()
            viewModel.setStateEvent(
                DashBoardStateEvent.UserMessageEvent(supportType, message)
            )
        }
        binding.tvBack.setOnClickListener {
            activity?.onBackPressed()
        }

        val supportTypeAdapter = ContactUsSpinnerAdapter(
            requireContext(),
            R.layout.view_spinner_item,
            resources.getStringArray(R.array.support_type).toList()
        )
        binding.spnSupportType.adapter = supportTypeAdapter

        //Help link text

        val spannablePart =SpannableString(resources.getString(R.string.lbl_help_videos))

        // The link text must occur inside the full label; otherwise indexOf returns -1 and setSpan
        // throws. The span ends at length-1, so the last character is left out. For example, a
        // 20-character label whose link text starts at 12 gets a span over characters 12 to 18.
        val startIndex = resources.getString(R.string.lbl_help_videos).indexOf(resources.getString(R.string.lbl_help_videos_link_text))
        spannablePart.setSpan(Span(), startIndex, resources.getString(R.string.lbl_help_videos).length-1, 0)

        binding.tvHelp.text =spannablePart
        // Without LinkMovementMethod, the TextView never sends taps to the ClickableSpan.
        binding.tvHelp.movementMethod=LinkMovementMethod.getInstance()

        subscribeObservers()
    }

    private fun subscribeObservers() {
        viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            stateChangeListener.onDataStateChange(binding.root, dataState)
            dataState.data?.let { data ->
                data.data?.getContentIfNotHandled()
                // peekContent reads the response without marking it handled.
                data.response?.peekContent()?.let { response ->
                    if (response.message != null) {
                        MaterialDialog(requireActivity())
                            .cancelable(false)
                            .title(R.string.text_success)
                            .message(text = response.message)
                            .positiveButton(R.string.text_ok)
                            .apply {
                                // The cast assumes DashboardActivity hosts this fragment.
                                setOnDismissListener {
                                    (activity as DashboardActivity).navigateToHome()
                                }
                            }
                            .show()
                    }
                }
            }

        })


    }


    // Declared as an inner class so onClick can reach the fragment's nav controller and resources.
    inner class Span : ClickableSpan() {
        override fun onClick(tv: View) {
            findNavController().navigate(R.id.action_contactUsFragment_to_faqsFragment)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color =resources.getColor(R.color.bottom_navigation_selected_color)
            ds.isUnderlineText = true
        }
    }

}
