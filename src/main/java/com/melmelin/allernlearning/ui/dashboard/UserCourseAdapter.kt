/*
 * Renders course rows for a RecyclerView. UserCourseAdapter diffs submitted lists with
 * DiffCallback, inflates one ListItemCourseBinding per holder and, on each bind, gives the holder
 * a click listener that reports the course and the adapter's list to a CourseInteraction.
 * ViewHolder.bind styles the card from the course: with showBorder it uses the course's own
 * borderColor and an animated progress value, otherwise the free_course_bg color. A Boolean
 * binding adapter for android:visibility is also defined here.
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
import com.melmelin.allernlearning.databinding.ListItemCourseBinding
import com.melmelin.allernlearning.utils.Utility

class UserCourseAdapter(
    private val courseInteraction: CourseInteraction
) : ListAdapter<CustomCourseList, UserCourseAdapter.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = getItem(position)

        holder.bind(createOnClickListener(product), product)
        holder.itemView.tag = product
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    private fun createOnClickListener(course: CustomCourseList): View.OnClickListener {
        return View.OnClickListener {
            // currentList is read when the click happens, so it is the list shown at that moment,
            // not at bind time.
            courseInteraction.onCourseItemSelected(course, currentList)
        }
    }


    class ViewHolder(
        private val binding: ListItemCourseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            listener: View.OnClickListener,
            item: CustomCourseList
        ) = with(binding) {

            // With showBorder set, borderColor must be a string Color.parseColor accepts and
            // percentAccess must be non-null, or bind throws.
            if (item.showBorder) {
                binding.cardCourse.setStrokeColor(Color.parseColor(item.borderColor))
                binding.flCard.background =
                    Utility.getRectangleBorder(
                        binding.root.context.resources.getColor(R.color.white),
                        floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f),
                        binding.root.context.resources.getDimension(R.dimen.course_inner_border_width)
                            .toInt(),
                        Color.parseColor(item.borderColor)
                    )

                // percentAccess is passed both as the progress value and, as a float, for the
                // progress text.
                Utility.setProgressAnimate(
                    binding.progressbar,
                    item.percentAccess!!,
                    binding.tvProgressText,
                    item.percentAccess!!.toFloat()
                )
            } else {
                binding.cardCourse.setStrokeColor(binding.root.context.resources.getColor(R.color.free_course_bg))
                binding.flCard.background =
                    Utility.getRectangleBorder(
                        binding.root.context.resources.getColor(R.color.white),
                        floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f),
                        binding.root.context.resources.getDimension(R.dimen.course_inner_border_width)
                            .toInt(),
                        binding.root.context.resources.getColor(R.color.free_course_bg)
                    )
            }

            binding.clickListener = listener
            binding.course = item
            // Applies the bound values now rather than on the next frame, so a recycled row shows
            // this course before it is measured.
            binding.executePendingBindings()
        }
    }
}

@BindingAdapter("android:visibility")
fun View.setVisibility(value: Boolean) {
    // false gives INVISIBLE, which keeps the view's space in the layout, not GONE.
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

/**
 * Courses are the same item when their courseId matches; their contents are compared with equals.
 */
class DiffCallback : DiffUtil.ItemCallback<CustomCourseList>() {
    override fun areItemsTheSame(oldItem: CustomCourseList, newItem: CustomCourseList): Boolean {
        // The same id with changed fields counts as an update, so that row is rebound in place.
        return oldItem.courseId == newItem.courseId
    }

    override fun areContentsTheSame(oldItem: CustomCourseList, newItem: CustomCourseList): Boolean {
        return oldItem == newItem
    }
}
