/*
 * Fetches a user's product details from the service, rewrites that user's course,
 * free-course-group and subject rows in the local tables, and then builds the dashboard course
 * list from those tables. On success, handleApiSuccessResponse updates the session's last-access
 * date, calls updateLocalDb, then createCacheRequestAndReturn, which on the main thread observes
 * loadCustomData and completes the job with the first view state. The cache path returns
 * AbsentLiveData, so no state is built from the tables before the network call. Every DAO, session
 * manager and service call goes through the shared repository.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmelin.allernlearning.api.network_responses.UserProductResponse
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.Courses
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.databases.product.entity.LevelDetails
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class UserFreeProductDetailResource
constructor(
    private val repository: DashBoardRepository,
    private val userId: String,
    private val publisherId: Int,
    private val isOnline: Boolean,
    isNetworkAvailable: Boolean, isNetworkRequest: Boolean, shouldCancelIfNoInternet: Boolean, shouldLoadFromCache: Boolean
) : NetworkBoundResource<UserProductResponse, UserProductResponse, DashBoardViewState>(
    isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache
) {
    override fun loadFromCache(): LiveData<DashBoardViewState> {
        return AbsentLiveData.create()
    }

    // Deletes the user's free groups, courses and subjects before inserting, so rows missing from
    // the response don't survive. If cacheObject is null, the tables are left empty for this user.
    override suspend fun updateLocalDb(cacheObject: UserProductResponse?) {
        repository.userCourseDao.deleteUserFreeCoursesGroup(userId)
        repository.userCourseDao.deleteUserCourses(userId)
        repository.userCourseDao.deleteUserCoursesSubjects(userId)

        /*
         * this is free course group
         */
        cacheObject?.freeCourseList?.let {
            for (freeCourseGroup in it) {
                // Each group is stamped with the current user before insert, since the deletes
                // above are keyed by userId.
                freeCourseGroup.userId = userId
                repository.userCourseDao.insertFreeCourseGroup(freeCourseGroup)
                freeCourseGroup.courseList?.let { it ->
                    for (course in it) {
                        // A course inside a group takes the group's publisherId, overwriting any
                        // publisher_id it came with.
                        course.publisher_id = freeCourseGroup.publisherId
                        repository.userCourseDao.insertCourse(course)
                        for (subject in course.assignedSubjects.orEmpty()) {
                            repository.userCourseDao.insertSubjects(subject)
                        }
                    }
                }
            }
        }

        /*
         * this condition adds paid course list data to user free course list
         */
        cacheObject?.courseList?.let {
            for (course in it) {
                // Only non-free entries of courseList are stored here; free courses reach the
                // tables only through the groups above.
                if (!course.isFreeCourse) {
                    repository.userCourseDao.insertCourse(course)
                    for (subject in course.assignedSubjects.orEmpty()) {
                        repository.userCourseDao.insertSubjects(subject)
                    }
                }
            }
        }
    }

    override suspend fun createCacheRequestAndReturn() {

        // Switches to the main thread because MediatorLiveData.addSource must be called there.
        withContext(Dispatchers.Main) {
            // finish by viewing the course list built from the local tables
            val source = loadCustomData()
            result.addSource(source) { viewState ->
                result.removeSource(source)
                onCompleteJob(DataState.data(viewState))
            }
        }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<UserProductResponse>) {
        // The access date is updated before the local write and before the result is emitted.
        repository.sessionManager.updateServiceLastAccessDate()
        updateLocalDb(response.body)
        createCacheRequestAndReturn()
    }

    override fun createCall(): LiveData<GenericApiResponse<UserProductResponse>> {
        // Requests by userId only; publisherId is used just when reading the tables back in
        // loadCustomData.
        return repository.service.getUserProductDetails(userId)
    }

    override fun setJob(job: Job) {
        // Registers the job under the fixed key "userProductDetail".
        repository.addJob("userProductDetail", job)

    }

    // Builds one CustomCourseList per course returned for this user and publisher, but only the
    // selected course gets content counts and a percentage; the others keep zeros. With no
    // courses, it yields an empty list and position 0.
    override suspend fun loadCustomData(): LiveData<DashBoardViewState> {
        var userPaidCourses = repository.userCourseDao.getPaidCourse(userId, publisherId)
        val customCourseList = arrayListOf<CustomCourseList>()
        var position = 0

        if (userPaidCourses.isNotEmpty()) {
            var selectedCourseId = repository.selectedCourse
            // With no stored selection, the first course becomes the selected one.
            if (selectedCourseId.isEmpty()) {
                selectedCourseId = userPaidCourses[0].courseId
            }
            for (i in userPaidCourses.indices) {
                var userPaidCourse = userPaidCourses[i]
                val courseId = userPaidCourse.courseId
                val assignedSubjects = repository.getUserAssignedSubjects(courseId)
                var levelData = arrayListOf<Int>()
                var liveLevel1Data: List<LevelDetails>?
                val subjectList = arrayListOf<CustomSubjectList>()
                for (assignedSubject in assignedSubjects) {
                    // Collected subject ids are the filter for the level-1 query on the selected
                    // course's database.
                    levelData.add(assignedSubject.subjectId)
                    // Only course id, subject name, subject id and end date come from the assigned
                    // subject; the other fields are fixed zeros and an empty string.
                    val customSubjectList = CustomSubjectList(
                        0,
                        0,
                        0,
                        assignedSubject.courseId,
                        assignedSubject.subjectName,
                        0,
                        assignedSubject.subjectId,
                        "",
                        0,
                        assignedSubject.endDate
                    )
                    subjectList.add(customSubjectList)
                }

                var percentAccess = 0.0F
                var totalContentCount = 0
                var contentAcessCount = 0

                // The match ignores case; if no course matches, position stays 0 and every course
                // reports zero progress.
                if (selectedCourseId.equals(courseId, true)) {
                    position = i

                    // Each course has its own product database, opened by the name
                    // "<courseId>.db".
                    liveLevel1Data = ProductDatabaseClient.getInstance(
                        repository.sessionManager.application,
                        "$courseId.db"
                    )?.productDatabase?.productDao?.getLevel1data(
                        levelData
                    )


                    /*
                    * check & restore last user detail database for server
                    * */
                    if (repository.getLastCourseDetailDate().isEmpty()) {
                        // Runs only while no last course-detail date is stored: it saves the
                        // course database's last-update value, or a fixed timestamp when that
                        // value is null.
                        var serverDatabseLastDate = ProductDatabaseClient.getInstance(
                            repository.sessionManager.application,
                            "${userPaidCourse.courseId}.db"
                        )?.productDatabase?.productDao?.getDbInfoLastUpdateValue()
                        serverDatabseLastDate?.let {
                            repository.updateLastCourseDetailDate(it)
                        } ?: run {
                            repository.updateLastCourseDetailDate("2020-05-01T12:00:00")
                        }
                    }

                    liveLevel1Data?.let { it ->
                        for (level1Subject in it) {
                            // The pattern joins course id and level-1 sequence number, e.g. course
                            // "C1" with sequence 2 gives "C1_2.%". The !! throws if the database
                            // client or the query result is null.
                            var contentCountInLevel1Subject =
                                ProductDatabaseClient.getInstance(
                                    repository.sessionManager.application,
                                    "$courseId.db"
                                )?.productDatabase?.productDao?.getSubjectWisePercentAccess(
                                    userId,
                                    "${courseId}_${level1Subject.sequenceNo}.%"
                                )!!

                            // Counts are summed over all level-1 subjects before the percentage is
                            // taken.
                            totalContentCount += contentCountInLevel1Subject.totalContentCount
                            contentAcessCount += contentCountInLevel1Subject.contentAccessCount
                        }
                    }

                    // The guard avoids dividing by zero. For example, 30 accessed of 120 gives
                    // 25.0, and 1 of 3 gives 33.33, which toInt below truncates to 33.
                    if (totalContentCount > 0) {
                        percentAccess =
                            ((contentAcessCount.toFloat() * 100) / (totalContentCount.toFloat()))
                    }
                }

                // isSelectedCourse and isFreeCourseCollectionTile are always false here; only
                // position marks the selection.
                var courseDetails = CustomCourseList(
                    totalContentCount = totalContentCount,
                    contentAccessCount = contentAcessCount,
                    percentAccess = percentAccess.toInt(),
                    courseDBPath = userPaidCourse.courseDBPath,
                    courseId = courseId,
                    courseName = userPaidCourse.courseName,
                    userId = userPaidCourse.userId,
                    subjectList = subjectList,
                    isSelectedCourse = false,
                    showBorder = userPaidCourse.showBorder,
                    borderColor = userPaidCourse.borderColor,
                    bgImage = userPaidCourse.bgImage,
                    isFreeCourse = userPaidCourse.isFreeCourse,
                    isFreeCourseCollectionTile = false
                )
                customCourseList.add(courseDetails)

            }
        }

        // The value is set before return, so the observer added in createCacheRequestAndReturn
        // receives it right away. Apart from Courses, all other view-state slots are null.
        return MediatorLiveData<DashBoardViewState>().apply {
            value = DashBoardViewState(
                null,
                Courses(
                    isOnline, customCourseList, position
                ),
                null, null, null, null, null, null, null, null
            )
        }
    }

    override suspend fun refreshAuthToken() {
        // Token checking is handed to the session manager, together with the service it may call.
        repository.sessionManager.checkAndValidateToken(repository.service)
    }
}
