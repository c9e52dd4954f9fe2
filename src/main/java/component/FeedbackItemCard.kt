/*
 * Stateless composable that lays out one FeedbackDto in a clickable card. The caller owns both
 * callbacks and sets the text length through isDetail.
 */
package component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.FeedbackDto

/** One feedback: category, title, text (all of it in the detail, three lines in the list), time, attachment. */
@Composable
fun FeedbackItemCard(
    feedback: FeedbackDto,
    isDetail: Boolean,
    onClick: () -> Unit,
    onFilesClick: (FeedbackDto) -> Unit,
) {
    // clickable comes after padding, so the 12 dp side and 6 dp top and bottom margin around the
    // card does not react to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clickable(onClick = onClick)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Empty parts are dropped before joining. With both parts present the line reads
            // "category · title"; with no category it is just the title; with both empty the line
            // is blank.
            Text(
                text = listOf(feedback.category, feedback.title).filter { it.isNotEmpty() }.joinToString(" · "),
                style = MaterialTheme.typography.titleSmall
            )
            // In the detail, Int.MAX_VALUE lifts the limit. The ellipsis appears only in the list,
            // and only when the text runs past three lines.
            Text(
                text = feedback.content,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = if (isDetail) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(vertical = 6.dp)
            )
            // The time string is shown exactly as it arrives, with no formatting.
            Text(text = feedback.create_time, style = MaterialTheme.typography.bodySmall)
            // The attachment button appears only when qiniuKey is non-empty. The click passes
            // onFilesClick the whole item, not just the key.
            if (feedback.qiniuKey.isNotEmpty()) {
                TextButton(onClick = { onFilesClick(feedback) }) {
                    Text(stringResource(R.string.feedback_attachment))
                }
            }
        }
    }
}
