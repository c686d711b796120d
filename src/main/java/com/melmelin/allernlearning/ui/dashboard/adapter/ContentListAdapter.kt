/*
 * Backs a MultiLevelRecyclerView with a list of Item rows, each inflated from item_layout. Each
 * Holder wires two clicks when it is created. A tap on the row passes its Item to the
 * CourseLevel3Interaction only when that Item is content. A tap on the expand field asks the
 * MultiLevelRecyclerView to open or close the group at that row. Both handlers look the row up by
 * its adapter position at the moment of the click, not by a position captured when the row was
 * made.
 */
package com.melmelin.allernlearning.ui.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.multilevelview.MultiLevelAdapter
import com.multilevelview.MultiLevelRecyclerView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.product.entity.Item
import com.melmelin.allernlearning.ui.dashboard.CourseLevel3Interaction

class ContentListAdapter(private val mContext:Context,mListItems : ArrayList<Item>,
                         internal val mMultiLevelRecyclerView : MultiLevelRecyclerView,listner : CourseLevel3Interaction) : MultiLevelAdapter(mListItems) {
    /**
     * Holds the same list object handed to MultiLevelAdapter, and the Holder indexes it by adapter
     * position.
     */
    internal var mListItems : ArrayList<Item>
    internal var mListener : CourseLevel3Interaction
    init {
        this.mListItems = mListItems
        this.mListener = listner
    }
    private var mViewHolder: Holder? = null
    private var mItem: Item? = null


    private fun setExpandButton(expandButton: ImageView, isExpanded: Boolean) {
        expandButton.setImageResource(
            if (isExpanded)
                R.drawable.ic_keyboard_arrow_down_black_24dp
            else
                R.drawable.ic_keyboard_arrow_up_black_24dp
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Inner so its click handlers can reach the adapter's list, listener and recycler view.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTitle: TextView = itemView.findViewById(R.id.title)
        var mSubtitle: TextView = itemView.findViewById(R.id.subtitle)
        var mTextBox: LinearLayout = itemView.findViewById(R.id.text_box)
        var mExpandButton: LinearLayout = itemView.findViewById(R.id.expand_field)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Rows that are not content ignore a tap on the row itself. Their only action
                    // is the expand field.
                    if(mListItems[adapterPosition].isContent){
                        mListener.onCourseLevel3ItemSelected(mListItems[adapterPosition])
                    }
                }
            })
            mExpandButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mMultiLevelRecyclerView.toggleItemsGroup(adapterPosition)
                }
            })
        }
    }

}
