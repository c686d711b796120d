/*
 * Shows a learning dashboard: a horizontal strip of the user's courses, a vertical list of
 * subjects for the chosen course, a greeting and a scrolling ticker. When the view is created, a
 * chain of view model state events starts. The observer in subscribeObservers turns each result
 * into the next event: app configuration, then an update check, then ticker messages, then
 * assigned products, then a course database download or the subject list. The view model holds the
 * state, and this fragment only sends events and redraws views. The host activity is cast to
 * DashboardActivity, which shows the progress bar and the profile screen.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.databinding.FragmentDashBoardBinding
import com.melmelin.allernlearning.ui.dashboard.bookregister.BookRegisterIntroActivity
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import javax.inject.Inject

/**
 * Dashboard fragment to display user product details and course details
 * by default it fetch all courses and display on dashboard
 */
class DashBoardFragment @Inject constructor(
        private val viewModelFactory: ViewModelProvider.Factory,
        private val requestManager: RequestManager
) : BaseDashboardFragment(), CourseInteraction, CourseLevel1Interaction {

    /**
     * Created lazily through the injected factory and scoped to this fragment, so its state
     * outlives a destroyed and recreated view of the same fragment.
     */
    val viewModel: DashBoardViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Assigned in onCreateView; every later use of views goes through this binding.
     */
    private lateinit var binding: FragmentDashBoardBinding

    // Lateinit variables
    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    /**
     * Inflates the layout without attaching it to the container; the framework attaches the
     * returned root.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, which reads its views right away.
        binding = FragmentDashBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs before any view exists, so the view model is asked to cancel its active jobs before
     * onViewCreated starts a new request chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching viewModel here creates it through viewModelFactory.
        cancelActiveJobs()
    }

    /**
     * The one-argument getColor used below API 23 is deprecated; both branches set the same grey
     * status bar colour.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2, null)
        } else
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2)

        // The bottom navigation stays hidden while data loads. The observer shows it again once
        // the subjects arrive, the course list comes back empty, or the subject list is empty.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.GONE
        // Opening book registration also finishes the current activity; see
        // navNewBookRegistration.
        binding.allCourseContainer.setOnClickListener {
            navNewBookRegistration()
        }

        binding.ivProfile.setOnClickListener {
            (activity as DashboardActivity).navigateToProfile()
        }

        //Initialize different adapters
        val courseAdapter = UserCourseAdapter(this)
        // Fixed size is declared for both lists so the RecyclerView can skip relayout of itself
        // when adapter contents change.
        binding.courseList.setHasFixedSize(true)
        val courseLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Snapping to start lines the target course up with the left edge. The same scroller is
        // reused in the observer with the selected course position.
        smoothScroller =
                object : LinearSmoothScroller(context) {
                    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
                }
        // Starts a scroll to the first item before any adapter or data is attached.
        smoothScroller.targetPosition = 0
        binding.courseList.layoutManager = courseLayoutManager
        binding.courseList.layoutManager!!.startSmoothScroll(smoothScroller)
        binding.courseList.adapter = courseAdapter

        // The subject adapter receives the injected Glide RequestManager along with the click
        // callback.
        val subjectLevel1Adapter = CourseLevel1Adapter(this, requestManager)
        binding.subjectList.setHasFixedSize(true)
        val subjectLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.subjectList.layoutManager = subjectLayoutManager
        binding.subjectList.adapter = subjectLevel1Adapter


        // Starts the request chain and turns the progress bar on; later branches of the observer
        // turn it off.
        getAppConfigData()

        // The ticker first shows whatever messages the view model already holds, so a recreated
        // view shows earlier messages before the new ticker response arrives.
        if (viewModel.getTickerMessages().isEmpty()) {
            binding.tvTicker.visibility = View.GONE
        } else {
            binding.tvTicker.visibility = View.VISIBLE
            binding.tvTicker.text = viewModel.getTickerMessages()
            // Selecting the TextView is what lets a marquee ellipsize, if set in the layout, start
            // scrolling.
            binding.tvTicker.isSelected = true
        }

        //Subscribe all livedata
        subscribeObservers(binding, courseAdapter, subjectLevel1Adapter)
        // Runs after the observers are attached, so the dialog can appear on top of the loading
        // screen.
        showNotificationDialog()
    }

    /**
     * Shows the "title" and "text" extras of the activity's launch intent in a modal dialog, only
     * when both are present. Nothing here removes those extras, so the dialog appears again each
     * time this view is created from the same intent.
     */
    private fun showNotificationDialog() {
        val title = activity?.intent?.extras?.getString("title")
        val text = activity?.intent?.extras?.getString("text")
        if (title != null && text != null) {
            // With no attached context the dialog is null and nothing is shown.
            val notificationDialog = context?.let {
                Dialog(it, R.style.CustomDialogTheme)
            }
            notificationDialog?.let { dialog ->
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_notification)
                // Neither outside touches nor back dismiss it; only the Continue button closes the
                // dialog.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // A transparent window background leaves only the drawn shape of the dialog layout
                // visible.
                dialog.window!!
                        .setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))

                //This is for background dim
                val windowAttributes: WindowManager.LayoutParams = dialog.window!!.attributes
                // Dims what lies behind the dialog to 30 percent.
                windowAttributes.dimAmount = 0.3f
                dialog.window!!.attributes = windowAttributes

                // The content view is set above, so the lookups below find the layout's views;
                // they are filled right after showing.
                dialog.show()

                val tvTitle: TextView = dialog.findViewById(R.id.tv_title)
                val tvText: TextView = dialog.findViewById(R.id.tv_text)
                // Lets long notification text scroll inside the TextView instead of being cut off.
                tvText.movementMethod = ScrollingMovementMethod()
                val btnContinue: AppCompatButton = dialog.findViewById(R.id.btn_continue)
                tvTitle.text = title
                tvText.text = text
                btnContinue.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Delegates to the view model, which owns the jobs; also called from onCreate.
     */
    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    private fun subscribeObservers(
            binding: FragmentDashBoardBinding,
            courseAdapter: UserCourseAdapter,
            subjectLevel1Adapter: CourseLevel1Adapter
    ) {
        // Each emission drives one step of a request chain: the app configuration leads to the
        // update check and ticker request, the ticker leads to the assigned products, and the
        // products lead to the course database or the subject list. The content and the response
        // are read through getContentIfNotHandled, so a state handled before is not acted on again
        // when a new view observes it.
        viewModel.dataState.observe(viewLifecycleOwner, { dataState ->
            dataState.data?.let { data ->
                data.data?.let { event ->
                    val content = event.getContentIfNotHandled()
                    // Course branch. A non-empty paidCourses list shows the course strip, hides
                    // the subject list until subjects arrive, sets the container to full height
                    // and scrolls to selectedCoursePosition.
                    content?.let { viewState ->
                        viewState.courses?.let { courses ->
                            if (!courses.paidCourses.isNullOrEmpty()) {
                                binding.courseList.visibility = View.VISIBLE
                                binding.rlNoDataContainer.visibility = View.GONE
                                binding.subjectList.visibility = View.GONE

                                binding.allCourseContainer.layoutParams.height =
                                        resources.getDimension(R.dimen.dashbaord_course_container_height)
                                                .toInt()
                                binding.allCourseContainer.layoutParams.width =
                                        resources.getDimension(R.dimen.dashbaord_course_container_min_width)
                                                .toInt()
                                courseAdapter.submitList(courses.paidCourses)
                                smoothScroller.targetPosition = courses.selectedCoursePosition
                                binding.courseList.layoutManager!!.startSmoothScroll(smoothScroller)
                                if (courses.paidCourses!!.isNotEmpty()) {
                                    //a single free course collection tile means no course is selected yet,
                                    //otherwise download the course database
                                    if (courses.paidCourses!!.size == 1) {
                                        // Example: a list holding one tile with
                                        // isFreeCourseCollectionTile shows the select-course
                                        // message and stops the progress bar. A list of three
                                        // courses, or one ordinary course, downloads the course
                                        // database instead.
                                        if (courses.paidCourses!![0].isFreeCourseCollectionTile) {
                                            (activity as DashboardActivity).displayProgressBar(false)
                                            binding.rlNoDataContainer.visibility = View.VISIBLE
                                            binding.bookCover.visibility = View.GONE
                                            binding.tvNoData.text = getString(R.string.msg_select_course)
                                        } else {
                                            // The subjects for the downloaded database arrive in a
                                            // later emission handled by the subjects branch below.
                                            viewModel.downLoadCourseDb(courses)
                                        }
                                    } else {
                                        viewModel.downLoadCourseDb(courses)
                                    }
                                } else {
                                    (activity as DashboardActivity).displayProgressBar(false)
                                    binding.rlNoDataContainer.visibility = View.VISIBLE
                                    binding.bookCover.visibility = View.GONE
                                    binding.tvNoData.text = getString(R.string.msg_select_course)
                                }
                            } else {
                                (activity as DashboardActivity).displayProgressBar(false)
                                // No paid courses: navigation comes back, the course strip hides,
                                // and the container shrinks to its minimum height with the no-data
                                // view shown.
                                activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility =
                                        View.VISIBLE
                                binding.courseList.visibility = View.GONE
                                binding.rlNoDataContainer.visibility = View.VISIBLE
                                binding.subjectList.visibility = View.GONE
                                binding.allCourseContainer.layoutParams.height =
                                        resources.getDimension(R.dimen.dashbaord_course_container_min_height)
                                                .toInt()
                                binding.allCourseContainer.layoutParams.width =
                                        resources.getDimension(R.dimen.dashbaord_course_container_min_width)
                                                .toInt()
                            }
                        }
                    }
                    // Subjects branch. Only mode equal to false shows the list; any other mode
                    // asks for course detail first.
                    content?.let { viewState ->
                        viewState.subjects?.let { subjects ->
                            if (!subjects.subjectList.isNullOrEmpty()) {
                                binding.allCourseContainer.layoutParams.height =
                                        resources.getDimension(R.dimen.dashbaord_course_container_height)
                                                .toInt()
                                binding.allCourseContainer.layoutParams.width =
                                        resources.getDimension(R.dimen.dashbaord_course_container_min_width)
                                                .toInt()
                                if (subjects.mode == false) {
                                    binding.subjectList.visibility = View.VISIBLE
                                    binding.rlNoDataContainer.visibility = View.GONE
                                    // The list is shown and the progress bar stopped only in this
                                    // case, ending the chain for a normal load.
                                    subjectLevel1Adapter.submitList(subjects.subjectList)
                                    (activity as DashboardActivity).displayProgressBar(false)
                                    activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility =
                                            View.VISIBLE
                                } else {
                                    // The GET_COURSE_DETAIL response for this event leads to
                                    // UserProductActivityRestoreEvent in the response branch
                                    // below.
                                    viewModel.setStateEvent(DashBoardStateEvent.CourseDetailEvent)
                                }
                            } else {
                                (activity as DashboardActivity).displayProgressBar(false)
                                // An empty subject list leaves the subject view as it was and only
                                // stops loading and shows navigation.
                                activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility =
                                        View.VISIBLE

                            }

                        }
                    }
                    // A true isRefreshNeeded restores user product activity; false reloads product
                    // details in offline mode.
                    content?.let { viewState ->
                        viewState.isRefreshNeeded?.let { state ->
                            if (state)
                                viewModel.setStateEvent(DashBoardStateEvent.UserProductActivityRestoreEvent)
                            else
                                viewModel.setStateEvent(DashBoardStateEvent.UserProductDetailEventOffline)
                        }
                    }
                    // A config in the view state leads to the same update check and ticker step as
                    // the APP_CONFIGURATION response.
                    content?.let { viewState ->
                        viewState.configs?.let { config ->
                            getTickerMessageData()
                        }
                    }
                }
                // Responses are matched by service type; types not listed here are ignored.
                data.response?.let { event ->
                    event.getContentIfNotHandled()?.let { response ->
                        response.serviceTypes?.let { type ->
                            when (type) {

                                ServiceTypes.APP_CONFIGURATION -> {
                                    getTickerMessageData()
                                }
                                // Redraws the ticker from the view model and then moves the chain
                                // on to the assigned products.
                                ServiceTypes.GET_TICKER_MESSAGE -> {
                                    if (viewModel.getTickerMessages().isEmpty()) {
                                        binding.tvTicker.visibility = View.GONE
                                    } else {
                                        binding.tvTicker.visibility = View.VISIBLE
                                        binding.tvTicker.text = viewModel.getTickerMessages()
                                        binding.tvTicker.isSelected = true
                                    }
                                    getAllAssignedProducts()
                                }
                                ServiceTypes.GET_COURSE_DETAIL -> {
                                    viewModel.setStateEvent(DashBoardStateEvent.UserProductActivityRestoreEvent)
                                }
                            }
                        }
                    }

                }
            }

            // Unlike the branches above, the error is read with peekContent and not
            // getContentIfNotHandled. A new observer that sees the same error state therefore
            // sends the offline product event again. Every error type falls back to
            // UserProductDetailEventOffline.
            dataState.error?.let { event ->
                val type = event.peekContent().response.serviceTypes
                viewModel.setStateEvent(DashBoardStateEvent.UserProductDetailEventOffline)
                when (type) {
                    ServiceTypes.ERROR_RESPONSE -> {
                        // do nothing
                    }
                }
            }
        })
    }

    /**
     * This function is used to get the app config data
     */
    private fun getAppConfigData() {
        (activity as DashboardActivity).displayProgressBar(true)
        // First link of the chain; the progress bar stays on until a later branch turns it off.
        viewModel.setStateEvent(DashBoardStateEvent.AppConfigurationEvent)
    }

    /**
     * This function is used to get all the assigned products
     */
    private fun getAllAssignedProducts() {
        // Its result comes back as a courses emission and is handled in the course branch of the
        // observer.
        viewModel.setStateEvent(DashBoardStateEvent.UserProductDetailEvent)
    }

    /**
     * Shows the user greeting, starts an immediate update if one is available,
     * otherwise requests the ticker message data
     */
    private fun getTickerMessageData() {
        // Example: a username of "anna lee" gives "Hi anna lee,", and capitalising each
        // space-separated word then turns it into "Hi Anna Lee,".
        binding.tvUsername.text = "Hi " + viewModel.getUsername() + ","
        binding.tvUsername.text =
                binding.tvUsername.text.split(' ').joinToString(" ") { it.capitalize() }

        // A new update manager is created on each call; requireActivity needs the fragment to be
        // attached when this runs.
        val appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // Both an answer with no allowed immediate update and a failed lookup continue the chain
        // with the ticker request.
        appUpdateInfo.addOnSuccessListener { result ->
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // While an immediate update flow is started, no ticker request is sent, so the
                // chain stops here. 1004 is the request code passed to the update flow. The lookup
                // can answer after this screen has been left, and then there is no activity for it.
                appUpdateManager.startUpdateFlowForResult(
                        result,
                        AppUpdateType.IMMEDIATE,
                        activity ?: return@addOnSuccessListener,
                        1004
                )
            } else {
                // The safe cast lets a late callback run after the fragment has lost its activity
                // without touching the progress bar.
                viewModel.setStateEvent(DashBoardStateEvent.TickerMessageEvent)
                (activity as? DashboardActivity)?.displayProgressBar(true)
            }
        }.addOnFailureListener { e ->
            e.printStackTrace()
            // A failed update lookup does not block the dashboard; the chain goes on with the
            // ticker request.
            viewModel.setStateEvent(DashBoardStateEvent.TickerMessageEvent)
            (activity as? DashboardActivity)?.displayProgressBar(true)
        }
    }

    /**
     * To Navigate below book registration activity
     */
    private fun navNewBookRegistration() {
        // Starts registration, replaces the default transition with a slide, finishes the
        // dashboard activity, and then releases the dashboard component held by BaseApplication.
        val intent = Intent(activity, BookRegisterIntroActivity::class.java)
        startActivity(intent)
        activity?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
        )
        // Finishing here keeps the dashboard off the back stack of the registration screen.
        activity?.finish()
        (activity?.application as BaseApplication).releaseDashboardComponent()
    }

    /**
     * This method is used for course selection
     * reloads the assigned products for a bordered course, otherwise navigates to the free course screen
     * @param item - selected course
     * @param currentList - Holds the list of all courses available in recyclerview
     */
    override fun onCourseItemSelected(
            item: CustomCourseList,
            currentList: List<CustomCourseList>
    ) {
        // Free courses do nothing on selection. A bordered course becomes the current course, its
        // subjects are cleared and products reload. Any other course opens the free course screen
        // with the item in the bundle.
        if (!item.isFreeCourse) {
            if (item.showBorder) {
                activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility =
                        View.GONE
                // The current course must be set before the reload so the products request works
                // on the selected course.
                viewModel.setCurrentCourse(item.courseId)
                (binding.subjectList.adapter as CourseLevel1Adapter).submitList(ArrayList())
                // INVISIBLE keeps the list's space in the layout while the new subjects load.
                binding.subjectList.visibility = View.INVISIBLE
                (activity as DashboardActivity).displayProgressBar(true)
                getAllAssignedProducts()
            } else {
                // bundleOf accepts only types a Bundle can hold, so CustomCourseList must be one
                // of them.
                val bundle = bundleOf("courseData" to item)
                findNavController().navigate(
                        R.id.action_dashBoardFragment_to_freeCourseFragment,
                        bundle
                )
            }
        }
    }

    /**
     * This method is used to navigate to the chapter selection fragment based on selected subjects
     */
    override fun onCourseLevelItemSelected(item: CustomSubjectList) {
        // Passes the selected subject to chapter selection under the "levelData" key.
        val bundle = bundleOf("levelData" to item)
        this.findNavController().navigate(
                R.id.action_dashBoardFragment_to_chapterSelectionFragment,
                bundle
        )
    }

    /**
     * Removes this view's dataState observers as the view goes away; the next onViewCreated
     * registers a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.dataState.removeObservers(viewLifecycleOwner)
    }
}
