/*
 * Wraps caller-supplied content in a full-width Material 3 card with the theme's medium shape and
 * 8 dp elevation, and stacks that content vertically inside a padded column. The container and
 * content colors default to the theme's background and onSurface colors, and each call can
 * override them.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 卡片组件
 * 
 * 使用示例:
 * ```
 * CardModify(content = {
 *     Text(text = "卡片标题")
 *     Spacer(modifier = Modifier.height(8.dp))
 *     Text(text = "卡片内容")
 *     Button(onClick = { }) {
 *         Text("操作按钮")
 *     }
 * })
 * ```
 */

@Composable
fun CardModify(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme
        .background,
    contentColor: Color = MaterialTheme.colorScheme.onSurface
) {
    // The caller's modifier comes first, so fillMaxWidth and the outer margin of 16 dp left and
    // right and 8 dp top and bottom are chained after whatever the caller passed.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        // The column paints containerColor again so the inner area matches the card surface;
        // padding(16.dp, 8.dp) gives 16 dp on the sides and 8 dp above and below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor)
                .padding(16.dp, 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
