/*
 * Renders a consent row inside a faint, bordered card: an optional checkbox bound to the caller's
 * MutableState, followed by centered text with two underlined, tappable spans for the privacy
 * policy and the user agreement. Toggling the checkbox writes straight into isAgree, and that same
 * value drives a scale animation on the checkbox and a color animation on the link spans. A tap on
 * the text is matched to a span by character offset and forwarded to DocsHelper along with the
 * current context.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.utils.DocsHelper
import resources.R

/**
 * 隐私政策同意勾选框组件
 *
 * @param isAgree 是否已同意隐私政策
 * @param showCheckbox 是否显示勾选框
 */
@Composable
fun PrivacyPolicyCheckbox(
    isAgree: MutableState<Boolean>,
    showCheckbox: Boolean = true
) {
    // The scheme is read once and shared by the animations, card, checkbox and text style below.
    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current

    // 动画效果
    val checkboxScale by animateFloatAsState(
        targetValue = if (isAgree.value) 1.1f else 1f,
        label = "checkboxScale"
    )

    // 链接颜色动画
    val linkColorState by animateColorAsState(
        targetValue = if (isAgree.value) colors.primary else colors.primary.copy(alpha = 0.8f),
        label = "linkColor"
    )

    val uriHandler = LocalUriHandler.current

    // 处理链接点击
    val onLinkClick: (String) -> Unit = remember {
        { url: String ->
            when (url) {
                "privacy_policy" -> DocsHelper.openDocPage(context)
                "user_agreement" -> DocsHelper.openUserAgreement(context)
            }
        }
    }

    // Surface color at 50% alpha with a 1 dp onSurface border at 10% alpha gives a light outlined
    // container.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colors.surface.copy(alpha = 0.5f)
        ),
        elevation = CardDefaults.cardElevation(),
        border = BorderStroke(
            width = 1.dp,
            color = colors.onSurface.copy(alpha = 0.1f)
        )
    ) {
        // The text fills the width left after the checkbox and centers its lines, so
        // Arrangement.End only affects placement when the text is narrower.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 复选框
            if (showCheckbox) {
                // Checking it animates checkboxScale from 1.0 to 1.1, a 10% enlargement; when
                // showCheckbox is false this control is absent and only the caller can change
                // isAgree.
                Checkbox(
                    checked = isAgree.value,
                    onCheckedChange = { isAgree.value = it },
                    modifier = Modifier
                        .scale(checkboxScale)
                        .padding(end = 4.dp),
                    enabled = true,
                    colors = CheckboxDefaults.colors(
                        checkedColor = colors.primary,
                        uncheckedColor = colors.primary.copy(alpha = 0.7f),
                        checkmarkColor = colors.onPrimary
                    )
                )
            }
            // 隐私政策说明文本
            val annotatedText = buildAnnotatedString {
                // stringResource can be called here because the builder runs inline during
                // composition.
                append(stringResource(R.string.and))
                // Each link sits in a push/pop pair tagged URL whose annotation value is the key
                // that onClick matches; the span style nested inside colors and underlines only
                // the link words.
                pushStringAnnotation(
                    tag = "URL",
                    annotation = "privacy_policy"
                )
                withStyle(
                    SpanStyle(
                        color = linkColorState,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(stringResource(R.string.privacy_policy))
                }
                // Closes the privacy_policy range so the separator and the agreement text are not
                // covered by it.
                pop()
                // Spaces on both sides keep the joining word apart from the two link texts.
                append(" ${stringResource(R.string.andA)} ")
                pushStringAnnotation(
                    tag = "URL",
                    annotation = "user_agreement"
                )
                withStyle(
                    SpanStyle(
                        color = linkColorState,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(stringResource(R.string.user_agreement))
                }
                pop()
            }

            // onClick receives the tapped character offset, and getStringAnnotations with start
            // and end both equal to it returns the URL ranges covering that character. The first
            // one's item then selects the DocsHelper page, so a tap inside the agreement words
            // opens the user agreement. A tap on plain text finds no annotation and does nothing.
            ClickableText(
                text = annotatedText,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = colors.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                ),
                onClick = { offset ->
                    // 处理链接点击
                    annotatedText.getStringAnnotations(
                        "URL",
                        offset,
                        offset
                    ).firstOrNull()?.let { annotation ->
                        when (annotation.item) {
                            "privacy_policy" -> onLinkClick("privacy_policy")
                            "user_agreement" -> onLinkClick("user_agreement")
                        }
                    }
                },
                overflow = TextOverflow.Visible,
                maxLines = 3
            )
        }
    }
}
