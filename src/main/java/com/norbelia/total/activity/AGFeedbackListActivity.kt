/*
 * Shows the feedback list and handles its three callbacks. New feedback opens through a result
 * launcher, and attached files open in a video or image previewer. An entry is deleted only after
 * a confirm dialog. When the launched feedback screen returns RESULT_OK, the list is refreshed;
 * any other result code leaves the list unchanged.
 */
package com.norbelia.total.activity

import android.app.Activity.RESULT_OK
import android.os.Bundle
import app.vip.dialog.VipDialogs
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.MediaPreviewUtils
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import compose.FeedbackListScreen

class AGFeedbackListActivity : FeedbackHiltBaseActivity() {

    val viewModel: AGFeedBackViewModel by viewModels()

    /**
     * Registered as a property initializer, before the activity starts, because
     * registerForActivityResult throws if it is called once the lifecycle has reached STARTED.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    viewModel.refreshFeedbackList()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The support action bar is hidden and then detached, so only the Compose content fills
        // the window.
        supportActionBar?.hide()
        setSupportActionBar(null)

        setContent {
            FeedbackListScreen(
                viewModel,
                onGotoFeedBack = {
                    resultLauncher.launch(
                        IntentNavigator.createFeedbackIntent(this, "", "", "", "", "意见反馈", false)
                    )
                },
                onFilesClick = {
                    if (it.isVideo == 1) {
                        // Only an isVideo value of exactly 1 opens the video previewer. Every
                        // other value goes to the image previewer, and both previewers use the
                        // file's qiniuKey.
                        MediaPreviewUtils.previewVideo(this, it.qiniuKey)
                    } else {
                        MediaPreviewUtils.previewImage(this, it.qiniuKey)
                    }
                },
                onFeedbackClick = {
                    // VipDialogs' confirm dialog closes itself; deleteFeedback reloads the list.
                    VipDialogs.showConfirmDialog(this, onOkClick = { viewModel.deleteFeedback(it.id) {} })
                }
            )
        }
    }
}
