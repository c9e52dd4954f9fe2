package com.norbelia.total.utils

import android.content.Context
import kotlin.random.Random

object StringResUtils {
    /**
     * 随机获取字符串资源 字符串资源格式为：表头+索引，如：zfbx1,zfbx2,zfbx3……
     * @param context Context
     * @param str String 表头
     * @param index Int 起始索引, 默认从1开始
     * @param group Int 随机范围
     * @return String
     */
    fun getIndexedString(context: Context, str: String, index: Int = 1, group: Int = 10): String {
        // The suffix is in index..index+group-1; with the defaults that is str1 to str10. group
        // must be positive. A missing name yields id 0, and getString then throws.
        val resourceName = "$str${Random.nextInt(group) + index}"
        return context.getString(context.resources.getIdentifier(resourceName, "string", context.packageName))
    }
}
