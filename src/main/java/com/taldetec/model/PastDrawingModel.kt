/*
 * Describes one saved drawing that ObjectBox can store and that can travel inside an Android
 * Parcel. The parcel constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package com.taldetec.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity

@Entity
data class PastDrawingModel(
    var id: Long = 0,
    val uriOrPath: String,
    val canvasSizeRatio: String,
    val pastSelectedColor: Int = 0,
    val drawingType: String
) : Parcelable {
    /**
     * Reads long, string, string, int, string. A null string becomes empty, except drawingType,
     * which falls back to TYPE_GALLERY.
     */
    @SuppressLint("NewApi")
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "TYPE_GALLERY"
    ) {
    }

    /**
     * Keep this order in step with the parcel constructor, or every field after the change is read
     * wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uriOrPath)
        parcel.writeString(canvasSizeRatio)
        parcel.writeInt(pastSelectedColor)
        parcel.writeString(drawingType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PastDrawingModel> {
        override fun createFromParcel(parcel: Parcel): PastDrawingModel {
            return PastDrawingModel(parcel)
        }

        override fun newArray(size: Int): Array<PastDrawingModel?> {
            return arrayOfNulls(size)
        }
    }
}
