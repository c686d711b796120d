/*
 * Shows a list of Item rows in a RecyclerView and reports taps back through a
 * CourseLevel3Interaction. When a new list is submitted, Level3DiffCallback decides which rows
 * changed. For each row, onBindViewHolder builds two listeners that capture that row's Item.
 * ViewHolder.bind then sets the icon, view counts, tint and download state for content rows, and
 * hides those views for other rows. Finally it pushes the listeners and the Item into the layout's
 * data binding.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.databinding.ItemLayoutBinding
import com.melmelin.allernlearning.utils.Utility

/**
 * One callback object receives both kinds of tap: a tap on the row and a tap on its delete icon.
 */
class ContentList1Adapter(
    private val courseLevel3Interaction: CourseLevel3Interaction
) : ListAdapter<Item, ContentList1Adapter.ViewHolder>(Level3DiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val level3Data: Item = getItem(position)
        // Both listeners are rebuilt on every bind, so after recycling they always refer to the
        // Item now shown in this row.
        holder.bind(
            createOnClickListener(level3Data),
            createOnDeleteClickListener(level3Data),
            level3Data
        )
        // Stores the bound Item on the row view, so code that only holds the view can read it
        // back.
        holder.itemView.tag = level3Data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemLayoutBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    private fun createOnClickListener(levelData: Item): View.OnClickListener {
        return View.OnClickListener {
            courseLevel3Interaction.onCourseLevel3ItemSelected(levelData)
        }
    }

    private fun createOnDeleteClickListener(levelData: Item): View.OnClickListener {
        return View.OnClickListener {
            courseLevel3Interaction.onContentDownloadDeleteClicked(levelData)
        }
    }

    class ViewHolder
    constructor(
        private val binding: ItemLayoutBinding
    ): RecyclerView.ViewHolder(binding.root) {

        // Only rows with isContent true get the thumbnail, subtitle and icon container. For other
        // rows these three views are set to GONE.
        fun bind(listener: View.OnClickListener, deleteListener: View.OnClickListener, item: Item) {
            if(item.isContent) {
                binding.tvThumbnail.visibility = View.VISIBLE
                // Content type "04" is a PDF, everything else is shown as video
                if (item.contentTypeCode.equals("04", true)) {
                    // mutate() gives this row its own drawable state, so the tint set below does
                    // not spread to other views that use the same resource.
                    binding.tvThumbnail.background = binding.root.context.getDrawable(R.drawable.ic_baseline_pdf)?.mutate()
                } else {
                    binding.tvThumbnail.background = binding.root.context.getDrawable(R.drawable.ic_video_icon)?.mutate()
                }

                binding.subtitle.visibility = View.VISIBLE
                binding.rlIconContainer.visibility = View.VISIBLE
                // The total is shown only when positive. For example, contentCount 3 and
                // totalViewCount 10 give " My views: 3  |  Total views: 10", while totalViewCount
                // 0 gives " My views: 3".
                if (item.totalViewCount > 0) {
                    binding.subtitle.text =
                        " My views: ${item.contentCount}  |  Total views: ${item.totalViewCount}"
                } else {
                    binding.subtitle.text =
                        " My views: ${item.contentCount}"
                }

                // A positive contentCount marks the item as viewed. For example, 2 tints the icon
                // with av_viewed_color and 0 tints it with av_default_color.
                if (item.contentCount > 0) {
                    DrawableCompat.setTint(
                        binding.tvThumbnail.background,
                        ContextCompat.getColor(binding.root.context, R.color.av_viewed_color)
                    );
                } else {
                    DrawableCompat.setTint(
                        binding.tvThumbnail.background,
                        ContextCompat.getColor(binding.root.context, R.color.av_default_color)
                    );
                }

                // A downloaded item shows the status circle and the delete icon. Otherwise both
                // are set to GONE, so a recycled row does not keep a stale download state.
                if (item.downloadedStatus) {
                    binding.tvDownloadStatus.visibility = View.VISIBLE
                    binding.tvDownloadStatus.background = Utility.getCircularBorder(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.video_download_compeleted_color
                        ),
                        ContextCompat.getColor(binding.root.context, R.color.video_download_compeleted_color),
                        1
                    )
                    binding.tvIconDelete.visibility = View.VISIBLE
                } else {
                    binding.tvDownloadStatus.visibility = View.GONE
                    binding.tvIconDelete.visibility = View.GONE
                }
            }else {
                binding.subtitle.visibility = View.GONE
                binding.tvThumbnail.visibility = View.GONE
                binding.rlIconContainer.visibility = View.GONE
            }
            // The listeners and the Item go into the layout's binding variables.
            // executePendingBindings applies them at once, so the row is correct before it is
            // drawn.
            binding.level3ClickListener = listener
            binding.deleteClickListener = deleteListener
            binding.level3levelData = item
            binding.executePendingBindings()
        }
    }
}

/**
 * Rows are the same item when their contentID matches; their contents are compared with equals.
 */
class Level3DiffCallback : DiffUtil.ItemCallback<Item>() {
    /**
     * Matching on contentID lets DiffUtil treat an edited Item as the same row and animate it as a
     * change, not as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem.contentID == newItem.contentID
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem == newItem
    }
}
