/*
 * Holds device identity strings and sends them out in two ways. toJSON builds a Gson JsonObject
 * describing the device. The Parcelable members copy every field through an Android Parcel so the
 * object can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the
 * same field order, because Parcel strings are read back by position, not by name.
 */
package com.melmelin.allernlearning.databases.allern.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.JsonObject

class DeviceInfoVo() : Parcelable {
    var mDeviceID: String? = null
    var mDeviceImeiNo: String? = null
    var messageID: String? = null
    private var mEmailID: String? = null
    private var mMobileNo: String? = null
    private var mVersion: String? = null
    var mManufacturer: String? = null
    var mModel: String? = null
    var mWifiMacID: String? = null
    var mDeviceSerialNo: String? = null
    var mDeviceOS: String? = null
    private var mGoogleAdvertisingID: String? = null

    /**
     * Takes deviceMacId from mDeviceImeiNo when that is non-empty, otherwise from mDeviceID, and
     * leaves the key out when both are null or empty; for example an IMEI of "" and an ID of "a1"
     * give deviceMacId "a1". The other keys are added even when null, and JsonObject.addProperty
     * stores those as JSON null.
     */
    fun toJSON(): JsonObject {
        val dataObject = JsonObject()
        try {
            if (TextUtils.isEmpty(mDeviceImeiNo)) {
                if (!TextUtils.isEmpty(mDeviceID)) dataObject.addProperty("deviceMacId", mDeviceID)
            } else {
                dataObject.addProperty("deviceMacId", mDeviceImeiNo)
            }
            dataObject.addProperty("deviceOS", mDeviceOS)
            // deviceName and deviceModel both carry mModel.
            dataObject.addProperty("deviceName", mModel)
            dataObject.addProperty("deviceModel", mModel)
            dataObject.addProperty("deviceManufacturer", mManufacturer)
            dataObject.addProperty("deviceSerialNo", mDeviceSerialNo)
            dataObject.addProperty("deviceWifiMac", mWifiMacID)
            dataObject.addProperty("devicePlatform", "Android")
            if (!TextUtils.isEmpty(messageID)) {
                dataObject.addProperty("messageID", messageID)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dataObject
    }

    /**
     * Writes thirteen strings; messageID goes third and again last, so the Parcel constructor must
     * read the same thirteen slots in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mDeviceID)
        dest.writeString(mDeviceImeiNo)
        dest.writeString(messageID)
        dest.writeString(mEmailID)
        dest.writeString(mMobileNo)
        dest.writeString(mVersion)
        dest.writeString(mManufacturer)
        dest.writeString(mModel)
        dest.writeString(mWifiMacID)
        dest.writeString(mDeviceSerialNo)
        dest.writeString(mDeviceOS)
        dest.writeString(mGoogleAdvertisingID)
        dest.writeString(messageID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, so the last read sets messageID a
     * second time.
     */
    constructor(parcel: Parcel): this() {
        mDeviceID = parcel.readString()
        mDeviceImeiNo = parcel.readString()
        messageID = parcel.readString()
        mEmailID = parcel.readString()
        mMobileNo = parcel.readString()
        mVersion = parcel.readString()
        mManufacturer = parcel.readString()
        mModel = parcel.readString()
        mWifiMacID = parcel.readString()
        mDeviceSerialNo = parcel.readString()
        mDeviceOS = parcel.readString()
        mGoogleAdvertisingID = parcel.readString()
        messageID = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfoVo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfoVo {
            return DeviceInfoVo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfoVo?> {
            return arrayOfNulls(size)
        }
    }
}
