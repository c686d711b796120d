/*
 * Shows CustomChapterList rows, each with an animated progress bar, and reports taps through
 * CourseLevel2Interaction. Level2DiffCallback matches chapters by levelId when a new list is
 * submitted. onBindViewHolder builds a listener that captures the row's chapter. ViewHolder.bind
 * then animates the progress and hands the listener and chapter to the layout's data binding.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melmelin.allernlearning.databases.product.entity.CustomChapterList
import com.melmelin.allernlearning.databinding.ListItemCourseLevel2Binding
import com.melmelin.allernlearning.utils.Utility

class CourseLevel2Adapter(
    private val courseLevel2Interaction: CourseLevel2Interaction
) : ListAdapter<CustomChapterList, CourseLevel2Adapter.ViewHolder>(Level2DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val level2Data: CustomChapterList = getItem(position)
        // The listener is rebuilt on each bind, so it always carries the chapter now shown in this
        // row.
        holder.bind(
            createOnClickListener(level2Data),
            level2Data
        )
        holder.itemView.tag = level2Data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemCourseLevel2Binding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    private fun createOnClickListener(levelData: CustomChapterList): View.OnClickListener {
        return View.OnClickListener {
            courseLevel2Interaction.onCourseLevel2ItemSelected(levelData)
        }
    }

    class ViewHolder
    constructor(
        private val binding: ListItemCourseLevel2Binding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: CustomChapterList) {
            // percentAccess is used directly: the same value sets the bar and, converted to Float,
            // the text beside it.
            Utility.setProgressAnimate(binding.level2Progressbar,
                item.percentAccess,
                binding.tvLevel2ProgressText,
                item.percentAccess.toFloat()
            )

            binding.level2ClickListener = listener
            binding.level2LevelData = item
            // executePendingBindings applies both variables at once, so the row shows this chapter
            // when it is first drawn.
            binding.executePendingBindings()
        }
    }
}

/**
 * Chapters are the same item when their levelId matches; their contents are compared with equals.
 */
class Level2DiffCallback : DiffUtil.ItemCallback<CustomChapterList>() {
    /**
     * Matching on levelId lets DiffUtil animate an edited chapter as a change to the same row.
     */
    override fun areItemsTheSame(oldItem: CustomChapterList, newItem: CustomChapterList): Boolean {
        return oldItem.levelId == newItem.levelId
    }

    override fun areContentsTheSame(oldItem: CustomChapterList, newItem: CustomChapterList): Boolean {
        return oldItem == newItem
    }
}
