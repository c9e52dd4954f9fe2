/*
 * Draws a full-width, rounded outlined button with an icon and a bold label, whose shadow and fill
 * react to presses. One remembered MutableInteractionSource goes to OutlinedButton, and its
 * pressed state drives two animations: an elevation that drops from 8dp to 2dp, and a container
 * color that fades to 0.8 alpha. Both animated values are read when the button is built, so each
 * press and release recomposes it with in-between values until the animations settle.
 */
package ui.compose.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import res.Drawables

@Composable
fun OneKeyLoginButton(
    text: String,
    icon: Int = Drawables.oneKeyLoginIcon,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; the button reports its presses into
    // it, and the state collected below reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    // true while the button is being pressed
    val isDisabled by interactionSource.collectIsPressedAsState()
    // The rest value is 8dp and the pressed value is 2dp; this one animated value sets both the
    // shadow modifier and the button's default elevation below.
    val padding by animateDpAsState(if (isDisabled) 2.dp else 8.dp, label = "buttonElevation")

    val color by animateColorAsState(
        if (!isDisabled) {
            backgroundColor
        } else {
            // copy replaces alpha instead of scaling it, so an opaque color goes from 1.0 to 0.8
            // while pressed, and a color already at 0.5 rises to 0.8.
            backgroundColor.copy(alpha = 0.8f)
        }, label = "buttonColor"
    )

    val brush = Brush.verticalGradient(
        listOf(
            color,
            color.copy(
                alpha = 0.85f
            )
        )
    )
    val shape = RoundedCornerShape(26.dp)
    val paddings = PaddingValues(horizontal = 20.dp, vertical = 12.dp)

    // The 4dp vertical padding sits inside the 52dp height, so the shadowed, filled button area is
    // 44dp tall.
    val modife = Modifier
        .fillMaxWidth()
        .height(52.dp)
        .padding(vertical = 4.dp)

    OutlinedButton(
        onClick = onClick,
        modifier = modife.shadow(elevation = padding, shape = RoundedCornerShape(26.dp)),
        interactionSource = interactionSource,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = padding, pressedElevation = 2.dp),
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = color,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ),
        contentPadding = paddings,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label also serves as the icon's content description, so accessibility
                // services read the same words.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = text,
                    modifier = Modifier.size(24.dp),
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    )
}
