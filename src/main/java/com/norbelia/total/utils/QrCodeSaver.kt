/*
 * Saves a QR code bitmap as a PNG in the device's pictures. saveQrCode first asks for the
 * write-storage permission through XXPermissions, showing a rationale dialog. The permission
 * result is passed to onPermissionResult, which calls saveImage only if nothing was denied. On
 * Android Q and later, saveImage inserts a MediaStore entry under Pictures/QRCode. On older
 * versions it writes a file in the app's external pictures folder and asks the media scanner to
 * index it. Every path that writes the image uses writePng, and the user is told the result by
 * toast.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import app.ui.permission.PermissionRationaleDialog
import app.resources.ResourceIds
import toast.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object QrCodeSaver {

    fun saveQrCode(context: Context, bitmap: Bitmap) {
        XXPermissions.with(context)
            .permission(PermissionLists.getWriteExternalStoragePermission())
            .description(
                PermissionRationaleDialog(
                    context.getString(ResourceIds.storagePermissionTitle),
                    context.getString(ResourceIds.storagePermissionMessage)
                )
            )
            .request { granted, denied ->
                onPermissionResult(context, bitmap, granted, denied)
            }
    }

    private fun onPermissionResult(
        context: Context,
        bitmap: Bitmap,
        granted: List<IPermission>,
        denied: List<IPermission>
    ) {
        // The bitmap is saved only when every requested permission was granted. Any single denial
        // blocks the save.
        if (denied.isEmpty()) {
            saveImage(context, bitmap)
        } else {
            // This branch requires context to be an Activity, because of the cast.
            if (XXPermissions.isDoNotAskAgainPermissions(context as Activity, denied)) {
                ToastUtils.showToast(ResourceIds.permissionPermanentlyDenied)
                // For a permission denied with "don't ask again", the user is sent to the
                // permission settings page after the toast.
                XXPermissions.startPermissionActivity(context, denied)
            } else {
                ToastUtils.showToast(ResourceIds.permissionDenied)
            }
        }
    }

    private fun saveImage(context: Context, bitmap: Bitmap) {
        // From Q onward, the image goes through MediaStore with a relative path, so no direct file
        // path is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                // The name comes from the current millisecond time, for example "QRCode_123.png".
                // Two saves in the same millisecond would ask for the same name.
                put(MediaStore.Images.Media.DISPLAY_NAME, "QRCode_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/QRCode")
            }
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            // If insert or openOutputStream returns null, nothing is written and no toast is
            // shown; errors opening or writing the stream remove the entry and show the failure
            // toast.
            uri?.let {
                try {
                    context.contentResolver.openOutputStream(it)?.use { outputStream ->
                        writePng(bitmap, outputStream)
                        ToastUtils.showToast(ResourceIds.qrCodeSaved)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The entry inserted above is removed, so a failed write does not leave an
                    // empty image in the gallery.
                    context.contentResolver.delete(it, null, null)
                    ToastUtils.showToast(ResourceIds.qrCodeSaveFailed)
                }
            }
        } else {
            // Before Q, the file goes into this app's own external pictures directory, not the
            // shared Pictures folder.
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "QRCode_${System.currentTimeMillis()}.png"
            )
            try {
                FileOutputStream(file).use { fos ->
                    writePng(bitmap, fos)
                }

                // The scan has its own try. A scan failure shows the failure toast even though the
                // file was already written.
                try {
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.toString()),
                        null,
                        null
                    )
                    ToastUtils.showToast(ResourceIds.qrCodeSaved)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToast(ResourceIds.qrCodeSaveFailed)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showToast(ResourceIds.qrCodeSaveFailed)
            }
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 does not change the output.
     */
    fun writePng(bitmap: Bitmap, outputStream: OutputStream) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        // This closes the caller's stream. The callers' use blocks then close it a second time.
        outputStream.close()
    }
}
