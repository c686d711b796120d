/*
 * Holds one level's fields, each marked @Expose for Gson, and carries them between Android
 * components as a Parcelable. writeToParcel writes the thirteen values in constructor order, and
 * Creator.createFromParcel reads them back in the same order, so the two sequences must always
 * change together.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class LevelDetails(
    @Expose
    var courseId: String,
    @Expose
    var iconColor: String,
    @Expose
    var iconText: String,
    @Expose
    var imageBase64: String,
    @Expose
    var imagePath: String,
    @Expose
    var IsDeleted: String,
    @Expose
    var levelDescription: String,
    @Expose
    var levelDisplayName: String,
    @Expose
    var levelId: Int,
    @Expose
    var levelName: String,
    @Expose
    var levelType: String,
    @Expose
    var parentLevelId: Int,
    @Expose
    var sequenceNo: Int
): Parcelable  {

    /**
     * Values go into the parcel as a flat sequence with no tags. levelId, parentLevelId and
     * sequenceNo are written as ints at positions nine, twelve and thirteen, so the reader must
     * call readInt at exactly those points.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(iconColor)
        parcel.writeString(iconText)
        parcel.writeString(imageBase64)
        parcel.writeString(imagePath)
        parcel.writeString(IsDeleted)
        parcel.writeString(levelDescription)
        parcel.writeString(levelDisplayName)
        parcel.writeInt(levelId)
        parcel.writeString(levelName)
        parcel.writeString(levelType)
        parcel.writeInt(parentLevelId)
        parcel.writeInt(sequenceNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LevelDetails> {
        override fun createFromParcel(parcel: Parcel): LevelDetails {
            // Each readString is asserted non-null with !!, so a null at any String position
            // throws instead of building the object.
            return LevelDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LevelDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelDetails> = Creator()
    }
}
