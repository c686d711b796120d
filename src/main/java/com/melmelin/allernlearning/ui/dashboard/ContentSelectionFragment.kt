/*
 * Shows one chapter's content list with its progress bar, and opens the chosen item in a PDF,
 * YouTube or video player. Loading is a chain of view-model events: each resume requests chapter
 * progress, and the progress result requests the level-3 item list, which fills the adapter. Item
 * taps either open the PDF viewer directly or request scan details, whose response picks the
 * player. Fields set from the tapped item (contentId, pdfUrl, downloadStatus) are read later in
 * the observer when that response arrives, so selection must come before the response. Deletes go
 * through a confirmation dialog, and a completed delete reloads the chain.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.databases.product.entity.CustomChapterList
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.databinding.FragmentContentSelectionBinding
import com.melmelin.allernlearning.ui.dashboard.pdfview.PdfViewActivity
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.dashboard.videoview.VideoViewActivity
import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity
import com.melmelin.allernlearning.utils.Utility
import javax.inject.Inject

/**
 * Implements CourseLevel3Interaction so the adapter, built with this fragment, routes item taps
 * and delete taps to the two overrides at the end.
 */
class ContentSelectionFragment @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    requestManager: RequestManager
) : BaseDashboardFragment(), CourseLevel3Interaction {

    lateinit var binding: FragmentContentSelectionBinding
    /**
     * Fragment-scoped view model built with the injected factory; all requests and results below
     * pass through its state events and its dataState.
     */
    val viewModel: DashBoardViewModel by viewModels { viewModelFactory }
    /**
     * levelId, courseId and chapterSeqNo come from the levelData argument; until onViewCreated
     * sets them they stay at 0 and an empty string.
     */
    private var levelId: Int = 0
    private var courseId: String = ""
    private var chapterSeqNo: Int = 0
    private var subjectSeqNo: Int = 0
    private var subjectId: Int = 0
    private var subjectName: String = ""
    /**
     * contentId, downloadStatus and pdfUrl hold the last tapped item's values, which the
     * scan-detail branch of the observer reads after the response comes back.
     */
    private var contentId = 0
    private var downloadStatus = false
    private var pdfUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContentSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the view model to cancel its running jobs before this screen issues its own
        // requests.
        cancelActiveJobs()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a player, so progress and the list are
        // fetched again; onViewCreated has already filled the ids by then.
        getLevel3data()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val level2Data = arguments?.getParcelable<CustomChapterList>("levelData")
        // A key missing from the arguments bundle reads as 0 from getInt, which would then be sent
        // in the progress request.
        subjectSeqNo = arguments?.getInt("seqno") as Int
        subjectId = arguments?.getInt("subjectid") as Int
        subjectName = arguments?.getString("subjectname") as String

        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.GONE

        level2Data?.let {
            binding.tvLevel2Name.text = it.levelDisplayName
        }
        level2Data?.let {
            // levelId must be non-null in the passed chapter; a null fails here before the list is
            // ever requested.
            levelId = it.levelId!!
            courseId = it.courseId.toString()
            // A missing seqNo falls back to 0.
            chapterSeqNo = it.seqNo ?: 0
        }

        binding.tvBack.setOnClickListener { activity?.onBackPressed() }

        // The adapter is passed into subscribeObservers so the observer can submit lists to the
        // same instance the RecyclerView shows.
        val chpterAdapter = ContentList1Adapter(this)
        binding.rvList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = chpterAdapter
        }

        subscribeObservers(chpterAdapter)
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobs()
    }

    private fun getLevel3data() {
        // Starts the loading chain; the list itself is requested only once this progress result
        // arrives.
        viewModel.setStateEvent(
            DashBoardStateEvent.UserChapterWiseProgress(
                subjectSeqNo,
                chapterSeqNo,
                courseId
            )
        )

    }

    private fun subscribeObservers(chpterAdapter: ContentList1Adapter) {
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            dataState.let { data ->
                stateChangeListener.onDataStateChange(binding.root, data)
                // Each nested level is nullable, and a null at any level skips the whole block.
                data?.data?.data?.let { event ->
                    event.getContentIfNotHandled()?.let { viewState ->

                        viewState?.chapterWiseProgress?.let { it ->
                            if (it.percentAccess != 0) {
                                Utility.setProgressAnimate(
                                    binding.progressbar,
                                    it.percentAccess,
                                    binding.tvProgressText,
                                    it.percentAccess.toFloat()
                                )
                            }
                            // Requested whether or not progress was animated, so a 0 percent
                            // chapter still loads its items.
                            viewModel.setStateEvent(
                                DashBoardStateEvent.UserLevel3DataEvent(
                                    levelId,
                                    courseId
                                )
                            )
                        }

                        viewState?.level3List?.let {
                            // An empty list changes nothing: the RecyclerView keeps its visibility
                            // and the adapter keeps its old list.
                            if (it != null && it.size > 0) {
                                binding.rvList.apply {
                                    visibility = View.VISIBLE
                                }
                                chpterAdapter.submitList(
                                    it
                                )
                            }

                        }

                        viewState?.scanDetailResponse?.let {
                            val contentType = it.contentType
                            // "03" content is played in the YouTube player
                            if (contentType.equals("03", ignoreCase = true)) {
                                val args = Bundle()
                                args.putString("youtubeId", it.fileURL)
                                args.putString("title", it.contentName)
                                val navigator = ActivityNavigator(requireActivity())
                                val destination =
                                    navigator
                                        .createDestination()
                                        .setIntent(
                                            Intent(
                                                context,
                                                YoutubePlayerActivity::class.java
                                            )
                                        )
                                // The YouTube branch passes only the id and title in args, and
                                // leaves scanDetailResponse set on the view state.
                                navigator.navigate(destination, args, null, null)
                                (requireActivity().application as BaseApplication).releaseDashboardComponent()

                            } else {

                                // Built from the allern.api.url system property (with a built-in
                                // default) plus the response's course id and the stored contentId,
                                // not the response's own id; for example, course 12 and content
                                // 345 end the URL with GetContentKey?CourseId=12&ContentId=345.
                                var authKey =
                                    System.getProperty("allern.api.url", "https://api.example/") + "Content/GetContentKey?CourseId=" + it.courseId + "&ContentId=" + contentId

                                // The key URL is only passed on for content that needs authorisation
                                authKey = if (it.authRequired) (authKey) else ""
                                // Only the video branch clears the response on this view state
                                // object.
                                viewState.scanDetailResponse = null

                                val intent = Intent(requireActivity(), VideoViewActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                intent.putExtra("isLocked", true)
                                intent.putExtra("path", it.fileURL)
                                intent.putExtra("shouldAutoStart", true)
                                intent.putExtra("backEnabled", true)
                                intent.putExtra("isOnline", true)
                                intent.putExtra(
                                    "isrevisionvisible",
                                    false
                                )
                                // An empty string when the content needs no authorisation;
                                // isEncrypted below carries the same authRequired flag.
                                intent.putExtra("authtoken", authKey)
                                intent.putExtra(
                                   "isEncrypted",
                                    it.authRequired
                                )
                                // contentId here is the field set by the last tap, the same value
                                // used in the key URL.
                                intent.putExtra("productContentCode", contentId)
                                intent.putExtra("videospeed", "1")
                                intent.putParcelableArrayListExtra(
                                    "vnotedata",
                                    arrayListOf<Parcelable>()
                                )
                                intent.putExtra("isfullscreen", true)
                                intent.putExtra("isvideoresize", false)
                                intent.putExtra(
                                   "isvnotevisible",
                                    true
                                )
                                intent.putExtra("resumeWindow", 0)
                                // Playback starts at window 0 and position 0 (a Long extra), so no
                                // earlier position is resumed.
                                intent.putExtra("resumePosition", 0L)
                                intent.putExtra("title", it.contentName)
                                intent.putExtra("courseCode", it.courseId)
                                // downloadStatus was stored by onCourseLevel3ItemSelected before
                                // the scan request was sent.
                                intent.putExtra("downLoadStatus", downloadStatus)
                                intent.putExtra("subjectId", subjectId)
                                intent.putExtra("subjectName", subjectName)
                                intent.putExtra("trackingId", it.trackingId)
                                intent.putExtra("isQRVideo", false)
                                // The extra is left out entirely when the tapped item had no PDF
                                // URL, so the player sees no key rather than an empty value.
                                if (!pdfUrl.isNullOrEmpty()) {
                                    intent.putExtra("pdfUrl", pdfUrl)
                                }
                                // Started through the activity, so the result with this request
                                // code is delivered to the activity's onActivityResult, not to
                                // this fragment.
                                requireActivity().startActivityForResult(
                                    intent,
                                    1887
                                )
                                (activity?.application as BaseApplication).releaseDashboardComponent()

                            }
                        }

                        // After a delete, shows a toast and reruns the whole chain, progress first
                        // and then the list, so the row reflects the removal.
                        viewState?.isDownLoadedVideoDeleted?.let {
                            Utility.showToast(
                                requireContext(),
                                resources.getString(R.string.msg_download_remove),
                                Toast.LENGTH_SHORT,
                                Gravity.CENTER
                            )

                            getLevel3data()

                        }
                    }

                }
            }
        })
    }

    override fun onCourseLevel3ItemSelected(item: Item) {
        // Stored before branching because the scan-detail response that arrives later carries no
        // content id used for the key URL or extras.
        contentId = item.contentID
        pdfUrl = item.pdfUrl
        // Items that are not content do nothing when tapped.
        if (item.isContent) {
            // Items with type code 04 open in PdfViewActivity straight away, without a server
            // request; every other content type goes through ScanResultDetail.
            if (item.contentTypeCode.equals("04", ignoreCase = true)) {
                val intent = Intent(requireActivity(), PdfViewActivity::class.java)
                intent.putExtra("pdfName", item.text)
                intent.putExtra("pdfUrl", item.pdfUrl)
                intent.putExtra("isSave", true)
                intent.putExtra("productContentCode", contentId)
                intent.putExtra("courseCode", item.courseId)
                startActivity(intent)
                (activity?.application as BaseApplication).releaseDashboardComponent()

            } else {
                // Only the non-PDF path records the download status, since only the video intent
                // passes it on.
                downloadStatus = item.downloadedStatus
                // The result comes back as scanDetailResponse in the observer, which then chooses
                // the YouTube or video player.
                viewModel.setStateEvent(
                    DashBoardStateEvent.ScanResultDetail(
                        item.contentID.toString(),
                        "Link",
                        "Link"
                    )
                )

            }
        }
    }

    override fun onContentDownloadDeleteClicked(item: Item) {
        val dialog = MaterialDialog(requireContext())
        // The same flag is passed as value and mask, so only FLAG_NOT_FOCUSABLE is changed on the
        // dialog window.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        dialog.title(R.string.download_delete_title)
        dialog.message(null, resources.getString(R.string.download_delete_desc), null)
        // Cancel only dismisses; no event is sent.
        dialog.negativeButton(R.string.text_cancel) {
            dialog.dismiss()

        }
        dialog.positiveButton(R.string.text_yes) {
            dialog.dismiss()

            // The delete request goes out only after the user confirms; its result shows up as
            // isDownLoadedVideoDeleted in the observer.
            viewModel.setStateEvent(
                DashBoardStateEvent.DownloadedVideoDeleteEvent(item.courseId, item.contentID)
            )

        }
        dialog.show()

    }

}
