package com.jallenia.calendar.ui.my.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyItemModel(
    val icon: Any,
    val name: String,
    val schema: String
):Parcelable{
    override fun describeContents() = 0

    /**
     * Write order (icon, name, schema) must match the read order in createFromParcel. icon
     * uses writeValue because its type is Any.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeValue(icon)
            writeString(name)
            writeString(schema)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyItemModel> = MyItemModelCreator()
    }
    class MyItemModelCreator : Parcelable.Creator<MyItemModel> {

        override fun newArray(size: Int): Array<MyItemModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): MyItemModel {
            // Reads use this class's loader so a Parcelable icon can be rebuilt. A null from
            // any read throws.
            return MyItemModel(source.readValue(MyItemModel::class.java.classLoader)!!, source.readString()!!,source.readString()!!)
        }

    }

}
