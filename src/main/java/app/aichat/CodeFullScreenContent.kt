/*
 * Lays out a full-size column with a header row and a body box. The header shows code, or the
 * literal "code" when it is empty, beside two buttons. The body shows label through
 * CodeTextContent. The first button hands label to onCopy through invokeCallback; the second calls
 * onClose directly. Nodes are opened in the order column, header, actions, and the actions and
 * header rows close before the body box opens; the body box and the column close at the end.
 */
package app.aichat

import androidx.compose.foundation.layout.b0_2
import androidx.compose.material3.t3_2
import c2.h_2
import c2.m_2
import c2.w_2
import jp.i0_2
import p3.g_2
import q2.e_2
import q2.k_2
import s0.u1_2
import s1.m1_2
import t1.o8_2
import t1.u2_2
import wp.l_2
import wp.p_2
import x2.p1_2
import y0.o_2
import y0.t0_2
import y0.x0_2

/**
 * label is both the text handed to onCopy and the text shown in the body; code appears only in the
 * header. onCopy is invoked with one argument, onClose with none.
 */
internal class CodeFullScreenContent(
    val code: String,
    val onCopy: l_2,
    val label: String,
    val onClose: wp.a_2,
) : p_2 {

    companion object {
        /**
         * Copy handler: passes label to onCopy and returns i0_2.a.
         */
        private fun invokeCallback(
            onCopy: l_2,
            label: String,
        ): i0_2 {
            onCopy.invoke(label)
            return i0_2.a
        }
    }

    fun content(composer: m_2, changed: Int) {
        // Same early exit as the other content methods: low two bits of changed equal to 2 with
        // composer.i() true runs only composer.K().
        if ((changed and 3) == 2 && composer.i()) {
            composer.K()
            return
        }
        if (w_2.L()) {
            w_2.U(
                113542653, changed, -1,
                "com.norbelia.total.activity.CodeFullScreenDialog.<anonymous>.<anonymous> (AGAiChatActivity.kt:874)"
            )
        }
        val companion = q2.m_2.a_5
        val modifier = b0_2.f(companion, 0.0f, 1, null)
        val arrangement = y0.d_2.a
        val verticalArrangement = arrangement.g()
        val alignment = e_2.a
        val columnMeasurePolicy = y0.l_2.a(verticalArrangement, alignment.k(), composer, 0)
        val columnKey = h_2.b(composer, 0).hashCode()
        val columnLocals = composer.q()
        val columnMaterialized = k_2.e(composer, modifier)
        val nodeFactory = g_2.V
        val columnConstructor = nodeFactory.a()
        if (composer.j() == null) {
            h_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.V(columnConstructor)
        } else {
            composer.r()
        }
        val columnUpdater = c2.c5_2.a(composer)
        c2.c5_2.b(columnUpdater, columnMeasurePolicy, nodeFactory.c())
        c2.c5_2.b(columnUpdater, columnLocals, nodeFactory.e())
        val columnSetKey = nodeFactory.b()
        if (columnUpdater.f() || columnUpdater.B() != columnKey) {
            columnUpdater.s(columnKey)
            columnUpdater.F(columnKey, columnSetKey)
        }
        c2.c5_2.b(columnUpdater, columnMaterialized, nodeFactory.d())
        val columnScope = y0.p_2.a
        val headerWidth = b0_2.h(companion, 0.0f, 1, null)
        val padding = 16f
        val headerModifier = androidx.compose.foundation.layout.w_2.n(headerWidth, m4.h_2.g(padding))
        // The header row uses arrangement.e() and alignment.i(). It holds the title text first and
        // then the nested actions row.
        val headerMeasurePolicy = t0_2.b(arrangement.e(), alignment.i(), composer, 54)
        val headerKey = h_2.b(composer, 0).hashCode()
        val headerLocals = composer.q()
        val headerMaterialized = k_2.e(composer, headerModifier)
        val headerConstructor = nodeFactory.a()
        if (composer.j() == null) {
            h_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.V(headerConstructor)
        } else {
            composer.r()
        }
        val headerUpdater = c2.c5_2.a(composer)
        c2.c5_2.b(headerUpdater, headerMeasurePolicy, nodeFactory.c())
        c2.c5_2.b(headerUpdater, headerLocals, nodeFactory.e())
        val headerSetKey = nodeFactory.b()
        if (headerUpdater.f() || headerUpdater.B() != headerKey) {
            headerUpdater.s(headerKey)
            headerUpdater.F(headerKey, headerSetKey)
        }
        c2.c5_2.b(headerUpdater, headerMaterialized, nodeFactory.d())
        val rowScope = x0_2.a
        // Only an empty code falls back: for code = "" the title reads "code", for code = "kotlin"
        // it reads "kotlin". The style comes from t3_2 through A().
        o8_2.g(
            if (code.length == 0) "code" else code, null, p1_2.b.j(), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, t3_2.a.e(composer, t3_2.b).A(), composer, 384, 0, 65530
        )

        // 顶部操作按钮：复制、关闭
        val actionsMeasurePolicy = t0_2.b(arrangement.f(), alignment.l(), composer, 0)
        // The actions row is built from the bare companion and sits inside the header row, after
        // the title.
        val actionsKey = h_2.b(composer, 0).hashCode()
        val actionsLocals = composer.q()
        val actionsMaterialized = k_2.e(composer, companion)
        val actionsConstructor = nodeFactory.a()
        if (composer.j() == null) {
            h_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.V(actionsConstructor)
        } else {
            composer.r()
        }
        val actionsUpdater = c2.c5_2.a(composer)
        c2.c5_2.b(actionsUpdater, actionsMeasurePolicy, nodeFactory.c())
        c2.c5_2.b(actionsUpdater, actionsLocals, nodeFactory.e())
        val actionsSetKey = nodeFactory.b()
        if (actionsUpdater.f() || actionsUpdater.B() != actionsKey) {
            actionsUpdater.s(actionsKey)
            actionsUpdater.F(actionsKey, actionsSetKey)
        }
        c2.c5_2.b(actionsUpdater, actionsMaterialized, nodeFactory.d())
        // onCopy and label are joined with `or`, so both are compared on every pass, and a change
        // in either rebuilds the copy handler. Otherwise the object from composer.B() is reused.
        composer.W(-1633490746)
        val copyChanged = composer.U(onCopy) or composer.U(label)
        var onCopySlot = composer.B()
        if (copyChanged || onCopySlot == m_2.a.a()) {
            onCopySlot = object : wp.a_2 {
                override fun invoke(): Any = invokeCallback(onCopy, label)
            }
            composer.s(onCopySlot)
        }
        val onCopyClick = onCopySlot as wp.a_2
        composer.O()
        val singletons = AgAiChatComposables.instance
        u2_2.b(onCopyClick, null, false, null, singletons.copyIcon(), composer, 24576, 14)
        // onClose is already a wp.a_2, so it is passed as it stands, with no slot lookup.
        u2_2.b(onClose, null, false, null, singletons.closeIcon(), composer, 24576, 14)
        // These close the actions row and then the header row. The column stays open for the body.
        composer.u()
        composer.u()

        // 可滚动文本显示整个代码
        val bodyModifier = androidx.compose.foundation.layout.w_2.n(
            u1_2.c(
                u1_2.i(
                    b0_2.h(o_2.b(columnScope, companion, 1.0f, false, 2, null), 0.0f, 1, null),
                    u1_2.d(0, composer, 0, 1), false, null, false, 14, null
                ),
                u1_2.d(0, composer, 0, 1), false, null, false, 14, null
            ),
            m4.h_2.g(padding)
        )
        // bodyModifier starts from o_2.b on columnScope with 1.0f. It then chains b0_2.h, u1_2.i,
        // u1_2.c and finally w_2.n with the 16 value. u1_2.d is called twice, one result going
        // into each of the two u1_2 wrappers, rather than once and shared.
        val boxMeasurePolicy = androidx.compose.foundation.layout.h_2.i(alignment.o(), false)
        val boxKey = h_2.b(composer, 0).hashCode()
        val boxLocals = composer.q()
        val boxMaterialized = k_2.e(composer, bodyModifier)
        val boxConstructor = nodeFactory.a()
        if (composer.j() == null) {
            h_2.d()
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
        // The body receives label, not code, through CodeTextContent, wrapped by k2.h_2.e inside
        // m1_2.h.
        m1_2.h(null, k2.h_2.e(-134974756, true, CodeTextContent(label), composer, 54), composer, 48, 1)
        // These close the body box and then the outer column, matching the two composer.I() calls
        // still open.
        composer.u()
        composer.u()
        if (w_2.L()) {
            w_2.T()
        }
    }

    /**
     * Same unpacking as the other content classes: the casts throw on wrong types, and the result
     * is always i0_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        content(p1 as m_2, (p2 as Number).toInt())
        return i0_2.a
    }
}
