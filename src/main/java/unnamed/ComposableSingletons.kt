/*
 * Keeps two lazy-list item lambdas as single shared instances in one object, one rendering the
 * bottom item and one the top item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.SwipeListBottomItem
import components.SwipeListTopItem

/**
 * Item content lambdas of the swipe refresh list.
 */
internal object ComposableSingletons {
    val item: @Composable LazyItemScope.() -> Unit = {
        SwipeListBottomItem()

    }
    val itemContentB: @Composable LazyItemScope.() -> Unit = {
        SwipeListTopItem()

    }
}
