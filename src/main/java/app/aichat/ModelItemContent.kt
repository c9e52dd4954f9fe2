package app.aichat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norbelia.total.bean.AGAiModel
import eq.q_2
import res.Strings
import t1.o8_2

class ModelItemContent (private val model: AGAiModel) {
    @Composable
    fun RowScope.drawModelItem() {
        Row(modifier = Modifier) {
            o8_2.g(q_2.T0(model.getId(), "/", null, 2, null), style = MaterialTheme.typography.c())
            // A free model shows only the free label. Prices appear only when the model is not
            // free and has a price; otherwise just the id is shown.
            if (model.isFree()) {
                o8_2.g(stringResource(Strings.model_free), color = Color(0xFF4CAF50), style = MaterialTheme.typography.w())
            } else if (model.getPrice() != null) {
                Row(modifier = Modifier) {
                    // The non-null assertions rely on the check above, so getPrice() must keep
                    // returning a non-null value.
                    o8_2.g(stringResource(Strings.model_input_price, model.getPrice()!!.getInput().toString()), color = Color.d(), style = MaterialTheme.typography.w())
                    o8_2.g(stringResource(Strings.model_output_price, model.getPrice()!!.getOutput().toString()), color = Color.d(), style = MaterialTheme.typography.w())
                }
            }
        }
    }
}
