/*
 * Renders a full-screen Compose login page whose header, app-info card and login options appear in
 * a staggered sequence driven by three visibility flags set from one LaunchedEffect. Each login
 * button hands its click to a private handler that first checks one shared consent state,
 * isAgreed, which the privacy checkbox at the bottom also receives. When consent is missing, the
 * handler opens a bottom dialog and passes the same login action as the dialog's continuation. The
 * one-key, QQ, phone and other handlers finish by invoking the caller's onLoginSuccess, and the
 * back button finishes the hosting activity. One-key login goes through startOneKeyLogin, which
 * wraps the view model's one-key flow and its loginOrGetInfo call in the activity's loading
 * indicator.
 */
package ui.login

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ResourceIds
import app.resources.ValueResources
import app.theme.ThemeColors
import toast.ToastUtils
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.AdminParamsResolver
import com.norbelia.total.utils.AdminParamsStore
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.DisplayUtils
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.QQLoginUtils
import com.norbelia.total.utils.StatusBarUtils
import com.norbelia.total.utils.ThirdPartyLoginHelper
import com.norbelia.total.viewmodel.AGThirtyViewModel
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import kotlinx.coroutines.delay
import org.json.JSONObject
import ui.compose.components.OneKeyLoginButton
import unnamed.PrivacyPolicyCheckbox

/**
 * Jetpack Compose登录界面
 */
@Composable
fun LoginScreen(
    agThirtyViewModel: AGThirtyViewModel,
    modifier: Modifier,
    activity: AGBaseActivity,
    onLoginSuccess: () -> Unit
) {
    // 获取状态栏高度
    val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
    // The raw pixel height is converted to a dp number so it can be added to dp paddings below.
    // For example, a 24 dp status bar puts the back button at 24 + 8 = 32 dp from the top.
    val statusBarHeightDp = DisplayUtils.pxToDp(activity, statusBarHeight)

    // All three flags start false and are remembered across recompositions, so the entrance
    // animation plays on first composition and is not restarted by later recompositions.
    val isHeaderVisible = remember { mutableStateOf(false) }
    val isContentVisible = remember { mutableStateOf(false) }
    val isOptionsVisible = remember { mutableStateOf(false) }

    // The constant key makes this effect run once while the screen stays in composition. The
    // header appears at 0 ms, the app card about 300 ms later, and the options about 500 ms after
    // the start.
    LaunchedEffect(true) {
        isHeaderVisible.value = true
        delay(300)
        isContentVisible.value = true
        delay(200)
        isOptionsVisible.value = true
    }

    // 隐私协议同意状态
    val isAgreed = remember { mutableStateOf(false) }

    // The background is a vertical gradient from the theme background to the same colour at 95%
    // alpha, giving a faint fade toward the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.background.copy(alpha = 0.95f)
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // 返回按钮
        IconButton(
            onClick = { activity.finish() },
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = (statusBarHeightDp + 8).dp)
                .size(40.dp)
                .shadow(4.dp, CircleShape)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = CircleShape
                )
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }

        // 顶部欢迎区域
        AnimatedVisibility(
            visible = isHeaderVisible.value,
            enter = fadeIn(initialAlpha = 0.0f,) +
                    slideInVertically(
                        initialOffsetY = { it / 2 },
                        animationSpec = spring(stiffness = 200f)
                    ),
            exit = fadeOut()
        ) {
            // The card, the options and the privacy checkbox all sit inside this header column.
            // They therefore cannot show until isHeaderVisible is true, even when their own flags
            // are set.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeightDp.dp)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 60 dp gap keeps the card clear of the back button, which is drawn on
                // top-left in the same Box.
                Spacer(modifier = Modifier.height(60.dp))

                // 应用信息卡片
                AnimatedVisibility(
                    visible = isContentVisible.value,
                    enter = fadeIn(initialAlpha = 0.0f,) +
                            slideInVertically(
                                initialOffsetY = { -it / 2 },
                                animationSpec = spring(stiffness = 200f)
                            )
                ) {
                    // This card enters from above because its slide offset is -it/2. A 200 px tall
                    // card starts 100 px higher and springs down into place.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        shape = RoundedCornerShape(24.dp),
                        color = MaterialTheme.colorScheme.surface,
                        elevation = 4.dp
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // App Icon with elevation
                            val appName = AppInfoUtils.getAppName(activity)
                            // The same appName string serves as both the image's content
                            // description and the title text below, so both stay in sync.
                            Image(
                                painter = painterResource(
                                    id = AppIconUtils.getAppIconResId(activity)
                                ),
                                contentDescription = appName,
                                modifier = Modifier
                                    .size(100.dp)
                                    .clip(RoundedCornerShape(24.dp))
                                    .shadow(8.dp, RoundedCornerShape(24.dp))
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            // App Name
                            Text(
                                text = appName,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // 应用描述
                            val appDesc = AdminParamsStore.getAdminParams()?.app_desc ?: ""
                            // The description comes from stored admin params. A missing params
                            // object and an empty app_desc both yield "", and in that case neither
                            // the spacer nor the text is composed.
                            if (appDesc.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(8.dp))
                                Text(
                                    text = appDesc,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                    }
                }

                // 登录选项区域
                AnimatedVisibility(
                    visible = isOptionsVisible.value,
                    enter = fadeIn(initialAlpha = 0.0f,) +
                            slideInVertically(
                                initialOffsetY = { it / 3 },
                                animationSpec = spring(stiffness = 200f)
                            )
                ) {
                    // 登录选项列表
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // 一键登录按钮（如果支持）
                        if (agThirtyViewModel.isSupportOneKeyLogin().value) {
                            // This button is composed only while isSupportOneKeyLogin() reports
                            // true. Its click is routed through the consent check in
                            // oneKeyLoginClick.
                            OneKeyLoginButton(
                                text = stringResource(ResourceIds.oneKeyLogin),
                                icon = ValueResources.iconLogin,
                                backgroundColor = MaterialTheme.colorScheme.primary
                            ) { oneKeyLoginClick(isAgreed, agThirtyViewModel, activity, onLoginSuccess) }
                        }

                        // 微信登录（如果支持）
                        if (ThirdPartyLoginHelper.isWechatLoginSupported()) {
                            // The WeChat button depends only on
                            // ThirdPartyLoginHelper.isWechatLoginSupported(). Its handler takes no
                            // onLoginSuccess, so this click itself never calls the success
                            // callback.
                            OneKeyLoginButton(
                                text = stringResource(ResourceIds.wechatLogin),
                                icon =  ValueResources.iconWechat,
                                backgroundColor = ThemeColors.wechatColor()
                            ) { agreementLoginClick(isAgreed, activity) }
                        }

                        // QQ登录
                        val qqHulianAppTid =
                            AdminParamsResolver.getParam("qq_hulian_app_id")
                        // TextUtils.isEmpty is true for both null and "". The QQ button therefore
                        // appears only when the admin param qq_hulian_app_id has at least one
                        // character, while the phone and other buttons below are always composed.
                        if (!TextUtils.isEmpty(qqHulianAppTid)) {
                            OneKeyLoginButton(
                                text = stringResource(ResourceIds.qqLogin),
                                icon = ValueResources.iconQq,
                                backgroundColor = MaterialTheme.colorScheme.tertiary
                            ) { qqLoginClick(isAgreed, activity, agThirtyViewModel, onLoginSuccess) }
                        }

                        // 手机号登录
                        OneKeyLoginButton(
                            text = stringResource(ResourceIds.phoneLogin),
                            icon = ValueResources.iconPhone,
                            backgroundColor = MaterialTheme.colorScheme.primary
                        ) { phoneLoginClick(isAgreed, activity, onLoginSuccess) }

                        // 其他登录方式
                        OneKeyLoginButton(
                            text = stringResource(ResourceIds.otherLogin),
                            icon = ValueResources.iconLogin,
                            backgroundColor = MaterialTheme.colorScheme.secondary
                        ) { otherLoginClick(isAgreed, activity, onLoginSuccess) }

                    }
                }

                // 隐私协议复选框
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The checkbox receives the same MutableState that every click handler reads.
                    // Ticking it lets later clicks skip the consent dialog.
                    PrivacyPolicyCheckbox(
                        isAgree = isAgreed,
                    )
                }
            }
        }
    }
}

/**
 * Callers must check consent first; this function does no consent check of its own.
 */
private fun startOneKeyLogin(
    model: AGThirtyViewModel,
    activity: AGBaseActivity,
    onLoginSuccess: () -> Unit
) {

    // The loading indicator is shown before the one-key UI opens. It is dismissed only inside the
    // innermost success lambda.
    activity.showLoading()

    // The value this callback receives as it is forwarded unchanged as the last data argument of
    // loginOrGetInfo, under the login type "U-Verify". The four nulls fill the argument slots that
    // the QQ path uses for openid, token and app id.
    model.showOneKeyLogin(
        activity,
    ) {
        model.loginOrGetInfo(
            activity,
            "U-Verify",
            null,
            null,
            null,
            null,
            it
        ) {
            // Loading is dismissed before onLoginSuccess runs, so the caller's navigation happens
            // with the indicator already closed.
            activity.dismissLoading()
            onLoginSuccess()
        }
    }
}

/**
 * 一键登录
 */
private fun oneKeyLoginClick(isAgreed: MutableState<Boolean>, model: AGThirtyViewModel, activity: AGBaseActivity, onLoginSuccess: () -> Unit) {
    // Two branches run the same action: it starts at once when consent is already given, or
    // otherwise becomes the continuation of the agree-and-login dialog.
    if (isAgreed.value) {
        startOneKeyLogin(model, activity, onLoginSuccess)
    } else {
        // The dialog receives isAgreed itself, not a copy of its value, so it works on the same
        // state the checkbox shows.
        AGBottomDialogUtils.showAgreeAndLogin(isAgreed) {
            startOneKeyLogin(model, activity, onLoginSuccess)
        }
    }
}

/**
 * 微信登录点击
 */
private fun agreementLoginClick(isAgreed: MutableState<Boolean>, activity: AGBaseActivity) {
    // WeChat authorisation is only requested here. No login result or success callback is handled
    // in this function.
    if (isAgreed.value) {
        ThirdPartyLoginHelper.requestWechatAuth(activity)
    } else {
        AGBottomDialogUtils.showAgreeAndLogin(isAgreed) {
            ThirdPartyLoginHelper.requestWechatAuth(activity)
        }
    }
}

/**
 * QQ登录点击
 */
private fun qqLoginClick(isAgreed: MutableState<Boolean>, activity: AGBaseActivity, model: AGThirtyViewModel, onLoginSuccess: () -> Unit) {
    // 创建QQ登录回调
    val qqListener = object : IUiListener {
        // A cancelled QQ login only logs and shows a toast; onLoginSuccess is not called.
        override fun onCancel() {
            LogUtils.logDebug(
                "AGLoginScreen",
                "onCancel"
            )
            ToastUtils.showToast(ResourceIds.loginCancelled)
        }

        // The response is read as a JSONObject whose integer "ret" signals the outcome.
        override fun onComplete(response: Any?) {
            val jsonObject = response as JSONObject
            val ret = jsonObject.getInt("ret")
            // Any non-zero ret logs and returns early without a toast or a call to loginOrGetInfo,
            // so the user sees no feedback for this case.
            if (ret != 0) {
                LogUtils.logDebug(
                    "AGLoginScreen",
                    "login qq failed"
                )
                return
            }

            // getString throws if either key is absent, so a ret of 0 without openid or
            // access_token ends this callback with an exception.
            val openid = jsonObject.getString("openid")
            val token = jsonObject.getString("access_token")
            // The QQ login sends type "qq" together with openid, token and the QQ app id, while
            // the one-key slot stays null. This is the reverse of the one-key call above.
            model.loginOrGetInfo(
                activity,
                "qq",
                null,
                openid,
                token,
                ThirdPartyLoginHelper.getQqAppId(),
                null
            ) {
                onLoginSuccess()
            }
        }

        // errorDetail may be null, because both error and its detail are accessed with safe calls.
        // In that case the log line reads "onError null" and the toast receives null.
        override fun onError(error: UiError?) {
            LogUtils.logDebug(
                "AGLoginScreen",
                "onError ${error?.errorDetail}"
            )
            ToastUtils.showToast(error?.errorDetail)
        }

        // Warnings are only logged. The user sees nothing, and no login step follows.
        override fun onWarning(code: Int) {
            LogUtils.logWarn(
                "AGLoginScreen",
                "onWarning$code"
            )
        }
    }
    // The same listener instance is used whether the login starts now or after the dialog, so both
    // paths share the callbacks above.
    if (isAgreed.value) {
        QQLoginUtils.login(activity, qqListener)
    } else {
        AGBottomDialogUtils.showAgreeAndLogin(isAgreed) {
            QQLoginUtils.login(activity, qqListener)
        }
    }
}

/**
 * 电话登录点击
 */
private fun phoneLoginClick(isAgreed: MutableState<Boolean>, activity: AGBaseActivity, onLoginSuccess: () -> Unit) {
    // When consent is given the helper runs at once; otherwise it runs as the dialog's
    // continuation. In both cases onLoginSuccess runs only when the helper invokes its completion
    // lambda.
    if (isAgreed.value) {
        ThirdPartyLoginHelper.loginWithQq(activity) {
            onLoginSuccess()
        }
    } else {
        AGBottomDialogUtils.showAgreeAndLogin(isAgreed) {
            ThirdPartyLoginHelper.loginWithQq(activity) {
                onLoginSuccess()
            }
        }
    }
}

/**
 * 其他登录方式点击
 */
private fun otherLoginClick(isAgreed: MutableState<Boolean>, activity: AGBaseActivity, onLoginSuccess: () -> Unit) {
    // The consent gate here is the same as in the other handlers. The helper's completion lambda
    // is the only place onLoginSuccess is reached from this button.
    if (isAgreed.value) {
        ThirdPartyLoginHelper.loginWithWechat(activity) {
            onLoginSuccess()
        }
    } else {
        AGBottomDialogUtils.showAgreeAndLogin(isAgreed) {
            ThirdPartyLoginHelper.loginWithWechat(activity) {
                onLoginSuccess()
            }
        }
    }
}
