/*
 * Wraps a subclass's bottomContent in a full-width Column with 16 dp side padding and supplies it
 * as the content that BaseComposeBottomSheet shows.
 */
package base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bottom sheet whose body is laid out in a column with side margins.
 */
abstract class BaseBottomSheetFragment : BaseComposeBottomSheet() {

    abstract val bottomContent: @Composable ColumnScope.() -> Unit

    /**
     * bottomContent is read each time this lambda composes, not when the base class initialises,
     * so subclass properties are set by then.
     */
    override val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            content = bottomContent
        )
    }
}
