/*
 * Lets the user pick a new avatar from the gallery, upload it, and apply it. The gallery launcher
 * is handed to the Compose screen. Its result flows through the gallery callback into
 * handleSelectedEntities and then uploadAvatar, which uploads the first picked file behind a
 * loading indicator. On success, the returned server path goes to userViewModel.changeAvatar. User
 * info is reloaded on every resume.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.about.screen.PersonalInformationScreen
import app.resources.ResourceIds
import toast.ToastUtils
import com.norbelia.total.image.compat.extensions.callbacks.GalleryResultCallback
import com.norbelia.total.image.gallery.entity.ScanEntity
import com.norbelia.total.image.sample.callbacks.SimpleGalleryListener
import com.norbelia.total.image.utils.GalleryUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.UploadPathUtils
import com.norbelia.total.viewmodel.AGFileViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import java.io.File

class AGPersonalInformationActivity : PersonalInformationHiltBaseActivity() {

    private val TAG = "AGPersonalInformationAc"
    val userViewModel by viewModels<AGUserViewModel>()
    val fileViewModel by viewModels<AGFileViewModel>()

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. The listener passes the chosen entities to
     * handleSelectedEntities.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(
            SimpleGalleryListener(this) { list ->
                handleSelectedEntities(list)
            }
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PersonalInformationScreen(
                viewModel = userViewModel,
                galleryLauncher = galleryLauncher,
                activity = this
            )
        }
    }

    private fun handleSelectedEntities(list: List<ScanEntity>) {
        // An empty selection starts no upload and shows no loading.
        if (list.isNotEmpty()) {
            uploadAvatar(list)
        }
    }

    private fun uploadAvatar(list: List<ScanEntity>) {
        // Only the first selected entity is used. If no file can be obtained for it, the method
        // returns quietly before any loading is shown.
        val file: File =
            GalleryUtils.getFileFromScanEntity(this, list[0]) ?: return

        var extension = file.extension
        // A file with no extension, such as "photo", gets jpg as the extension passed to
        // buildUploadPath.
        if (extension.isEmpty()) {
            extension = "jpg"
        }
        val uploadPath = UploadPathUtils.buildUploadPath("image/avatar_user", extension, true)

        // This indicator is closed by onUploadSuccess or onUploadFailed, and onUploadProgress
        // replaces its text in between.
        showLoading(ResourceIds.resourceIdLowerP9)
        fileViewModel.uploadFileByBig(
            this,
            this,
            file,
            uploadPath,
            { onUploadSuccess(it) },
            { onUploadFailed(it) },
            { onUploadProgress(it) }
        )
    }

    /**
     * The server path returned by the upload becomes the user's new avatar through the user view
     * model.
     */
    private fun onUploadSuccess(serverPath: String) {
        dismissLoading()
        LogUtils.logDebug(TAG, "new key $serverPath")
        userViewModel.changeAvatar(serverPath)
    }

    private fun onUploadFailed(message: String) {
        dismissLoading()
        // The toast shows the failure label, a colon, then the message from the upload.
        ToastUtils.show(getString(ResourceIds.resourceIdS8) + ":" + message)
    }

    private fun onUploadProgress(progress: Int) {
        // A progress of 40 shows the loading label followed by ":40%".
        val progressStr = "$progress%"
        showLoading(getString(ResourceIds.resourceIdLowerP9) + ":" + progressStr)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity returns to the foreground, including after the gallery
        // closes, so the screen gets fresh user info.
        userViewModel.getUserInfo()
    }

}
