/*
 * Supplies button content as a Function3 that builds a row node and puts a text label inside it.
 * The label comes from ResourceIds.bottomDialogButtonText and is resolved through the composer.
 * content does the work, and invoke only forwards to it, so the object can be stored where a plain
 * Function3 is expected. The content of BottomDialogComposables is built from this object.
 */
package com.norbelia.total.utils

import c2.c5_2
import c2.h_2
import c2.m_2
import c2.w_2
import p3.g_2
import q2.e_2
import q2.k_2
import app.resources.ResourceIds
import t1.o8_2
import v3.f_2
import x2.p1_2
import y0.d_2
import y0.t0_2
import y0.w0_2

internal object ButtonContentLambda : Function3<w0_2, m_2, Int, Unit> {

    fun content(scope: w0_2, composer: m_2, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.K()
            return
        }
        // The w_2.U call here is paired with the w_2.T call at the end. Both are guarded by the
        // same w_2.L() check.
        if (w_2.L()) {
            w_2.U(
                -643222364, changed, -1,
                "com.norbelia.total.utils.ComposableSingletons\$AGBottomDialogUtilsKt.lambda\$-643222364.<anonymous> (AGBottomDialogUtils.kt:111)"
            )
        }
        // Inlined row holding a single text label
        val verticalAlignment = e_2.a.i()
        val modifier = q2.m_2.a_5
        val measurePolicy = t0_2.b(d_2.a.f(), verticalAlignment, composer, 48)
        val compositeKeyHash = h_2.b(composer, 0).hashCode()
        val localMap = composer.q()
        val materializedModifier = k_2.e(composer, modifier)
        val nodeFactory = g_2.V
        val constructor = nodeFactory.a()
        if (composer.j() == null) {
            h_2.d()
        }
        composer.I()
        // Depending on composer.f(), the node is built from the constructor obtained above, or
        // composer.r() is called instead.
        if (composer.f()) {
            composer.V(constructor)
        } else {
            composer.r()
        }
        val updater = c5_2.a(composer)
        c5_2.b(updater, measurePolicy, nodeFactory.c())
        c5_2.b(updater, localMap, nodeFactory.e())
        val setCompositeKeyHash = nodeFactory.b()
        // updater.s and updater.F run only when updater.f() is true or the stored hash differs
        // from the one computed above. An unchanged hash skips both calls.
        if (updater.f() || updater.B() != compositeKeyHash) {
            updater.s(compositeKeyHash)
            updater.F(compositeKeyHash, setCompositeKeyHash)
        }
        c5_2.b(updater, materializedModifier, nodeFactory.d())
        o8_2.g(
            f_2.a(ResourceIds.bottomDialogButtonText, composer, 0), null, p1_2.b.j(), 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
        )
        // This call closes the group opened by composer.I() above. Any new child node must be
        // emitted before this line.
        composer.u()
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(p1: w0_2, p2: m_2, p3: Int) {
        content(p1, p2, p3)
    }
}
