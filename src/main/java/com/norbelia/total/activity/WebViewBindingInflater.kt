/*
 * A singleton function object that inflates ActivityWebviewBinding, passed to WebViewActivity's
 * base class as its binding factory.
 */
package com.norbelia.total.activity

import android.view.LayoutInflater
import com.norbelia.total.databinding.ActivityWebviewBinding

internal object WebViewBindingInflater : (LayoutInflater) -> ActivityWebviewBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityWebviewBinding {
        val inflater = layoutInflater
        return ActivityWebviewBinding.inflate(inflater)
    }
}
