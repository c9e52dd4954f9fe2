/*
 * Holds one budget's settings and reports its remaining days and whether it currently applies. It
 * is Parcelable: writeToParcel and Creator.createFromParcel must write and read the same fields in
 * the same order.
 */
package com.norbelia.bookkeeping.entity.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 预算设置
 */
data class Budget(
    val id: Long = 0,
    val name: String,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val amount: Double, // 预算金额
    val period: BudgetPeriod, // 预算周期
    val currency: String, // 货币
    val startTime: Long, // 开始时间
    val endTime: Long, // 结束时间
    val alertThreshold: Double = 0.8, // 预警阈值 (80%)
    val isActive: Boolean = true, // 是否启用
    val createdTime: Long = System.currentTimeMillis(),
    val lastModified: Long = System.currentTimeMillis()
) : Parcelable {
    
    /**
     * 获取预算显示名称
     */
    fun getDisplayName(): String {
        return categoryName ?: name
    }
    
    /**
     * 获取预算剩余天数
     */
    fun getRemainingDays(): Int {
        val now = System.currentTimeMillis()
        if (now > endTime) return 0
        // Integer division truncates to whole days, so 36 hours left gives 1. The check above
        // returns 0 once endTime has passed.
        return ((endTime - now) / (1000 * 60 * 60 * 24)).toInt()
    }
    
    /**
     * 检查预算是否有效（当前时间在预算期间内）
     */
    fun isValid(): Boolean {
        val now = System.currentTimeMillis()
        // Both bounds are inclusive, and an inactive budget is never valid whatever the time.
        return isActive && now >= startTime && now <= endTime
    }

    class Creator : Parcelable.Creator<Budget> {
        override fun createFromParcel(parcel: Parcel): Budget {
            // Reads values in exactly the order writeToParcel writes them. The int flag decides
            // whether a categoryId long follows, period comes back from its enum name via valueOf,
            // which throws on an unknown name, and isActive is true for any nonzero int.
            return Budget(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readDouble(),
                BudgetPeriod.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Budget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Budget> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // 标记位：0 表示无分类，1 表示后跟分类ID
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(categoryId)
        }
        parcel.writeString(categoryName)
        parcel.writeDouble(amount)
        parcel.writeString(period.name)
        parcel.writeString(currency)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeDouble(alertThreshold)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeLong(createdTime)
        parcel.writeLong(lastModified)
    }
}
