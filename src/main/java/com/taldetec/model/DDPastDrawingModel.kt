/*
 * ObjectBox entity holding an id and a uri-or-path string, made Parcelable so it can be written to
 * and rebuilt from a Parcel.
 */
package com.taldetec.model

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity

@Entity
data class DDPastDrawingModel(
    var id: Long = 0,
    val uriOrPath: String
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order, id then string, turning a null string into an empty
     * one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uriOrPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DDPastDrawingModel> {
        override fun createFromParcel(parcel: Parcel): DDPastDrawingModel {
            return DDPastDrawingModel(parcel)
        }

        override fun newArray(size: Int): Array<DDPastDrawingModel?> {
            return arrayOfNulls(size)
        }
    }

}
