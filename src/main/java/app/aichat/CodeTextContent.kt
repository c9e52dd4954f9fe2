/*
 * Shows one string. text goes through q_2.c1 and toString, then o8_2.g draws it with a style from
 * x2_2.c. That style starts from a t3_2 value and sets one field from e4.h_2.b.b(). invoke casts
 * its arguments to the composer and a Number.
 */
package app.aichat

import a4.x2_2
import androidx.compose.material3.t3_2
import c2.m_2
import c2.w_2
import e4.h_2
import eq.q_2
import jp.i0_2
import t1.o8_2
import wp.p_2
import x2.p1_2

internal class CodeTextContent(
    val text: String,
) : p_2 {

    fun content(composer: m_2, changed: Int) {
        // This uses the same bit test on changed as the other content methods.
        if ((changed and 3) == 2 && composer.i()) {
            composer.K()
            return
        }
        if (w_2.L()) {
            w_2.U(
                -134974756, changed, -1,
                "com.norbelia.total.activity.CodeFullScreenDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AGAiChatActivity.kt:913)"
            )
        }
        o8_2.g(
            q_2.c1(text).toString(), null, p1_2.b.j(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null,
            x2_2.c(
                t3_2.a.e(composer, t3_2.b).c(), 0L, 0L, null, null, null, h_2.b.b(), null, 0L, null, null, null, 0L,
                null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null
            ), composer, 384, 0, 65530
        )
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        content(p1 as m_2, (p2 as Number).toInt())
        return i0_2.a
    }
}
