/*
 * Runs the account-and-security view models after logging in by email or phone. Covered are
 * setting and changing a password, resetting a forgotten one with a texted code, changing the
 * phone number and the email, and deleting the account. setUp prepares the app context, MMKV and
 * the AppServer before each test and shares one AccountAndSafeApi and two repositories. Codes come
 * from AppServer.STATE.codeSentTo. Results are read from toasts, ModificationState values and
 * LoginUtils.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AccountAndSafeApi
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.utils.LoginUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The account-and-security jobs through their view models against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAndSafeTest {

    /**
     * Passed to the password, phone, email and delete view models. Its type fixes which API
     * service provideDefaultApiService builds.
     */
    private lateinit var api: AccountAndSafeApi
    private lateinit var userRepository: AGUserRepository
    private lateinit var bottomRepository: AGBottomRepository

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        api = AGNetModule.provideDefaultApiService()
        userRepository = AGUserRepository(AGNetModule.provideDefaultApiService())
        bottomRepository = AGBottomRepository(AGNetModule.provideDefaultApiService())
    }

    /**
     * Waits for a toast, then resets ShadowToast. Each call therefore returns only a toast raised
     * after the previous call.
     */
    private fun lastToast(): String? {
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()?.toString().also { ShadowToast.reset() }
    }

    private fun loginByEmail(email: String) {
        val model = AGLoginEmailViewModel(userRepository)
        var sent = false
        model.sendEmailCode(email, "login", { sent = true }, {})
        waitFor { sent }
        var done = false
        // Passes the code sent to this email with no password, the form of login that uses a code.
        model.loginByEmail(email, AppServer.STATE.codeSentTo(email), null, { done = true }, {})
        waitFor { done }
    }

    private fun loginByPhone(phone: String) {
        val model = AGLoginViewModel(bottomRepository)
        var sent = false
        model.checkAccount(phone, { sent = true }, {})
        waitFor { sent }
        var done = false
        model.register(phone, AppServer.STATE.codeSentTo("+86 $phone")!!, "86") { done = true }
        waitFor { done }
    }

    /**
     * Tries a password login on a new view model. It returns true only if the success callback
     * ran, and false if the failure callback ran.
     */
    private fun passwordLoginWorks(email: String, password: String): Boolean {
        var ok: Boolean? = null
        AGLoginEmailViewModel(userRepository).loginByEmail(email, null, password, { ok = true }, { ok = false })
        waitFor { ok != null }
        return ok!!
    }

    @Test
    fun aPasswordIsSetThenChangedAndOnlyTheNewOneLogsIn() {
        loginByEmail("pw@example.com")
        var set = false
        AGSetPasswordViewModel(api).setPassword("first-secret") { set = true }
        waitFor { set }
        // Setting a password makes the locally stored user hold a non-empty password value.
        assertTrue(LoginUtils.getUserInfo()!!.password!!.isNotEmpty())

        // A second "set" is refused: the account has a password, it must be changed.
        AGSetPasswordViewModel(api).setPassword("other-secret") { set = false }
        // lastToast waits for this refusal, so the second set needs no waitFor of its own.
        assertEquals("已设置过密码，请修改密码", lastToast())

        var changed = false
        AGChangePasswordViewModel(api).changePassword("second-secret") { changed = true }
        waitFor { changed }
        assertTrue(passwordLoginWorks("pw@example.com", "second-secret"))
        assertFalse(passwordLoginWorks("pw@example.com", "first-secret"))
    }

    @Test
    fun aForgottenPasswordIsResetWithTheCodeTextedToTheAccountsPhone() {
        loginByPhone("13900000001")
        val model = ForgotPasswordViewModel(api, bottomRepository)
        // The area code starts as "86", and getSms below is given that value.
        assertEquals("86", model.areaCode.value)

        // Without a code sent, any code is refused.
        model.forgetPassword("123456", "new-secret") {}
        assertEquals("验证码错误或已过期", lastToast())

        var sent = false
        // Sends the code with purpose "login". The reset below then uses the code the server
        // recorded for this phone.
        model.getSms("13900000001", model.areaCode.value, "login") { sent = true }
        waitFor { sent }
        var reset = false
        model.forgetPassword(AppServer.STATE.codeSentTo("+86 13900000001")!!, "new-secret") { reset = true }
        waitFor { reset }
        assertTrue(LoginUtils.getUserInfo()!!.password!!.isNotEmpty())
    }

    @Test
    fun thePhoneIsModifiedWithTheCodeSentToTheNewNumberOnly() {
        loginByPhone("13900000002")
        val model = AGModifyPhoneViewModel(ApplicationProvider.getApplicationContext(), api,
            AGNetModule.provideDefaultApiService<AGBottomApi>())

        model.sendVerificationCode("12", "86")
        // A two-digit number fails locally: the Error state is already set when the call returns,
        // with no wait.
        assertEquals(ModificationState.Error(app.resources.ResourceIds.invalidPhoneNumber), model.modificationState.value)

        model.sendVerificationCode("13900000003", "86")
        waitFor { model.modificationState.value == ModificationState.CodeSent }
        // A sent code starts a 60-second countdown.
        assertEquals(60, model.countdown.value)
        model.modifyPhoneNumber("13900000003", "wrong")
        waitFor { model.modificationState.value is ModificationState.ErrorStrMsg }
        assertEquals(ModificationState.ErrorStrMsg("验证码错误或已过期"), model.modificationState.value)

        model.modifyPhoneNumber("13900000003", AppServer.STATE.codeSentTo("+86 13900000003")!!)
        waitFor { model.modificationState.value == ModificationState.Success }
        assertEquals("13900000003", LoginUtils.getPhoneNumber())
        // The view model's user info shows the new number with its area code.
        assertEquals("+86 13900000003", model.userInfo.value!!.formatPhone)
    }

    @Test
    fun theEmailIsModifiedUnlessAnotherAccountHasIt() {
        loginByEmail("taken@example.com")
        loginByEmail("mine@example.com")
        val model = AGModifyEmailViewModel(ApplicationProvider.getApplicationContext(), api,
            AGNetModule.provideDefaultApiService<AGBottomApi>(), AGNetModule.provideDefaultApiService<AGUserApi>())

        model.sendEmailCode("taken@example.com")
        waitFor { model.modificationState.value == ModificationState.CodeSent }
        // A valid code for an address already used by another account is still refused by the
        // server.
        model.modifyEmail("taken@example.com", AppServer.STATE.codeSentTo("taken@example.com")!!)
        waitFor { model.modificationState.value is ModificationState.ErrorStrMsg }
        assertEquals(ModificationState.ErrorStrMsg("已被其他账号绑定"), model.modificationState.value)

        // Clears the error state before the next round of sending and changing.
        model.resetModificationState()
        model.sendEmailCode("new@example.com")
        waitFor { model.modificationState.value == ModificationState.CodeSent }
        model.modifyEmail("new@example.com", AppServer.STATE.codeSentTo("new@example.com")!!)
        waitFor { model.modificationState.value == ModificationState.Success }
        assertEquals("new@example.com", LoginUtils.getEmail())
    }

    @Test
    fun aDeletedAccountIsGoneFromTheServer() {
        loginByEmail("gone@example.com")
        val oldId = LoginUtils.getUserInfo()!!.user_id
        var deleted = false
        AccountAndSafeViewModel(api).deleteAccount({ deleted = true }, {})
        waitFor { deleted }

        // The token died with the account: a second delete fails.
        var failed = false
        // The same stored token is reused after the deletion, so only the failure callback is
        // expected.
        AccountAndSafeViewModel(api).deleteAccount({}, { failed = true })
        waitFor { failed }

        LoginUtils.logout()
        assertNull(LoginUtils.getUserInfo())
        // Logging in with the same email again creates a new user with a different id.
        loginByEmail("gone@example.com")
        assertFalse(oldId == LoginUtils.getUserInfo()!!.user_id)
    }
}
