/*
 * Shows the user's downloaded videos, grouped by course and level, as a spinner of course/level
 * pairs above a list of downloaded items. When the view is created, the fragment asks
 * DashBoardViewModel for the downloaded course list. When those subjects arrive, it fills the
 * spinner and requests the content of the first pair, and each later spinner selection requests
 * the content of the chosen pair. A single dataState observer sends each part of the view state to
 * the spinner, the list, the empty-state text or a toast. A tapped item opens VideoViewActivity,
 * and a confirmed delete sends a delete event whose result reloads the list for the selected pair.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.databinding.FragmentDownLoadVideoListBinding
import com.melmelin.allernlearning.ui.dashboard.adapter.MyItemRecyclerViewAdapter
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity
import com.melmelin.allernlearning.utils.Utility
import javax.inject.Inject

/**
 * The ViewModel factory arrives through the injected constructor and is used only to build the
 * fragment-scoped viewModel.
 */
class DownLoadVideoFragment @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : BaseDashboardFragment(), CourseLevel3Interaction {

    /**
     * The viewModels delegate creates the ViewModel lazily on first access and keeps it for this
     * fragment's lifetime.
     */
    val viewModel: DashBoardViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Assigned in onCreateView, so reading it before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDownLoadVideoListBinding

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownLoadVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // activity!! throws if the fragment is not attached. On API 23 and above, the
            // two-argument getColor is used with a null theme.
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2, null);
        } else {
            // Below API 23, only the single-argument getColor overload exists.
            activity?.window!!.statusBarColor = resources.getColor(R.color.grey2);
        }
        binding.listDownloadedVideo.layoutManager = LinearLayoutManager(binding.listDownloadedVideo.context)
        // The fragment itself is passed to the adapter, and it implements CourseLevel3Interaction,
        // which supplies the play and delete callbacks below.
        binding.listDownloadedVideo.adapter = MyItemRecyclerViewAdapter(this)

        binding.tvBack.setOnClickListener {
            this.activity?.onBackPressed()
        }

        // The first request made. Its response fills viewState.subjects, which drives the spinner
        // setup in subscribeObservers.
        viewModel.setStateEvent(DashBoardStateEvent.UserDownloadedBookList)

        binding.spnCourse.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // The selected position indexes the same items list the spinner shows, so
                // items[position] is the pair the user picked. For example, position 1 sends the
                // courseId and levelId of items[1].
                if ((binding.spnCourse.adapter as DownloadVideoCourseSpinnerAdapter).items.isNotEmpty()) {
                    val courseId =
                        (binding.spnCourse.adapter as DownloadVideoCourseSpinnerAdapter).items[position].courseId
                    val levelId =
                        (binding.spnCourse.adapter as DownloadVideoCourseSpinnerAdapter).items[position].levelId
                    viewModel.setStateEvent(DashBoardStateEvent.DownloadedDataEvent(courseId!!, levelId!!))
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        subscribeObservers()
    }

    private fun subscribeObservers() {

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // it is added again on each onViewCreated.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState->
            stateChangeListener.onDataStateChange(binding.root, dataState)
            dataState.data?.let { data ->
                data.data?.let { event ->
                    // the event content can be taken only once, so it is shared by all blocks below
                    val viewState = event.contentIfNotHandled
                    // Runs only when the state carries subjects. An empty or null subjectList
                    // leaves the spinner as it is.
                    viewState?.subjects?.let {
                        if (!it.subjectList.isNullOrEmpty()) {
                            with(binding.spnCourse) {
                                visibility = View.VISIBLE
                                // Each subjects response replaces the spinner adapter with a new
                                // one built from the current list.
                                this.adapter = DownloadVideoCourseSpinnerAdapter(requireContext(), R.layout.view_spinner_item, it.subjectList!!)
                                if(it.subjectList!!.isNotEmpty()){
                                    // Loads the first pair straight away, so the list has content
                                    // before the user touches the spinner.
                                    viewModel.setStateEvent(
                                        DashBoardStateEvent.DownloadedDataEvent(
                                            it.subjectList!![0].courseId!!,
                                            it.subjectList!![0].levelId!!
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // A non-empty list shows the RecyclerView. An empty list hides it and shows
                    // tvNoVideo instead. A null list changes neither view.
                    viewState?.downLoadedContentList?.let {
                        if (it.isNotEmpty()) {
                            binding.listDownloadedVideo.visibility = View.VISIBLE
                            binding.tvNoVideo.visibility = View.GONE
                            (binding.listDownloadedVideo.adapter as MyItemRecyclerViewAdapter).apply {
                                setData(it)
                            }
                        } else {
                            binding.listDownloadedVideo.visibility = View.GONE
                            binding.tvNoVideo.visibility = View.VISIBLE
                        }
                    }

                    // let runs for any non-null value, so a false result also shows the toast and
                    // starts the reload.
                    viewState?.isDownLoadedVideoDeleted?.let {
                        Utility.showToast(
                            requireContext(),
                            resources.getString(R.string.msg_download_remove),
                            Toast.LENGTH_SHORT,
                            Gravity.CENTER
                        )

                        // The reload uses the pair at the spinner's current selection, so the list
                        // refreshes for the course and level the user is viewing.
                        val courseId =
                            (binding.spnCourse.adapter as DownloadVideoCourseSpinnerAdapter).items.get(
                                binding.spnCourse.selectedItemPosition
                            ).courseId

                        val levelId =
                            (binding.spnCourse.adapter as DownloadVideoCourseSpinnerAdapter).items.get(
                                binding.spnCourse.selectedItemPosition
                            ).levelId

                        viewModel.setStateEvent(DashBoardStateEvent.DownloadedDataEvent(courseId!!,levelId!!))
                    }
                }
            }
        })
    }

    override fun onCourseLevel3ItemSelected(item: Item) {
        // The extras configure playback of a local, encrypted download. The file path comes from
        // item.secondText, the content code from item.contentID, and the course code from
        // item.courseId.
        val intent = Intent(requireActivity(), VideoViewActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("isLocked", true)
        intent.putExtra("path", item.secondText)
        intent.putExtra("shouldAutoStart", true)
        intent.putExtra("backEnabled", true)
        intent.putExtra("isOnline", true)
        intent.putExtra("isrevisionvisible", false)
        intent.putExtra("authtoken", "")
        intent.putExtra("isEncrypted", true)
        intent.putExtra("productContentCode", item.contentID)
        intent.putExtra("videospeed", "1")
        intent.putParcelableArrayListExtra("vnotedata", ArrayList())
        intent.putExtra("isfullscreen", true)
        intent.putExtra("isvideoresize", false)
        intent.putExtra("isvnotevisible", true)
        intent.putExtra("resumeWindow", 0)
        intent.putExtra("resumePosition", 0L)
        intent.putExtra("title", item.text)
        intent.putExtra("courseCode", item.courseId)
        intent.putExtra("downLoadStatus", true)
        intent.putExtra("trackingId", 0)
        intent.putExtra("isQRVideo", false)
        // Because the activity starts this, the result for request code 1887 is delivered to the
        // host activity's onActivityResult, not to this fragment's.
        requireActivity().startActivityForResult(intent, 1887)

        //release dashboard child scoped component
        (activity?.application as BaseApplication).releaseDashboardComponent()
    }

    override fun onContentDownloadDeleteClicked(item: Item) {
        MaterialDialog(requireContext()).apply {
            // FLAG_NOT_FOCUSABLE is set on the dialog window before show() is called.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            title(R.string.download_delete_title)
            message(text = resources.getString(R.string.download_delete_desc))
            negativeButton(R.string.text_cancel) {
                dismiss()
            }
            // The dialog is dismissed before the delete event is sent. The outcome comes back
            // through dataState as isDownLoadedVideoDeleted.
            positiveButton(R.string.text_yes) {
                dismiss()
                viewModel.setStateEvent(
                    DashBoardStateEvent.DownloadedVideoDeleteEvent(item.courseId,item.contentID)
                )
            }
            show()
        }
    }


}
