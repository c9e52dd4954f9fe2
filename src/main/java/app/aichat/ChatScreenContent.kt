/*
 * Builds the chat input area as a column. The column first shows AiChatScreens.ModelSelector for
 * the selected and listed models. Below it is a row with a text field bound to inputState and one
 * button: a stop control while loadingState reports loading, a send control otherwise. invoke
 * unpacks the composer and flags and runs content. Each handler is an object kept in a composer
 * slot and rebuilt only when the values it reads compare as changed; it calls a companion helper
 * that acts on the view model and inputState and returns i0_2.a.
 */
package app.aichat

import androidx.fragment.app.s
import c2.b2_2
import c2.m_2
import c2.w_2
import c2.y4_2
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.viewmodel.AGAiViewModel
import eq.q_2
import g1.l2_2
import g1.m2_2
import jp.i0_2
import m4.h_2
import p3.g_2
import q2.e_2
import q2.k_2
import t1.b8_2
import t1.r7_2
import t1.u2_2
import wp.p_2
import x2.p1_2
import y0.k1_2
import y0.l_2
import y0.t0_2
import y0.w0_2
import y0.x0_2
import y0.y0_2

/**
 * The view model is what every handler calls, and activity is passed with each sent message. The
 * text field reads inputState and the handlers write it. The three y4_2 states are read through
 * AiChatScreens getters on every pass: modelState for the selected model, modelListState for the
 * model list and loadingState for the loading flag.
 */
internal class ChatScreenContent(
    val model: AGAiViewModel,
    val modelState: y4_2,
    val modelListState: y4_2,
    val loadingState: y4_2,
    val activity: s,
    val inputState: b2_2,
) : p_2 {

    companion object {
        /**
         * Selector handler: forwards the picked AGAiModel to model.selectModel and returns i0_2.a,
         * the value every helper here returns.
         */
        private fun onModelSelected(
            model: AGAiViewModel,
            it: AGAiModel,
        ): i0_2 {
            model.selectModel(it)
            return i0_2.a
        }

        private fun stopAndEditChat(
            model: AGAiViewModel,
            inputState: b2_2,
        ): i0_2 {
            // Called only from the stop button, which content draws only while isLoading is true.
            val pendingText = model.stopAndEditChat()
            // An empty string from the view model leaves the current input as it is; any other
            // text replaces it.
            if (pendingText.isNotEmpty()) {
                AiChatScreens.setInputText(inputState, pendingText)
            }
            return i0_2.a
        }

        /**
         * 发送消息文本为当前的输入框内容（仅在非空时）
         */
        private fun sendIfNotBlank(
            model: AGAiViewModel,
            activity: s,
            inputState: b2_2,
        ): i0_2 {
            // The input text is read twice, once for q_2.j0 and once for sendMessage, and the
            // input is set to "" only after sendMessage. This path does not check loadingState,
            // because content draws the send button only when isLoading is false.
            if (!q_2.j0(AiChatScreens.getInputText(inputState))) {
                model.sendMessage(activity, AiChatScreens.getInputText(inputState))
                AiChatScreens.setInputText(inputState, "")
            }
            return i0_2.a
        }

        private fun sendOnKeyboardAction(
            model: AGAiViewModel,
            activity: s,
            inputState: b2_2,
            loadingState: y4_2,
            `$this$KeyboardActions`: l2_2,
        ): i0_2 {
            // The keyboard action is wired whether or not a reply is loading, unlike the send
            // button, so this path must check isLoading itself. The l2_2 receiver is not used.
            if (!q_2.j0(AiChatScreens.getInputText(inputState)) && !AiChatScreens.isLoading(loadingState)) {
                model.sendMessage(activity, AiChatScreens.getInputText(inputState))
                AiChatScreens.setInputText(inputState, "")
            }
            return i0_2.a
        }

        /**
         * Value-change handler: writes each new string straight into inputState with no filtering.
         */
        private fun setInputText(
            inputState: b2_2,
            it: String,
        ): i0_2 {
            AiChatScreens.setInputText(inputState, it)
            return i0_2.a
        }
    }

    fun content(composer: m_2, changed: Int) {
        // Early exit: when the low two bits of changed equal 2 and composer.i() is true, only
        // composer.K() runs. For changed = 6, 6 and 3 = 2, so the result depends on composer.i().
        // For changed = 1, 1 and 3 = 1, so the body always runs.
        if ((changed and 3) == 2 && composer.i()) {
            composer.K()
            return
        }
        // This w_2.U call and the w_2.T call at the end use the same w_2.L() guard.
        if (w_2.L()) {
            w_2.U(
                1726623882, changed, -1,
                "com.norbelia.total.activity.AIChatScreen.<anonymous>.<anonymous>.<anonymous> (AGAiChatActivity.kt:327)"
            )
        }
        val companion = q2.m_2.a_5
        val horizontalPadding = h_2.g(12f)
        val spacing = 8f
        val columnModifier = k1_2.a(
            androidx.compose.foundation.layout.w_2.o(companion, horizontalPadding, h_2.g(spacing))
        )
        val arrangement = y0.d_2.a
        val verticalArrangement = arrangement.g()
        val alignment = e_2.a
        val columnMeasurePolicy = l_2.a(verticalArrangement, alignment.k(), composer, 0)
        val columnKey = c2.h_2.b(composer, 0).hashCode()
        val columnLocals = composer.q()
        val columnMaterialized = k_2.e(composer, columnModifier)
        val nodeFactory = g_2.V
        val columnConstructor = nodeFactory.a()
        // The same node sequence repeats for the row and the box. It gathers the measure policy,
        // key, locals and modifier, then one composer.I() opens the node. The matching
        // composer.u() comes only after all children.
        if (composer.j() == null) {
            c2.h_2.d()
        }
        composer.I()
        // The constructor reaches composer.V only on the composer.f() branch; otherwise
        // composer.r() runs and the constructor goes unused.
        if (composer.f()) {
            composer.V(columnConstructor)
        } else {
            composer.r()
        }
        val columnUpdater = c2.c5_2.a(composer)
        c2.c5_2.b(columnUpdater, columnMeasurePolicy, nodeFactory.c())
        c2.c5_2.b(columnUpdater, columnLocals, nodeFactory.e())
        val columnSetKey = nodeFactory.b()
        // The key is written only when updater.f() is true or the stored key from B() differs from
        // columnKey. An unchanged key is not set again on later passes.
        if (columnUpdater.f() || columnUpdater.B() != columnKey) {
            columnUpdater.s(columnKey)
            columnUpdater.F(columnKey, columnSetKey)
        }
        c2.c5_2.b(columnUpdater, columnMaterialized, nodeFactory.d())
        val columnScope = y0.p_2.a
        // Both values are read on every pass, so changes to modelState or modelListState reach the
        // selector the next time content runs.
        val selectedModel = AiChatScreens.getSelectedModel(modelState)
        val models = AiChatScreens.getModels(modelListState)
        composer.W(5004770)
        val modelChanged = composer.D(model)
        // The object from composer.B() is reused unless composer.D(model) reports a change or the
        // slot still holds the m_2.a.a() marker. In that case a new handler is stored back with
        // composer.s. The W/O pair brackets this lookup.
        var onSelectSlot = composer.B()
        if (modelChanged || onSelectSlot == m_2.a.a()) {
            onSelectSlot = object : wp.l_2 {
                override fun invoke(p1: Any?): Any = onModelSelected(model, p1 as AGAiModel)
            }
            composer.s(onSelectSlot)
        }
        val onSelect = onSelectSlot as wp.l_2
        composer.O()
        AiChatScreens.ModelSelector(selectedModel, models, onSelect, composer, 0)

        val rowAlignment = alignment.i()
        val rowMeasurePolicy = t0_2.b(arrangement.f(), rowAlignment, composer, 48)
        val rowKey = c2.h_2.b(composer, 0).hashCode()
        val rowLocals = composer.q()
        val rowMaterialized = k_2.e(composer, companion)
        val rowConstructor = nodeFactory.a()
        if (composer.j() == null) {
            c2.h_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.V(rowConstructor)
        } else {
            composer.r()
        }
        val rowUpdater = c2.c5_2.a(composer)
        c2.c5_2.b(rowUpdater, rowMeasurePolicy, nodeFactory.c())
        c2.c5_2.b(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKey = nodeFactory.b()
        if (rowUpdater.f() || rowUpdater.B() != rowKey) {
            rowUpdater.s(rowKey)
            rowUpdater.F(rowKey, rowSetKey)
        }
        c2.c5_2.b(rowUpdater, rowMaterialized, nodeFactory.d())
        val rowScope = x0_2.a
        // The field shows the current inputState text, and onValueChange writes edits back into
        // the same state.
        val text = AiChatScreens.getInputText(inputState)
        val fieldModifier = u2.e_2.a(
            w0_2.c(rowScope, companion, 1.0f, false, 2, null),
            f1.g_2.c(h_2.g(24f))
        )
        val fieldDefaults = r7_2.a
        val colorCompanion = p1_2.b
        val containerColor = p1_2.p(colorCompanion.f(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null)
        val focusedBorderColor = colorCompanion.h()
        val unfocusedBorderColor = colorCompanion.h()
        val colors = fieldDefaults.s(
            0L, 0L, containerColor, 0L, 0L, focusedBorderColor, unfocusedBorderColor,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            composer, 1769856, 0, 48, 2097051
        )
        val keyboardOptions = g1.n2_2(0, null, 0, f4.s.b.h(), null, null, null, 119, null)
        composer.W(-1224400529)
        // `or` does not short-circuit, so all three comparisons run on every pass. A change to
        // loadingState, model or activity rebuilds the keyboard handler, which needs loadingState
        // to refuse sends while loading.
        val keyboardChanged = composer.U(loadingState) or composer.D(model) or composer.D(activity)
        var onSendSlot = composer.B()
        if (keyboardChanged || onSendSlot == m_2.a.a()) {
            onSendSlot = object : wp.l_2 {
                override fun invoke(p1: Any?): Any =
                    sendOnKeyboardAction(model, activity, inputState, loadingState, p1 as l2_2)
            }
            composer.s(onSendSlot)
        }
        val onSend = onSendSlot as wp.l_2
        composer.O()
        // onSend fills the sixth parameter of m2_2; the five before it are null.
        val keyboardActions = m2_2(null, null, null, null, null, onSend, 31, null)
        composer.W(5004770)
        // No value is compared here, so the handler made on the first pass is kept on every later
        // pass, together with the inputState it captured then.
        var onValueChangeSlot = composer.B()
        val emptySlot = m_2.a
        if (onValueChangeSlot == emptySlot.a()) {
            onValueChangeSlot = object : wp.l_2 {
                override fun invoke(p1: Any?): Any = setInputText(inputState, p1 as String)
            }
            composer.s(onValueChangeSlot)
        }
        val onValueChange = onValueChangeSlot as wp.l_2
        composer.O()
        val singletons = AgAiChatComposables.instance
        val placeholder = singletons.getTextLine343()
        // keyboardOptions, keyboardActions, text and onValueChange all go to this one b8_2.d call,
        // with colors built just above.
        b8_2.d(
            text, onValueChange, fieldModifier, false, false, null, null, placeholder, null, null, false, null,
            keyboardOptions, keyboardActions, false, 4, 0, null, null, colors, composer, 12582960, 196992, 479096
        )
        y0_2.a(androidx.compose.foundation.layout.b0_2.u(companion, h_2.g(spacing)), composer, 6)

        // 展示发送按钮
        val buttonBoxModifier = androidx.compose.foundation.layout.b0_2.p(companion, h_2.g(48f))
        // The button box is built from companion and the value 48 through h_2.g. It holds exactly
        // one of the two buttons below.
        val boxMeasurePolicy = androidx.compose.foundation.layout.h_2.i(alignment.e(), false)
        val boxKey = c2.h_2.b(composer, 0).hashCode()
        val boxLocals = composer.q()
        val boxMaterialized = k_2.e(composer, buttonBoxModifier)
        val boxConstructor = nodeFactory.a()
        if (composer.j() == null) {
            c2.h_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.V(boxConstructor)
        } else {
            composer.r()
        }
        val boxUpdater = c2.c5_2.a(composer)
        c2.c5_2.b(boxUpdater, boxMeasurePolicy, nodeFactory.c())
        c2.c5_2.b(boxUpdater, boxLocals, nodeFactory.e())
        val boxSetKey = nodeFactory.b()
        if (boxUpdater.f() || boxUpdater.B() != boxKey) {
            boxUpdater.s(boxKey)
            boxUpdater.F(boxKey, boxSetKey)
        }
        c2.c5_2.b(boxUpdater, boxMaterialized, nodeFactory.d())
        val boxScope = androidx.compose.foundation.layout.m_2.a
        // isLoading is read once per pass, so the button shown follows loadingState at that
        // moment. Each branch opens two W keys and closes both with O before leaving.
        if (AiChatScreens.isLoading(loadingState)) {
            // 停止按钮
            composer.W(-1186690873)
            composer.W(-1633490746)
            // Only model is compared; inputState is captured as it stands.
            val stopChanged = composer.D(model)
            var onStopSlot = composer.B()
            if (stopChanged || onStopSlot == emptySlot.a()) {
                onStopSlot = object : wp.a_2 {
                    override fun invoke(): Any = stopAndEditChat(model, inputState)
                }
                composer.s(onStopSlot)
            }
            val onStop = onStopSlot as wp.a_2
            composer.O()
            u2_2.b(onStop, null, false, null, singletons.stopIcon(), composer, 24576, 14)
            composer.O()
        } else {
            // 发送按钮
            composer.W(-1185255480)
            composer.W(-1746271574)
            // Rebuilt when model or activity changes, the two values sendMessage receives besides
            // the text.
            val sendChanged = composer.D(model) or composer.D(activity)
            var onClickSlot = composer.B()
            if (sendChanged || onClickSlot == emptySlot.a()) {
                onClickSlot = object : wp.a_2 {
                    override fun invoke(): Any = sendIfNotBlank(model, activity, inputState)
                }
                composer.s(onClickSlot)
            }
            val onClick = onClickSlot as wp.a_2
            composer.O()
            // The third argument repeats the q_2.j0 test that sendIfNotBlank applies, so both see
            // the same result for the same text. The button content is SendButtonContent over
            // inputState, passed through k2.h_2.e.
            u2_2.b(
                onClick, null, !q_2.j0(AiChatScreens.getInputText(inputState)), null,
                k2.h_2.e(658931690, true, SendButtonContent(inputState), composer, 54), composer,
                24576, 10
            )
            composer.O()
        }
        // These three calls match the three composer.I() calls above: box first, then row, then
        // column.
        composer.u()
        composer.u()
        composer.u()
        if (w_2.L()) {
            w_2.T()
        }
    }

    /**
     * p1 must be an m_2 and p2 a Number, or the casts throw ClassCastException; the result is
     * always i0_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        content(p1 as m_2, (p2 as Number).toInt())
        return i0_2.a
    }
}
