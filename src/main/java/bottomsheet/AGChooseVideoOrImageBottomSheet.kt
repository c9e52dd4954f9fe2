/*
 * Shows a bottom sheet offering two choices, image or video, plus a plain close button. The
 * sheet's content lambda renders ChooseVideoOrImageUI with the two constructor callbacks. Each
 * choice is drawn by AGSelectButton, which sends the tap through dismissAfterClick, so the
 * caller's callback runs and then the sheet closes. The close button goes through dismissSheet and
 * calls neither callback.
 */
package bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import base.BaseComposeBottomSheet
import app.resources.ResourceIds

/**
 * Both callbacks default to empty lambdas, so a sheet built without arguments still closes on
 * either choice but does nothing else.
 */
class AGChooseVideoOrImageBottomSheet(
    val onVideoClick: () -> Unit = {},
    val onImageClick: () -> Unit = {},
) : BaseComposeBottomSheet() {

    // The callbacks are passed here without the dismiss step. AGSelectButton adds that step for
    // each button, so ChooseVideoOrImageUI never calls dismiss itself.
    override val content: @Composable () -> Unit = {
        ChooseVideoOrImageUI(
            onVideoClick = onVideoClick,
            onImageClick = onImageClick,
        )
    }

    // Runs the caller's action first and dismisses afterwards. If onClick throws, dismiss is never
    // reached and the sheet stays open.
    private fun dismissAfterClick(onClick: () -> Unit) {
        onClick()
        dismiss()
    }

    private fun dismissSheet() {
        dismiss()
    }

    // The colored fill and the 1dp border are both drawn by the modifier, in the same color and
    // with the same 12dp corner. The Button's own container is made transparent so it does not
    // paint over that fill.
    @Composable
    fun AGSelectButton(
        onClick: () -> Unit,
        text: String,
        backgroundColor: Color,
        textColor: Color,
    ) {
        Button(
            onClick = { dismissAfterClick(onClick) },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(12.dp),
                )
                .border(
                    width = 1.dp,
                    color = backgroundColor,
                    shape = RoundedCornerShape(12.dp),
                ),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(12.dp),
        ) {
            Text(
                text = text,
                color = textColor,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
    }

    // The insets add up: 24dp padding on the Box plus 16dp on the Column puts each button 40dp
    // from the sheet's left edge. The buttons are 16dp apart, and the close button's extra 24dp
    // top padding makes the gap above it 40dp.
    @Composable
    fun ChooseVideoOrImageUI(onVideoClick: () -> Unit, onImageClick: () -> Unit) {
        Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(24.dp),
                contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
            ) {

                AGSelectButton(
                    onClick = onImageClick,
                        text = stringResource(ResourceIds.CHOOSE_IMAGE),
                    backgroundColor = MaterialTheme.colorScheme.primary,
                    textColor = MaterialTheme.colorScheme.onPrimary,
                )

                AGSelectButton(
                    onClick = onVideoClick,
                    text = stringResource(ResourceIds.CHOOSE_VIDEO),
                    backgroundColor = MaterialTheme.colorScheme.secondary,
                    textColor = MaterialTheme.colorScheme.onSecondary,
                )

                // Closes the sheet without calling either callback. Its label comes from the
                // shared renderButton lambda.
                Button(
                    onClick = { dismissSheet() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),

                    colors = ButtonDefaults.buttonColors(containerColor = Color.Gray),
                        content = ChooseSheetComposables.renderButton,
                )
            }
        }
    }
}
