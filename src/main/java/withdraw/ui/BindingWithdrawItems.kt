/*
 * Renders one settings-style row for the withdraw screens: a title on the left and, grouped on the
 * right, a value text, a gap and an optional arrow icon. The whole row is handed to CardModify as
 * its content lambda. Tapping anywhere on the row calls onItemClick.
 */
package withdraw.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.theme.HorizontalSpacer
import ui.login.AGText33
import ui.login.AGText99
import unnamed.CardModify

/**
 * canClick only decides whether the arrow is drawn. The clickable modifier is attached either way,
 * so onItemClick still fires on a tap when canClick is false.
 */
@Composable
fun BindingWithdrawItems(
    title: String,
    content: String,
    canClick: Boolean = true,
    onItemClick: () -> Unit
) {
    CardModify({
        // Outer row fills the card width so that SpaceBetween has room to push the value group to
        // the right edge.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onItemClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width left over after the right-hand group is
            // measured, so a long title takes space from itself rather than squeezing the value.
            AGText33(
                title,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.padding(vertical = 8.dp)
                    .weight(1f)
            )

            // Value, spacer and optional arrow are grouped on the right side
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Same 16 sp normal style and 8 dp vertical padding as the title, so both texts
                // line up on one baseline height.
                AGText99(
                    content,
                    TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    Modifier.padding(vertical = 8.dp)
                )
                // Fixed gap of 10 between the value and the arrow. It stays even when the arrow is
                // hidden, so the value keeps the same right inset.
                HorizontalSpacer(10)
                if (canClick) {
                    Icon(
                        painter = rememberVectorPainter(Icons.Filled.KeyboardArrowRight),
                        contentDescription = null,
                        tint = ThemeColors.primary()
                    )
                }
            }
        }
    })
}
