package com.taldetec.model

import android.os.Parcel
import android.os.Parcelable

import io.objectbox.annotation.Entity

/*
The data class PDPastDrawingModel represents a past drawing or photo with an ID and a URI or path.
It implements the Parcelable interface, allowing instances of this class to be used in Android's intent-based communication.
The class provides a Parcelable.Creator to facilitate creating instances from Parcel data.
*/
@Entity
data class PDPastDrawingModel(
    var id: Long = 0,
    val uriOrPath: String
) : Parcelable {
    /**
     * Must read id before uriOrPath, matching writeToParcel. A null path read back becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uriOrPath)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable lookup needs a companion named CREATOR; renaming it breaks unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PDPastDrawingModel> {
        override fun createFromParcel(parcel: Parcel): PDPastDrawingModel {
            return PDPastDrawingModel(parcel)
        }

        override fun newArray(size: Int): Array<PDPastDrawingModel?> {
            return arrayOfNulls(size)
        }
    }
}
