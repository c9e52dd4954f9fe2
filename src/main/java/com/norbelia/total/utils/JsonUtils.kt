package com.norbelia.total.utils

import com.google.gson.Gson

abstract class JsonUtils {
    /**
     * Gson turns a null obj into the text "null" and omits null fields.
     */
    companion object {
        private val gson = Gson()

        /**
         * 将对象转换为JSON字符串
         * @param obj 要转换的对象
         * @return JSON字符串
         */
        fun toJson2(obj: Any?): String = Gson().toJson(obj)
    }
}
