/*
 * Shows one feedback entry with its conversation thread and lets the user post a new message to
 * that thread. FeedbackDetailScreen owns the input text state and the focus manager, then passes
 * both down to BottomBarContent, which renders the feedback card, the paged conversation list and
 * the input row. Sending goes through viewModel.createFeedbackConversation. Its success callback
 * clears the input, drops focus and asks the view model to refresh the conversation list, so new
 * messages only appear after that refresh. Deleting is not handled here; it is forwarded through
 * onDeleteItemClick.
 */
package compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.ConversationCreateRequest
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import ui.login.AGBackString
import app.resources.ResourceIds
import component.ConversationItem
import component.FeedbackItemCard
import component.PagingList
import toast.ToastUtils

@Composable
fun FeedbackDetailScreen(
    viewModel: AGFeedBackViewModel,
    feedbackDto: FeedbackDto,
    onBack: () -> Unit,
    onFilesClick: (FeedbackDto) -> Unit,
    onDeleteItemClick: (FeedbackDto) -> Unit,
) {

    val focusManager = LocalFocusManager.current

    // The input text is remembered at this level and handed down as a MutableState, so
    // BottomBarContent reads and writes the same value across recompositions.
    val inputState = remember { mutableStateOf("") }


    // The title is plain concatenation, e.g. id 42 and category Bug give "ID:42 Bug".
    AGBackString(
        title = "ID:" + feedbackDto.id + " " + feedbackDto.category,
        actions = {
            TopBarContent(onDeleteItemClick, feedbackDto)
        },

        onBack = onBack,
        content = {
            BottomBarContent(viewModel, feedbackDto, onFilesClick, inputState, focusManager)
        }
    )

}


@Composable
private fun TopBarContent(
    onDeleteItemClick: (FeedbackDto) -> Unit,
    feedbackDto: FeedbackDto
) {
    // The icon is resolved here but the result is not used
    Icons.Default.Delete
    // The click passes back the same feedbackDto this screen received, and the caller decides what
    // deletion means.
    IconButton(
        onClick = {
            onDeleteItemClick(feedbackDto)
        }
    ) {
        Icon(Icons.Default.Delete, contentDescription = null)
    }
}

@Composable
private fun BottomBarContent(
    viewModel: AGFeedBackViewModel,
    feedbackDto: FeedbackDto,
    onFilesClick: (FeedbackDto) -> Unit,
    inputState: MutableState<String>,
    focusManager: FocusManager
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val conversionPager = viewModel.conversionPager

        // The card's own click handler is empty on this screen, while file clicks still reach
        // onFilesClick.
        FeedbackItemCard(feedbackDto, true, {}, onFilesClick)

        // weight(1f) gives the list all the height left between the card and the input row, which
        // keeps the row pinned at the bottom of the column.
        PagingList(
            pager = conversionPager,
            itemContent = { _, conversation ->
                if (conversation != null) {
                    ConversationItem(conversation)
                }
            },
            modifier = Modifier.weight(1f),
            reverseLayout = false,
        )



        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextField(
                value = inputState.value,
                onValueChange = {
                    inputState.value = it
                },
                modifier = Modifier.weight(1f),
                label = {
                    Text(stringResource(ResourceIds.conversationInputLabel))
                }
            )

            Spacer(modifier = Modifier.width(8.dp))
            // Enablement checks the untrimmed text, so whitespace-only input still enables the
            // button, and the click handler has to reject it after trimming.
            val isButtonEnabled = inputState.value.isNotEmpty()
            Button(
                onClick = {
                    val input = inputState.value.trim()
                    if (input.isNotEmpty() != true) {
                        return@Button ToastUtils.showToast(ResourceIds.emptyInputHint)
                    }
                    viewModel.createFeedbackConversation(
                        ConversationCreateRequest(
                            feedbackDto.id, input
                        ),
                        {
                            // Clearing first also disables the button again, since its enabled
                            // state derives from this value.
                            inputState.value = ""
                            // Passing true forces focus to be released, so the text field loses
                            // focus after a send.
                            focusManager.clearFocus(true)
                            // Refreshing last means the list reloads only after the server
                            // accepted the message.
                            viewModel.refreshConversionList()
                        },
                        {
                            // On failure the typed text is kept, so the user can retry without
                            // retyping.
                            ToastUtils.showToast(it)
                        }
                    )
                },
                enabled = isButtonEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isButtonEnabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = if (isButtonEnabled) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
                )
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
            }

        }


    }
}
