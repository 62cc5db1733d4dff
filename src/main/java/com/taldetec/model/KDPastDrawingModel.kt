package com.taldetec.model

import android.os.Parcel
import android.os.Parcelable

import io.objectbox.annotation.Entity

/*
The KDPastDrawingModel class is an ObjectBox entity, representing a data model for past drawings. It includes an ID and a URI or path, and it implements the Parcelable interface to support serialization and deserialization, allowing instances of this class to be passed between Android components.
*/
@Entity
data class KDPastDrawingModel(
    var id: Long = 0,
    val uriOrPath: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, id first, then the path. A null
     * string read back becomes empty.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString() ?: "")

    /**
     * Changing the write order requires the same change in the Parcel constructor, or the fields
     * will be read back mismatched.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uriOrPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KDPastDrawingModel> {
        override fun createFromParcel(parcel: Parcel): KDPastDrawingModel {
            return KDPastDrawingModel(parcel)
        }

        override fun newArray(size: Int): Array<KDPastDrawingModel?> {
            return arrayOfNulls(size)
        }
    }
}
