package com.norbelia.bookkeeping.entity.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * An account: its title, currency, the sum it was opened with and its current sum, which the
 * records and transfers of the account move.
 */
class Account(
    val id: Long,
    val title: String,
    val currency: String,
    val initSum: Double,
    val fullSum: Double,
    val isArchived: Boolean = false,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(currency)
        parcel.writeDouble(initSum)
        parcel.writeDouble(fullSum)
        parcel.writeInt(if (isArchived) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel) = Account(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<Account>(size)
        }
    }
}
