/*
 * Spinner adapter for a list of strings that draws both the closed spinner and its drop-down rows
 * in the RobotoSlab font from the app's assets, setting each row's text from items by position.
 */
package com.melmelin.allernlearning.ui.dashboard.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melmelin.allernlearning.R

class ContactUsSpinnerAdapter(
    context: Context, resource: Int, val items: List<String>) :
    ArrayAdapter<String>(context, resource, items)
{
    /**
     * Loaded once per adapter and shared by every row. createFromAsset throws if the font file
     * cannot be found.
     */
    var tf : Typeface? = Typeface.createFromAsset(getContext().assets, "fonts/RobotoSlab-Regular.ttf")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: TextView = super.getView(position, convertView, parent) as TextView
        v.setTypeface(tf)
        v.text = items[position]
        return v
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {

        // A recycled drop-down view is refilled through the base getView. Without one, a
        // view_spinner_item TextView is inflated with no parent.
        if (convertView != null) {
            val v: TextView = super.getView(position, convertView, parent) as TextView
            v.setTypeface(tf)
            v.text = items[position]
            return v
        } else {
            val v =
                LayoutInflater.from(context).inflate(R.layout.view_spinner_item, null) as TextView
            v.setTypeface(tf)
            v.text = items[position]
            return v
        }

    }
}
