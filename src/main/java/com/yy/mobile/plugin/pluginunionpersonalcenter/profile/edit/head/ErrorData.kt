/*
 * Holds the error fields that EditHeadTips reads from JSON. All three are nullable, and the object
 * can be passed through a Parcel.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.head

import android.os.Parcel
import android.os.Parcelable

class ErrorData() : Parcelable {
    var code: Int? = null
     var msg: String? = null
    var until_timestamp: String? = null

    constructor(parcel: Parcel) : this() {
        // Fields are read in the same order writeToParcel writes them. writeValue and readValue
        // keep a null code null.
        code = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        until_timestamp = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeString(msg)
        parcel.writeString(until_timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static CREATOR field, which this companion's name
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<ErrorData> {
        override fun createFromParcel(parcel: Parcel): ErrorData {
            return ErrorData(parcel)
        }

        override fun newArray(size: Int): Array<ErrorData?> {
            return arrayOfNulls(size)
        }
    }
}
