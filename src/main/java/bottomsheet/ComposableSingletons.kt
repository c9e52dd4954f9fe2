/*
 * Holds composable lambdas that are built once, when the object is first used, each through
 * composableLambdaInstance with a fixed key and tracked set to false, so every caller reuses the
 * same instance. Each lambda shows one localized string. The login lambdas take no parameters,
 * while chooseButtonLambda takes a RowScope so it can serve directly as a Button's content.
 */
package bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.resources.ResourceIds
import app.theme.ThemeColors

object ComposableSingletons {

    /**
     * loginTitleLambda and loginLabelLambda render identical LOGIN_TITLE text, and only their keys
     * differ.
     */
    val loginTitleLambda = composableLambdaInstance(
        key = -1795934713,
        tracked = false,
    ) @Composable {
        Text(stringResource(ResourceIds.LOGIN_TITLE))
    }

    val loginLabelLambda = composableLambdaInstance(
        key = -54093018,
        tracked = false,
    ) @Composable {
        Text(stringResource(ResourceIds.LOGIN_TITLE))
    }

    /**
     * loginHintLambda and loginActionLambda likewise both show LOGIN_HINT.
     */
    val loginHintLambda = composableLambdaInstance(
        key = -937671637,
        tracked = false,
    ) @Composable {
        Text(stringResource(ResourceIds.LOGIN_HINT))
    }

    val loginActionLambda = composableLambdaInstance(
        key = 839064138,
        tracked = false,
    ) @Composable {
        Text(stringResource(ResourceIds.LOGIN_HINT))
    }

    /**
     * The same pattern holds here: both this lambda and loginTextLambda show LOGIN_FIELD.
     */
    val loginFieldLambda = composableLambdaInstance(
        key = 40989328,
        tracked = false,
    ) @Composable {
        Text(stringResource(ResourceIds.LOGIN_FIELD))
    }

    val loginTextLambda = composableLambdaInstance(
        key = -1144085841,
        tracked = false,
    ) @Composable {
        Text(stringResource(ResourceIds.LOGIN_FIELD))
    }

    // Content of a Button, so it runs in the button's RowScope
    val chooseButtonLambda = composableLambdaInstance(
        key = -1891559424,
        tracked = false,
    ) @Composable { _: RowScope ->
        Text(
            text = stringResource(ResourceIds.LOGIN_BUTTON),
            color = ThemeColors.buttonTextColor(),
            fontSize = 18.sp,
        )
    }
}
