/*
 * Observes the view model's sending and sent LiveData. While sent is null, it shows contact and
 * problem fields, a copy button and a send button. Once sent holds a message, it shows a
 * confirmation with that message's id instead. The two text fields live in remember state, so they
 * survive recomposition, and the confirmation's button clears the problem before asking the view
 * model for a new message.
 */
package com.norbelia.total.app.aichat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.aichat.ContactComposables
import com.norbelia.bookkeeping.R
import com.norbelia.total.viewmodel.AGContactViewModel
import ui.compose.components.themeCompose

/** The contact form: the user's contact and problem, sent to the maker with the app's package name. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactScreen(onBack: () -> Unit, onFeedback: () -> Unit, viewModel: AGContactViewModel, packageName: String) {
    // Before the LiveData emits, this reads false, so the send button starts enabled.
    val sending by viewModel.sending.observeAsState(false)
    // No initial value is given, so until the LiveData holds a message this is null and the form
    // is shown.
    val sent by viewModel.sent.observeAsState()
    var contact by remember { mutableStateOf("") }
    var problem by remember { mutableStateOf("") }
    val context = LocalContext.current
    themeCompose {
        Scaffold(topBar = {
            TopAppBar(
                title = ContactComposables.topBarIconSlot,
                navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                actions = { IconButton(onFeedback, content = ContactComposables.feedbackTitleSlot) }
            )
        }) { padding ->
            Column(
                Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ContactComposables.headerIconSlot()
                // Copied to a local because a delegated property cannot be smart-cast; the local
                // lets message.id be read as non-null.
                val message = sent
                if (message != null) {
                    Text(stringResource(R.string.contact_sent, message.id), Modifier.padding(vertical = 16.dp))
                    TextButton({
                        // Only the problem is cleared; the contact text is kept for the next
                        // message. The form returns once sent becomes null again.
                        problem = ""
                        viewModel.newMessage()
                    }, content = ContactComposables.buttonLabelSlot)
                    // Leaves the Column content here, so the form below is not composed while the
                    // confirmation shows.
                    return@Column
                }
                OutlinedTextField(contact, { contact = it }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.contact_way_hint)) }, singleLine = true)
                OutlinedTextField(problem, { problem = it }, Modifier.fillMaxWidth().padding(top = 8.dp),
                    label = { Text(stringResource(R.string.contact_problem_hint)) }, minLines = 4)
                Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    // Enabled only for a non-blank problem; it copies the problem text to the
                    // clipboard under the label "problem".
                    TextButton({
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText("problem", problem))
                    }, enabled = problem.isNotBlank(), content = ContactComposables.copyProblemSlot)
                }
                // Disabled while sending, so a second tap cannot send twice, and the label becomes
                // the icon slot meanwhile; contact and problem are passed unvalidated.
                Button({ viewModel.send(contact, problem, packageName) }, Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = !sending, content = if (sending) ContactComposables.buttonIconSlot else ContactComposables.buttonTextSlot)
            }
        }
    }
}
