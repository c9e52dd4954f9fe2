/*
 * Shows a feedback form built from the launching intent's extras and sends it through
 * AGFeedBackViewModel.createFeedback with the category, the title and the typed text. The text and
 * a sending flag are Compose state inside setContent. The flag turns the button off from the
 * moment a send starts until the failure callback clears it. On success the screen shows a toast,
 * sets RESULT_OK and finishes, so the caller can tell a sent feedback from a back press.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.bookkeeping.R
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils
import ui.login.AGBackString

/**
 * Sends a feedback (IntentNavigator.createFeedbackIntent): the extras title, desc, category, the
 * text to start from (content) and the field's hint (contentHint). A sent feedback answers
 * RESULT_OK, so the feedback list reloads.
 */
@AndroidEntryPoint
class AGFeedBackActivity : Hilt_AGFeedBackActivity() {

    private val viewModel: AGFeedBackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the later ifEmpty checks fall back to the string
        // resources; only category has its own fixed default when it is absent.
        val title = intent.getStringExtra("title").orEmpty()
        val desc = intent.getStringExtra("desc").orEmpty()
        val category = intent.getStringExtra("category") ?: "意见反馈"
        val contentHint = intent.getStringExtra("contentHint").orEmpty()
        val initialContent = intent.getStringExtra("content").orEmpty()

        setContent {
            // Starts from the content extra; remember keeps the typed text across recompositions
            // but not across a recreated activity, which starts again from the extra.
            var content by remember { mutableStateOf(initialContent) }
            // Set before the request and cleared only on failure, so a second tap cannot send
            // twice; after a success the screen finishes instead.
            var sending by remember { mutableStateOf(false) }
            AGBackString(
                title = title.ifEmpty { stringResource(R.string.feedback_list_title) },
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        if (desc.isNotEmpty()) Text(desc)
                        OutlinedTextField(
                            value = content,
                            onValueChange = { content = it },
                            modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
                            label = { Text(contentHint.ifEmpty { stringResource(R.string.feedback_content_hint) }) }
                        )
                        // Text that is blank, such as only spaces, is refused with a toast and no
                        // request is made; any other text is sent as typed, without trimming.
                        Button(
                            onClick = {
                                if (content.isBlank()) {
                                    ToastUtils.show(R.string.empty_input_hint)
                                    return@Button
                                }
                                sending = true
                                viewModel.createFeedback(category, title, content, {
                                    ToastUtils.show(R.string.feedback_sent)
                                    setResult(RESULT_OK)
                                    finish()
                                }, {
                                    // Turns the button back on so the user can retry, and the
                                    // typed text stays in the field.
                                    sending = false
                                    ToastUtils.showText(it)
                                })
                            },
                            enabled = !sending,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(stringResource(R.string.submit))
                        }
                    }
                }
            )
        }
    }
}
