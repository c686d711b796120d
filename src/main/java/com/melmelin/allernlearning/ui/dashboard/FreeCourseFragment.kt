/*
 * Shows the courses for the course passed in the "courseData" argument and lets the user pick one.
 * onViewCreated hides the bottom navigation, shows the activity progress bar, attaches a
 * UserFreeCourseAdapter and asks DashBoardViewModel for that course's products. Results arrive
 * through dataState, which fills the list or the empty message and hides the progress bar. Picking
 * an item sends another state event, and a view state carrying isFreeCourseSelected leads back to
 * the dashboard. The host must be a DashboardActivity, since the fragment casts to it.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.databinding.FragmentFreeCourseBinding
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import javax.inject.Inject

class FreeCourseFragment @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    requestManager: RequestManager,
) :
    BaseDashboardFragment(),
    FreeCourseInteraction {

    private lateinit var binding: FragmentFreeCourseBinding

    val viewModel: DashBoardViewModel by viewModels {
        viewModelFactory
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops any work the view model still has running before this screen sends its own state
        // events.
        cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentFreeCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility =
            View.GONE

        (activity as DashboardActivity).displayProgressBar(true)

        val data = arguments?.getParcelable<CustomCourseList>("courseData")

        val userCourseAdapter = UserFreeCourseAdapter(this)
        binding.courseList.setHasFixedSize(true)
        binding.courseList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.courseList.adapter = userCourseAdapter
        subscribeObservers(binding, userCourseAdapter)

        // Only a present argument with a non-null courseId sends the product request.
        data?.courseId?.let { getAllAssignedProducts(it.toInt()) }

        binding.tvBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // With no argument the title falls back to the view model's free-course label.
        data?.let {
            binding.tvTitle.text = it.courseName
        } ?: kotlin.run {
            binding.tvTitle.text = viewModel.getFreeCourseLabel()
        }
    }

    private fun subscribeObservers(
        binding: FragmentFreeCourseBinding,
        adapter: UserFreeCourseAdapter
    ) {
        // Tied to viewLifecycleOwner so the observer is removed with the view; a state is acted on
        // only when contentIfNotHandled yields a view state.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { state ->
            state.data?.data?.contentIfNotHandled?.let { viewState ->
                viewState.courses?.let { courses ->
                    (activity as DashboardActivity).displayProgressBar(false)

                    // The list shows paidCourses; null or empty hides the list and shows the
                    // no-data text instead.
                    if (!courses.paidCourses.isNullOrEmpty()) {
                        binding.courseList.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                        adapter.submitList(courses.paidCourses)
                    } else {
                        binding.courseList.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                    }
                }

                // Any non-null value, false included, navigates to the dashboard.
                viewState.isFreeCourseSelected?.let {
                    findNavController().navigate(R.id.action_freeCourseFragment_to_dashBoardFragment)
                }
            }
        })
    }

    private fun getAllAssignedProducts(productID: Int) {
        viewModel.setStateEvent(
            DashBoardStateEvent.UserFreeProductDetailEvent(
                productID
            )
        )
    }

    override fun onCourseItemSelected(
        item: CustomCourseList,
        currentList: MutableList<CustomCourseList>
    ) {
        // currentList is not used; any navigation that follows comes from the observer above.
        viewModel.setStateEvent(DashBoardStateEvent.SetUserFreeCourseEvent(item))
    }
}
