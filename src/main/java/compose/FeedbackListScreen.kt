/*
 * Lists the user's feedback entries as paged cards and offers a floating button to create a new
 * one. The pager from the view model is collected here only to log its load state, and the same
 * pager is also passed to PagingList for display. Card clicks, file clicks and the add button are
 * all forwarded to the caller's callbacks, so navigation stays outside this file.
 */
package compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.viewmodel.AGFeedBackViewModel
import app.resources.ResourceIds
import component.FeedbackItemCard
import component.PagingList
import ui.login.AGBack

@Composable
fun FeedbackListScreen(
    viewModel: AGFeedBackViewModel,
    onFeedbackClick: (FeedbackDto) -> Unit,
    onGotoFeedBack: () -> Unit,
    onFilesClick: (FeedbackDto) -> Unit,
) {

    val context = LocalContext.current

    val pagingItems = viewModel.feedBackListPager.collectAsLazyPagingItems()

    // This sits in the composable body, so it logs again on every recomposition, including each
    // load-state change.
    LogUtils.logDebug("FeedbackListScreen", "FeedbackListScreen LoadState: ${pagingItems.loadState}")

    AGBack(
        title = ResourceIds.feedbackListTitle,
        content = {

            PagingList(
                pager = viewModel.feedBackListPager,
                { _, feedbackItem ->
                    if (feedbackItem != null) {
                        FeedbackItemCard(
                            feedbackItem,
                            false,
                            {
                                // The captured item is already null-checked, so the callback
                                // always receives a non-null FeedbackDto.
                                onFeedbackClick(feedbackItem)
                            },
                            onFilesClick
                        )
                    }
                }
            )
        }, bottomBar = {
            AddFeedbackButton(onGotoFeedBack)
        }
    )

}

@Composable
private fun AddFeedbackButton(
    onGotoFeedBack: () -> Unit
) {
    FloatingActionButton(
        onClick = onGotoFeedBack,
        modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}
