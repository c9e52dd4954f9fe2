/*
 * Shows a card with a hint to bind a phone number next to a button that only forwards the click to
 * onClick. It holds no state, so the caller decides what binding does.
 */
package withdraw.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.theme.ThemeColors
import unnamed.CardModify

@Composable
fun WithDrawBindPhone(
    onClick: () -> Unit
) {

    CardModify(
        content = {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // maxLines of 20 lets a long hint wrap rather than being cut to one line.
                Text(text = stringResource(id = ResourceIds.bindPhoneHint), maxLines = 20)
                // This Button comes from the material package rather than material3, because
                // ButtonDefaults.buttonColors in that package takes backgroundColor.
                Button(
                    onClick = {
                        onClick()
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ThemeColors.buttonBackground()
                    )

                ) {
                    Text(text = "")
                }
            }

        }
    )
}
