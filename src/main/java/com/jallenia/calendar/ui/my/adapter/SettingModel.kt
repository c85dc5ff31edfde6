/*
 * Holds one settings row: a name, an Int type code, a display value and four corner radii. It is
 * Parcelable so it can be put in a Bundle or Intent, and equals and hashCode are written by hand
 * so the radius array counts by its contents.
 */
package com.jallenia.calendar.ui.my.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SettingModel(val name:String,val type:Int,val value:String="",val radiusArray:FloatArray= floatArrayOf(11f,11f,11f,11f)):Parcelable{
    override fun describeContents()=0

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(type)
        out.writeString(value)
        out.writeFloatArray(radiusArray)
    }

    //圆角数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingModel

        if (name != other.name) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (!radiusArray.contentEquals(other.radiusArray)) return false

        return true
    }

    /**
     * Mixes the same four fields that equals compares, with contentHashCode, so models with equal
     * radius arrays also hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type
        result = 31 * result + value.hashCode()
        result = 31 * result + radiusArray.contentHashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingModel> = SettingModelCreator()

        /**
         * Distinct codes for the type field.
         */
        const val TYPE_PRIVATE = 0
        const val TYPE_USER = 1
        const val TYPE_FEEDBACK = 2
        const val TYPE_VERSION = 3
        const val TYPE_QQ = 4
    }

    
    class SettingModelCreator : Parcelable.Creator<SettingModel> {

        override fun newArray(size: Int): Array<SettingModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SettingModel {
            // Reads in write order; a null string or a null array throws.
            return SettingModel(source.readString()!!,source.readInt(),source.readString()!!,source.createFloatArray()!!)
        }

    }
}
