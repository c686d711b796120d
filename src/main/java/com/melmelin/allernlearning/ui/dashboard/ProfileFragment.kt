/*
 * Shows the signed-in user's profile: name, mobile number, assigned course levels with their
 * expiry, and download counts per device, plus links to change the password and to log out.
 * onViewCreated fills the static fields, subscribes to the view model's dataState and fires an
 * offline product-details event. When courses arrive their rows slide in, and the end of the
 * contact-header animation fires the request for downloaded-video info, whose state builds the
 * device rows and hides the progress bar. Logout is a state event whose LOGOUT response moves the
 * user to AuthActivity.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databinding.FragmentProfileBinding
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.login.AuthActivity
import com.melmelin.allernlearning.utils.Utility
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Built through an injected constructor so the view model factory can be supplied from outside;
 * every call to the view model goes through the instance that factory creates.
 */
class ProfileFragment
@Inject
constructor(
        private val viewModelFactory: ViewModelProvider.Factory
) : BaseDashboardFragment() {

    // Assigned in onCreateView and read by every later callback, including delayed Handler posts
    // and animation listeners, so it must not be touched before the view is inflated.
    lateinit var binding: FragmentProfileBinding;

    // Created lazily on first access with the injected factory and scoped to this fragment.
    val viewModel: DashBoardViewModel by viewModels<DashBoardViewModel> { viewModelFactory }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    // Stops any jobs still running in the view model before this screen issues its own state
    // events.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cancelActiveJobs()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getColor(int, Theme) exists only from API 23 (M); older devices fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window!!.statusBarColor = resources.getColor(R.color.pink, null)
        } else {
            activity?.window!!.statusBarColor = resources.getColor(R.color.pink)
        }


        // OR-ing the flag keeps the existing paint flags and only adds the underline, so these two
        // labels look like links.
        binding.tvChangePassword.setPaintFlags(binding.tvChangePassword.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
        binding.tvLogout.setPaintFlags(binding.tvLogout.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);

        binding.tvBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvChangePassword.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_changePasswordFragment)
        }
        // Only starts the logout; the progress bar stays up until the observer sees a LOGOUT or
        // ERROR_RESPONSE service type.
        binding.tvLogout.setOnClickListener {
            (activity as DashboardActivity).displayProgressBar(true)
            viewModel.setStateEvent(DashBoardStateEvent.LogOutEvent)
        }

        // Gives the download-status label a circular drawable built from two colour resources and
        // the value 1 through Utility.getCircularBorder.
        binding.tvDownloadStatus.background = Utility.getCircularBorder(
                resources.getColor(
                        R.color.transparent_bg
                ), resources.getColor(R.color.video_download_compeleted_color), 1
        )
        // Set twice: first the raw username, then each space-separated word with its first
        // character upper-cased, so "john doe" becomes "John Doe"; repeated spaces give empty
        // words that are kept as they are.
        binding.tvUsername.text = viewModel.getUsername()
        binding.tvUsername.text =
                binding.tvUsername.text.split(" ").joinToString(" ") { it.capitalize() }
        binding.contactValue.text = viewModel.getMobileNo()
        subscribeObservers()
        getAllAssignedProducts()
    }

    // Shows the progress bar and asks for the user's products from offline data; the answer comes
    // back through dataState as viewState.courses.
    private fun getAllAssignedProducts() {
        (activity as DashboardActivity).displayProgressBar(true)
        viewModel.setStateEvent(DashBoardStateEvent.UserProductDetailEventOffline)
    }

    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed while the fragment
    // lives on. Each state is first passed to stateChangeListener, then its view state (taken
    // through getContentIfNotHandled) and its response are handled separately.
    private fun subscribeObservers() {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            stateChangeListener.onDataStateChange(binding.root, dataState)
            dataState.data?.let { data ->
                data.data?.let { event ->
                    event.getContentIfNotHandled()?.let { viewState ->
                        if (viewState.courses != null) {
                            // With at least one paid course the course section is rebuilt and
                            // animated; the progress bar is left on here and is hidden later, when
                            // the download info arrives.
                            if (viewState.courses!!.paidCourses!!.isNotEmpty()) {
                                var headerStartOffset = 0
                                var valueStartOffset = 0
                                // Clears rows from an earlier state, so a repeated courses state
                                // does not add the same rows twice.
                                binding.courseList.removeAllViews()
                                // One row is built for every subject of every course; a course
                                // whose subjectList is null adds nothing and leaves the offsets
                                // untouched.
                                viewState.courses!!.paidCourses!!.forEach { course ->
                                    if (course.subjectList != null) {
                                        course.subjectList!!.forEach { subject ->
                                            val inflater: LayoutInflater =
                                                    requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                            // Inflated with no parent, so the row takes its layout
                                            // parameters only when addView attaches it inside the
                                            // delayed post.
                                            val courseRow: View =
                                                    inflater.inflate(R.layout.user_profile_course, null)
                                            val courseTv = courseRow.findViewById<TextView>(R.id.tv_coursename)
                                            val expiryDateFormat =
                                                    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                            val expiryDateTv = courseRow.findViewById<TextView>(R.id.tv_validity)
                                            // The row label joins course and level with a slash,
                                            // e.g. course "Math" and level "Level 1" give
                                            // "Math/Level 1".
                                            courseTv.text = "${course.courseName}/${subject.levelDisplayName}"
                                            // endDate is parsed with this pattern (date, 'T', time
                                            // with milliseconds) and printed again as day, short
                                            // English month and year.
                                            val desiredExpiryFormat =
                                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                                            if (subject.endDate != null) {
                                                // Any parse failure, like a missing endDate, leaves
                                                // the validity label empty instead of stopping the
                                                // loop.
                                                try {
                                                    expiryDateTv.text =
                                                            "Valid Till : " + expiryDateFormat.format(
                                                                    desiredExpiryFormat.parse(
                                                                            (subject.endDate!!)
                                                                    )
                                                            )
                                                } catch (e: java.lang.Exception) {
                                                    expiryDateTv.text = ""
                                                }
                                            } else {
                                                expiryDateTv.text = ""
                                            }
                                            // Every row is posted with the same 500 ms delay, so
                                            // all rows appear together about half a second after
                                            // this state arrives rather than one after another.
                                            // The row's own context is used, since the fragment may
                                            // have been left (and detached) by then.
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                binding.courseList.addView(courseRow)
                                                val animation = AnimationUtils.loadAnimation(
                                                        courseRow.context, R.anim.item_animation_slide_from_bottom
                                                )
                                                courseRow.startAnimation(animation)
                                            }, (500))
                                        }
                                        // Assigned, not added, for each course with subjects, so
                                        // the offset reflects only the last such course: three
                                        // subjects there give 1500 ms for both the header and the
                                        // value.
                                        headerStartOffset = course.subjectList!!.size * 500
                                        valueStartOffset = course.subjectList!!.size * 500
                                    }
                                }
                                // The header is made visible at once, but its slide-in animation
                                // waits headerStartOffset before it runs.
                                binding.contactHeader.visibility = View.VISIBLE
                                val animation = AnimationUtils.loadAnimation(
                                        context, R.anim.item_animation_slide_from_bottom
                                )
                                animation.startOffset = headerStartOffset.toLong()
                                animation.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {

                                    }

                                    // Finishing the header animation reveals the divider and
                                    // requests the downloaded-video info, so the download section
                                    // is loaded only in this branch, after the course rows have
                                    // been laid out.
                                    override fun onAnimationEnd(animation: Animation?) {

                                        binding.vwBottomDivider.visibility = View.VISIBLE
                                        viewModel.setStateEvent(
                                                DashBoardStateEvent.UserDownloadedVideoInfo(3, 0)
                                        )
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {

                                    }
                                })
                                binding.contactHeader.startAnimation(animation)

                                // Uses the same offset as the header, so the mobile number slides
                                // in together with its label.
                                binding.contactValue.visibility = View.VISIBLE
                                val animationValue = AnimationUtils.loadAnimation(
                                        context, R.anim.item_animation_slide_from_bottom
                                )
                                animationValue!!.setStartOffset(valueStartOffset.toLong())
                                binding.contactValue.startAnimation(animationValue)
                            } else {
                                (activity as DashboardActivity).displayProgressBar(false)
                                // With an empty paid list the course section is hidden and the
                                // contact section and divider shown at once, without animation and
                                // without asking for download info.
                                binding.courseHeader.visibility = View.GONE
                                binding.courseList.visibility = View.GONE
                                binding.contactHeader.visibility = View.VISIBLE
                                binding.contactValue.visibility = View.VISIBLE
                                binding.vwBottomDivider.visibility = View.VISIBLE
                            }
                        }
                        // Rebuilds the download section from scratch for each download info state;
                        // this is where the progress bar started for the products or a logout
                        // request is finally turned off.
                        viewState.downLoadedVideoInfo?.let { downloadInfo ->
                            binding.downloadDeviceList.removeAllViews()
                            (activity as DashboardActivity).displayProgressBar(false)
                            binding.rlOfflineVideoContainer.visibility = View.VISIBLE
                            var rowDelay = 0L
                            // rowDelay stays 0, so the header animation and every device row are
                            // posted without delay and run on the next main-loop turn.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val animationDeviceName = AnimationUtils.loadAnimation(
                                        binding.tvDownloadHeader.context, R.anim.item_animation_slide_from_bottom
                                )
                                animationDeviceName.setAnimationListener(object :
                                        Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {
                                        // The header becomes visible only as its animation starts,
                                        // so it never shows before it slides in.
                                        binding.tvDownloadHeader.visibility = View.VISIBLE
                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {
                                    }

                                })
                                binding.tvDownloadHeader.startAnimation(animationDeviceName)
                            }, (rowDelay))
                            // Sums the counts of all listed devices for the header; with counts 2
                            // and 3 and an allowLimit of 10 the header reads "Downloads (5 out of
                            // 10)".
                            var totalDownloadCount = 0
                            if (!downloadInfo.downloadDetails.isNullOrEmpty()) {
                                downloadInfo.downloadDetails!!.forEach { detail ->
                                    val inflater: LayoutInflater =
                                            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    val deviceRow: View =
                                            inflater.inflate(R.layout.user_download_device_list, null)
                                    val deviceNameTv = deviceRow.findViewById<TextView>(R.id.tv_device_name)
                                    // Matches the current device by a case-sensitive comparison of
                                    // device ids; that row gets the localized "this device" label,
                                    // blue text and an underline.
                                    if (downloadInfo.currentDeviceId.equals(detail.deviceId, false)) {
                                        deviceNameTv.text =
                                                java.lang.String.format(
                                                        getString(R.string.lbl_downloads_on_this_device),
                                                        detail.count
                                                )
                                        deviceNameTv.setTextColor(
                                                requireContext().resources.getColor(
                                                        R.color.blue
                                                )
                                        )
                                        // Takes the change-password label's paint flags as its
                                        // base, so it copies that label's underline.
                                        deviceNameTv.paintFlags = binding.tvChangePassword.paintFlags or
                                                Paint.UNDERLINE_TEXT_FLAG
                                        // Opens the downloaded-video screen only if this device
                                        // has at least one download; with a count of 0 the tap
                                        // does nothing.
                                        deviceNameTv.setOnClickListener {
                                            if (detail.count != 0) {
                                                findNavController().navigate(R.id.action_profileFragment_to_downLoadVideoFragment)
                                            }
                                        }
                                    } else {
                                        // Other devices get a plain, non-clickable row with the
                                        // device name and its count.
                                        deviceNameTv.text =
                                                "Total downloads on ${detail.deviceName}: ${detail.count}"
                                    }
                                    totalDownloadCount += detail.count
                                    // Rows are added inside the post, so downloadDeviceList was
                                    // cleared earlier in this same call, before any of them are
                                    // attached.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        binding.downloadDeviceList.addView(deviceRow)
                                        val animation = AnimationUtils.loadAnimation(
                                                deviceRow.context, R.anim.item_animation_slide_from_bottom
                                        )
                                        deviceRow.startAnimation(animation)
                                    }, rowDelay)
                                }
                                binding.tvDownloadHeader.text =
                                        "Downloads ($totalDownloadCount out of ${downloadInfo.allowLimit})"
                                // When the info carries the isDeleteAllAPICall flag, one more
                                // download-info request is sent with the arguments (5, 0).
                                if (downloadInfo.isDeleteAllAPICall) {
                                    viewModel.setStateEvent(
                                            DashBoardStateEvent.UserDownloadedVideoInfo(5, 0)
                                    )
                                }
                            } else {
                                // With no download details a single "this device" row showing 0 is
                                // added right away; the header text is not set in this branch.
                                val inflater: LayoutInflater =
                                        requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                val deviceRow: View =
                                        inflater.inflate(R.layout.user_download_device_list, null)
                                val deviceNameTv = deviceRow.findViewById<TextView>(R.id.tv_device_name)
                                deviceNameTv.text =
                                        java.lang.String.format(getString(R.string.lbl_downloads_on_this_device), 0)
                                binding.downloadDeviceList.addView(deviceRow)
                                val animation = AnimationUtils.loadAnimation(
                                        context, R.anim.item_animation_slide_from_bottom
                                )
                                deviceRow.startAnimation(animation)
                            }
                            // Set in both branches from allowLimit, e.g. "Max download: 10".
                            binding.tvDownloadLimit.text =
                                    "Max download: ${downloadInfo.allowLimit}"
                        }
                    }
                }
                // The response's service type is read without consuming it and chooses what to do;
                // types other than the two below are ignored.
                data.response?.let {
                    when (it.peekContent().serviceTypes) {

                        // Clears the progress bar, opens AuthActivity with a slide transition,
                        // finishes the dashboard activity and tells BaseApplication to release the
                        // dashboard component.
                        ServiceTypes.LOGOUT -> {
                            (activity as DashboardActivity).displayProgressBar(false)
                            (activity as DashboardActivity).let {
                                val intent = Intent(activity, AuthActivity::class.java)
                                startActivity(intent)
                                activity?.overridePendingTransition(
                                        R.anim.slide_in_right,
                                        R.anim.slide_out_left
                                )
                                activity?.finish()
                                (activity?.application as BaseApplication).releaseDashboardComponent()
                            }
                        }


                        // A failed request only hides the progress bar here; stateChangeListener
                        // has already been handed the same state.
                        ServiceTypes.ERROR_RESPONSE -> {
                            (activity as DashboardActivity).displayProgressBar(false)
                        }

                        else -> {
                        }
                    }
                }
            }

        })
    }

}
