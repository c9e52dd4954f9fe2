/*
 * Draws one menu entry for an AGAiModel. invoke casts its three arguments to the w0_2 receiver,
 * the composer and the flags. itemContent then shows a label that q_2.T0 derives from model.id and
 * "/".
 */
package app.aichat

import c2.m_2
import c2.w_2
import com.norbelia.total.bean.AGAiModel
import jp.i0_2
import t1.o8_2
import wp.q_2
import y0.w0_2

internal class ModelMenuItem(
    val model: AGAiModel
) : q_2 {

    fun w0_2.itemContent(composer: m_2, changed: Int) {
        // The mask here is 0x11 (17). For changed = 16, 16 and 17 = 16, so it exits through
        // composer.K() when composer.i() holds. For changed = 17 the result is 17, so it always
        // renders.
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.K()
            return
        }
        if (w_2.L()) {
            w_2.U(
                -852993234, changed, -1,
                "com.norbelia.total.activity.ModelSelector.<anonymous>.<anonymous>.<anonymous> (AGAiChatActivity.kt:457)"
            )
        }
        val label = eq.q_2.T0(model.id, "/", null, 2, null)
        o8_2.g(
            label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070
        )
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as w0_2
        p1.itemContent(p2 as m_2, (p3 as Number).toInt())
        return i0_2.a
    }
}
