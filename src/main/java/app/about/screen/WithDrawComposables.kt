/*
 * Supplies five composable lambdas for one screen's slots. Two run with a LazyItemScope receiver
 * so they can serve as lazy list item content. One draws a styled title, and two draw icons chosen
 * by resolver objects from the filled Material icon set.
 */
package app.about.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AGEmpty
import app.resources.ResourceIds
import app.theme.ThemeColors
import app.theme.itemContent
import w1.LeadingIconResolver
import w1.TrailingIconResolver

object WithDrawComposables {
    /**
     * Renders AGEmpty as the item's whole content.
     */
    val sectionLambda: @Composable (LazyItemScope.() -> Unit) = {
        AGEmpty()
    }

    /**
     * The colour is read from ThemeColors during composition, while the 24sp size and bold weight
     * are fixed here.
     */
    val titleLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(ResourceIds.withdrawTitleText),
            color = ThemeColors.titleColor(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * A null contentDescription gives the icon no accessibility label, so screen readers pass over
     * it. The trailing icon below does the same.
     */
    val leadingIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = LeadingIconResolver.resolve(Icons.Filled),
            contentDescription = null,
        )
    }

    val trailingIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = TrailingIconResolver.resolve(Icons.Filled),
            contentDescription = null,
        )
    }

    /**
     * Forwards to itemContent, which is called from inside the LazyItemScope receiver.
     */
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
        itemContent()
    }
}
