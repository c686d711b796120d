/*
 * Spinner adapter that shows each CustomSubjectList by its levelDisplayName in the RobotoSlab
 * typeface from assets, both in the closed spinner and in its dropdown rows. The base ArrayAdapter
 * supplies the row views; only their typeface and text are overridden.
 */
package com.melmelin.allernlearning.ui.dashboard

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList

class DownloadVideoCourseSpinnerAdapter(
    context: Context,
    resource: Int,
    val items: List<CustomSubjectList>
) : ArrayAdapter<CustomSubjectList>(context, resource, items) {
    /**
     * Loaded once per adapter and reused for every row; creating it throws if the asset is
     * missing.
     */
    var tf = Typeface.createFromAsset(context.assets, "fonts/RobotoSlab-Regular.ttf")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The cast requires the constructor's resource to be a layout whose root is a TextView.
        val view: TextView = super.getView(position, convertView, parent) as TextView
        view.typeface = tf
        view.text = items[position].levelDisplayName
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled dropdown row is refreshed through the base getView. A new row is inflated
        // from view_spinner_item with no parent, so it uses that layout rather than the
        // constructor's resource.
        if (convertView != null) {
            val view: TextView = super.getView(position, convertView, parent) as TextView
            view.typeface = tf
            view.text = items[position].levelDisplayName
            return view
        } else {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.view_spinner_item, null) as TextView
            view.typeface = tf
            view.text = items[position].levelDisplayName
            return view
        }
    }
}
