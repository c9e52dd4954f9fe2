/*
 * Renders text as a QR code bitmap. Width and height are given in dp and converted to px with the
 * app density, so the default 200 dp becomes 550 px at density 2.75. Each bit of the matrix is
 * copied pixel by pixel into an RGB_565 bitmap.
 */
package com.norbelia.total.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {
    fun createQrBitmap(text: String, width: Int = 200, height: Int = 200): Bitmap? {
        val newWidth = DisplayUtils.dpToPx(width)
        val newHeight = DisplayUtils.dpToPx(height)
        return try {
            val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, newWidth, newHeight)
            val bitmap: Bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565)
            for (y in 0 until newHeight) {
                for (x in 0 until newWidth) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) -0x1000000 else -0x1)
                }
            }
            bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
