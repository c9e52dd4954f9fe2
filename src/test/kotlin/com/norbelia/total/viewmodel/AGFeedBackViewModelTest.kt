/*
 * Exercises AGFeedBackViewModel against AppServer. A submission while signed out fails with the
 * login message. Then a user is registered, a blank submission is refused, and two real ones are
 * stored. The paging source must list them newest first, and deleting the first leaves only the
 * second. The local send helper resets the shared error, calls createFeedback, waits for either
 * callback, and returns the created entry or null.
 */
package com.norbelia.total.viewmodel

import android.app.Application
import com.norbelia.total.viewmodel.AGIntegralViewModelTest.Companion.waitFor
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.resources.AppContextHolder
import com.norbelia.total.bean.FeedbackDto
import com.norbelia.total.net.module.AGNetModule
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.repository.AGFeedBackRepository
import com.norbelia.total.repository.FeedbackPagingSource
import com.norbelia.total.utils.LoginUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AGFeedBackViewModelTest {

    @Test
    fun feedbackIsSentByASignedInUserAndListedNewestFirst() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContextHolder.init(app, false)
        MMKV.initialize(app)
        AppServer.start()
        val repository = AGFeedBackRepository(AGNetModule.provideDefaultApiService())
        val model = AGFeedBackViewModel(repository)
        var error: String? = null
        fun send(content: String): FeedbackDto? {
            var sent: FeedbackDto? = null
            // Cleared before each call so the wait and the assertions see this call's error, not
            // an earlier one.
            error = null
            model.createFeedback("意见反馈", "", content, { sent = it }, { error = it })
            waitFor { sent != null || error != null }
            return sent
        }

        // Nobody is signed in yet, so this call can only end in the error callback.
        send("无法导出账单")
        assertEquals("请先登录", error)

        // Signs up through the login flow, using the code the server recorded for the number with
        // its +86 prefix.
        val login = AGLoginViewModel(AGBottomRepository(AGNetModule.provideDefaultApiService()))
        var codeSent = false
        login.checkAccount("13700000000", { codeSent = true }, {})
        waitFor { codeSent }
        login.register("13700000000", AppServer.STATE.codeSentTo("+86 13700000000")!!, "86") {}
        waitFor { LoginUtils.isLoggedIn() }

        send("   ")
        // Content of only spaces counts as empty and is refused before anything is stored.
        assertEquals("请填写反馈内容", error)
        val first = send("无法导出账单")!!
        send("希望支持深色模式")

        val page = runBlocking {
            FeedbackPagingSource(repository).load(PagingSource.LoadParams.Refresh(null, 20, false))
        } as PagingSource.LoadResult.Page
        // The later submission comes first, so the list is ordered newest first.
        assertEquals(listOf("希望支持深色模式", "无法导出账单"), page.data.map { it.content })

        var deleted = false
        // Deletes by the id returned when the first entry was created.
        model.deleteFeedback(first.id) { deleted = true }
        waitFor { deleted }
        val after = runBlocking {
            FeedbackPagingSource(repository).load(PagingSource.LoadParams.Refresh(null, 20, false))
        } as PagingSource.LoadResult.Page
        // A fresh paging source is loaded so the result reflects the server after the delete.
        assertEquals(listOf("希望支持深色模式"), after.data.map { it.content })
    }
}
