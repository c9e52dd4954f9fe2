/*
 * Builds the Compose withdrawal screen: a top bar with back and history actions over a lazy list
 * that shows one state of the flow. WithDrawScreen reads the view model's check and integral
 * total, remembers a showLogin flag, and passes them to withDrawList. withDrawList picks one of
 * five items: a spinner, a login button, an account-binding form, the main withdraw form, or a
 * no-data text. Binding and withdrawing both go back through the view model's bindAccount and
 * withdraw, with callbacks that close the rebinding form or open the withdraw history.
 */
package app.about.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.bean.WithDrawAccount
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.bean.WithDrawMethod
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.utils.ActivityNavigator
import com.norbelia.total.utils.LoginHelper
import com.norbelia.total.viewmodel.AGWithdrawViewModel
import res.R
import app.theme.ThemeColors
import widget.LoginButton
import withdraw.ui.BindingAlipayScreen
import withdraw.ui.BindingWithdrawCommon
import withdraw.ui.BindingWithdrawItems
import withdraw.ui.WithDrawApply

/**
 * 提现功能 包含添加提现账户
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithDrawScreen(
    activity: BaseActivity,
    viewModel: AGWithdrawViewModel,
    onLoginSuccess: (String) -> Unit,
    onLoginFailure: (String) -> Unit
) {
    // The check is read here and passed down. A null check ends in the no-data item unless loading
    // or login comes first.
    val withDrawCheck = viewModel.withDrawCheck.value
    // The state holder itself is passed on, not its Long value, so WithDrawApply further down
    // receives the holder.
    val integralTotal = viewModel.mIntegralTotal
    // Toggles the rebinding form inside WithDrawMain. Because it is remembered, it keeps its value
    // across recompositions of this screen.
    val showLogin = remember { mutableStateOf(false) }

    // The list receives the scaffold's paddingValues, so its item is laid out below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.withdraw)) },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { ActivityNavigator.openWithdrawHistory(activity) }) {
                        Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ThemeColors.primary(),
                    titleContentColor = Color.White
                )
            )
        },
        backgroundColor = Color.Transparent,
        content = { paddingValues ->

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.Transparent
                    )
                    .padding(paddingValues = paddingValues),
                content = {
                    withDrawList(
                        model = viewModel,
                        check = withDrawCheck,
                        activity = activity,
                        onLoginSuccess = onLoginSuccess,
                        onLoginFailure = onLoginFailure,
                        showLogin = showLogin,
                        integralTotal = integralTotal
                    )
                }
            )

        })

}

/**
 * Emits exactly one item, and the order of the checks decides which. Loading wins over login, and
 * login wins over the check contents. For example, accounts null with methods [m] gives
 * SetWithDrawAccount, while accounts set with methods empty gives no data.
 */
private fun LazyListScope.withDrawList(
    model: AGWithdrawViewModel,
    check: WithDrawCheck?,
    activity: BaseActivity,
    onLoginSuccess: (String) -> Unit,
    onLoginFailure: (String) -> Unit,
    showLogin: MutableState<Boolean>,
    integralTotal: MutableState<Long>,
) {
    if (model.showLoading.value) {
        item { CircularProgressIndicator() }
    } else if (model.checkNeedLogin()) {
        // On login, only user_id is forwarded to onLoginSuccess, and on failure only the name of
        // what the failure callback receives is forwarded.
        item {
            LoginButton {
                LoginHelper.login(activity, { onLoginSuccess(it.user_id) }, { onLoginFailure(it.name) })
            }
        }
    } else if (check?.accounts == null && check != null && !check.methods.isNullOrEmpty()) {
        // Reached when no account is bound yet but at least one method exists. Only the first
        // method is offered for binding.
        item {
            SetWithDrawAccount(
                method = check.methods[0],
                model = model,
                activity = activity
            )
        }
    } else if (check?.accounts != null && !check.methods.isEmpty()) {
        item {
            // If the first method entry is null, the item ends here and renders nothing, even
            // though the branch was taken.
            val method = check.methods[0] ?: return@item
            WithDrawMain(
                method = method,
                account = check.accounts,
                activity = activity,
                showLogin = showLogin,
                onLogin = { account: String, name: String ->
                    model.bindAccount(activity, account, name, method.id) {
                        // The lambda given to bindAccount hides the rebinding form again. When it
                        // runs depends on bindAccount.
                        showLogin.value = false
                    }
                },
                integralTotal = integralTotal,
                onWithdraw = { amount: Float ->
                    model.withdraw(activity, amount) {
                        // The lambda given to withdraw opens the withdraw history. When it runs
                        // depends on withdraw.
                        ActivityNavigator.openWithdrawHistory(activity)
                    }
                }
            )
        }
    } else {
        // Also covers a check whose accounts are set but whose methods list is empty.
        item { Text(text = stringResource(R.string.no_data)) }
    }
}

/**
 * 设置提现账户 信息
 * model :  viewmodel
 */
@Composable
private fun SetWithDrawAccount(
    method: WithDrawMethod,
    model: AGWithdrawViewModel,
    activity: BaseActivity
) {
    val userIdLabel = stringResource(R.string.user_id)
    // Shows the logged-in user id, or an empty string when no user info is available. Its click
    // action does nothing.
    BindingWithdrawItems(userIdLabel, LoginUtils.getUserInfo()?.user_id.orEmpty(), false) {}
    BindingWithdrawCommon(method)
    // Unlike WithDrawMain, this binding passes no completion lambda, so this screen does nothing
    // itself after binding.
    BindingAlipayScreen { account: String, name: String ->
        model.bindAccount(activity, account, name, method.id)
    }
}

/**
 * 提现Item
 *  method : 提现渠道
 *  activity : BaseActivity
 */
@Composable
private fun WithDrawMain(
    method: WithDrawMethod,
    account: WithDrawAccount,
    activity: BaseActivity,
    showLogin: MutableState<Boolean>,
    onLogin: (String, String) -> Unit,
    integralTotal: MutableState<Long>,
    onWithdraw: (Float) -> Unit
) {
    val userIdLabel = stringResource(R.string.user_id)
    // The same user-id row and method header as in SetWithDrawAccount, so both states start with
    // the same layout.
    BindingWithdrawItems(userIdLabel, LoginUtils.getUserInfo()?.user_id.orEmpty(), false) {}
    BindingWithdrawCommon(method)
    val accountLabel = stringResource(R.string.withdraw_account)
    // Shows the account and its name on two lines. Each click flips showLogin, which opens or
    // closes the rebinding form below.
    BindingWithdrawItems(accountLabel, "${account.account}\n(${account.name})") {
        showLogin.value = !showLogin.value
    }
    if (showLogin.value) {
        // The lambda's account parameter shadows the WithDrawAccount parameter, so onLogin
        // receives the typed strings, not the bound account.
        BindingAlipayScreen { account: String, name: String ->
            onLogin.invoke(account, name)
        }
    }
    // Receives the integral total holder and onWithdraw, which leads to the view model's withdraw
    // call in withDrawList.
    WithDrawApply(//提现
        account,
        method,
        activity,
        integralTotal,
        onWithdraw
    )
}
