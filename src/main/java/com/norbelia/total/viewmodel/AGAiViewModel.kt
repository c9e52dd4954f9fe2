package com.norbelia.total.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import com.norbelia.total.bean.AGAiChatMessage
import com.norbelia.total.bean.AGAiChatParams
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.repository.AGAiRepository
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetAndroidViewModel
import com.norbelia.total.viewmodel.base.SSEEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import toast.ToastUtils

/**
 * The AI chat: the models the server offers, the conversation, and the answer streamed in as
 * server-sent events into the last (assistant) message.
 */
class AGAiViewModel(
    private val repository: AGAiRepository,
    private val integralRepository: AGIntegralRepository,
    context: Context,
) : BaseNetAndroidViewModel(context.applicationContext as Application) {

    /** A Compose list, so each streamed piece redraws the last bubble. */
    val messages = mutableStateListOf<AGAiChatMessage>()

    private val _isChatting = MutableStateFlow(false)
    val isChatting: StateFlow<Boolean> = _isChatting

    private val _models = MutableStateFlow<List<AGAiModel>>(emptyList())
    val models: StateFlow<List<AGAiModel>> = _models

    /** No id until the server's models are in: the bubbles then read "AI 助手". */
    private val _selectedModel = MutableStateFlow(AGAiModel(""))
    val selectedModel: StateFlow<AGAiModel> = _selectedModel

    private val _currentIntegral = MutableStateFlow(0L)
    val currentIntegral: StateFlow<Long> = _currentIntegral

    private val _isLogin = MutableStateFlow(LoginUtils.isLoggedIn())
    val isLogin: StateFlow<Boolean> = _isLogin

    private val _chatParams = MutableStateFlow(AGAiChatParams())
    val chatParams: StateFlow<AGAiChatParams> = _chatParams

    init {
        launchCoroutineRequest({ repository.models() }, {
            checkNetDataResponse(it, { list ->
                _models.value = list
                if (_selectedModel.value.id.isEmpty() && list.isNotEmpty()) _selectedModel.value = list[0]
            })
        })
    }

    fun updateChatParams(params: AGAiChatParams) {
        _chatParams.value = params
    }

    fun resetChatParams() {
        _chatParams.value = AGAiChatParams()
    }

    fun clearChat() {
        messages.clear()
    }

    fun selectModel(model: AGAiModel) {
        _selectedModel.value = model
    }

    /** The signed-in user's points; nobody signed in shows none. */
    fun loadIntegral() {
        _isLogin.value = LoginUtils.isLoggedIn()
        if (!_isLogin.value) return
        launchCoroutineRequest({ integralRepository.integralTotal() }, {
            checkNetDataResponse(it, { total -> _currentIntegral.value = total.total_fraction })
        })
    }

    /** Sends the conversation with a new user message; the answer streams into a new assistant message. */
    fun sendMessage(text: String) {
        messages.add(AGAiChatMessage("user", text))
        val history = messages.toList()
        messages.add(AGAiChatMessage("assistant", ""))
        _isChatting.value = true
        launchStreamRequest({ repository.chat(_selectedModel.value.id, history, _chatParams.value) }, { event ->
            when (event) {
                is SSEEvent.Data -> event.json?.optString("content")?.let { piece ->
                    val last = messages.last()
                    messages[messages.lastIndex] = last.copy(content = last.content + piece)
                }
                is SSEEvent.Done -> Unit
                else -> {
                    // No answer: the empty bubble goes and the reason shows.
                    if (messages.last().content.isEmpty()) messages.removeAt(messages.lastIndex)
                    ToastUtils.showText(onSSEError(event))
                }
            }
        }, {
            _isChatting.value = false
            loadIntegral()
        })
    }
}
