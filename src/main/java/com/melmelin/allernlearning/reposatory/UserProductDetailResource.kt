/*
 * Builds the dashboard's course list from locally stored course data, refreshing that store from
 * the server first. On a successful API call, handleApiSuccessResponse records the access date,
 * rewrites the user's course tables via updateLocalDb, and then emits the result of loadCustomData
 * through the base class's result LiveData. loadCustomData reads the stored courses back and
 * orders them: paid courses first, then at most one selected free course, then one header entry
 * per free-course publisher group. It computes progress only for the selected course, using that
 * course's own product database. repository.selectedCourse decides which course is selected, and
 * the index of that course in the list is sent along with it.
 */
package com.melmelin.allernlearning.reposatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmelin.allernlearning.api.network_responses.UserProductResponse
import com.melmelin.allernlearning.databases.allern.entity.Course
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.Courses
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.ui.DataState
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardViewState
import com.melmelin.allernlearning.utils.AbsentLiveData
import com.melmelin.allernlearning.utils.ApiSuccessResponse
import com.melmelin.allernlearning.utils.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * isOnline is not used for the request. It is passed straight into the Courses value built at the
 * end of loadCustomData.
 */
class UserProductDetailResource(private val repository: DashBoardRepository,private val userId: String,
                                private val isOnline:Boolean,isNetworkAvailable: Boolean,
                                isNetworkRequest: Boolean,
                                shouldCancelIfNoInternet: Boolean,
                                shouldLoadFromCache: Boolean):NetworkBoundResource<UserProductResponse, UserProductResponse, DashBoardViewState>(
    isNetworkAvailable,
    isNetworkRequest,
    shouldCancelIfNoInternet,
    shouldLoadFromCache
) {


    /**
     * The base class's cache path gets AbsentLiveData here rather than a query. The dashboard
     * state only comes out of loadCustomData, after the network response has been stored.
     */
    override fun loadFromCache(): LiveData<DashBoardViewState> {
       return AbsentLiveData.create()
    }

    /**
     * All of this user's rows are deleted before inserting, so items dropped by the server do not
     * remain; a null body leaves the tables empty. A course with null assignedSubjects has no subjects.
     */
    override suspend fun updateLocalDb(cacheObject: UserProductResponse?) {
        // Delete All Data First
        repository.userCourseDao.deleteUserFreeCoursesGroup(userId)
        // Groups, courses and subjects are all cleared by userId before any inserts. Running the
        // same response twice therefore leaves one copy of each row, not duplicates.
        repository.userCourseDao.deleteUserCourses(userId)
        repository.userCourseDao.deleteUserCoursesSubjects(userId)
        cacheObject?.freeCourseList?.forEach {
            // The user id is set on each group before it is inserted, so the next
            // deleteUserFreeCoursesGroup(userId) call removes this row.
            it.userId=userId
            repository.userCourseDao.insertFreeCourseGroup(it)

            it.courseList?.let { courses ->
                for (course in courses) {
                    // Each course inside a group takes the group's publisherId. loadCustomData
                    // later reads a group's courses back with getPaidCourse(userId,
                    // group.publisherId).
                    course.publisher_id=it.publisherId
                    repository.userCourseDao.insertCourse(course)
                    for (subject in course.assignedSubjects.orEmpty()) {
                        repository.userCourseDao.insertSubjects(subject)
                    }
                }
            }

        }
        cacheObject?.courseList?.let {
            for (course in it) {
                // Top-level courses flagged isFreeCourse are skipped here. Free courses are stored
                // only through the freeCourseList groups above.
                if(!course.isFreeCourse) {
                    repository.userCourseDao.insertCourse(course)
                    for (subject in course.assignedSubjects.orEmpty()) {
                        repository.userCourseDao.insertSubjects(subject)
                    }
                }
            }
        }
    }

    /**
     * MediatorLiveData.addSource must be called on the main thread, so this switches to
     * Dispatchers.Main. Each value from loadCustomData is wrapped as DataState.data and handed to
     * onCompleteJob.
     */
    override suspend fun createCacheRequestAndReturn() {withContext(Dispatchers.Main) {
          result.addSource(loadCustomData()) { onCompleteJob(DataState.data(it, null)) }
    }
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<UserProductResponse>) {

        // The order matters: the access date is updated first, then the response is written, then
        // the state is built from the database. That way the emitted list reflects the rows just
        // stored, not the raw response.
        repository.sessionManager.updateServiceLastAccessDate()
           updateLocalDb(response.body)
           createCacheRequestAndReturn()


    }

    override fun createCall(): LiveData<GenericApiResponse<UserProductResponse>> {
           return repository.service.getUserProductDetails(userId)
    }

    override fun setJob(job: Job) {
       // The job is registered under the fixed key "userProductDetail" through repository.addJob.
       repository.addJob("userProductDetail",job)
    }

    override suspend fun loadCustomData():  LiveData<DashBoardViewState> {
        // Paid courses are fetched with publisher id 0, while group courses are fetched with their
        // group's publisherId. The label read just below falls back to a default when the
        // preference is not set.
        val paidCourseList=repository.userCourseDao.getPaidCourse(userId,0)
        val freeCourseGroupList=repository.userCourseDao.getFreeCourseGroup(userId)
        val freeAllCourseText=repository.sharedPreferences.getString("com.melmelin.allernlearning.APP_LABEL_ALL_FREE_COURSES","Free Courses")
        var selectedCourse: Course?=null
        var selectedPosition=0
        var freeCourseGroupListWithId=ArrayList<CustomCourseList>()
        var allCourseListWithId=ArrayList<CustomCourseList>()
        // selectedCourseId starts as the repository's stored selection. It becomes the first paid
        // course's id only when that stored value is empty.
        var selectedCourseId=repository.selectedCourse


        if(!freeCourseGroupList.isNullOrEmpty()){
            for (group in freeCourseGroupList) {
                // Get Publisher All Courses
                group.courseList=repository.userCourseDao.getPaidCourse(userId,group.publisherId)

                // Find the selected course among the publisher's courses
                for (course in group.courseList!!) {
                    // Matching ignores case. If several courses match, the last one in the loop
                    // wins. With an empty selection id, only a course whose id is also empty would
                    // match here.
                    if(selectedCourseId.equals(course.courseId,true)){
                        selectedCourse=course
                    }
                    CustomCourseList(0,0,0,course.courseDBPath,course.courseId,course.courseName,course.userId,emptyList(),false,course.showBorder,course.borderColor,course.bgImage,course.isFreeCourse,false)
                }
                // Each group adds one header entry: its publisherId as a string as the id, the
                // publisher name plus the label as the title, zero progress, and the last flag set
                // to true.
                freeCourseGroupListWithId.add(CustomCourseList(0,0,0,"",group.publisherId.toString(),group.publisherName +" "+freeAllCourseText,"",emptyList(),false,false,"#00000000","",false,true)
                )


            }
            // Fall back to the first course of the first publisher
            if(selectedCourse==null){
                // When nothing matched, the first course of the first group becomes the selected
                // free course, if that group has any courses.
                val firstCourseList=freeCourseGroupList[0].courseList
                if(!firstCourseList.isNullOrEmpty()){
                    selectedCourse=firstCourseList[0]
                }
            }

        }

        if(!paidCourseList.isNullOrEmpty()){
            if(selectedCourseId.isEmpty()){
                selectedCourseId=paidCourseList[0].courseId
            }
            for ((index, course) in paidCourseList.withIndex()) {
                val assignedSubject=repository.getUserAssignedSubjects(course.courseId)
                val subjectArrayList :ArrayList<Int> =ArrayList()
                val subjectArrayWithTitle :ArrayList<CustomSubjectList> =ArrayList()
                for (subject in assignedSubject) {
                    subjectArrayList.add(subject.subjectId)
                    subjectArrayWithTitle.add(CustomSubjectList(0,0,0,subject.courseId,subject.subjectName,0,subject.subjectId,"",0,subject.endDate))
                }

                // Get Subject Id Wise Course Details
                var totalContent=0
                var totalContentAccess=0
                // Only the course matching selectedCourseId gets progress figures. Every other
                // paid course keeps 0/0/0.
                if(selectedCourseId.equals(course.courseId,true)) {
                    selectedPosition=index
                    // Each course has its own database, opened by the file name courseId + ".db".
                    // Level-1 rows are filtered by the ids of the subjects assigned to the user.
                    val productDb=ProductDatabaseClient.getInstance(repository.sessionManager.application,course.courseId+".db")
                    val detailsList=productDb?.productDatabase?.productDao?.getLevel1data(subjectArrayList)
                    // A paid match clears any free selection, so the free-course block below adds
                    // nothing. The selected paid course keeps its index as selectedPosition.
                    selectedCourse=null
                    // The last course detail date is written only when it is empty. The value
                    // comes from the product database's info, or a fixed fallback timestamp when
                    // that query returns null.
                    if(repository.getLastCourseDetailDate().isEmpty()){
                        val lastUpdate=ProductDatabaseClient.getInstance(repository.sessionManager.application,course.courseId+".db")?.productDatabase?.productDao?.getDbInfoLastUpdateValue()
                        if(lastUpdate!=null){
                            repository.updateLastCourseDetailDate(lastUpdate)
                        }else{
                            repository.updateLastCourseDetailDate("2020-05-01T12:00:00")
                        }
                    }
                    if(!detailsList.isNullOrEmpty()){
                        for (details in detailsList) {
                            // The progress query gets a pattern made of the course id, "_", the
                            // level-1 sequenceNo and "%". The counts are summed across all level-1
                            // rows.
                            val result = ProductDatabaseClient.getInstance(repository.sessionManager.application, course.courseId + ".db")?.productDatabase?.productDao?.getSubjectWisePercentAccess(userId,course.courseId+"_${details.sequenceNo}.%")
                            totalContent+=result!!.totalContentCount
                            totalContentAccess+=result.contentAccessCount
                        }
                    }
                }
                var percent=0
                if(totalContent>0){
                    // The share is computed in float and then truncated. Example: 7 accessed of 20
                    // gives 700/20 = 35; 1 of 3 gives 33.33, stored as 33. With zero content the
                    // percent stays 0, so there is no division by zero.
                    percent=(((totalContentAccess.toFloat())*100)/totalContent).toInt()
                }
                allCourseListWithId.add(CustomCourseList(totalContent,totalContentAccess,percent,course.courseDBPath,course.courseId,course.courseName,course.userId,
                    subjectArrayWithTitle,selectedCourseId.equals(course.courseId,true),course.showBorder,course.borderColor,course.bgImage,course.isFreeCourse,false))
            }

        }
        if(!freeCourseGroupList.isNullOrEmpty()) {
            if(selectedCourse!=null) {
                // The selected free course is placed straight after all paid entries, so its index
                // equals the paid list size. Example: with 2 paid courses and free course X
                // selected, the list is [P1, P2, X, header A, header B] and selectedPosition is 2.
                selectedPosition=paidCourseList.size
                val assignedSubject = repository.getUserAssignedSubjects(selectedCourse!!.courseId)
                val subjectArrayList: ArrayList<Int> = ArrayList()
                val subjectArrayWithTitle: ArrayList<CustomSubjectList> = ArrayList()
                for (subject in assignedSubject) {
                    subjectArrayList.add(subject.subjectId)
                    subjectArrayWithTitle.add(CustomSubjectList(0,0,0,subject.courseId,subject.subjectName,0,subject.subjectId,"",0,subject.endDate))
                }

                // Get Subject Id Wise Course Details
                var totalContent = 0
                var totalContentAccess = 0
                val detailsList = ProductDatabaseClient.getInstance(repository.sessionManager.application, selectedCourse!!.courseId + ".db")?.productDatabase?.productDao?.getLevel1data(subjectArrayList)
                if (repository.getLastCourseDetailDate().isEmpty()) {
                    val lastUpdate=ProductDatabaseClient.getInstance(repository.sessionManager.application,selectedCourse!!.courseId+".db")?.productDatabase?.productDao?.getDbInfoLastUpdateValue()
                    if(lastUpdate!=null){
                        repository.updateLastCourseDetailDate(lastUpdate)
                    }else{
                        repository.updateLastCourseDetailDate("2020-05-01T12:00:00")
                    }
                }
                // This check allows an empty list. Unlike the paid path, an empty result simply
                // runs no iterations.
                if (detailsList != null) {
                    for (details in detailsList) {
                        val result = ProductDatabaseClient.getInstance(repository.sessionManager.application, selectedCourse!!.courseId + ".db")?.productDatabase?.productDao?.getSubjectWisePercentAccess(userId,selectedCourse!!.courseId+"_${details.sequenceNo}.%")
                        totalContent += result!!.totalContentCount
                        totalContentAccess += result.contentAccessCount
                    }
                }
                var percent = 0
                if (totalContent > 0) {
                    percent = (((totalContentAccess.toFloat()) * 100) / totalContent).toInt()
                }

                    // This entry is always marked as selected, whatever selectedCourseId holds.
                    allCourseListWithId.add(CustomCourseList(totalContent,totalContentAccess,percent,selectedCourse!!.courseDBPath,selectedCourse!!.courseId,selectedCourse!!.courseName,selectedCourse!!.userId,
                        subjectArrayWithTitle,true,selectedCourse!!.showBorder,selectedCourse!!.borderColor,selectedCourse!!.bgImage,selectedCourse!!.isFreeCourse,false))
            }

            // Group headers are appended after the selected free course, in the order the groups
            // were returned.
            allCourseListWithId.addAll(freeCourseGroupListWithId)
        }



        val taskLiveData = MediatorLiveData<DashBoardViewState>()
        val courseList=Courses(isOnline,allCourseListWithId,selectedPosition)
        // Only the course list field of DashBoardViewState is filled in. The value is set
        // synchronously, so an observer added later still receives it.
        taskLiveData.value = DashBoardViewState(null,courseList,null,null,null,null,null,null,null,null)
        return taskLiveData
    }


    override suspend fun refreshAuthToken() {
        // Token checking is delegated to the session manager, which is given the same service that
        // createCall uses.
        repository.sessionManager.checkAndValidateToken(repository.service)
    }

}
