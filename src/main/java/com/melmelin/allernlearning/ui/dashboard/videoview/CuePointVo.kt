/*
 * Holds one cue point on a video timeline, such as a note, with its text, timing and status flags,
 * and makes it Parcelable so it can be passed between Android components. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and the CREATOR companion builds
 * each object through that constructor.
 */
package com.melmelin.allernlearning.ui.dashboard.videoview

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView

class CuePointVo() : Parcelable {
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel always has this view as null.
     */
    var cuePointView: TextView? = null
    var id: String? = null
    var title: String? = null
    var createdDate: String? = null
    var courseContentCode: String? = null
    var mode: String? = null
    var type: String? = null
    var questionCodes: String? = null
    var noteText: String? = null
    var mIsImportant = false
    var mIsSynced = false
    var position = 0.0
    var seekBarProgress = 0.0
    var totalDuration = 0.0

    /**
     * Must read the same fields, in the same order and of the same type, as writeToParcel writes
     * them; changing one without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        noteText = parcel.readString()
        title = parcel.readString()
        createdDate = parcel.readString()
        // Booleans travel as strings; anything other than true, null included, reads back as
        // false.
        mIsImportant = parcel.readString().toBoolean()
        position = parcel.readDouble();
        courseContentCode = parcel.readString()
        seekBarProgress = parcel.readDouble()
        totalDuration = parcel.readDouble()
        mode = parcel.readString()
        mIsSynced = parcel.readString().toBoolean()
        type = parcel.readString()
        questionCodes = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(noteText)
        dest.writeString(title)
        dest.writeString(createdDate)
        dest.writeString(mIsImportant.toString())
        dest.writeDouble(position)
        dest.writeString(courseContentCode)
        dest.writeDouble(seekBarProgress)
        dest.writeDouble(totalDuration)
        dest.writeString(mode)
        dest.writeString(mIsSynced.toString())
        dest.writeString(type)
        dest.writeString(questionCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CuePointVo> {
        override fun createFromParcel(parcel: Parcel): CuePointVo {
            return CuePointVo(parcel)
        }

        override fun newArray(size: Int): Array<CuePointVo?> {
            return arrayOfNulls(size)
        }
    }

}
