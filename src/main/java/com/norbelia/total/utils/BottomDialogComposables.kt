/*
 * Holds the button content lambda as a Function3, made once per process.
 */
package com.norbelia.total.utils

import k2.h_2

object BottomDialogComposables {
    /**
     * The same integer key is also passed to w_2.U in ButtonContentLambda.
     */
    var content: Function3<Any?, Any?, Any?, Any?> = h_2.c(-643222364, false, ButtonContentLambda)
        private set
}
