/*
 * Builds the About screen as one lazy list. AboutScreen takes the Context from the composition and
 * passes it, the admin parameters and the callback to buildAboutItems. That function collects
 * AGAboutBean rows according to package name, UmengHelper.isGoogle() and sub-channel
 * configuration, renders each row with AboutBeanItem, and ends with a footer holding the installed
 * version and, when present, a clickable registration number. Which rows are included is decided
 * while the list content is built, not when a row is clicked.
 */
package app.about.screen

import activity.ui.item.AboutBeanItem
import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.R
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.AdminParamsResolver
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.AppUpdateUtils
import com.norbelia.total.utils.DocsHelper
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.UmengHelper
import com.norbelia.total.utils.WebPageUtils
import app.theme.VerticalSpacer

/**
 * The callback defaults to a no-op and only runs when the first "about" row is tapped.
 */
@Composable
fun AboutScreen(
    data: AdminParams,
    callback: () -> Unit = {}
) {
    val context = LocalContext.current

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        buildAboutItems(context, data, callback)
    }
}

/**
 * Rows are added in a fixed order: about, docs, user agreement, then update. They are rendered in
 * that order, followed by a single footer item.
 */
private fun LazyListScope.buildAboutItems(
    context: Context,
    params: AdminParams,
    callback: () -> Unit
) {
    val aboutItems = mutableListOf<AGAboutBean>()

    // The about row is hidden only when the package is com.norbelia.market and isGoogle() is true.
    // If either check fails, the row appears.
    if (context.packageName != "com.norbelia.market" || !UmengHelper.isGoogle()) {
        aboutItems.add(
            AGAboutBean(
                context.getString(R.string.about_action),
                R.drawable.icon_info,
                {
                    callback.invoke()
                }
            )
        )
    }
    // The docs row appears only when isGoogle() is false.
    if (!UmengHelper.isGoogle()) {
        aboutItems.add(
            AGAboutBean(
                context.getString(R.string.doc_page),
                R.drawable.icon_help,
                {
                    DocsHelper.openDocPage(context)
                }
            )
        )
    }
    // The user agreement row has the same isGoogle() rule as the docs row.
    if (!UmengHelper.isGoogle()) {
        aboutItems.add(
            AGAboutBean(
                context.getString(R.string.user_agreement),
                R.drawable.icon_update,
                {
                    DocsHelper.openUserAgreement(context)
                }
            )
        )
    }
    // The update row is left out entirely once a sub-channel is configured.
    if (!AdminParamsResolver.isSubChannelConfigured()) {
        // With version_code 120 in params and 118 installed, the label becomes the arrow, the
        // new_version text and "v" plus version_name. With an equal or lower code, it shows
        // check_update.
        val text = if (params.version_code > AppInfoUtils.getVersionCode(context)) {
            "\u2b06\ufe0f ${context.getString(R.string.new_version)} v${params.version_name}"
        } else {
            context.getString(R.string.check_update)
        }
        aboutItems.add(
            AGAboutBean(
                text,
                R.drawable.icon_upgrade,
                {
                    // isGoogle() is checked again when the row is clicked. It opens the market
                    // listing on that channel; otherwise it passes the same params to the update
                    // check.
                    if (UmengHelper.isGoogle()) {
                        IntentNavigator.openAppInMarket(context)
                    } else {
                        AppUpdateUtils.checkAndShowUpdate(context, params)
                    }
                }
            )
        )
    }

    // Rows are taken by index from the list that was just built.
    items(aboutItems.size) { index ->
        AboutBeanItem(aboutItems[index])
    }

    // TextUtils.isEmpty is true for both null and "". So the footer link needs a value that is
    // present and non-empty.
    val registrationNumber = AdminParamsResolver.getParam("registration_number")
    val registrationNumberLayoutVisible =
        !TextUtils.isEmpty(registrationNumber)

    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The version_format string is filled with "name (code)", for example "2.3.1 (231)".
            val versionText = String.format(
                stringResource(R.string.version_format),
                "${AppInfoUtils.getVersionName(context)} (${AppInfoUtils.getVersionCode(context)})"
            )

            Text(
                text = versionText,
                style = MaterialTheme.typography.bodySmall
            )

            VerticalSpacer(5)

            // The registration link needs a non-empty number and a non-Google channel.
            if (registrationNumberLayoutVisible && !UmengHelper.isGoogle()) {
                Row(
                    modifier = Modifier.clickable {
                        WebPageUtils.openIcpRecord(context)
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The `!!` below cannot fail, because this branch runs only when
                    // registrationNumber was found non-empty.
                    Text(
                        text = registrationNumber!!,
                        fontSize = 12.sp
                    )

                    Image(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = stringResource(R.string.registration_icon_description),
                        modifier = Modifier
                            .size(15.dp)
                            .alpha(0.6f)
                    )
                }
            }
        }
    }
}
