/*
 * Computes the MD5 digest of a string's bytes as lowercase hex.
 */
package com.norbelia.total.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

abstract class Md5Utils {
    companion object {
        fun md5(password: String): String {
            var hash = ""
            try {
                // The string is encoded with Kotlin's default UTF-8 charset before hashing.
                val bytes = MessageDigest.getInstance("MD5").digest(password.toByteArray())
                val sb = StringBuffer()
                for (b in bytes) {
                    // Masking with 0xff turns a signed byte into 0–255: byte -1 becomes "ff", and
                    // byte 10 becomes "a", which is padded to "0a". The 16 digest bytes therefore
                    // give exactly 32 characters.
                    var temp = Integer.toHexString(b.toInt() and 0xff)
                    if (temp.length < 2) temp = "0$temp"
                    sb.append(temp)
                }
                hash = sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // If the MD5 algorithm were unavailable, the result would be an empty string.
            return hash
        }
    }
}
