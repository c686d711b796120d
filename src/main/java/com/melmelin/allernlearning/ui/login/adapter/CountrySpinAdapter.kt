/*
 * Supplies the rows of a country-code spinner, showing each CountryCode as its code followed by
 * its country in parentheses. The closed spinner and its drop-down list share one row builder.
 * That builder inflates spinner_dropdown only when no recycled view is given; otherwise it reuses
 * the ViewHolder stored in the view's tag.
 */
package com.melmelin.allernlearning.ui.login.adapter

import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.allern.entity.CountryCode

class CountrySpinAdapter(context: Context, resouceId: Int, textviewId: Int, list: List<CountryCode>) :
    ArrayAdapter<CountryCode>(context,resouceId,textviewId, list) {

    /**
     * Holds the inflater that was last fetched, and is set again each time a row is inflated.
     */
    private var flater: LayoutInflater? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowview(convertView, position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return rowview(convertView, position, parent)
    }

    private fun rowview(convertView: View?, position: Int, parent: ViewGroup?): View {
        val rowItem: CountryCode? = getItem(position)
        var viewHolder: ViewHolder? = null
        var rowview: View? = convertView
        if (rowview == null) {
            viewHolder = ViewHolder()
            val inflater: LayoutInflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            flater = inflater
            // attachToRoot is false because the spinner adds the returned row to its parent
            // itself.
            rowview = flater!!.inflate(R.layout.spinner_dropdown, parent, false)
            viewHolder.txtTitle = rowview.findViewById<TextView>(R.id.text1)
            rowview?.tag = viewHolder
        }
        else{
            // A recycled view carries the ViewHolder set when it was inflated, so its text view is
            // not looked up again.
            viewHolder = rowview.tag as ViewHolder
        }
        // For code "+44" and country "UK" the row reads "+44(UK)", and a null item gives
        // "null(null)".
        viewHolder.txtTitle?.text = "${rowItem?.code}(${rowItem?.country})"
        return rowview!!
    }

    private inner class ViewHolder{
        var txtTitle: TextView? = null
    }
}
