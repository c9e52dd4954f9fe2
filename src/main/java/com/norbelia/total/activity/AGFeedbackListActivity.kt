package com.norbelia.total.activity

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.norbelia.total.app.vip.dialog.VipDialogs
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.MediaPreviewUtils
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import dialog.rememberDialogState
import feedback.FeedbackListScreen

class AGFeedbackListActivity : FeedbackHiltBaseActivity() {

    val viewModel: AGFeedBackViewModel by viewModels()

    /**
     * Registered as a property initializer, before the activity reaches its started state. Only
     * RESULT_OK refreshes the list; other result codes are ignored.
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
        // Hides the action bar and clears the support toolbar, so only the Compose screen is
        // drawn.
        supportActionBar?.hide()
        setSupportActionBar(null)

        setContent {
            val dialogState = rememberDialogState()


            FeedbackListScreen(
                viewModel,
                dialogState,
                {
                    resultLauncher.launch(
                        IntentNavigator.createFeedbackIntent(this, "", "", "", "", "意见反馈", false)
                    )
                },
                {
                    // isVideo is an Int flag: only 1 opens the video preview, and any other value
                    // is previewed as an image.
                    if (it.isVideo == 1) {
                        MediaPreviewUtils.previewVideo(this, it.qiniuKey)
                    } else {
                        MediaPreviewUtils.previewImage(this, it.qiniuKey)
                    }
                },
                {
                    VipDialogs.showConfirmDialog(
                        this,
                        onOkClick = {
                            viewModel.deleteFeedback(it.id) {
                                // The dialog is dismissed from deleteFeedback's callback rather
                                // than right after the call.
                                dialogState.dismiss()
                            }
                        }
                    )
                }
            )
        }
    }
}
