package com.melmelin.allernlearning.utils

/**
 * Glyphs of the icon font named by R.string.zl_ttf_file_name, set on views through
 * Utility.applyZLTypeface. Each is plain text in that font, so the font must hold these code points.
 */
interface TypfaceUIConstants {

    companion object {
        const val CLOSE_BUTTON_ICON = "\u2715"
        const val FULL_SCREEN_ICON = "\u25A1"
        const val VIDEO_NOTE_PLAY_ICON = "\u25B6"
        const val VIDEO_NOTE_PAUSE_ICON = "\u2016"
        const val AUDIO_ENABLED_ICON = "\u266B"
        // The note with a slash through it (combining long solidus overlay)
        const val AUDIO_MUTE_ICON = "\u266B\u0338"
        const val ICON_DOWNLOAD = "\u2B07"
        const val ICON_SAVED_OFFLINE = "\u2713"
    }
}
