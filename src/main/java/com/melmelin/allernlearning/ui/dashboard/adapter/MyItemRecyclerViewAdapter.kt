/*
 * Lists downloaded content items, each row showing the title, the stored file size and a delete
 * control. Rows are read from the values list that setData replaces, and getItemCount reports its
 * size. So this list is refreshed through setData, not through ListAdapter's submitList. Row taps
 * and delete taps both go to the CourseLevel3Interaction given to the constructor.
 */
package com.melmelin.allernlearning.ui.dashboard.adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.ui.dashboard.CourseLevel3Interaction

class MyItemRecyclerViewAdapter(   val mListener: CourseLevel3Interaction
) :
    ListAdapter<Item, MyItemRecyclerViewAdapter.ViewHolder>(OfflineDataCallback()) {


    private var values: List<Item> = emptyList()
    /**
     * Swaps in the new list and redraws every row, because no diff is computed on this path.
     */
    fun setData(dataList: List<Item>) {
        values = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_down_load_video, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.tvTtile.text = item.text
        // downLoadedFileSize is taken as a byte count and formatted into a short size with its
        // unit. That text fills the lbl_file_size_device format string.
        holder.tvFileSize.text = String.format(holder.tvDelete.context.getString(R.string.lbl_file_size_device),
            Formatter.formatShortFileSize(holder.tvFileSize.context!!, item.downLoadedFileSize.toLong()))

        with(holder.itemView) {

            this.setOnClickListener{
                 mListener.onCourseLevel3ItemSelected(item)
            }
        }
        // Only the delete label reports a delete. A tap anywhere else on the row opens the item.
        holder.tvDelete.setOnClickListener{
            mListener.onContentDownloadDeleteClicked(item)
        }
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTtile: TextView = view.findViewById(R.id.item_title)
        val tvDelete: TextView = view.findViewById(R.id.tv_icon_delete)
        val tvFileSize:TextView = view.findViewById(R.id.item_size)


    }

    /**
     * Matches items by contentID and compares their contents with equals.
     */
    private class OfflineDataCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.contentID == newItem.contentID
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem == newItem
        }

    }

}
