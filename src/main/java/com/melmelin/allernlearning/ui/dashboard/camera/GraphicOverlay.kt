package com.melmelin.allernlearning.ui.dashboard.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The layer of barcode_capture drawn over the camera preview.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
