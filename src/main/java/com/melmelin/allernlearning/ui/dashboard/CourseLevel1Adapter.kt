/*
 * Shows CustomSubjectList rows with a thumbnail and a progress bar, and reports taps through
 * CourseLevel1Interaction. The Glide RequestManager given to the constructor loads each row's
 * imagePath into its thumbnail during bind. Level1DiffCallback decides which rows change when a
 * new list is submitted. Each bind also builds a fresh click listener that captures that row's
 * subject.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList
import com.melmelin.allernlearning.databinding.ListItemCourseLevel1Binding
import com.melmelin.allernlearning.utils.Utility

class CourseLevel1Adapter(
    private val courseLevelInteraction: CourseLevel1Interaction,
    private val requestManager: RequestManager
) : ListAdapter<CustomSubjectList, CourseLevel1Adapter.ViewHolder>(Level1DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val level1Data = getItem(position)
        // The listener is rebuilt on each bind, so it always carries the subject now shown in this
        // row.
        holder.bind(requestManager, createOnClickListener(level1Data), level1Data)
        holder.itemView.tag = level1Data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemCourseLevel1Binding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    private fun createOnClickListener(levelData: CustomSubjectList): View.OnClickListener {
        return View.OnClickListener {
            courseLevelInteraction.onCourseLevelItemSelected(levelData)
        }
    }

    class ViewHolder
    constructor(
        private val binding: ListItemCourseLevel1Binding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(requestManager: RequestManager, listener: View.OnClickListener, item: CustomSubjectList) {
            // Glide replaces any earlier request on the same ImageView, so a recycled row does not
            // end up showing the previous item's image.
            requestManager.load(item.imagePath).into(binding.ivThumbnail)
            // A null percentAccess shows as 0, so a recycled row does not keep the last item's progress.
            (item.percentAccess ?: 0).let {
                // toInt truncates toward zero for the bar (for example, 42.7 becomes 42), while
                // the full value goes on as a Float.
                val progress = it.toInt()

                Utility.setProgressAnimate(
                    binding.progressbar,
                    progress,
                    binding.tvProgressText,
                    it.toFloat()
                )
            }
            // executePendingBindings applies the listener and the subject immediately, so the row
            // is correct on its first draw.
            binding.clickListener = listener
            binding.levelData = item
            binding.executePendingBindings()
        }
    }
}

/**
 * Subjects are the same item when their levelId matches; their contents are compared with equals.
 */
class Level1DiffCallback : DiffUtil.ItemCallback<CustomSubjectList>() {
    /**
     * Matching on levelId lets DiffUtil animate an edited subject as a change to the same row.
     */
    override fun areItemsTheSame(oldItem: CustomSubjectList, newItem: CustomSubjectList): Boolean {
        return oldItem.levelId == newItem.levelId
    }

    override fun areContentsTheSame(oldItem: CustomSubjectList, newItem: CustomSubjectList): Boolean {
        return oldItem == newItem
    }
}
