package currency

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norbelia.bookkeeping.R

/** The label of the converter's amount field. */
@Composable
fun AmountLabel() {
    Text(stringResource(R.string.currency_amount))
}

/** The label of the button that copies the converted amount. */
@Composable
fun ButtonLabel() {
    Text(stringResource(R.string.currency_copy))
}
