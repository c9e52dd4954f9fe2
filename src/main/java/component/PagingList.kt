package component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.AGEmpty
import kotlinx.coroutines.flow.Flow

/** A paged list: each loaded item through itemContent, the next page as the end comes near; empty, the empty view. */
@Composable
fun <T : Any> PagingList(
    pager: Flow<PagingData<T>>,
    itemContent: @Composable (index: Int, item: T?) -> Unit,
    modifier: Modifier = Modifier.fillMaxSize(),
    reverseLayout: Boolean = false,
) {
    val items = pager.collectAsLazyPagingItems()
    if (items.itemCount == 0 && items.loadState.refresh is LoadState.NotLoading) {
        AGEmpty()
        return
    }
    LazyColumn(modifier = modifier, reverseLayout = reverseLayout) {
        items(items.itemCount) { index -> itemContent(index, items[index]) }
    }
}
