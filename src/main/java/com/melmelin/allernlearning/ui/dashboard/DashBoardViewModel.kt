package com.melmelin.allernlearning.ui.dashboard

import android.content.Context
import com.melmelin.allernlearning.databases.product.ProductDatabaseClient
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import java.io.BufferedReader

public class DashBoardViewModel() {

    //use case file

    class IsContentAvailable(private val viewModel: DashBoardViewModel,private val selectedCourseId:String ) {

        suspend operator fun invoke(): Boolean {
            // The database file is named after the course, e.g. course "42" is checked as "42.db".
            return viewModel.repository.checkContentDataPresent((selectedCourseId + ".db"),selectedCourseId)
        }
    }


   class GetAllUserAssignedSubjects (private val viewModel: DashBoardViewModel,private val selectedCourseId: String) {
        suspend operator fun invoke() = viewModel.repository.getUserAssignedSubjects(selectedCourseId)
    }

    class CourseDbDownloadCompleted(private val viewModel: DashBoardViewModel,private val selectedCourseVo: CustomCourseList) {
        suspend operator fun invoke(): Boolean {
            return viewModel.downloadAndUnzip(selectedCourseVo)
        }
    }

    // Closes and releases every paid course database, returning the selected course
    // or, if none matches, the first one (and updating selectedCourseId to it).
    class SelectedCourseVo(val paidCourses : List<CustomCourseList>, var selectedCourseId:String,private val viewModel: DashBoardViewModel) {
        suspend operator fun invoke(): CustomCourseList {
            val size: Int = paidCourses.size
            for (i in 0 until size) {
                // The !! throws if getInstance gives no instance for this course file.
                if (ProductDatabaseClient.getInstance(viewModel.repository.sessionManager.application as Context, paidCourses.get(i).courseId.toString() + ".db")
                        ?.productDatabase!!.isOpen) {
                    ProductDatabaseClient.getInstance( viewModel.repository.sessionManager.application as Context, paidCourses.get(i).courseId.toString() + ".db")?.productDatabase?.close()
                }
                // The instance is cleared whether or not its database was open.
                ProductDatabaseClient.getInstance( viewModel.repository.sessionManager.application as Context, paidCourses.get(i).courseId.toString() + ".db")
                    ?.clearInstance()
                // The match ignores case, and the loop returns on the first match, so databases of
                // courses listed after it are not closed or cleared.
                if (selectedCourseId.equals(paidCourses.get(i).courseId, ignoreCase = true)) {
                    return paidCourses.get(i)
                }
            }

            // Reached only when no course matched. An empty paidCourses list throws here.
            selectedCourseId = paidCourses.get(0).courseId.toString()
            return paidCourses.get(0)
        }
    }

    class DoDataSavingTask() {

        class SaveManifestFileLambda(val reader: BufferedReader) : ()-> String? {
            var line: String? = null
            override fun invoke(): String? {
                // readLine gives null at end of stream, which ends the caller's loop.
                line = reader.readLine()
                return line
            }

        }

        class LineIterator(reader: BufferedReader) {
            var next: String? = null
            private val reader: BufferedReader = reader

            class HasNextLambda(val iterator:LineIterator):()->String? {
                override fun invoke(): String? {
                    // The line read is kept in next so the caller can use it after this check.
                    iterator.next = iterator.reader.readLine()
                    return iterator.next
                }

            }
        }
    }
}
