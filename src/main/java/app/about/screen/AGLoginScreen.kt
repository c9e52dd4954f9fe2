/*
 * Shows the shared LoginScreen inside themeCompose, passing the view model, activity and success
 * callback through unchanged.
 */
package app.about.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.viewmodel.AGThirtyViewModel
import ui.compose.components.themeCompose
import ui.login.LoginScreen

@Composable
fun AGMainLoginScreen(
    agThirtyViewModel: AGThirtyViewModel,
    activity: AGLoginActivity,
    onLoginSuccess: () -> Unit
){
    themeCompose {
        // The system bar insets padding keeps the login content clear of the status and navigation
        // bars.
        LoginScreen(agThirtyViewModel, Modifier.windowInsetsPadding(WindowInsets.systemBars), activity, onLoginSuccess)
    }

}
