package com.melmelin.allernlearning.ui.dashboard.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import devicestub.CodeCamera

/**
 * The area of barcode_capture that shows the camera. The scanner starts its camera here while the
 * screen is in front and stops it when the screen leaves.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var camera: CodeCamera? = null

    fun start(camera: CodeCamera) {
        this.camera = camera
        camera.start()
    }

    fun stop() {
        camera?.stop()
    }
}
