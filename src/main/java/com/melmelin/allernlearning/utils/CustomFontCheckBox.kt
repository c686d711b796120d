/*
 * A checkbox that always draws its text in the RobotoSlab Regular font from the app's assets,
 * whichever constructor inflates or creates it.
 */
package com.melmelin.allernlearning.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CustomFontCheckBox : AppCompatCheckBox {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Runs after super in every constructor, so getContext is set; it loads the asset anew for
     * each checkbox and applies it with NORMAL style.
     */
    private fun init() {
        val context: Context = getContext()
        val tf: Typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoSlab-Regular.ttf")
        setTypeface(tf, Typeface.NORMAL)
    }
}
