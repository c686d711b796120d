/*
 * Lists the chapters of a subject chosen on an earlier screen. It reads a CustomSubjectList from
 * the "levelData" argument, shows its name as the title and hides the host's bottom navigation.
 * When the course id and sequence number are present, it asks the view model for level-2 data. The
 * observer takes level2List from each unhandled data event and submits it to CourseLevel2Adapter.
 * The fragment is also the adapter's click callback, so a tapped chapter is sent on to content
 * selection together with the subject's sequence number, id and name.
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
import com.melmelin.allernlearning.databases.product.entity.CustomChapterList
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.databinding.FragmentChapterSelectionBinding
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import javax.inject.Inject

class ChapterSelectionFragment
@Inject
constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    requestManager: RequestManager
) : BaseDashboardFragment(), CourseLevel2Interaction {

    // Assigned in onCreateView and also handed to subscribeObservers as a parameter.
    private lateinit var binding: FragmentChapterSelectionBinding

    val viewModel: DashBoardViewModel by viewModels{
        viewModelFactory
    }

    // These keep their defaults (0, 0 and null) unless the argument has both a course id and a
    // sequence number, and they are forwarded as they are in onCourseLevel2ItemSelected.
    private var subSeqNo = 0
    private var subjectId = 0
    private var subjectName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChapterSelectionBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The same "levelData" key is used again at navigation time, but there it holds the chosen
        // chapter rather than the subject.
        var customSubjectList = arguments?.getParcelable<CustomSubjectList>("levelData")

        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.GONE

        if (customSubjectList != null) {
            binding.tvTitleSubjectName.text = customSubjectList.levelDisplayName
        }

        // Passing this as the CourseLevel2Interaction routes item taps to
        // onCourseLevel2ItemSelected.
        val adapter = CourseLevel2Adapter(this)
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.apply {
            // Tells RecyclerView that changes to its items do not change its own size, so an
            // adapter update does not force a relayout of the list itself.
            chapterList.setHasFixedSize(true)
            chapterList.layoutManager = linearLayoutManager
            chapterList.adapter = adapter
        }

        // The request is sent only when both courseId and sequenceNo are non-null. For example, a
        // subject with levelId 12 and sequenceNo 3 stores 3 and 12 and then requests level-2 data
        // for (12, courseId, 3).
        if (customSubjectList != null) {
            customSubjectList.courseId?.let {
                customSubjectList.sequenceNo?.let { sequenceNo ->
                    subSeqNo = sequenceNo

                    subjectId = customSubjectList.levelId!!
                    subjectName = customSubjectList.levelDisplayName!!

                    getLevel2data(customSubjectList.levelId!!, customSubjectList.courseId!!, subSeqNo)

                }
            }
        }
        subscribeObservers(binding, adapter)


        binding.tvBack.setOnClickListener {
            // Back is delegated to the host activity's back handling instead of calling the nav
            // controller directly.
            activity?.onBackPressed()
        }
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }


    // The parent sequence number is sent as a string, so 3 becomes "3" in UserLevel2DataEvent.
    private fun getLevel2data(levelid: Int, courseId: String, parentSeqNumber: Int) {

        viewModel.setStateEvent(
            DashBoardStateEvent.UserLevel2DataEvent(
                levelid,
                courseId,
                parentSeqNumber.toString()
            )
        )

    }

    private fun subscribeObservers(binding: FragmentChapterSelectionBinding, adapter: CourseLevel2Adapter) {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->

            stateChangeListener.onDataStateChange(binding.root, dataState)

            dataState.data?.let { dashboardViewState ->

                dashboardViewState.data?.let { event ->

                    event.getContentIfNotHandled()?.let { viewState ->

                        viewState.level2List?.let { chapters ->
                           binding.chapterList.visibility = View.VISIBLE
                            // The list is made visible only once chapters arrive, and submitList
                            // replaces the adapter's current contents.
                            adapter.submitList(chapters)
                        }

                    }
                }

                dashboardViewState.response?.let { event ->
                    event.peekContent().message
                }


            }
        })
    }

    // Builds the arguments for content selection: the chosen chapter under "levelData", plus
    // "seqno", "subjectid" and "subjectname" taken from the fields set in onViewCreated.
    override fun onCourseLevel2ItemSelected(item: CustomChapterList) {
        val bundle = Bundle()
        bundle.putParcelable("levelData", item)
        bundle.putInt("seqno",subSeqNo)
        bundle.putInt("subjectid",subjectId)
        bundle.putString("subjectname",subjectName)

        // Uses the action defined from this fragment to contentSelectionFragment in the navigation
        // graph, carrying the bundle as arguments.
        findNavController().navigate(
            R.id.action_chapterSelectionFragment_to_contentSelectionFragment,
            bundle
        )

    }
}
