/*
 * Routes each dashboard state event to a single repository call and publishes LiveData for the
 * screens: login flag, download mode and status, download progress, the PDF path and rendered PDF
 * pages. An offline video download starts in startOfflineAvSaving. Its top playlist is parsed by
 * DoDataSavingTask, then each listed variant playlist is fetched by downloadVideoChunks and parsed
 * again, and each segment is saved in its own task. The counters mChunksDownloaded and
 * mManifest1Size to mManifest3Size, shared by these steps, decide progress and when a final verify
 * step stores the download. PDF pages are rendered one at a time on a single-thread coroutine
 * scope.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.AsyncTask
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.util.Util
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.network_responses.ResVideoDownload
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.Courses
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.di.dashboard.DashboardScope
import com.melmelin.allernlearning.reposatory.DashBoardRepository
import com.melmelin.allernlearning.ui.BaseViewModel
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.StringTokenizer
import com.melmelin.allernlearning.utils.Utility
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Scoped to the dashboard component, so every dashboard screen in that scope shares this instance,
 * its download counters and its open PDF renderer.
 */
@DashboardScope
class DashBoardViewModel
/**
 * The repository is injected and is the only path to the network service, shared preferences,
 * session manager and databases used below.
 */
@Inject
constructor(
    private val repository: DashBoardRepository
) : BaseViewModel<DashBoardStateEvent, DashBoardViewState>() {

    // Log tag used when a manifest or chunk request fails.
    private val TAG = "SAN"

    // Published by checkAndAutoLoginUser from the stored login flag.
    var isLoggedIn: MutableLiveData<Boolean> = MutableLiveData()
    // Set by checkAndStartVideoDownload. The manifest response handler reads it with !!, so it
    // must hold a value before the first response arrives. When it is false, the response body is
    // ignored and no further step starts.
    var mode: MutableLiveData<Boolean> = MutableLiveData()
    // Holds 1 while a download runs, 0 after stopVideoDownload and 2 once the verify step has
    // finished. Network callbacks and background tasks skip their work only when it is 0, so null
    // or any other value lets them go on.
    var mDownloadStatus: MutableLiveData<Int> = MutableLiveData()
    // Fraction of saved chunks against an estimated total, set on the main thread from
    // onProgressUpdate. It is never published before the first variant playlist has been counted.
    var progress: MutableLiveData<Float> = MutableLiveData()
    // Incremented once for each chunk task that reaches onPostExecute. When it equals the sum of
    // the three manifest sizes, the verify step starts.
    var mChunksDownloaded = 0
    // The three size fields are filled in the order that variant playlists finish parsing, not in
    // playlist order. A value of 0 means that slot has not been recorded yet.
    var mManifest1Size = 0
    var mManifest2Size = 0
    var mManifest3Size = 0
    // Written only by setPdfUrl.
    var pdfUrl: MutableLiveData<String> = MutableLiveData()
    // True from the start of downLoadPdfFile until its download returns, whether that download
    // works or fails.
    val isProgressbarShown: MutableLiveData<Boolean> = MutableLiveData()
    // Receives the local path of a downloaded PDF. It stays unchanged when the download reports
    // "fail".
    val pdfFile: MutableLiveData<String> = MutableLiveData()
    // Parent job of scope, so every PDF coroutine launched below is a child of this one job.
    private val job: CompletableJob = Job()
    // Because the executor has exactly one thread and the PDF coroutines never suspend, they run
    // to completion one after another in launch order. A zoom or page request made after
    // initPdfRenderer therefore always sees the renderer already opened.
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // PDF rendering runs on a single background thread
    private val scope = CoroutineScope(executor.asCoroutineDispatcher() + job)
    // Stays null until openPdfRenderer succeeds. The navigation and zoom methods do nothing while
    // it is null.
    private var pdfRenderer: PdfRenderer? = null
    // Kept so closePdfRenderer can close the descriptor that backs the renderer.
    private var fileDescriptor: ParcelFileDescriptor? = null
    // The one page currently open. showPage closes it before opening another, because a
    // PdfRenderer allows only one open page at a time.
    private var currentPage: PdfRenderer.Page? = null
    // When this is true at the end of the first render in initPdfRenderer, the page, renderer and
    // descriptor are closed straight away.
    private var cleared = false

    // Fed with postValue, because showPage runs on the executor thread rather than the main
    // thread.
    private val _pageBitmap = MutableLiveData<Bitmap>()
    val pageBitmap: LiveData<Bitmap> get() = _pageBitmap

    // False on the first page, as computed in showPage.
    private val _previousEnabled = MutableLiveData<Boolean>()
    val previousEnabled: LiveData<Boolean> get() = _previousEnabled

    // False on the last page, as computed in showPage.
    private val _nextEnabled = MutableLiveData<Boolean>()
    val nextEnabled: LiveData<Boolean> get() = _nextEnabled

    // Holds the zero-based index and the page count, for example (0, 10) for the first page of a
    // ten-page file.
    private val _pageInfo = MutableLiveData<Pair<Int, Int>>()
    val pageInfo: LiveData<Pair<Int, Int>> get() = _pageInfo

    // Only the most recently started task is kept. Each new step overwrites this field, so
    // cancelDataSavingTask reaches only the latest task.
    private var mDataSavingTask: DoDataSavingTask? = null

    // Each branch passes the event's fields to one repository call and returns that LiveData
    // unchanged. The when is used as an expression, so adding an event type requires a new branch
    // here.
    override fun handleStateEvent(stateEvent: DashBoardStateEvent): LiveData<DataState<DashBoardViewState>> {
        return when (stateEvent) {
            is DashBoardStateEvent.UserProductDetailEvent -> {
                // The online and offline product events differ only in the boolean passed here.
                repository.getUserProductDetail(true)
            }

            is DashBoardStateEvent.UserProductDetailEventOffline -> {
                repository.getUserProductDetail(false)
            }

            is DashBoardStateEvent.UserFreeProductDetailEvent -> {
                // The free-product event always passes false, together with the publisher id.
                repository.getUserFreeProductDetail(false, stateEvent.publisherId)
            }

            is DashBoardStateEvent.ScanResultDetail -> {
                repository.getScanResultDetail(stateEvent.scanCode, stateEvent.scanType, stateEvent.source)
            }

            is DashBoardStateEvent.AssignProduct -> {
                repository.assignProduct(stateEvent.courseId, stateEvent.subjectId, stateEvent.uaCode, stateEvent.latLong)
            }

            is DashBoardStateEvent.UserLevel1DataEvent -> {
                // Both level-one events call getLevelDetails. The online one passes subjects,
                // dbName and true; the offline one passes list, courseId and false.
                repository.getLevelDetails(stateEvent.subjects, stateEvent.dbName, true)
            }

            is DashBoardStateEvent.UserLevel1DataEventOffline -> {
                repository.getLevelDetails(stateEvent.list, stateEvent.courseId, false)
            }

            is DashBoardStateEvent.UserLevel2DataEvent -> {
                repository.getLevel2Details(stateEvent.levelId, stateEvent.dbName, stateEvent.parentSeqNumber)
            }

            is DashBoardStateEvent.UserLevel3DataEvent -> {
                repository.getLevel3Details(stateEvent.levelId, stateEvent.courseId)
            }

            is DashBoardStateEvent.UserMessageEvent -> {
                repository.sendMessage(stateEvent.messageType, stateEvent.message)
            }

            is DashBoardStateEvent.ChangePasswordEvent -> {
                repository.changePassword(stateEvent.currentPass, stateEvent.newPass, stateEvent.confirmPass)
            }

            DashBoardStateEvent.LogOutEvent -> {
                repository.logOut()
            }

            is DashBoardStateEvent.SaveVideoActivityEvent -> {
                // Passes all seven activity fields in the order saveVideoActivityData declares
                // them.
                repository.saveVideoActivityData(
                    stateEvent.accessDuration, stateEvent.totalAccessDuration,
                    stateEvent.contentId, stateEvent.contentTypeCode, stateEvent.courseCode, stateEvent.date, stateEvent.rating
                )
            }
            is DashBoardStateEvent.GetContentRatingEvent -> {
                repository.getRatingDetail(stateEvent.contentID, stateEvent.courseId)
            }

            is DashBoardStateEvent.UploadVideoActivityEvent -> {
                repository.uploadUserActivityData(stateEvent.activityVo)
            }

            DashBoardStateEvent.UserProductActivityRestoreEvent -> {
                repository.getContentUseDetail()
            }

            is DashBoardStateEvent.UserChapterWiseProgress -> {
                repository.getchapterwiseProgress(stateEvent.subjectSeqNo, stateEvent.chapterSeqno, stateEvent.courseId)
            }

            DashBoardStateEvent.TickerMessageEvent -> {
                repository.getTickerMessage()
            }

            DashBoardStateEvent.CourseDetailEvent -> {
                repository.getCourseDetails()
            }

            is DashBoardStateEvent.SetUserFreeCourseEvent -> {
                repository.setUserFreeCourseEvent(stateEvent.item)
            }
            is DashBoardStateEvent.DownloadedDataEvent -> {
                repository.getDownloadedVideoList(stateEvent.courseId, stateEvent.subjectId)
            }
            DashBoardStateEvent.UserDownloadedBookList -> {
                repository.getUserDownloadedCourseDetail()
            }
            is DashBoardStateEvent.DownloadedVideoDeleteEvent -> {
                repository.deleteDownloadedVideo(stateEvent.courseId, stateEvent.contentId)
            }
            is DashBoardStateEvent.UserDownloadedVideoInfo -> {
                repository.getUserDownloadVideoinfo(stateEvent.appAction, stateEvent.contentId)
            }
            DashBoardStateEvent.AppConfigurationEvent -> {
                repository.getAppConfigData()
            }

            is DashBoardStateEvent.SendVideoTrackingId -> {
                repository.sendVideoTrackingId(stateEvent.trackingId)
            }
        }
    }

    // Delegates to the repository. Download tasks and PDF coroutines held here are not touched.
    fun cancelActiveJobs() {
        repository.cancelActiveJobs()
    }

    override fun onCleared() {
        super.onCleared()
    }

    // BaseViewModel calls this to get a fresh, empty DashBoardViewState.
    override fun initNewViewState(): DashBoardViewState {
        return DashBoardViewState()
    }

    //To select one course or try to load selected one
    fun downLoadCourseDb(course: Courses): Boolean {
        // The outer check always passes because the variable starts empty. The stored selection is
        // used; if that is empty, the first paid course becomes the selection and is read back.
        var selectedCourseId = ""
        if (selectedCourseId.isEmpty()) {
            selectedCourseId = repository.selectedCourse
            if (selectedCourseId.isEmpty()) {
                // Requires paidCourses to be non-null and non-empty; otherwise this line throws.
                repository.setSelectedCourse(course.paidCourses!![0].courseId)
                selectedCourseId = repository.selectedCourse
            }
        }
        // The course database is checked, downloaded when absent, and the subjects are then asked
        // for (DashBoardViewModelDownLoadCourseDb.kt). This runs in the background and its result
        // comes as a state event, so this always returns false.
        GlobalScope.launch(Dispatchers.Main) {
            downLoadCourseDb(course, Ref.ObjectRef<Any>().apply { element = selectedCourseId })
        }
        // The actual outcome comes later from the launched coroutine, not from this value.
        return false
    }


    // Downloads the course database into the external "temp" folder and installs it as the app
    // database "<course id>.db". Returns true only when the final copy succeeds.
    // Utility.downloadFile signals failure with the string "fail". Any exception from copying or
    // unzipping also yields false.
    private fun downloadAndUnzip(course: CustomCourseList): Boolean {
        val downloadFilePath = Utility.downloadFile(
            course.courseDBPath!!,
            repository.sessionManager.application.getExternalFilesDir(null).toString() + File.separator + "temp" + File.separator
        )
        if (downloadFilePath != "fail") {
            try {
                // A downloaded .db file is copied as is to <course id>.db, the name every reader
                // opens; anything else is treated as a zip archive.
                if (downloadFilePath.endsWith(".db")) {
                    // Writes straight into the app's database directory under the course-id name,
                    // whatever the downloaded file was called.
                    val destinationPath =
                        repository.sessionManager.application
                            .getDatabasePath(course.courseId + ".db").absolutePath
                    return Utility.copyFileFromSourceToDestination(
                        downloadFilePath,
                        destinationPath,
                        true
                    )
                } else {
                    // Zip archives are unpacked into the external "unziptemp" folder, and the
                    // database file is then picked out of it by name.
                    val unzipPath =
                        repository.sessionManager.application.getExternalFilesDir(null)
                            .toString() + File.separator + "unziptemp" + File.separator
                    // If unzipping fails, control falls through to the final return false.
                    val isDownLoaded = Utility.unzipFile(downloadFilePath, unzipPath)
                    if (isDownLoaded) {
                        //copy downloaded file to destination path
                        val dbFileRealName = course.courseDBPath!!
                            .substring(course.courseDBPath!!.lastIndexOf("/") + 1)
                        // Every "zip" substring is replaced, not only the extension. For example,
                        // ".../zipmaths.zip" becomes "dbmaths.db", and that name must match the
                        // entry inside the archive.
                        val dbFileName = dbFileRealName.replace("zip", "db")
                        val courseDBName = course.courseId + ".db"

                        val sourcePath = unzipPath + dbFileName
                        val destinationPath =
                            repository.sessionManager.application.getDatabasePath(courseDBName)
                        val dstDBPath = destinationPath.absolutePath
                        // Rebuilds the directory part of dstDBPath plus the file name. This gives
                        // the same absolute path as dstDBPath, for example ".../databases/" +
                        // "12.db".
                        val destinationCompletePath =
                            dstDBPath.substring(0, dstDBPath.lastIndexOf("/") + 1) + destinationPath.name
                        val isFileCopied = Utility.copyFileFromSourceToDestination(
                            sourcePath,
                            destinationCompletePath,
                            true
                        )
                        if (isFileCopied) {
                            // After a good copy, the client for the new database name is fetched
                            // and getProductDatabase(true) is called. That result is not used for
                            // the return value, which depends only on the copy.
                            val mDb =
                                ProductDatabaseClient.getInstance(
                                    repository.sessionManager.application,
                                    courseDBName
                                )
                            mDb?.getProductDatabase(true)
                        }
                        return isFileCopied
                    }
                }
            } catch (e: Exception) {
                // Any exception here turns into false.
                e.printStackTrace()
                return false
            }

        }
        // Reached when the download reported "fail" or when the unzip failed.
        return false
    }

    //use case file

    class IsContentAvailable(private val viewModel: DashBoardViewModel,private val selectedCourseId:String ) {

        /**
         * Asks the repository whether content exists, using the database file "<id>.db" and the
         * bare id as separate arguments.
         */
        suspend operator fun invoke(): Boolean {
            return viewModel.repository.checkContentDataPresent((selectedCourseId + ".db"),selectedCourseId)
        }
    }


   class GetAllUserAssignedSubjects (private val viewModel: DashBoardViewModel,private val selectedCourseId: String) {
        /**
         * Returns whatever the repository gives for the assigned subjects of this course id.
         */
        suspend operator fun invoke() = viewModel.repository.getUserAssignedSubjects(selectedCourseId)
    }

    class CourseDbDownloadCompleted(private val viewModel: DashBoardViewModel,private val selectedCourseVo: CustomCourseList) {
        /**
         * downloadAndUnzip blocks and is not moved to another dispatcher here. It runs on the
         * dispatcher of the calling coroutine.
         */
        suspend operator fun invoke(): Boolean {
            return viewModel.downloadAndUnzip(selectedCourseVo)
        }
    }

    // Closes and releases every paid course database, returning the selected course
    // or, if none matches, the first one (and updating selectedCourseId to it).
    class SelectedCourseVo(val paidCourses : List<CustomCourseList>, var selectedCourseId:String,private val viewModel: DashBoardViewModel) {
        /**
         * Courses after the matching one are neither closed nor cleared, because the loop returns
         * at the match. An empty list makes get(0) throw. Note that ?.productDatabase!! throws if
         * getInstance returns null.
         */
        suspend operator fun invoke(): CustomCourseList {
            val size: Int = paidCourses.size
            for (i in 0 until size) {
                // getInstance is called up to three times for each course: once to test whether
                // the database is open, once to close it and once to clear the instance.
                if (ProductDatabaseClient.getInstance(viewModel.repository.sessionManager.application, paidCourses.get(i).courseId.toString() + ".db")
                        ?.productDatabase!!.isOpen) {
                    ProductDatabaseClient.getInstance( viewModel.repository.sessionManager.application, paidCourses.get(i).courseId.toString() + ".db")?.productDatabase?.close()
                }
                ProductDatabaseClient.getInstance( viewModel.repository.sessionManager.application, paidCourses.get(i).courseId.toString() + ".db")
                    ?.clearInstance()
                // The match ignores case, so a stored "ABC12" selects the course whose id is
                // "abc12".
                if (selectedCourseId.equals(paidCourses.get(i).courseId, ignoreCase = true)) {
                    return paidCourses.get(i)
                }
            }

            // Only this object's field changes. The repository's stored selection is not updated
            // here.
            selectedCourseId = paidCourses.get(0).courseId.toString()
            return paidCourses.get(0)
        }
    }

    // Returns the stored name, or the empty default when none is stored.
    fun getUsername(): String {
        return repository.sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_NAME", "")!!
    }

    // Same as getUsername but for the mobile number, converted with toString instead of !!.
    fun getMobileNo(): String {
        return repository.sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_MOBILE_NO", "").toString()
    }

    // Only publishes the stored flag, which defaults to false. No login request is made here.
    fun checkAndAutoLoginUser() {
        val isLogin =
            repository.sharedPreferences.getBoolean("com.melmelin.allernlearning.APP_DEVICE_USER_LOGGEDIN", false)
        isLoggedIn.value = isLogin
    }

    // Reads the ticker text saved in shared preferences, defaulting to empty.
    fun getTickerMessages() =
        repository.sharedPreferences.getString("com.melmelin.allernlearning.APP_TICKER_MESSAGE", "")!!


    // Stores the id through the repository. A null id is passed on as is.
    fun setCurrentCourse(courseId: String?) {
        repository.setSelectedCourse(courseId)
    }

    // Sets mode, which decides whether the manifest response from startOfflineAvSaving is
    // processed or dropped.
    fun checkAndStartVideoDownload(isStart: Boolean) {
        mode.value = isStart
    }

    // Starts a download from the content's fileUrl. The status is set to 1 and checked right away,
    // so the block below always runs. Counters and the completion flag are reset so that a
    // previous download's totals do not carry over.
    fun startOfflineAvSaving(authToken: String, userContentDetail: UserContentDownloadDetails) {
        //Set Download Start
        mDownloadStatus.value = 1
        if (mDownloadStatus.value != null && mDownloadStatus.value == 1) {
            mChunksDownloaded = 0
            mManifest1Size = 0
            mManifest2Size = 0
            mManifest3Size = 0
            mIsDownloadCompleted = false
            val requestTagName = ServiceTypes.APP_DOWNLOAD_MANIFEST
            // mMessage is the folder, relative to the external files directory, where the top
            // playlist is saved. For course 12 and content 345 it is "12/345".
            val mFileUrl = userContentDetail.fileUrl
            //Chunks Download path
            val mMessage = userContentDetail.courseId + File.separator + userContentDetail.contentId
            //Download Manifest File
            mFileUrl.let { repository.service.downloadFileWithDynamicUrlAsync(it).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // A false mode drops the response, and no data-saving task starts.
                        if (mode.value!!) {
                            // The name taken from Content-Disposition is only logged; it plays no
                            // part in where the file is saved.
                            if (response.headers()["Content-Disposition"] != null) {
                                val disposition = response.headers()["Content-Disposition"]!!
                                val tokenizer = StringTokenizer(disposition.toString(), "=")
                                val parts = tokenizer.toArray()
                                val fileName = parts[1]
                                Log.d("DEBUG::RESUME FILE NAME", fileName.replace(":", "."))
                            }
                            val resVideoDownload = ResVideoDownload()
                            // This copy differs from the input only in its content name, which
                            // becomes the last URL segment. For example, ".../v/index.m3u8" gives
                            // "index.m3u8", the file name used when saving the playlist.
                            val contentDetails = UserContentDownloadDetails(
                                userContentDetail.contentDownloadState,
                                userContentDetail.contentId,
                                userContentDetail.fileUrl.substring(userContentDetail.fileUrl.lastIndexOf("/") + 1, userContentDetail.fileUrl.length),
                                userContentDetail.contentVidPlayResumePos,
                                userContentDetail.contentVidPlayResumeWindow,
                                userContentDetail.courseId,
                                userContentDetail.fileUrl,
                                userContentDetail.subjectId,
                                userContentDetail.subjectName,
                                userContentDetail.userId,
                                userContentDetail.isSync
                            )
                            // requestId and authorizationUrl both carry the auth token.
                            // authorizationUrl travels down to the key download in
                            // parseMasterPlaylist.
                            resVideoDownload.message = mMessage
                            resVideoDownload.requestId = authToken
                            resVideoDownload.authorizationUrl = authToken
                            // The whole body is read into memory here, on the thread that runs the
                            // callback.
                            resVideoDownload.downloadMessage = response.body()?.bytes()
                            resVideoDownload.userContentDetail = contentDetails
                            resVideoDownload.contentName = userContentDetail.contentName
                            // SERIAL_EXECUTOR runs data-saving tasks one at a time in submission
                            // order, so the later steps queue behind this one.
                            mDataSavingTask = DoDataSavingTask(requestTagName, resVideoDownload)
                            mDataSavingTask!!.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
                        }
                    } else {
                        // A non-success response is only logged. The status stays 1.
                        Log.d(TAG, "Connection failed " + response.errorBody())
                    }
                }

                // Network failures are only logged, and the download status is not changed.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    Log.e(TAG, t.message!!)
                }
            })
            }
        }
    }

    // Starts the next step from the tag stored on the response. Both callers set requestTagName
    // first; with a null tag the field would be null and !! would throw.
    private fun requestCompleted(resVideoDownload: ResVideoDownload) {
        val requestTagName = resVideoDownload.requestTagName
        mDataSavingTask = if (requestTagName != null) DoDataSavingTask(requestTagName, resVideoDownload) else null
        mDataSavingTask!!.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
    }

    // manifestEntry holds one parsed entry: [absolute URL, first path segment of the variant URI, file
    // name].
    private fun downloadVideoChunks(manifestEntry: Array<String>, requestTagName: ServiceTypes,
                                    mCurrentContentDetail: UserContentDownloadDetails, mMediaUri: String, mAuthToken: String) {
        // The variant playlist is saved under "<course>/<content>/<first URI segment>", for
        // example "12/345/720p".
        val mFileChunkDir = mCurrentContentDetail.courseId + File.separator + mCurrentContentDetail.contentId + File.separator + manifestEntry[1]
        // manifestEntry[0] is an absolute URL built by parseMasterPlaylist from the base URI and
        // the playlist line.
        repository.service.downloadFileWithDynamicUrlAsync(manifestEntry[0]).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (mDownloadStatus.value == null || mDownloadStatus.value != 0) {
                        if (response.headers()["Content-Disposition"] != null) {
                            val disposition = response.headers()["Content-Disposition"]!!
                            val tokenizer = StringTokenizer(disposition.toString(), "=")
                            val parts = tokenizer.toArray()
                            val fileName = parts[1].replace(":", ".")
                        }
                        val resVideoDownload = ResVideoDownload()
                        val contentDetails = UserContentDownloadDetails(
                            mCurrentContentDetail.contentDownloadState,
                            mCurrentContentDetail.contentId,
                            manifestEntry[0].substring(manifestEntry[0].lastIndexOf("/") + 1, manifestEntry[0].length),
                            mCurrentContentDetail.contentVidPlayResumePos,
                            mCurrentContentDetail.contentVidPlayResumeWindow,
                            mCurrentContentDetail.courseId,
                            mCurrentContentDetail.fileUrl,
                            mCurrentContentDetail.subjectId,
                            mCurrentContentDetail.subjectName,
                            mCurrentContentDetail.userId,
                            mCurrentContentDetail.isSync
                        )
                        resVideoDownload.message = mFileChunkDir
                        // requestId holds the variant folder, such as "720p". saveManifestFile
                        // uses it to build that variant's base URI.
                        resVideoDownload.requestId = manifestEntry[1]
                        resVideoDownload.authorizationUrl = mAuthToken
                        resVideoDownload.downloadMessage = response.body()?.bytes()
                        resVideoDownload.userContentDetail = contentDetails
                        // contentName keeps the original content name, so the verify step can
                        // later restore it on the stored record.
                        resVideoDownload.contentName = mMediaUri
                        // The only shown caller passes VIDEO_DOWNLOAD_MANIFEST_1, so this task
                        // parses the body as a variant playlist.
                        mDataSavingTask = DoDataSavingTask(requestTagName, resVideoDownload)
                        mDataSavingTask!!.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Log.e(TAG, t.message!!)
            }
        })
    }

    // Returns the first capture group of the first match, or null when nothing matches. With
    // regexUri, the line METHOD=AES-128,URI="k/1.key" gives "k/1.key", because the reluctant +?
    // stops at the first closing quote.
    private fun parseOptionalStringAttr(line: String, pattern: Pattern): String? {
        val matcher: Matcher = pattern.matcher(line)
        return if (matcher.find()) matcher.group(1) else null
    }

    // Status 0 makes every later network callback and every pending doInBackground skip its work.
    // Only the most recent task is cancelled directly.
    fun stopVideoDownload() {
        mChunksDownloaded = 0
        mManifest1Size = 0
        mManifest2Size = 0
        mManifest3Size = 0
        // mIsDownloadCompleted is not reset here. startOfflineAvSaving resets it when the next
        // download begins.
        mDownloadStatus.value = 0
        cancelDataSavingTask()
    }

    // cancel(false) does not interrupt a doInBackground that is already running. AsyncTask then
    // calls onCancelled instead of onPostExecute, so that task schedules no next step.
    private fun cancelDataSavingTask() {
        if (mDataSavingTask != null) {
            // A finished task is left alone, and the field is cleared either way.
            if (mDataSavingTask!!.status != AsyncTask.Status.FINISHED) {
                mDataSavingTask!!.cancel(false)
            }
        }
        mDataSavingTask = null
    }

    // Opening and rendering page 0 happen in one coroutine, so the first page appears only if the
    // file opens. The argument is a local file path, not a URL.
    fun initPdfRenderer(fileName:String) {
        scope.launch {
            openPdfRenderer(fileName)
            showPage(0)
            // Checked only once, right after the first render.
            if (cleared) {
                closePdfRenderer()
            }
        }
    }

    /**
     * Shows the previous page.
     */
    fun showPrevious() {
        // Page changes reset the zoom to the default 12 before the new page is rendered.
        currentZoomLevel = 12.0f
        scope.launch {
            // Does nothing on the first page or when no page is open yet.
            currentPage?.index?.let { index ->
                if (index > 0) {
                    showPage(index - 1)
                }
            }
        }
    }

    /**
     * Shows the next page.
     */
    fun showNext() {
        // With 5 pages, index 4 has no next page (4 + 1 < 5 is false), so nothing changes.
        currentZoomLevel = 12.0f
        scope.launch{
            pdfRenderer?.let { renderer ->
                currentPage?.let { page ->
                    if (page.index + 1 < renderer.pageCount) {
                        showPage(page.index + 1)
                    }
                }
            }
        }
    }

    fun zoomOut(){
        // Each call changes the level by exactly 1, and the same page is rendered again at the new
        // level. zoomIn below mirrors this.
        currentZoomLevel--
        scope.launch {
            pdfRenderer?.let {
                currentPage?.let { page ->
                    showPage(page.index)
                }
            }
        }
    }

    fun zoomIn(){
        currentZoomLevel++
        scope.launch {
            pdfRenderer?.let {
                currentPage?.let { page ->
                    showPage(page.index)
                }
            }
        }
    }

    /**
     * Opens the PDF renderer for the given file.
     *
     * @param pdfUrl The path of the PDF file.
     */
    private fun openPdfRenderer(pdfUrl: String) {
        // ParcelFileDescriptor.open throws if the file is absent. In that case pdfRenderer stays
        // null and later calls do nothing.
        val fileDescriptor = ParcelFileDescriptor.open(File(pdfUrl), ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(fileDescriptor)
        this.fileDescriptor = fileDescriptor
    }

    // The default zoom level. It multiplies both the bitmap size and the matrix scale in showPage,
    // so 13 enlarges both by 13/12.
    private var currentZoomLevel : Float = 12.0f

    /**
     * Shows the given page.
     *
     * @param index The index of the page to show.
     */
    private fun showPage(index: Int) {
        // The old page is closed before the new one opens, because the renderer allows only one
        // open page.
        currentPage?.close()
        currentPage = null

        pdfRenderer?.let { renderer ->
            val newPage = renderer.openPage(index)
            currentPage = newPage

            // Size the bitmap from the screen size, the page size (in points) and the zoom level
            val mWidth =
                (repository.sessionManager.application.resources.displayMetrics.widthPixels * currentPage!!.width / 72 * currentZoomLevel / 40).toInt()
            val mHeight =
                (repository.sessionManager.application.resources.displayMetrics.heightPixels * currentPage!!.height / 72 * currentZoomLevel / 64).toInt()

            val bitmap = Bitmap.createBitmap(
                mWidth,
                mHeight,
                Bitmap.Config.ARGB_8888
            )

            // Scale the page by the zoom level relative to the screen density
            val matrix = Matrix().apply {
                // For zoom 12 at 480 dpi the factor is 12*160/480 = 4.0, so page coordinates are
                // scaled four times onto the bitmap.
                val scaleFactor = currentZoomLevel * 160 / repository.sessionManager.application.resources.displayMetrics.densityDpi
                setScale(
                    scaleFactor,
                    scaleFactor
                )
            }

            // Render the PDF page into the bitmap
            newPage.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // postValue can merge quick successive posts, so observers may see only the last
            // bitmap of a burst.
            _pageBitmap.postValue(bitmap)
            val pageCount = renderer.pageCount
            _pageInfo.postValue(Pair(index, pageCount))
            // These flags use the same tests as showPrevious and showNext.
            _previousEnabled.postValue(index > 0)
            _nextEnabled.postValue(index + 1 < pageCount)
        }
    }


    /**
     * Closes the PDF renderer.
     */
    private fun closePdfRenderer() {
        // Closes the page, the renderer and the descriptor in that order. The fields keep their
        // old references.
        currentPage?.close()
        pdfRenderer?.close()
        fileDescriptor?.close()
    }

    fun setPdfUrl(strResult: String) {
        pdfUrl.value = strResult
    }
    // The download runs on the IO dispatcher. The progress flag and the result are set on the main
    // thread. GlobalScope is used, so the job is not tied to this view model's lifetime.
    fun downLoadPdfFile(url: String){
        isProgressbarShown.value = true
        GlobalScope.launch(Dispatchers.Main) {
            val filePath = withContext(Dispatchers.IO) {
                Utility.downloadFile(
                    url,
                    repository.sessionManager.application.getExternalFilesDir(null).toString() + File.separator + "temp" + File.separator
                )
            }
            isProgressbarShown.value = false
            // On "fail", only the progress flag changes.
            if (filePath != "fail") {
                pdfFile.value = filePath
            }
        }
    }

    // Prefers a label saved in preferences and falls back to the app's string resource.
    fun getFreeCourseLabel(): String {
        return repository.sharedPreferences.getString(
            "com.melmelin.allernlearning.APP_LABEL_ALL_FREE_COURSES",
            repository.sessionManager.application.getString(R.string.all_free_courses)
        ).toString()
    }

    // Ensures the verify step starts at most once per download. startOfflineAvSaving resets it.
    var mIsDownloadCompleted = false
    /****
     * Video DataSaving Task
     */
    inner class DoDataSavingTask internal constructor(private var serviceType: ServiceTypes, internal var response: ResVideoDownload) :
        AsyncTask<Void?, Float?, ArrayList<Array<String>>?>() {
        /**
         * Captures the quoted URI attribute of a playlist tag line.
         */
        private val regexUri: Pattern = Pattern.compile("URI=\"(.+?)\"")
        /**
         * Each task handles one step chosen by serviceType: save and parse the top playlist, save
         * and parse a variant playlist, fetch one segment, or store the finished download. Parsed
         * entries are returned for onPostExecute, which runs on the main thread and starts the
         * following steps.
         */
        override fun doInBackground(vararg params: Void?): ArrayList<Array<String>>? {
            try {
                // Reads mDownloadStatus off the main thread, so a stop can take effect before this
                // point is reached.
                if (mDownloadStatus.value == null || mDownloadStatus.value != 0) {
                    when (serviceType) {
                        ServiceTypes.APP_DOWNLOAD_MANIFEST -> {
                            if (repository.sessionManager.application.resources.getBoolean(R.bool.is_debug_enabled)) {
                                Log.d(
                                    "SAN",
                                    "resVideoDownload.getFileName()" + response.userContentDetail!!.contentName
                                )
                            }
                            // Saves the top playlist to "<external>/12/345/index.m3u8" when
                            // message is "12/345" and contentName is "index.m3u8".
                            val mFilePacketDir = (repository.sessionManager.application
                                .getExternalFilesDir(null).toString() + File.separator
                                    + response.message + File.separator + response.userContentDetail!!.contentName)
                            if (response.downloadMessage != null) {
                                Utility.saveFileDestination(
                                    String(response.downloadMessage!!),
                                    mFilePacketDir, true
                                )
                                // The top playlist is only parsed, never rewritten. That is why
                                // the two file names passed are empty.
                                return saveManifestFile(response, false, "", "")
                            }
                        }
                        ServiceTypes.VIDEO_DOWNLOAD_MANIFEST_1 -> {
                            if (repository.sessionManager.application.resources.getBoolean(R.bool.is_debug_enabled)) {
                                Log.d(
                                    "SAN",
                                    "resVideoDownload.getFileName()" + response.userContentDetail!!.contentName
                                )
                            }
                            // A variant playlist from folder "12/345/720p" is saved as
                            // "<external>/12/345/720p/index.m3u8".
                            val mFilePacketDir = (repository.sessionManager.application
                                .getExternalFilesDir(null).toString() + File.separator
                                    + response.message + File.separator + response.userContentDetail!!.contentName)
                            // The rewritten playlist goes to temp.txt in the same folder. It
                            // replaces the saved file only after a key download succeeds.
                            val mTempFileUri = (repository.sessionManager.application
                                .getExternalFilesDir(null).toString() + File.separator
                                    + response.message + File.separator + "temp.txt")
                            if (response.downloadMessage != null) {
                                Utility.saveFileDestination(
                                    String(response.downloadMessage!!),
                                    mFilePacketDir, true
                                )
                                // Rewrite mode is on, so parseMasterPlaylist writes every line to
                                // mTempFileUri and may swap it for mFilePacketDir.
                                return saveManifestFile(
                                    response,
                                    true, mFilePacketDir, mTempFileUri
                                )
                            }
                        }
                        ServiceTypes.VIDEO_DOWNLOAD_CHUNKS -> {
                            if (repository.sessionManager.application.resources.getBoolean(R.bool.is_debug_enabled)) {
                                Log.d(
                                    "SAN",
                                    "resVideoDownload.getFileName()" + response.userContentDetail!!.contentName
                                )
                            }
                            // A segment is stored in "<external>/<course>/<content>/<requestId>/",
                            // where requestId is the variant folder and contentName is the segment
                            // file name.
                            val mFilePacketDir = (repository.sessionManager.application
                                .getExternalFilesDir(null).toString() + File.separator
                                    + response.userContentDetail!!.courseId + File.separator + response.userContentDetail!!
                                .contentId + File.separator + response.requestId + File.separator)
                            val mFilePackFileName = mFilePacketDir + response.userContentDetail!!.contentName
                            // Segments already on disk are not fetched again, so restarting a
                            // download reuses them. response.message here is the segment's
                            // absolute URL.
                            if (!(File(mFilePackFileName).exists())) {
                                Utility.downloadFile(response.message!!, response.userContentDetail!!.contentName, mFilePacketDir, "")
                            }
                            // The total is estimated from however many playlists have been counted
                            // so far. Unknown playlists are assumed to be as long as the last one
                            // counted.
                            val chunksDone = mChunksDownloaded
                            if (mManifest1Size != 0 && mManifest2Size == 0 && mManifest3Size == 0) {
                                // With only the first size, 100, known: 30 chunks done gives
                                // 30/300 = 0.1.
                                val estimatedTotalChunks = mManifest1Size * 3
                                publishProgress(chunksDone.toFloat() / estimatedTotalChunks)
                            }
                            if (mManifest1Size != 0 && mManifest2Size != 0 && mManifest3Size == 0) {
                                // With sizes 100 and 120: 30 done gives 30/(100+240), about 0.088.
                                val estimatedTotalChunks = mManifest1Size + mManifest2Size * 2
                                publishProgress(chunksDone.toFloat() / estimatedTotalChunks)
                            }
                            if (mManifest1Size != 0 && mManifest2Size != 0 && mManifest3Size != 0) {
                                // With all three sizes known the total is exact. For 100, 120 and
                                // 110, 330 chunks done gives 1.0.
                                val estimatedTotalChunks = mManifest1Size + mManifest2Size + mManifest3Size
                                publishProgress(chunksDone.toFloat() / estimatedTotalChunks)
                            }
                        }
                        ServiceTypes.VIDEO_DOWNLOAD_VERIFY -> {
                            // Marks the record as downloaded (state 1) and restores the original
                            // content name before saving it through the repository.
                            response.userContentDetail!!.contentDownloadState = 1
                            response.userContentDetail!!.contentName = response.contentName
                            repository.insertOrUpdateDownloadStatus(response.userContentDetail!!)
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception cancels the task, so AsyncTask calls onCancelled and this step
                // starts no further steps.
                cancel(true)
            }
            // Chunk and verify steps, manifests without a body and stopped downloads all return
            // null.
            return null
        }

        /**
         * Setting progress percentage
         */
        override fun onProgressUpdate(vararg progress: Float?) {
            // Runs on the main thread, so the LiveData can be set directly.
            super.onProgressUpdate(*progress)
            this@DashBoardViewModel.progress.value = progress[0]
        }

        /**
         * Reads the body into a queue of trimmed, non-blank lines and parses them. Returns the
         * parsed entries, or null when the body has no lines or reading fails. The reader is
         * always closed in finally.
         */
        private fun saveManifestFile(
            resVideoDownload: ResVideoDownload,
            isFileContentChangeReq: Boolean,
            oldFileName: String,
            newFileName: String
        ): ArrayList<Array<String>>? {
            // Parsing uses the bytes kept in memory, not the file that was just written.
            val inputStream = ByteArrayInputStream(resVideoDownload.downloadMessage)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val extraLines: Queue<String> = LinkedList()
            var readLine: String? = null
            try {
                // The lambda assigns and tests in one expression, because a Kotlin assignment is
                // not an expression.
                while ({ readLine = reader.readLine(); readLine }() != null) {
                    readLine = readLine!!.trim()
                    if (readLine!!.isNotEmpty()) {
                        extraLines.add(readLine!!)
                    }
                }
                // The reader is already exhausted at this point, so LineIterator takes its lines
                // from the queue only.
                if (extraLines.size > 0) {
                    try {
                        if (serviceType == ServiceTypes.VIDEO_DOWNLOAD_MANIFEST_1) {
                            val iterator = LineIterator(extraLines, reader)
                            val baseUri = resVideoDownload.userContentDetail!!.fileUrl
                                .substring(0, resVideoDownload.userContentDetail!!.fileUrl.lastIndexOf("/") + 1) + resVideoDownload.requestId + File.separator
                            return parseMasterPlaylist(
                                iterator, baseUri, resVideoDownload.requestId!!,
                                isFileContentChangeReq, oldFileName, newFileName, resVideoDownload.userContentDetail!!.contentId, resVideoDownload.authorizationUrl
                            )
                        } else {
                            val iterator = LineIterator(extraLines, reader)
                            val baseUri = resVideoDownload.userContentDetail!!.fileUrl
                                .substring(0, resVideoDownload.userContentDetail!!.fileUrl.lastIndexOf("/") + 1)
                            return parseMasterPlaylist(
                                iterator, baseUri, "",
                                isFileContentChangeReq, oldFileName, newFileName, resVideoDownload.userContentDetail!!.contentId, resVideoDownload.authorizationUrl
                            )
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // closeQuietly swallows any error from closing the reader.
                Util.closeQuietly(reader)
            }
            return null
        }

        /**
         * Runs on the main thread and chains the steps: top playlist to variant downloads, variant
         * playlist to chunk tasks, chunk counts to a single verify task, and verify to status 2.
         */
        override fun onPostExecute(mManifestList: ArrayList<Array<String>>?) {
            super.onPostExecute(mManifestList)
            when (serviceType) {
                ServiceTypes.APP_DOWNLOAD_MANIFEST -> {
                    if (mManifestList != null) {
                        val entryCount = mManifestList.size
                        // Every parsed entry, including I-frame entries, becomes its own variant
                        // download.
                        for (n in 1..entryCount) {
                            downloadVideoChunks(
                                mManifestList[n - 1],
                                ServiceTypes.VIDEO_DOWNLOAD_MANIFEST_1,
                                response.userContentDetail!!, response.contentName, response.authorizationUrl
                            )
                            if (n == entryCount) {
                                break
                            }
                        }
                    }
                }
                ServiceTypes.VIDEO_DOWNLOAD_MANIFEST_1 -> {
                    // Each parsed variant playlist fills the first empty size slot. Once three are
                    // filled, later playlists still queue their chunks but change no size.
                    if (mManifest1Size == 0) {
                        if (mManifestList != null) {
                            mManifest1Size = mManifestList.size
                        }
                    } else if (mManifest1Size != 0 && mManifest2Size == 0) {
                        if (mManifestList != null) {
                            mManifest2Size = mManifestList.size
                        }
                    } else if (mManifest1Size != 0 && mManifest2Size != 0 && mManifest3Size == 0) {
                        if (mManifestList != null) {
                            mManifest3Size = mManifestList.size
                        }
                    }
                    // Each entry [URL, folder, file name] becomes a chunk task, and each one is
                    // queued on the serial executor.
                    if (mManifestList != null) {
                        for (i in mManifestList.indices) {
                            val resVideoDownload = ResVideoDownload()
                            val contentDetails = UserContentDownloadDetails(
                                0,
                                response.userContentDetail!!.contentId,
                                mManifestList[i][2],
                                response.userContentDetail!!.contentVidPlayResumePos,
                                response.userContentDetail!!.contentVidPlayResumeWindow,
                                response.userContentDetail!!.courseId,
                                response.userContentDetail!!.fileUrl,
                                response.userContentDetail!!.subjectId,
                                response.userContentDetail!!.subjectName,
                                response.userContentDetail!!.userId,
                                response.userContentDetail!!.isSync
                            )
                            // The tag makes requestCompleted build a VIDEO_DOWNLOAD_CHUNKS task.
                            resVideoDownload.requestTagName = ServiceTypes.VIDEO_DOWNLOAD_CHUNKS
                            resVideoDownload.message = mManifestList[i][0]
                            resVideoDownload.requestId = mManifestList[i][1]
                            resVideoDownload.authorizationUrl = response.authorizationUrl
                            resVideoDownload.userContentDetail = contentDetails
                            resVideoDownload.contentName = response.contentName
                            requestCompleted(resVideoDownload)
                        }
                    }
                }
                ServiceTypes.VIDEO_DOWNLOAD_CHUNKS -> {
                    // Counts chunk tasks that reach this point. Tasks that were cancelled or that
                    // failed are not counted.
                    mChunksDownloaded++
                    if (repository.sessionManager.application.resources.getBoolean(R.bool.is_debug_enabled)) {
                        Log.d("SAN", "mChunksRemaining-->$mChunksDownloaded")
                    }
                    // Completion is detected only after three playlists have been counted and
                    // every one of their chunks has finished. For sizes 100, 120 and 110, that
                    // happens on the 330th chunk.
                    val totalChunks = mManifest1Size + mManifest2Size + mManifest3Size
                    if (mManifest1Size != 0 && mManifest2Size != 0 && mManifest3Size != 0 && totalChunks == mChunksDownloaded) {
                        // Guards against starting the verify step twice.
                        if (!mIsDownloadCompleted) {
                            mIsDownloadCompleted = true
                            val resVideoDownload = ResVideoDownload()
                            val contentDetails = UserContentDownloadDetails(
                                0,
                                response.userContentDetail!!.contentId,
                                "",
                                response.userContentDetail!!.contentVidPlayResumePos,
                                response.userContentDetail!!.contentVidPlayResumeWindow,
                                response.userContentDetail!!.courseId,
                                response.userContentDetail!!.fileUrl,
                                response.userContentDetail!!.subjectId,
                                response.userContentDetail!!.subjectName,
                                response.userContentDetail!!.userId,
                                response.userContentDetail!!.isSync
                            )
                            resVideoDownload.requestTagName = ServiceTypes.VIDEO_DOWNLOAD_VERIFY
                            resVideoDownload.message = ""
                            resVideoDownload.requestId = ""
                            resVideoDownload.userContentDetail = contentDetails
                            resVideoDownload.contentName = response.contentName
                            requestCompleted(resVideoDownload)
                        }
                    }
                }
                ServiceTypes.VIDEO_DOWNLOAD_VERIFY -> {
                    // Tells observers the download is complete.
                    mDownloadStatus.value = 2
                }
                else -> {
                }
            }
        }

        /**
         * Walks the playlist lines and builds download entries of the form [absolute URL, folder,
         * file name]. In rewrite mode it also copies every line to newFileName, with the key URI
         * replaced by "<contentId>.key". Once a key has been fetched, that copy replaces
         * oldFileName.
         */
        private fun parseMasterPlaylist(
            iterator: LineIterator,
            baseUri: String,
            requestId: String,
            isFileContentChangeReq: Boolean,
            oldFileName: String,
            newFileName: String,
            contentId: Int,
            mAuthToken: String
        ): ArrayList<Array<String>> {
            val mManifestFile = ArrayList<Array<String>>()
            // Starts as requestId, so segments in a variant playlist are filed under that
            // variant's folder, such as "720p".
            var playlistUrl = requestId
            var line: String
            var encryptKeyURL = ""
            var playlistWriter: BufferedWriter? = null
            // The temp file is created only in rewrite mode. Its folder must already exist,
            // because the playlist was just saved there.
            if (isFileContentChangeReq) {
                val incomingFile = File(newFileName)
                incomingFile.createNewFile()
                playlistWriter = BufferedWriter(FileWriter(incomingFile))
            }
            try {
                while (iterator.hasNext()) {
                    line = iterator.next()!!
                    if (line.startsWith("#EXT-X-STREAM-INF")) {
                        val nextLine = iterator.next()
                        line += "\n" + nextLine
                        playlistUrl = nextLine!!.substring(0, nextLine.indexOf("/"))
                        mManifestFile.add(arrayOf(baseUri + nextLine, playlistUrl, ""))
                    } else if (line.startsWith("#EXT-X-I-FRAME-STREAM-INF")) {
                        // An I-frame line carries its URI as an attribute, and that URI is handled
                        // the same way as a stream URI.
                        val worstVideoUrl = parseOptionalStringAttr(line, regexUri)!!
                        playlistUrl = worstVideoUrl.substring(0, worstVideoUrl.indexOf("/"))
                        mManifestFile.add(arrayOf(baseUri + worstVideoUrl, playlistUrl, ""))
                    } else if (line.startsWith("#EXTINF")) {
                        val nextLine = iterator.next()
                        line += "\n" + nextLine
                        mManifestFile.add(arrayOf(baseUri + nextLine!!, playlistUrl, nextLine))
                    } else if (line.startsWith("#EXT-X-KEY")) {
                        encryptKeyURL = parseOptionalStringAttr(line, regexUri)!!
                        line = line.replace(encryptKeyURL, "$contentId.key")
                    }
                    // Tag lines and their following URI lines are written together, because the
                    // URI was appended with a newline above.
                    if (isFileContentChangeReq) {
                        playlistWriter!!.write("$line\n")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (playlistWriter != null) {
                    try {
                        playlistWriter.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
            // Without a key line, the temp file stays in place and the saved playlist is left
            // unchanged.
            if (isFileContentChangeReq) {
                if (encryptKeyURL.isNotEmpty()) {
                    val baseURL = newFileName.substring(0, newFileName.lastIndexOf("/") + 1)
                    // The key is fetched with the auth token as the first argument and saved as
                    // "<contentId>.key" in the playlist's folder.
                    val filePath = Utility.downloadBinary(mAuthToken, "$contentId.key", baseURL)
                    if (filePath != "fail") {
                        // The original playlist is deleted and the rewritten one renamed onto its
                        // path, so the stored playlist refers to the local key.
                        val incomingFile = File(oldFileName)
                        incomingFile.delete()
                        File(newFileName).renameTo(incomingFile)
                    }
                }
            }
            return mManifestFile
        }

        /**
         * One-line lookahead over the queued lines, then over the reader's lines.
         */
        private inner class LineIterator(private val extraLines: Queue<String>, val reader: BufferedReader) {
            var next: String? = null
            /**
             * Holds one pending line. The queue is drained first; then reader lines are trimmed of
             * characters at or below space, and blank ones are skipped.
             */
            fun hasNext(): Boolean {
                if (next != null) {
                    return true
                } else if (!extraLines.isEmpty()) {
                    next = extraLines.poll()
                    return true
                }
                // The same assign-and-test idiom as in saveManifestFile.
                while ({ next = reader.readLine(); next }() != null) {
                    next = next!!.trim { it <= ' ' }
                    if (next!!.isNotEmpty()) {
                        return true
                    }
                }
                return false
            }

            /**
             * Returns null once both sources are empty. Callers that use !! on the result then
             * throw.
             */
            operator fun next(): String? {
                val result: String?
                if (hasNext()) {
                    result = next
                    next = null
                } else {
                    result = null
                }
                return result
            }
        }
    }


}
