/*
 * Turns a Throwable into text: either a one-line location taken from the top stack frame, or the
 * full printed stack trace.
 */
package com.norbelia.total.utils

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {
    /**
     * 格式化异常崩溃的位置信息，返回格式：异常类名: 类名.方法名() at 文件名 line 行号
     *
     * @param throwable 异常对象
     * @return 格式化后的异常位置信息，若异常堆栈为空则返回空字符串
     */
    fun formatThrowableLocation(throwable: Throwable): String {
        val exceptionClass = throwable.javaClass.name
        val stackTrace = throwable.stackTrace

        if (stackTrace.isNullOrEmpty()) {
            return ""
        }

        val topElement = stackTrace[0]
        val className = topElement.className
        val methodName = topElement.methodName
        val lineNumber = topElement.lineNumber

        return "$exceptionClass: $className.$methodName() at ${topElement.fileName} line $lineNumber"
    }

    fun getStackTraceString(throwable: Throwable): String {
        val sw = StringWriter()
        PrintWriter(sw).use { pw ->
            throwable.printStackTrace(pw)
            return sw.toString()
        }
    }
}
