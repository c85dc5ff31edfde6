/*
 * Immutable nickname and avatar pair, made Parcelable by hand so it can travel in Bundles. @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.jallenia.calendar.ui.my.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserProfileModel(
    val nickName: String,
    val avatarUrl: String
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel must read the strings in this same order.
        out.writeString(nickName)
        out.writeString(avatarUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserProfileModel> {
        /**
         * !! throws NullPointerException if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel) = UserProfileModel(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserProfileModel?> = arrayOfNulls(size)
    }
}
