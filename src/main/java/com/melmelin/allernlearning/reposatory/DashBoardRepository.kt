/*
 * Serves the dashboard screen by turning each user action into a LiveData of
 * DataState<DashBoardViewState>. Most methods hand themselves (this) to a resource object with its
 * own arguments and boolean flags and return asLiveData(), so those resources can reach this
 * class's services, DAOs and helpers such as recursivePopulateData. Several methods first check
 * connectivity or input and return a ready-made error or state LiveData instead. Login and course
 * state is shared through SharedPreferences: reads go through sharedPreferences, writes through
 * the single injected editor, with keys built from the device user id and the selected course.
 * Course content lives in one product database per course, opened by name through
 * ProductDatabaseClient; network jobs are registered by name with the JobManager base.
 */
package com.melmelin.allernlearning.reposatory

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.api.AllernService
import com.melmelin.allernlearning.api.network_responses.ContentData
import com.melmelin.allernlearning.api.network_responses.GenericResponse
import com.melmelin.allernlearning.api.network_responses.ServiceTypes
import com.melmelin.allernlearning.api.network_responses.TickerMessageResponse
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao
import com.melmelin.allernlearning.databases.allern.entity.AssignedSubject
import com.melmelin.allernlearning.databases.allern.entity.DeviceInfoVo
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.dao.ProductDao
import com.melmelin.allernlearning.databases.product.entity.ContentDetails
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.databases.product.entity.LevelDetails
import com.melmelin.allernlearning.databases.product.entity.UserActivity
import com.melmelin.allernlearning.di.dashboard.DashboardScope
import com.melmelin.allernlearning.session.SessionManager
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.Response
import com.melmelin.allernlearning.ui.ResponseType
import com.melmelin.allernlearning.ui.dashboard.state.ChangePasswordFields
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.ui.login.state.LoginFields
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import com.melmelin.allernlearning.utils.Utility
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * One instance per dashboard scope, so every screen in that scope shares the same editor and the
 * same set of named jobs.
 */
@DashboardScope
class DashBoardRepository @Inject constructor(
    val sessionManager: SessionManager,
    val appConfigDao: AppConfigDao,
    val userCourseDao: UserCourseDao,
    val service: AllernService,
    val sharedPreferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor

) : JobManager("DashboardRepository") {


    /**
     * Loads the user's product list; the caller's isOnline is forwarded together with the live
     * connectivity result.
     */
    fun getUserProductDetail(
        isOnline: Boolean
    ): LiveData<DataState<DashBoardViewState>> {
        // The stored device user id is the owner key for most per-user queries; it reads as an
        // empty string when nothing has been stored.
        val deviceUserID =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        return UserProductDetailResource(
                this,
                deviceUserID,
                isOnline,
                sessionManager.isConnectedToTheInternet(),
                isOnline,
                true,
                true
            ).asLiveData()
    }

    /**
     * Unlike the other product loaders, this takes no online flag from the caller and passes false
     * in that position.
     */
    fun getUserDownloadedCourseDetail(): LiveData<DataState<DashBoardViewState>> {
        val deviceUserID = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        return UserDownloadedCourseDetailResource(
                this,
                deviceUserID,
                sessionManager.isConnectedToTheInternet(),
                false,
                true,
                true
            ).asLiveData()
    }

    /**
     * Same flow as getUserProductDetail, narrowed to one publisherId.
     */
    fun getUserFreeProductDetail(
        isOnline: Boolean,
        publisherId: Int
    ): LiveData<DataState<DashBoardViewState>> {
        val deviceUserID =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        return UserFreeProductDetailResource(
                this,
                deviceUserID,
                publisherId,
                isOnline,
                sessionManager.isConnectedToTheInternet(),
                isOnline,
                true,
                true
            ).asLiveData()
    }


    /**
     * Chooses between two resources by scan type, and only the non-link path requires a
     * connection.
     */
    fun getScanResultDetail(
        scanCode: String,
        scanType: String,
        source: String
    ): LiveData<DataState<DashBoardViewState>> {

        // The comparison ignores case, so "link", "LINK" and "Link" all take this path, whatever
        // the connectivity.
        if (scanType.equals("Link", true)) {
            return ScanDetailDownloadAwareResource(
                    this,
                    scanCode,
                    scanType,
                    source,
                    sessionManager.isConnectedToTheInternet(),
                    true,
                    false,
                    false
                ).asLiveData()
        }

        // Any other scan type fails fast offline with a dialog message, and no resource is
        // created.
        if (!sessionManager.isConnectedToTheInternet()) {
            return ErrorResponseLiveData(
                sessionManager.application.getString(R.string.al_msg_internet_not_available),
                ResponseType.Dialog,
                ServiceTypes.SCAN_DETAIL
            )
        }

        return ScanDetailResource(
            this,
            scanCode,
            scanType,
            source,
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false
        ).asLiveData()
    }

    /**
     * Assigns a course or subject to the user, which needs the server, so it is checked for
     * connectivity before the resource runs.
     */
    fun assignProduct(
        courseId: String,
        subjectId: String,
        uaCode: String,
        latLong: String
    ): LiveData<DataState<DashBoardViewState>> {

        if (!sessionManager.isConnectedToTheInternet()) {
            return ErrorResponseLiveData(
                sessionManager.application.getString(R.string.al_msg_internet_not_available),
                ResponseType.Dialog,
                ServiceTypes.ASSIGN_PRODUCT
            )
        }

        return AssignProductResource(
            this,
            courseId,
            subjectId,
            uaCode,
            latLong,
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false
        ).asLiveData()
    }

    /**
     * Builds a one-shot result that carries only a Response message and no view state.
     */
    private fun returnErrorResponse(errorMessage: String, responseType: ResponseType,
                                    serviceType: ServiceTypes
    ): LiveData<DataState<DashBoardViewState>> {
        return object : LiveData<DataState<DashBoardViewState>>() {
            /**
             * The value is set in onActive, so the message is emitted again each time the LiveData
             * goes from no active observers to active, not just once.
             */
            override fun onActive() {
                super.onActive()
                value = DataState.data(
                    null,
                    Response(errorMessage, responseType,serviceType)
                )
            }
        }
    }

    /**
     * Reads level data from the named course database with the network flags off; mode is passed
     * through unchanged.
     */
    fun getLevelDetails(
        subjects: List<Int>,
        dbName: String,
        mode: Boolean
    ): LiveData<DataState<DashBoardViewState>> {
        val deviceUserID =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        return LevelDetailsResource(
                this,
                dbName,
                subjects,
                deviceUserID,
                mode,
                false,
                false,
                false,
                true
            ).asLiveData()
    }

    /**
     * Second-level lookup within one subject, identified by its sequence number in the given
     * database.
     */
    fun getLevel2Details(
        level: Int,
        dbName: String,
        subjectSeqNumber: String
    ): LiveData<DataState<DashBoardViewState>> {
        val deviceUserID =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        return Level2DetailsResource(
                this,
                dbName,
                level,
                deviceUserID,
                subjectSeqNumber,
                false,
                false,
                false,
                true
            ).asLiveData()
    }

    /**
     * Suspends on the DAO query for the current device user and the given course.
     */
    suspend fun getUserAssignedSubjects(courseId: String): List<AssignedSubject> {
        val userId =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!
        return userCourseDao.getUserAssignedSubjects(userId, courseId)
    }

    /**
     * Checks for level data before use and deletes the database file when there is none, so a
     * later download starts from a clean file.
     */
    suspend fun checkContentDataPresent(courseDBName: String, courseId: String): Boolean {
        val productDb =
            ProductDatabaseClient.getInstance(sessionManager.application, courseDBName)
        val productDao: ProductDao? = productDb?.productDatabase?.productDao
        // A null database, a null DAO or a count of 0 all lead to the else branch.
        val levelID = productDao?.checkLevel1dataAvailability()
        if (levelID?.let { it > 0 } == true) {
            return true
        } else {
            // Deletes by the exact name passed in, so courseDBName must already include any file
            // extension.
            sessionManager.application.deleteDatabase(courseDBName)
            return false
        }

    }

    /**
     * Purely local lookup; courseId is used as the database name by the resource.
     */
    fun getLevel3Details(levelId: Int, courseId: String): LiveData<DataState<DashBoardViewState>> {
        return Level3DetailsResource(
                this,
                courseId,
                levelId,
                false,

                false,
                false,
                true
            ).asLiveData()
    }

    // Adds the contents of the level, then each child level followed by its own contents.
    internal suspend fun recursivePopulateData(
        courseId: String,
        levelNumber: Int,
        levelID: Int,
        itemList: ArrayList<Item>
    ): ArrayList<Item> {
        // Re-read on each recursive call, so the current user is used throughout the walk.
        val userId =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!
        // Contents are added before child levels. For a level holding contents A and B and child
        // levels L1 (with content C) and L2, the list grows as A, B, L1, C, L2 and then L2's own
        // entries.
        val contentList = getContent(levelID, courseId)
        for (content in contentList) {
            var completeValue = 0
            var isAccessed = false
            // Opened per content with the ".db" suffix, the same name getContent uses.
            val productDb =
                ProductDatabaseClient.getInstance(sessionManager.application, courseId + ".db")
            val summary = productDb?.productDatabase?.productDao?.getAVAccessCount(
                content.contentId.toString(),
                userId
            )
            // A missing summary or an access count of 0 leaves the item at 0 and not accessed;
            // otherwise the count becomes its completion value.
            if (summary != null && summary.accessCount > 0) {
                completeValue = summary.accessCount
                isAccessed = true
            }
            // The item counts as downloaded only when a row exists and its state equals 1.
            val userDownLoadDetails = userCourseDao.getDownloadStateOfContent(content.contentId)
            var fileURL: String? = null
            // Content type "04" starts with the content's own file URL; every other type starts
            // with null.
            if (content.contentTypeCode == "04") {
                fileURL = content.fileUrl
            }

            // A non-blank property JSON replaces the URL with its "pdf" entry. If parsing fails or
            // the key is absent, the exception is caught and the earlier URL stays.
            try {
                if (!content.contentProperty.isNullOrBlank()) {
                    val properties = JSONObject(content.contentProperty)
                    fileURL = properties.getString("pdf")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The fourth argument is true for content entries and false for level entries.
            val contentItem = Item(
                content.contentDisplayName,
                "",
                isAccessed,
                true,
                content.contentId,
                completeValue,
                content.contentTotalRating.toInt(),
                userDownLoadDetails != null && userDownLoadDetails.contentDownloadState == 1,
                0L,
                courseId,
                fileURL,
                content.contentTypeCode
            )
            itemList.add(contentItem)
        }
        // Child levels are looked up by the current level id, so the walk descends one level per
        // recursive call.
        val levelList = getLevel(levelID, courseId)
        for (level in levelList) {
            // Level entries carry no rating, no progress and no URL, and use type code "00".
            val levelItem = Item(
                level.levelDisplayName,
                "",
                false,
                false,
                level.levelId,
                0,
                0,
                false,
                0L,
                courseId,
                null,
                "00"
            )
            itemList.add(levelItem)
            // The same list is passed down and filled in place, giving a depth-first, pre-order
            // listing; levelNumber is passed unchanged to every depth.
            recursivePopulateData(courseId, levelNumber, levelItem.contentID, itemList)
        }
        return itemList
    }

    /**
     * The name gets ".db" appended here, so callers pass the bare course id.
     */
    internal suspend fun getContent(levelID: Int, dbName: String): List<ContentDetails> {
        val productDb =
            ProductDatabaseClient.getInstance(sessionManager.application, "$dbName.db")
        // Throws a NullPointerException when the database or its DAO cannot be obtained.
        val productDao: ProductDao = productDb?.productDatabase?.productDao!!
        return productDao.getContentData(levelID)
    }

    /**
     * Returns the child levels of levelID from the same per-course database as getContent.
     */
    internal suspend fun getLevel(levelID: Int, dbName: String): List<LevelDetails> {
        val productDb =
            ProductDatabaseClient.getInstance(sessionManager.application, "$dbName.db")
        val productDao: ProductDao = productDb?.productDatabase?.productDao!!
        return productDao.getNextLevelData(levelID)
    }


    /**
     * Sends a user message to the server; offline it fails fast with a fixed English dialog text
     * instead of a string resource.
     */
    fun sendMessage(
        messageType: String,
        message: String
    ): LiveData<DataState<DashBoardViewState>> {

        if (!sessionManager.isConnectedToTheInternet()) {
            return ErrorResponseLiveData(
                "Internet connection Not Available", ResponseType.Dialog,
                ServiceTypes.SEND_MESSAGE
            )
        }

        return SendMessageResource(
                this, messageType, message,
                sessionManager.isConnectedToTheInternet(), true, true, false
            ).asLiveData()
    }

    /**
     * Validates the three fields locally and goes to the server only when validation passes.
     */
    fun changePassword(
        currentPass: String,
        newPass: String,
        confirmPass: String
    ): LiveData<DataState<DashBoardViewState>> {
        val error = ChangePasswordFields(
            currentPass,
            newPass,
            confirmPass
        ).isValidForChangePassword()

        // The validator returns the "none" value from LoginError on success; any other text is
        // shown as a Toast, and the request is not sent.
        if (!error.equals(LoginFields.LoginError.none(), true)) {
            return ErrorResponseLiveData(error, ResponseType.Toast, ServiceTypes.CHANGE_PASSWORD)
        }

        return ChangePasswordResource(
                this,
                newPass,
                currentPass,
                sessionManager.isConnectedToTheInternet(), true, true, false
            ).asLiveData()
    }

    /**
     * Clears the local session first and then tells the server if a connection exists, so the
     * device is logged out even when the call is never made.
     */
    fun logOut(): LiveData<DataState<DashBoardViewState>> {
        val userId = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")
        val selectedCourseId = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_COURSE_ID", "")

        // The restore-date key is built before the user and course ids are cleared below; built
        // afterwards it would name the wrong key.
        val key = String.format(
            "%1\$s_%2\$s_workbook_avrestore",
            userId,
            selectedCourseId
        )

        sharedPrefsEditor.putString(key, "")

        sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")
        sharedPrefsEditor.putBoolean("com.melmelin.allernlearning.APP_DEVICE_USER_LOGGEDIN", false)
        sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_COURSE_ID", "");
        sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_FREE_COURSE_ID", "");
        sharedPrefsEditor.putString("last_time_service_accessed_APP_LAST_TIME_SERVICE_ACCESSED", "")
        // apply() saves asynchronously, so later reads in this process already see the cleared
        // values.
        sharedPrefsEditor.apply()

        // Offline, the user still gets the logged-out message, built from a string resource.
        if (!sessionManager.isConnectedToTheInternet()) {
            return object : LiveData<DataState<DashBoardViewState>>() {
                override fun onActive() {
                    super.onActive()
                    val message =
                        sessionManager.application.getString(R.string.al_msg_logged_out)
                    value = DataState.data(
                        null,
                        Response(message, ResponseType.Toast, ServiceTypes.LOGOUT)
                    )
                }
            }
        }
        // No caching: the cache hooks are empty and only the server reply matters.
        return object : NetworkBoundResource<GenericResponse, Any, DashBoardViewState>(
            isNetworkAvailable = sessionManager.isConnectedToTheInternet(), isNetworkRequest = true,
            shouldCancelIfNoInternet = true, shouldLoadFromCache = false
        ) {
            override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
                return service.logoutCurrentUser()
            }

            override suspend fun createCacheRequestAndReturn() {
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {
                sessionManager.updateServiceLastAccessDate()
                // Both branches report a completed logout, so a server-side failure still reaches
                // the user as a successful logout.
                if (response.body.isSuccess) {
                    onCompleteJob(
                        DataState.data(
                            null,
                            Response(response.body.message, ResponseType.Toast, ServiceTypes.LOGOUT)
                        )
                    )
                } else {
                    val message = "Logged out successfully."
                    onCompleteJob(
                        DataState.data(
                            null,
                            Response(message, ResponseType.Toast, ServiceTypes.LOGOUT)
                        )
                    )
                }
            }

            override fun loadFromCache(): LiveData<DashBoardViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
                return AbsentLiveData.create()
            }

            override fun setJob(job: Job) {
                addJob("forgotPassword", job)
            }

            override suspend fun refreshAuthToken() {

            }
        }.asLiveData()
    }

    /**
     * Saves one playback record for the current user and reports the result through the returned
     * LiveData.
     */
    fun saveVideoActivityData(
        accessDuration: String,
        totalAccessDuration: String,
        contentId: Int,
        contentTypeCode: String,
        courseCode: String,
        date: String,
        rating: String
    ): LiveData<DataState<DashBoardViewState>> {

        val deviceUserID =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        // Starts in the loading state so observers can show progress before the save finishes.
        val data = MediatorLiveData<DataState<DashBoardViewState>>()
        data.value = DataState.loading(true)

        // Runs on the main dispatcher in GlobalScope rather than through addJob, and the action
        // gets the same LiveData to post its result to.
        GlobalScope.launch(Dispatchers.Main) {
            SaveVideoActivityDataLambda(
                this@DashBoardRepository,
                rating,
                courseCode,
                contentId,
                deviceUserID,
                contentTypeCode,
                totalAccessDuration,
                accessDuration,
                date,
                data
            ).invoke(this)
        }

        return data
    }


    /**
     * Fetches the rating for one content item from the server; offline it returns a dialog error.
     */
    fun getRatingDetail(contentCode: String, courseId: String): LiveData<DataState<DashBoardViewState>> {

        if (!sessionManager.isConnectedToTheInternet()) {
            return ErrorResponseLiveData(
                sessionManager.application.getString(R.string.al_msg_internet_not_available),
                ResponseType.Dialog,
                ServiceTypes.RATING
            )
        }

        return RatingDetailResource(
                this,
                courseId,
                contentCode,
                sessionManager.isConnectedToTheInternet(), true, true, false
            ).asLiveData()

    }

    /**
     * Uploads one activity record; without a connection nothing is sent and a dialog error is
     * returned.
     */
    fun uploadUserActivityData(userActivity: UserActivity): LiveData<DataState<DashBoardViewState>> {

        if (!sessionManager.isConnectedToTheInternet()) {
            return ErrorResponseLiveData(
                sessionManager.application.getString(R.string.al_msg_internet_not_available),
                ResponseType.Dialog,
                ServiceTypes.SEND_CONTENT_USE
            )
        }

        return UploadUserActivityResource(this, userActivity, sessionManager.isConnectedToTheInternet(), true, true, false)
            .asLiveData()
    }

    /**
     * Fetches the user's content-use summary from the server.
     */
    fun getContentUseDetail(): LiveData<DataState<DashBoardViewState>> {
        val deviceUserID = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        if (!sessionManager.isConnectedToTheInternet()) {
            // Offline, an empty view state is returned instead of an error, so the screen shows no
            // data and no message.
            val viewState = DashBoardViewState(null, null, null, null, null, null, null, null, false, null)
            return DashBoardStateLiveData(viewState)
        }

        return ContentUseDetailResource(
            this,
            deviceUserID,
            sessionManager.isConnectedToTheInternet(),
            true,
            true,
            false
        ).asLiveData()
    }

    /**
     * Stores the chosen course id, which selectedCourse, the course-detail date keys and logOut's
     * restore key all depend on.
     */
    fun setSelectedCourse(courseId: String?) {
        sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_DEVICE_USER_COURSE_ID", courseId).commit();
        sharedPrefsEditor.apply();
    }

    /**
     * Empty string when no course has been selected.
     */
    val selectedCourse: String
        get() = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_COURSE_ID", "")!!

    /**
     * The key combines the user id and the course id, so each user keeps a separate restore date
     * per course on the same device.
     */
    fun setSelectedCourseAVLastRestoreDate(courseId: String, date: String) {
        val userId =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!
        val key =
            String.format("%1\$s_%2\$s_workbook_avrestore", userId, courseId)
        sharedPrefsEditor.putString(key, date).apply();
    }

    /**
     * Reads the value written by setSelectedCourseAVLastRestoreDate; empty when none is stored for
     * this user and course.
     */
    fun getSelectedCourseAVLastRestoreDate(courseId: String): String {
        val userId =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!
        val key =
            String.format("%1\$s_%2\$s_workbook_avrestore", userId, courseId)
        return sharedPreferences.getString(key, "")!!
    }

    /**
     * The result reflects only whether contentList had entries, not whether the database exists or
     * the update succeeded.
     */
    suspend fun manipulateUserActivityData(contentList: List<ContentData>, courseCode: String): Boolean {
        val productDb =
            ProductDatabaseClient.getInstance(sessionManager.application, "$courseCode.db")
        productDb?.productDatabase?.productDao?.manipulateUserActivityData(contentList, courseCode)
        // With a non-empty list the result is true even if the database or DAO was null and
        // nothing was written.
        if (contentList.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Local progress query for one chapter of one subject in the course database.
     */
    fun getchapterwiseProgress( subectSeqNo:Int,
                                chapterSeqNo:Int, courseId: String):LiveData<DataState<DashBoardViewState>>{

        val deviceUserID =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!

        return ChapterwiseProgressResource(
                this,
                courseId,
                deviceUserID,
                subectSeqNo,
                chapterSeqNo,
                false,
                false,
                false,
                true
            ).asLiveData()

    }

    /**
     * Fetches ticker lines from the server and keeps the joined text in preferences for later
     * display.
     */
    fun getTickerMessage(): LiveData<DataState<DashBoardViewState>> {

        // Offline, the result has an empty message and ResponseType.None, so nothing is shown.
        if (!sessionManager.isConnectedToTheInternet()) {
            return returnErrorResponse(
                "", ResponseType.None,
                ServiceTypes.GET_TICKER_MESSAGE
            )
        }
        return object :
            NetworkBoundResource<TickerMessageResponse, TickerMessageResponse, DashBoardViewState>(
                isNetworkAvailable = sessionManager.isConnectedToTheInternet(), isNetworkRequest = true,
                shouldCancelIfNoInternet = false, shouldLoadFromCache = false
            ) {
            override fun createCall(): LiveData<GenericApiResponse<TickerMessageResponse>> {
                return service.getTickerMessage()
            }

            override fun loadFromCache(): LiveData<DashBoardViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun createCacheRequestAndReturn() {

            }

            override suspend fun updateLocalDb(cacheObject: TickerMessageResponse?) {

            }

            override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
                return AbsentLiveData.create()
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<TickerMessageResponse>) {
                sessionManager.updateServiceLastAccessDate()
                // Each line is followed by " . ": ["Hi", "Exam"] becomes "Hi . Exam . ".
                val ticker = StringBuilder();
                if (!response.body.tickerMessage.isNullOrEmpty()) {
                    val count = response.body.tickerMessage.size
                    for (i in 0 until count) {
                        ticker.append(response.body.tickerMessage[i] + " . ");
                    }
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_TICKER_MESSAGE", ticker.toString())
                    sharedPrefsEditor.apply()
                    onCompleteJob(
                        DataState.data(
                            null,
                            Response(ticker.toString(), ResponseType.None, ServiceTypes.GET_TICKER_MESSAGE)
                        )
                    )

                } else {
                    // A null or empty list stores an empty string, which clears any earlier ticker
                    // text.
                    sharedPrefsEditor.putString("com.melmelin.allernlearning.APP_TICKER_MESSAGE", ticker.toString())
                    sharedPrefsEditor.apply()
                    onCompleteJob(
                        DataState.data(
                            null,
                            Response(ticker.toString(), ResponseType.None, ServiceTypes.GET_TICKER_MESSAGE)
                        )
                    )
                }
            }

            override fun setJob(job: Job) {
                addJob("getTickerMessage", job)
            }

            /**
             * After the token check, device details are registered asynchronously with
             * DeviceRegistrationCallback. The query carries the stored unique device id, the app id
             * resource and the stored device token.
             */
            override suspend fun refreshAuthToken() {
                // The stack trace is read but only the token check and the device registration
                // below affect the outcome.
                sessionManager.checkAndValidateToken(service)
                val thisMethod = Thread.currentThread().stackTrace
                val trace = thisMethod[2].lineNumber

                val deviceInfo = DeviceInfoVo()

                deviceInfo.mDeviceID = Utility.getDeviceID(sessionManager.application)
                deviceInfo.mDeviceImeiNo = Utility.getDeviceImeiNO(sessionManager.application)
                deviceInfo.mManufacturer = Utility.getManufacturer()
                deviceInfo.mModel = Utility.getDeviceModel()
                deviceInfo.mWifiMacID = Utility.getDeviceWifiMacAddress(sessionManager.application)
                deviceInfo.mDeviceSerialNo = Utility.getSerialNumber()
                deviceInfo.mDeviceOS = Utility.getOSVersion()
                deviceInfo.messageID = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_MESSAGE_ID", "")

                val uniqId = sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID", "")
                val appId: Int =
                    sessionManager.application.resources.getInteger(R.integer.app_id)
                val token =
                    sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_TOKEN", "")
                // toString() on a missing preference (null) gives the text "null", not an empty
                // string.
                val params = HashMap<String, String>()
                params["DeviceId"] = uniqId.toString()
                params["AppId"] = appId.toString()
                params["token"] = token.toString()

                service.registerDeviceDetailsMessageId(
                    params,
                    deviceInfo.toJSON()
                )
                    .enqueue(DeviceRegistrationCallback())
            }
        }.asLiveData()
    }

    /**
     * Downloads course structure changes made since the last download date stored for the selected
     * course.
     */
    fun getCourseDetails(): LiveData<DataState<DashBoardViewState>> {


        if (!sessionManager.isConnectedToTheInternet()) {
            return returnErrorResponse(
                "Internet connection Not Available", ResponseType.None,
                ServiceTypes.GET_COURSE_DETAIL
            )
        }

        // The helper is called twice here, and both calls read the same key.
        var lastDownloadedDate = getLastCourseDetailDate()
        // Nothing downloaded yet for this course: fetch everything from the base date.
        if (getLastCourseDetailDate().isEmpty()) {
            lastDownloadedDate = "2020-05-01T12:00:00"
        }

        return CourseDetailsResource(
                this,
                lastDownloadedDate,
                sessionManager.isConnectedToTheInternet(),
                true,
                false,
                true

            ).asLiveData()

    }

    /**
     * The key is prefixed by the currently selected course, so changing the course changes which
     * date is read.
     */
    fun getLastCourseDetailDate(): String {
        val selectedCourse = this.selectedCourse.toString()
        val key = String.format("%1\$s_app_content_structure_last_download_date", selectedCourse)
        return sharedPreferences.getString(key, "")!!
    }

    /**
     * Uses commit(), which writes synchronously, so the new date is on disk before the method
     * returns.
     */
    fun updateLastCourseDetailDate(date: String) {
        val selectedCourse = this.selectedCourse.toString()
        val key = String.format("%1\$s_app_content_structure_last_download_date", selectedCourse)
        sharedPrefsEditor.putString(key, date)
        sharedPrefsEditor.commit()
    }

    /**
     * Switches the selected course, then returns a view state whose last flag is set to true.
     */
    fun setUserFreeCourseEvent(item: CustomCourseList): LiveData<DataState<DashBoardViewState>> {
        setSelectedCourse(item.courseId)
        val viewState = DashBoardViewState(null, null, null, null, null, null, null, null, false, null, true)
        return SetUserFreeCourseEventLiveData(viewState)
    }

    /**
     * Fire-and-forget: the write runs in GlobalScope on the main dispatcher, and the caller gets
     * no result.
     */
    fun insertOrUpdateDownloadStatus(contentDetail: UserContentDownloadDetails) {
        GlobalScope.launch(Dispatchers.Main) {
            InsertDownloadStatusAction(this@DashBoardRepository, contentDetail)()
        }
    }

    /**
     * Local query of downloaded videos for one subject in the given course.
     */
    fun getDownloadedVideoList(
        courseId: String,
        subjectId: Int
    ): LiveData<DataState<DashBoardViewState>> {
        return DownloadedVideoListResource(this, subjectId, courseId, false, false, false, true).asLiveData()
    }

    /**
     * Removes one downloaded video for the course; the first three flags are true, unlike the
     * local-only lookups above.
     */
    fun deleteDownloadedVideo(courseId: String, contentId: Int): LiveData<DataState<DashBoardViewState>> {

        return DeleteDownloadedVideoResource(this, contentId, courseId, true, true, true, false).asLiveData()
    }

    /**
     * The unique device id is passed as read, null included, while the user id is forced non-null.
     */
    fun getUserDownloadVideoinfo(appAction:Int,contentId:Int):LiveData<DataState<DashBoardViewState>>{
        val uniqueId =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_UNIQUE_ID", "")
        val userId =
            sharedPreferences.getString("com.melmelin.allernlearning.APP_DEVICE_USER_ID", "")!!
        return UserDownloadVideoInfoResource(this, userId, appAction, uniqueId, contentId,
            sessionManager.isConnectedToTheInternet(), true, false, false).asLiveData()
    }

    /**
     * Loads app configuration from the server; offline it returns a silent empty response.
     */
    fun getAppConfigData(): LiveData<DataState<DashBoardViewState>> {

        if (!sessionManager.isConnectedToTheInternet()) {
            return returnErrorResponse(
                "", ResponseType.None,
                ServiceTypes.APP_CONFIGURATION
            )
        }

        return AppConfigDataResource(
                this,
                sessionManager.isConnectedToTheInternet(),
                true,
                false,
            false
            ).asLiveData()

    }


    /**
     * Reports a video tracking id to the server and passes the server's message back with
     * ResponseType.None.
     */
    fun sendVideoTrackingId(trackingId:Int):LiveData<DataState<DashBoardViewState>>{

        // Network availability is given as a constant true here, not read from sessionManager.
        return object : NetworkBoundResource<GenericResponse, GenericResponse, DashBoardViewState>(
            isNetworkAvailable = true,
            isNetworkRequest = true,
            shouldCancelIfNoInternet = true,
            shouldLoadFromCache = false
        ) {
            override fun createCall(): LiveData<GenericApiResponse<GenericResponse>> {
                return service.sendVideoTracking(trackingId)
            }

            override fun loadFromCache(): LiveData<DashBoardViewState> {
                    return AbsentLiveData.create()
            }

            override suspend fun createCacheRequestAndReturn() {}

            override suspend fun updateLocalDb(cacheObject: GenericResponse?) {

            }

            override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
                    return AbsentLiveData.create()
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<GenericResponse>) {
                    sessionManager.updateServiceLastAccessDate()
                    onCompleteJob(
                        DataState.data(
                            null,
                            Response(response.body.message, ResponseType.None,ServiceTypes.VIDEO_TRACKING)
                        )
                    )
            }

            override fun setJob(job: Job) {
                    addJob("sendVideoTrackingId",job)
            }

            /**
             * Only validates the token before the call; unlike the ticker request, it does not
             * register the device.
             */
            override suspend fun refreshAuthToken() {
                    sessionManager.checkAndValidateToken(service)
            }

        }.asLiveData()
    }


}
