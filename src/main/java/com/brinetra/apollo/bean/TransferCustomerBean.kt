/*
 * Holds one customer row (online status code, user id, name and account), shown as a multi-type
 * list item and passed between components through a Parcel. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them, and CREATOR builds beans through that
 * constructor.
 */
package com.brinetra.apollo.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TransferCustomerBean(var isOnline: Int,
        var userId: Long,
        var name: String?,
        var account: String?) : MultiItemEntity, Parcelable {

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readLong(),
            source.readString(),
            source.readString()
    )

    // 客户条目类型，与 TransferCustomerAdapter 中的布局类型一致
    override fun getItemType(): Int = 8

    override fun describeContents() = 0

    /**
     * The write order int, long, string, string must match the reads in the Parcel constructor.
     * Changing only one side misaligns every field after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(isOnline)
        writeLong(userId)
        writeString(name)
        writeString(account)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferCustomerBean> = object : Parcelable.Creator<TransferCustomerBean> {
            override fun createFromParcel(source: Parcel): TransferCustomerBean = TransferCustomerBean(source)
            override fun newArray(size: Int): Array<TransferCustomerBean?> = arrayOfNulls(size)
        }
    }
}
