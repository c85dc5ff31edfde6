/*
 * Parcelable by hand: writeToParcel and createFromParcel must keep the same order, id then name
 * then level, or values land in the wrong fields.
 */
package com.jallenia.base.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A place of the city tree: level "1" province, "2" city, "3" district.
 */
data class Place(val id: String? = null, val name: String? = null, val level: String? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(level)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Place> {
        /**
         * A null that was written comes back as null, so the nullable fields survive the round
         * trip.
         */
        override fun createFromParcel(source: Parcel) = Place(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<Place>(size)
    }
}
