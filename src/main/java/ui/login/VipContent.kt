/*
 * Builds the content of a VIP popup with rounded top corners. A tab row picks one VipTableBean,
 * and that entry's type decides the body: VIP purchase and trial buttons, a points balance with a
 * redeem or earn button, or a login prompt when the user is not logged in. VipPopupContent does
 * not keep the selected tab itself. It passes selectedIndex down to VipTabs, which reports taps
 * through onTabSelected, so the caller must update the index before the selection moves.
 * GradientButton draws every action button.
 */
package ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.vip.dialog.DialogHandle
import app.resources.ResourceIds
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.utils.ActivityNavigator
import com.norbelia.total.utils.AdminParamsStore
import com.norbelia.total.utils.AppIconUtils

/**
 * Default fill for GradientButton, so the open-VIP, redeem and login buttons all share it.
 */
private val primaryGradient = Brush.verticalGradient(
    listOf(
        Color(0xFFF9A825),
        Color(0xFFFFD54F)
    )
)

/**
 * Used only by the trial button, which sets it apart from the open-VIP button directly below it.
 */
private val secondaryGradient = Brush.verticalGradient(
    listOf(
        Color(0xFF8E24AA),
        Color(0xFFAB47BC)
    )
)

/**
 * Full-width, 50dp pill button. RoundedCornerShape(50) means 50 percent corners, so the ends are
 * fully round at any width. The Material Button supplies the click handling and shape, while the
 * inner Box paints the gradient.
 */
@Composable
fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    gradient: Brush = primaryGradient
) {
    // The transparent container colour lets the Box gradient show through, and zero content
    // padding lets the Box reach the button's edges instead of leaving an inset margin.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .shadow(8.dp, CircleShape),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(gradient),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text, color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}


/**
 * Shows the points balance and a single button whose label and action both follow the same test,
 * integralTotal >= costIntegral. For example, with total 30 and cost 50 the label asks to get
 * points and a tap opens the points screen. With total 50 and cost 50 equality counts as enough,
 * so the label reads reduce 50 and a tap calls onReduceIntegralClick(50). Nothing is deducted
 * here; the callback owns that.
 */
@Composable
fun IntegralComposeUi(
    integralTotal: Int,
    costIntegral: Int,
    onReduceIntegralClick: (cost: Int) -> Unit
) {
    // Captured during composition because the onClick lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "${stringResource(ResourceIds.integralTotalLabel)}: $integralTotal",
            color = Color(0xFF4A148C),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal
        )

        Spacer(Modifier.height(24.dp))

        val integralBtnText = if (integralTotal >= costIntegral) {
            "${stringResource(ResourceIds.reduceIntegralLabel)} $costIntegral"
        } else {
            stringResource(ResourceIds.getIntegralLabel)
        }
        // onClick checks the condition again against the values captured at this composition, so
        // the action always matches the label shown.
        GradientButton(
            text = integralBtnText,
            onClick = {
                if (integralTotal >= costIntegral) {
                    onReduceIntegralClick(costIntegral)
                } else {
                    ActivityNavigator.openIntegral(context)
                }
            }
        )

    }
}

/**
 * Body for the VIP tab. It reads the admin parameters directly on every composition, and a change
 * in them only appears when something else triggers recomposition.
 */
@Composable
private fun VIPComposeUi(
    showTryOut: MutableState<Boolean>,
    onVipClick: () -> Unit,
    onGetOneDayVipClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // May return null, and the safe calls below then skip the privileges block entirely.
        val param = AdminParamsStore.getAdminParams()

        param?.vip_membership_privileges?.let {
            // An empty privileges string also hides the title and its spacing, so no heading is
            // shown without text.
            if (it.isNotEmpty()) {
                Text(
                    stringResource(ResourceIds.vipPrivilegesTitle),
                    color = Color(0xFF4A148C),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = it,
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(24.dp))
            }
        }

        // VIP试用按钮
        if (showTryOut.value) {
            // Shown only while the trial flag is true; the spacer below goes with it, so the open
            // button moves up when it is hidden.
            GradientButton(
                text = stringResource(ResourceIds.tryOutVipLabel),
                gradient = secondaryGradient,
                onClick = onGetOneDayVipClick
            )
            Spacer(Modifier.height(16.dp))
        }

        // The open-VIP button is shown in every case, with or without the trial button.
        GradientButton(
            text = stringResource(ResourceIds.openVipLabel),
            onClick = onVipClick
        )
    }
}

/**
 * Assembles the popup. Precondition: tabs is non-empty and selectedIndex is a valid index into it,
 * otherwise tabs[selectedIndex] throws. integralTotal and mIsLogin are read as state, so the
 * caller changing them recomposes the integral branch.
 */
@Composable
fun VipPopupContent(
    tabs: List<VipTableBean>,
    showTryOut: MutableState<Boolean>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    listener: OpenVipTipsDialogListener,
    dismissibleDialog: DialogHandle,
    integralTotal: MutableState<Long>,
    mIsLogin: MutableState<Boolean>,
    onReduceIntegralClick: (cost: Int) -> Unit,
    onGetOneDayVipClick: () -> Unit,
    onLogin: () -> Unit
) {
    // remember takes the trial flag only at first composition. The effect below copies later
    // values in, and VIPComposeUi reads this local copy.
    val showTryOutState = remember { mutableStateOf(showTryOut.value) }

    // Keyed on the current value, so the effect restarts and copies the flag each time the
    // caller's value changes.
    LaunchedEffect(showTryOut.value) {
        showTryOutState.value = showTryOut.value
    }


    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        shadowElevation = 12.dp,
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFFF3E5F5), Color.White)
                    )
                )
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 关闭按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 8.dp)
            ) {
                // Dismisses the dialog through the handle supplied by the caller, anchored to the
                // top-right corner of the full-width Box.
                IconButton(
                    onClick = { dismissibleDialog.dismiss() },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                }
            }

            // 标题
            Text(
                "✨ ${stringResource(ResourceIds.vipPopupTitle)} ✨",
                color = Color(0xFF4A148C),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            )

            Spacer(Modifier.height(20.dp))

            // 标签页
            VipTabs(
                tabs = tabs,
                selectedIndex = selectedIndex,
                onTabSelected = onTabSelected
            )

            Spacer(Modifier.height(24.dp))

            // Re-read on each recomposition, so a new selectedIndex from the caller switches both
            // the text and the body below.
            val tab = tabs[selectedIndex]
            // 模块标题和描述
            Column(
                modifier = Modifier.padding(horizontal = 24.dp)
            ) {
                // frequency is a string resource id, resolved here in the current locale.
                Text(
                    text = stringResource(tab.frequency),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.Companion.align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = tab.desc,
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.Companion.align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(24.dp))
                when (tab.type) {
                    // The listener is notified before the dialog is dismissed, so the listener
                    // runs while the popup is still showing.
                    VipType.VIP -> VIPComposeUi(
                        showTryOutState, onVipClick = {
                            listener.onOpenVipClick()
                            dismissibleDialog.dismiss()
                        }, onGetOneDayVipClick
                    )

                    // The login flag decides between the balance view and a login prompt. Logging
                    // in does not change the flag here; the caller must update mIsLogin.
                    VipType.INTEGRAL ->
                        if (mIsLogin.value) {
                            // The Long balance is narrowed to Int, and the cost is asked from the
                            // listener on every recomposition.
                            IntegralComposeUi(
                                integralTotal = integralTotal.value.toInt(),
                                costIntegral = listener.costIntegral(),
                                onReduceIntegralClick
                            )
                        } else {
                            Column(
                                modifier = Modifier.padding(20.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // app icon
                                val appIcon = AppIconUtils.getAppIcon(LocalContext.current)
                                // When no icon is returned, the prompt shows only the text and the
                                // login button. The drawable is converted to a bitmap again on
                                // each recomposition.
                                appIcon?.let {
                                    Image(
                                        painter = BitmapPainter(it.toBitmap().asImageBitmap()),
                                        contentDescription = "App Icon",
                                        modifier = Modifier
                                            .size(80.dp)
                                            .clip(CircleShape)
                                    )
                                }
                                Spacer(Modifier.height(16.dp))
                                Text(
                                    text = stringResource(ResourceIds.loginTipLabel),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(Modifier.height(16.dp))
                                // 登录按钮
                                GradientButton(
                                    text = stringResource(ResourceIds.loginLabel),
                                    onClick = onLogin
                                )
                            }
                        }
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * TabRow with its indicator removed. The selected tab is marked by its own gradient background and
 * white bold text instead. A tap only reports the index; the highlight moves when the caller
 * passes a new selectedIndex.
 */
@Composable
fun VipTabs(
    tabs: List<VipTableBean>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp)),
        containerColor = Color(0xFFF0E5FF),
        indicator = {},
        divider = {
            HorizontalDivider()
        },
    ) {
        // forEachIndexed indices match positions in tabs, the same index VipPopupContent uses for
        // tabs[selectedIndex].
        tabs.forEachIndexed { index, tab ->
            val isSelected = selectedIndex == index
            Tab(
                selected = isSelected,
                onClick = { onTabSelected(index) },
                modifier = if (isSelected) {
                    // Padding comes before the clip and background, so the gradient sits 4dp
                    // inside the tab with rounded corners, and unselected tabs keep the same 4dp
                    // so their size does not change.
                    Modifier
                        .padding(4.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFD6BFFD), Color(0xFFB39DDB))
                            )
                        )
                } else {
                    Modifier.padding(4.dp)
                },
                text = {
                    Text(
                        text = stringResource(tab.title),
                        color = if (isSelected) Color.White else Color(0xFF4A148C),
                        fontSize = 16.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            )
        }
    }
}
