/*
 * Custom views that apply an asset font as they are built: each init block loads the typeface
 * through CustomTypface.getTypface and sets it before any text is drawn. The view classes take the
 * (Context, AttributeSet?) pair that layout inflation passes, with attrs defaulting to null when
 * built from code.
 */
package com.melmelin.allernlearning.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import com.melmelin.allernlearning.R

/** The app's text views, buttons and fields, each with the asset font that CustomFontCheckBox uses. */
private const val ROBOTO_SLAB = "fonts/RobotoSlab-Regular.ttf"

class RobotoSlabRegularTextview(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setTypeface(CustomTypface.getTypface(context, ROBOTO_SLAB), Typeface.NORMAL)
    }
}

class RobotoSlabBoldTextview(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        // The regular font file with the BOLD style: Android synthesizes bold strokes when the
        // typeface has no bold face of its own.
        setTypeface(CustomTypface.getTypface(context, ROBOTO_SLAB), Typeface.BOLD)
    }
}

class AllernRegularButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    init {
        setTypeface(CustomTypface.getTypface(context, ROBOTO_SLAB), Typeface.NORMAL)
    }
}

class AllernBoldButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    init {
        setTypeface(CustomTypface.getTypface(context, ROBOTO_SLAB), Typeface.BOLD)
    }
}

class AllernRegularEdittext(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        setTypeface(CustomTypface.getTypface(context, ROBOTO_SLAB), Typeface.NORMAL)
    }
}

class AllernRegularTextInputLayout(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs) {
    init {
        // On a TextInputLayout this sets the font of the floating hint and label views, not of the
        // field inside it.
        typeface = CustomTypface.getTypface(context, ROBOTO_SLAB)
    }
}

/** A text view drawn with the icon font named by R.string.zl_ttf_file_name. */
class IconTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        typeface = CustomTypface.getTypface(context, context.getString(R.string.zl_ttf_file_name))
    }
}

class CustomCircularImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)

/** The download progress ring: a fraction from 0 to 1, drawn as an arc. */
class HoloCircularProgressBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x15, 0x65, 0xC0); style = Paint.Style.STROKE; strokeWidth = 6f }
    /**
     * The value is not clamped: 0.25 sweeps 90 degrees, and any value of 1 or more draws the full
     * ring.
     */
    var progress = 0f
        private set

    fun setProgress(progress: Float) {
        this.progress = progress
        // invalidate asks for a redraw, so onDraw picks up the new value on the next frame.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The arc starts at -90 degrees, the top of the view, and sweeps clockwise, so a progress
        // of 0.5 ends at the bottom. The 6 px inset keeps the 6 px stroke, which is centred on the
        // path, inside the view.
        canvas.drawArc(RectF(6f, 6f, width - 6f, height - 6f), -90f, 360f * progress, false, paint)
    }
}

object Iconify {
    const val TAG = "Iconify"
}
