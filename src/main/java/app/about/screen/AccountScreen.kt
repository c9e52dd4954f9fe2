/*
 * Builds the account screen as one lazy list: a header row, then a menu of entries whose click
 * lambdas call the private helpers at the top. The header shows LoginPage when a user is present
 * and logged in, and ComposePleaseLoginPage otherwise. AGMyAccountScreen observes the view model's
 * userLiveData, so each change rebuilds the list with the matching header and entries. Which
 * entries appear also depends on the admin params, channel flags from AppContextHolder and
 * UmengHelper, and the version code. Several helpers cast the context to Activity or
 * FragmentActivity, so the screen must be hosted in one.
 */
package app.about.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.activity.AGAboutActivity
import com.norbelia.total.activity.AGAccountAndSafeActivity
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.utils.ActivityNavigator
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.DocsHelper
import com.norbelia.total.utils.IntentNavigator
import com.norbelia.total.utils.LoginManager
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.UmengHelper
import com.norbelia.total.utils.WebPageUtils
import com.norbelia.total.viewmodel.AGUserViewModel
import activity.ui.item.AboutBeanItem
import net.RequestHeaders
import app.dialog.ConfirmCallback
import image.NetworkImage
import app.resources.ResourceIds
import app.resources.ValueResources
import app.resources.AppContextHolder
import app.widget.Space

/**
 * Starts the language activity through IntentNavigator; the notification settings entry uses it as
 * its click action.
 */
private fun openNotificationSettings(context: Context) {
    IntentNavigator.startLanguageActivity(context)
}

/**
 * Starts the theme activity; the permission settings entry uses it as its click action.
 */
private fun openPermissionSettings(context: Context) {
    IntentNavigator.startThemeActivity(context)
}

/**
 * Opens the app in the market; the bind phone entry uses it on channels other than Honor and Yyb.
 */
private fun openBindPhone(context: Context) {
    IntentNavigator.openAppInMarket(context)
}

/**
 * Also opens the app in the market; the bind phone entry uses it on Honor and Yyb, where the entry
 * only exists above version code 1.
 */
private fun openChangePhone(context: Context) {
    IntentNavigator.openAppInMarket(context)
}

/**
 * 帮助
 */
private fun openHelp(context: Context) {
    // RequestHeaders builds the help address from the context, and the page opens full screen;
    // reached only when params.openHelp is 1.
    val helpUrl = RequestHeaders.helpUrl(context)
    WebPageUtils.openFullH5Page(context, helpUrl)
}

/**
 * Reached by tapping any of the three VIP badges in LoginPage; it calls openWithdraw.
 */
private fun openVipSettings(context: Context) {
    ActivityNavigator.openWithdraw(context)
}

private fun openAccountAndSafe(context: Context) {
    val intent = Intent(context, AGAccountAndSafeActivity::class.java)
    context.startActivity(intent)
}

/**
 * Reached from the dimmed personal info row under the phone number in LoginPage.
 */
private fun openLogoutSettings(context: Context) {
    IntentNavigator.startPersonalInfoActivity(context)
}

private fun openSecuritySettings(context: Context) {
    // The cast throws ClassCastException unless the context is an Activity.
    IntentNavigator.showConfirmDialog(context as Activity)
}

/**
 * Click action of the VIP entry, which is always added to the menu.
 */
private fun openPrivacySettings(context: Context) {
    IntentNavigator.startVipActivity(context)
}

private fun openUserAgreement(context: Context) {
    DocsHelper.openUserAgreement(context)
}

private fun showPersonalInfo(context: Context) {
    // The key "person" selects which document openDocPage shows; this entry and the "sdk" one are
    // left out on Xiaomi.
    DocsHelper.openDocPage(context, "person")
}

private fun showSdkInfo(context: Context) {
    DocsHelper.openDocPage(context, "sdk")
}

private fun openAbout(context: Context) {
    val i = Intent(context, AGAboutActivity::class.java)
    context.startActivity(i)
}

/**
 * Click action of the data settings entry.
 */
private fun openDataSettings(context: Context) {
    IntentNavigator.startAiChatActivity(context)
}

/**
 * Click action of the cache settings entry.
 */
private fun openCacheSettings(context: Context) {
    IntentNavigator.startIntegralActivity(context)
}

/**
 * The account settings entry runs this. A logged-in user goes straight to openIntegral. Otherwise
 * a login session starts, and openIntegral runs only if login succeeds.
 */
private fun loginThenOpenAccountSettings(context: Context) {

    val callback = object : LoginCallback {
        override fun onSuccess(userInfo: AGV2UserInfo) {
            ActivityNavigator.openIntegral(context as FragmentActivity)
        }

        // A failed or abandoned login opens nothing and shows nothing.
        override fun onFailure(status: LoginFailedStatus) {
        }
    }
    if (LoginUtils.isLoggedIn()) {
        ActivityNavigator.openIntegral(context as FragmentActivity)
    } else {
        // The cast requires a FragmentActivity context for both the session and the later
        // navigation.
        LoginManager.createLoginSession(context as FragmentActivity)
            .withCallback(callback).launch()
    }
}

/**
 * 显示退出对话框
 */
private fun showLogoutDialog(context: Context, model: AGUserViewModel) {
    val logoutCallback = object : ConfirmCallback {
        // model.logout runs only when the user confirms; dismissing the dialog leaves the session
        // as it is.
        override fun onConfirm() {
            model.logout(context)
        }
    }
    // The dialog reuses the logout entry's icon, so the menu item and the dialog look alike.
    AccountMenuItems.showLogoutDialog(
        context,
        ValueResources.logoutIcon,
        context.getString(ResourceIds.logoutDialogTitle),
        context.getString(ResourceIds.logoutDialogMessage),
        callback = logoutCallback
    )
}

/**
 * 构建账户设置菜单列表
 */
private fun LazyListScope.buildAccountMenu(
    context: Context,
    params: AdminParams,
    userInfo: AGV2UserInfo?,
    model: AGUserViewModel,
) {
    // Login Header
    item {
        // Both conditions are needed: a cached userInfo while isLoggedIn is false still shows the
        // login prompt.
        if (userInfo != null && LoginUtils.isLoggedIn()) {
            LoginPage(userInfo)
        } else {
            ComposePleaseLoginPage(
                modifier = Modifier.fillMaxSize(),
                onClick = {
                    LoginManager.createLoginSession(context as FragmentActivity)
                        .withCallback(object : LoginCallback {
                            override fun onSuccess(userInfo: AGV2UserInfo) {
                                // After login the view model fetches the user info. The header
                                // switches to LoginPage only once the observed userInfo becomes
                                // non-null and isLoggedIn is true.
                                model.getUserInfo()
                            }
                            override fun onFailure(status: LoginFailedStatus) {}
                        }).launch()
                }
            )
        }
    }

    // Menu Items
    val itemList = mutableListOf<AGAboutBean>()
    // The user agreement entry, when its flag is set, is the only one placed before the VIP entry.
    if (AppContextHolder.isGoogle) {
        itemList += AGAboutBean(context.getString(ResourceIds.userAgreementTitle), ValueResources.userAgreementIcon, { openUserAgreement(context) })
    }
    itemList += AGAboutBean(context.getString(ResourceIds.vipTitle), ValueResources.permanentVipIcon, { openPrivacySettings(context) })
    itemList += AGAboutBean(context.getString(ResourceIds.dataSettingsTitle), ValueResources.dataSettingsIcon, { openDataSettings(context) })
    itemList += AGAboutBean(context.getString(ResourceIds.cacheSettingsTitle), ValueResources.cacheSettingsIcon, { openCacheSettings(context) })
    // Unlike its neighbours, this entry goes through the login check in
    // loginThenOpenAccountSettings before navigating.
    itemList += AGAboutBean(context.getString(ResourceIds.accountSettingsTitle), ValueResources.accountSettingsIcon, { loginThenOpenAccountSettings(context) })
    itemList += AGAboutBean(context.getString(ResourceIds.notificationSettingsTitle), ValueResources.notificationSettingsIcon, { openNotificationSettings(context) })
    itemList += AGAboutBean(context.getString(ResourceIds.permissionSettingsTitle), ValueResources.permissionSettingsIcon, { openPermissionSettings(context) })

    // On Honor and Yyb the entry only appears when the version code is above 1
    if (!UmengHelper.isHonor() && !UmengHelper.isYyb()) {
        // On other channels the entry is shown whatever the version code.
        itemList += AGAboutBean(context.getString(ResourceIds.bindPhoneTitle), ValueResources.bindPhoneIcon, { openBindPhone(context) })
    } else if (AppInfoUtils.getVersionCode(AppContextHolder.get()) > 1) {
        // Example: on Honor with version code 1 no bind phone entry is added; with version code 2
        // it is added and opens through openChangePhone.
        itemList += AGAboutBean(context.getString(ResourceIds.bindPhoneTitle), ValueResources.bindPhoneIcon, { openChangePhone(context) })
    }

    // Only the exact value 1 adds the help entry; 0 or any other value leaves it out.
    if (params.openHelp == 1) {
        itemList += AGAboutBean(context.getString(ResourceIds.helpTitle), ValueResources.helpIcon, { openHelp(context) })
    }
    if (userInfo != null && LoginUtils.isLoggedIn()) {
        // The account safety entry uses the same two-part check as the header. The logout entry
        // below checks only that userInfo is non-null.
        itemList += AGAboutBean(context.getString(ResourceIds.accountSafeTitle), ValueResources.accountSafeIcon, { openAccountAndSafe(context) })
    }

    itemList += AGAboutBean(context.getString(ResourceIds.securitySettingsTitle), ValueResources.securitySettingsIcon, { openSecuritySettings(context) })

    if (!UmengHelper.isXiaomi()) {
        itemList += AGAboutBean(context.getString(ResourceIds.personalInfoTitle), ValueResources.privacyDocIcon, { showPersonalInfo(context) })
    }
    if (!UmengHelper.isXiaomi()) {
        itemList += AGAboutBean(context.getString(ResourceIds.sdkInfoTitle), ValueResources.privacyDocIcon, { showSdkInfo(context) })
    }

    itemList += AGAboutBean(context.getString(ResourceIds.aboutTitle), ValueResources.aboutIcon, { openAbout(context) })
    if (userInfo != null) {
        // Only this entry passes the extra 0.7f argument to AGAboutBean. It is added whenever
        // userInfo is non-null, even if isLoggedIn is false.
        itemList += AGAboutBean(context.getString(ResourceIds.logoutTitle), ValueResources.logoutIcon, { showLogoutDialog(context, model) }, 0.7f)
    }

    // Entries render in insertion order. Example: no help, no user, not Google, not Xiaomi, and
    // not Honor or Yyb gives 11 entries after the header, from VIP to About.
    items(itemList.size) { index ->
        AboutBeanItem(itemList[index])
    }
}

@Composable
fun AGMyAccountScreen(data: AdminParams, mAGUserViewModel: AGUserViewModel) {
    // The context passed down is the composition's context. The casts in the helpers depend on it
    // being the hosting activity.
    val context = LocalContext.current
    // userInfo starts from the stored user. While it is null, the login prompt shows and the
    // logout entry is left out.
    val userInfo by mAGUserViewModel.userLiveData.observeAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Runs on every recomposition of the LazyColumn content, so the entry list is built afresh
        // from the current params, flags and userInfo.
        buildAccountMenu(context, data, userInfo, mAGUserViewModel)
    }
}

@Composable
fun ComposePleaseLoginPage(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // The app name doubles as the content description of the icon below.
    val appName = AppInfoUtils.getAppName(context)
    Column(
        modifier = modifier.padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(AppIconUtils.getAppIconResId(context)),
            contentDescription = appName,
            modifier = Modifier.size(100.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(ResourceIds.pleaseLoginHint),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // If onClick is null, invoke is skipped and the elvis falls back to
        // LoginManager.startLogin. A given lambda returns Unit, which is non-null, so the fallback
        // does not run.
        Button(
            onClick = {
                onClick?.invoke()
                    ?: LoginManager.startLogin(context)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            content = {
                Text(text = stringResource(ResourceIds.loginButtonText))
            }
        )
    }
}

@Composable
fun LoginPage(loginInfo: AGV2UserInfo) {
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        // The avatar is loaded from loginInfo.avatar at 100dp, with 10dp of inner padding.
        NetworkImage(
            loginInfo.avatar,
            stringResource(ResourceIds.avatarDescription),
            Modifier
                .size(100.dp)
                .padding(10.dp)
        )
        Space(16)
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val nickname = loginInfo.nickname
                // TextUtils.isEmpty is true for both null and "", so either shows the default
                // nickname.
                val displayName = if (TextUtils.isEmpty(nickname)) {
                    stringResource(ResourceIds.defaultNickname)
                } else {
                    nickname
                }
                Text(
                    text = " $displayName",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(loginInfo.getNickNameColor())
                )
                // One modifier is shared by all three badges, so every badge is 40dp and opens
                // openVipSettings when tapped.
                val badgeModifier = Modifier
                    .size(40.dp)
                    .clickable { openVipSettings(context) }
                    .padding(5.dp)
                // Permanent VIP is checked first, so a user for whom both checks are true gets the
                // permanent badge.
                if (loginInfo.isPermanentVIP()) {
                    Image(
                        painter = painterResource(ValueResources.permanentVipIcon),
                        contentDescription = stringResource(ResourceIds.permanentVipDescription),
                        modifier = badgeModifier
                    )
                } else if (loginInfo.isVip()) {
                    Image(
                        painter = painterResource(ValueResources.vipActiveIcon),
                        contentDescription = stringResource(ResourceIds.vipDescription),
                        modifier = badgeModifier
                    )
                } else {
                    // Users who are not VIP still get a badge, and it still opens openVipSettings.
                    Image(
                        painter = painterResource(ValueResources.vipInactiveIcon),
                        contentDescription = stringResource(ResourceIds.vipTitle),
                        modifier = badgeModifier
                    )
                }
            }
            Space(10)
            Text(
                text = loginInfo.formatPhone,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
            )
            Space(10)
            // The whole row is clickable and drawn at half opacity.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openLogoutSettings(context) }
                    .alpha(0.5f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer takes the free width, pushing the label and arrow to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(ResourceIds.personalInfoEntry),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                Image(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = stringResource(ResourceIds.personalInfoEntry),
                    modifier = Modifier
                        .size(30.dp)
                        .padding(3.dp)
                )
            }
        }
    }
}
