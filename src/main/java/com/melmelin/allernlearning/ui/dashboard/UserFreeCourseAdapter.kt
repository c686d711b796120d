/*
 * Shows the user's free courses as data-bound cards in a RecyclerView list. Each bind styles the
 * card's border and progress, then hands the course and a click listener to the
 * ListItemFreeCourseBinding layout. Clicking a row reports that course, together with the
 * adapter's current list, to the FreeCourseInteraction passed in. Updates are diffed by
 * FreeCourseDiffCallback through ListAdapter.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList
import com.melmelin.allernlearning.databinding.ListItemFreeCourseBinding
import com.melmelin.allernlearning.utils.Utility

class UserFreeCourseAdapter(private val courseInteraction: FreeCourseInteraction) :
    ListAdapter<CustomCourseList, UserFreeCourseAdapter.ViewHolder>(FreeCourseDiffCallback()) {
    /**
     * A fresh listener is built on each bind, so a click always carries the course this row shows
     * now. The row view also keeps that course as its tag.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(createOnClickListener(item), item)
        holder.itemView.tag = item;
    }

    private fun createOnClickListener(course: CustomCourseList): View.OnClickListener {
        return View.OnClickListener {
            // currentList is read when the click happens, so the callback gets the list as it is
            // then, not as it was at bind time.
            courseInteraction.onCourseItemSelected(course, currentList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemFreeCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder constructor(private val binding: ListItemFreeCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: CustomCourseList) {
            // Courses with showBorder get a stroke and inner border in their own borderColor,
            // which must be a string Color.parseColor accepts. They also get a progress bar
            // animated to percentAccess, which must then be non-null. Other courses use the
            // free_course_bg color and start no progress animation.
            if (item.showBorder) {
                binding.cardCourse.setStrokeColor(Color.parseColor(item.borderColor))
                binding.flCard.background = Utility.getRectangleBorder(
                    binding.root.context.resources.getColor(R.color.white),
                    floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f),
                    (binding.root.context.resources.getDimension(R.dimen.course_inner_border_width)).toInt(),
                    Color.parseColor(item.borderColor)
                )
                Utility.setProgressAnimate(
                    binding.progressbar, item.percentAccess!!,
                    binding.tvProgressText, item.percentAccess!!.toFloat()
                )
            } else {
                binding.cardCourse.setStrokeColor(binding.root.context.resources.getColor(R.color.free_course_bg))
                binding.flCard.background = Utility.getRectangleBorder(
                    binding.root.context.resources.getColor(R.color.white),
                    floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f),
                    (binding.root.context.resources.getDimension(R.dimen.course_inner_border_width)).toInt(),
                    binding.root.context.resources.getColor(R.color.free_course_bg)
                )

            }
            binding.clickListener = listener
            binding.course = item

            // Applies the new variables at once, so a recycled row shows this course before it is
            // laid out rather than on a later frame.
            binding.executePendingBindings()
        }
    }
}

/**
 * Lets layouts bind a Boolean to android:visibility: true shows the view, and false makes it GONE
 * so it takes no space.
 */
@BindingAdapter("android:visibility")
fun setFreeCourseVisibility(view: View, value: Boolean) {
    view.visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * Free courses are the same item when their courseId matches; their contents are compared with
 * equals.
 */
class FreeCourseDiffCallback : DiffUtil.ItemCallback<CustomCourseList>() {
    override fun areItemsTheSame(oldItem: CustomCourseList, newItem: CustomCourseList): Boolean {
        return oldItem.courseId == newItem.courseId
    }

    override fun areContentsTheSame(oldItem: CustomCourseList, newItem: CustomCourseList): Boolean {
        return oldItem == newItem
    }
}
