/*
 * Describes one size choice (ratio, name, size text and a thumbnail Int) so it can pass between
 * Android components as a Parcelable.
 */
package com.taldetec.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedSizeList(
    val ratio: String,
    val name: String,
    val size: String,
    val imageThumb: Int,
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and any null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
    ) {
    }

    /**
     * Writes three strings and then an int, which is the layout the parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratio)
        parcel.writeString(name)
        parcel.writeString(size)
        parcel.writeInt(imageThumb)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedSizeList> {
        override fun createFromParcel(parcel: Parcel): SelectedSizeList {
            return SelectedSizeList(parcel)
        }

        override fun newArray(size: Int): Array<SelectedSizeList?> {
            return arrayOfNulls(size)
        }
    }
}
