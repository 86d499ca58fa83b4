/*
 * Type holds one label per locale plus a type string. get picks a label by language code, and the
 * Parcelable members write and read all seven strings in declaration order.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class Type(
    val en_US: String,
    val in_ID: String,
    val ko_KR: String,
    val th_TH: String,
    val vi_VN: String,
    val hi_IN: String,
    val type: String
) : Parcelable {

    /**
     * The lookup matches on the bare language code. For example, "ko" returns ko_KR, "in" returns
     * in_ID, and null, "en" or any unlisted code such as "fr" falls back to en_US.
     */
    fun get(languageCode: String?): String {
        return when (languageCode) {
            "in" -> in_ID
            "ko" -> ko_KR
            "th" -> th_TH
            "vi" -> vi_VN
            "hi" -> hi_IN
            else -> en_US
        }
    }

    /**
     * Every field must be non-null when read back, because Creator asserts each read with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en_US)
        out.writeString(in_ID)
        out.writeString(ko_KR)
        out.writeString(th_TH)
        out.writeString(vi_VN)
        out.writeString(hi_IN)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = Creator()
    }
}

/**
 * Each TypeResponse is converted by its own toEntity, keeping the list order. An empty list gives
 * an empty list.
 */
fun List<TypeResponse>.toEntities() = map { it.toEntity() }
