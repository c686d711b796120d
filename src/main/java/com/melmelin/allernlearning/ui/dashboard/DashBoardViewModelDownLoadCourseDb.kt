/*
 * Resolves the selected course, then dispatches a dashboard state event based on whether its
 * content is already present or a course database download succeeds. Each lookup runs on the IO
 * dispatcher through helper objects nested in DashBoardViewModel and invoked directly. The
 * selected id is shared through a Ref.ObjectRef and overwritten with the resolved id, so the
 * caller sees it too. That reassignment must happen before the subject and content queries read
 * it.
 */
package com.melmelin.allernlearning.ui.dashboard

import com.melmelin.allernlearning.databases.allern.entity.AssignedSubject
import com.melmelin.allernlearning.databases.product.entity.Courses
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.ui.dashboard.state.DashBoardStateEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashBoardViewModel.downLoadCourseDb(course:Courses, selectedCourseId:Ref.ObjectRef<Any>) {
    // paidCourses!! throws if it is null, and the cast throws unless the ref currently holds a
    // String.
    val selectedCourseVo = DashBoardViewModel.SelectedCourseVo(course.paidCourses!!, selectedCourseId.element as String, this)
    val courseCustomList: CustomCourseList = withContext(Dispatchers.IO) {
       selectedCourseVo()
    }
    // SelectedCourseVo falls back to the first course when none matches; the steps below use its id.
    selectedCourseId.element = selectedCourseVo.selectedCourseId
        // Retrieve the subjects assigned to the current user
        val currentUserAssignedSubjects: List<AssignedSubject> = withContext(Dispatchers.IO) {
            DashBoardViewModel.GetAllUserAssignedSubjects(this@downLoadCourseDb, selectedCourseId.element as String)()
        }
        // Keeps the subject ids in the order returned, duplicates included.
        val selectedSubjectId=ArrayList<Int>()
        currentUserAssignedSubjects.forEach {
            selectedSubjectId.add(it.subjectId)
        }

        // Check whether the course content is already available
       val isContentAvailable = withContext(Dispatchers.IO) {
           DashBoardViewModel.IsContentAvailable(this@downLoadCourseDb, selectedCourseId.element as String)()
       }

        if (isContentAvailable) {
            // A true mode sends the online event and false sends the offline one.
            if(course.mode){
             setStateEvent(DashBoardStateEvent.UserLevel1DataEvent(selectedSubjectId,selectedCourseId.element as String))
            }else{
                setStateEvent(DashBoardStateEvent.UserLevel1DataEventOffline(selectedSubjectId,selectedCourseId.element as String))
            }
        } else {
            // A download is attempted only when content is missing, and it uses the custom list
            // built in the first step.
            val isCompleted = withContext(Dispatchers.IO) {
                DashBoardViewModel.CourseDbDownloadCompleted(this@downLoadCourseDb, courseCustomList)()
            }
            if(isCompleted){
                if(course.mode){
                    setStateEvent(DashBoardStateEvent.UserLevel1DataEvent(selectedSubjectId,selectedCourseId.element as String))
                }else{
                    setStateEvent(DashBoardStateEvent.UserLevel1DataEventOffline(selectedSubjectId,selectedCourseId.element as String))
                }
            }else{
                // A failed download still sends the offline event, so the dashboard gets an event
                // on every path.
                setStateEvent(DashBoardStateEvent.UserLevel1DataEventOffline(selectedSubjectId,selectedCourseId.element as String))

        }
     }
}
