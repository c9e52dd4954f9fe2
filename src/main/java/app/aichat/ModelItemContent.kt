/*
 * Renders one model row: the model's id after its last slash, followed by either a free label or
 * the input and output prices. The row is an extension on RowScope, so callers must invoke it
 * inside an enclosing Row.
 */
package app.aichat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norbelia.total.bean.AGAiModel
import res.Strings
import androidx.compose.material3.Text

class ModelItemContent (private val model: AGAiModel) {
    @Composable
    fun RowScope.drawModelItem() {
        Row(modifier = Modifier) {
            // Keeps only the text after the last slash, so "a/b/c" shows "c"; an id with no slash
            // is shown whole.
            Text(model.getId().substringAfterLast("/"), style = MaterialTheme.typography.bodyMedium)
            // The free check comes first, so a free model shows only the free label even if it has
            // a price; a model with neither shows just its name.
            if (model.isFree()) {
                Text(stringResource(Strings.model_free), color = Color(0xFF4CAF50), style = MaterialTheme.typography.labelSmall)
            } else if (model.getPrice() != null) {
                Row(modifier = Modifier) {
                    Text(stringResource(Strings.model_input_price, model.getPrice()!!.getInput().toString()), color = Color.Gray, style = MaterialTheme.typography.labelSmall)
                    Text(stringResource(Strings.model_output_price, model.getPrice()!!.getOutput().toString()), color = Color.Gray, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
