/*
 * A singleton function object that inflates ActivityShowTextBinding, passed to ShowTextActivity's
 * base class as its binding factory.
 */
package com.norbelia.total.activity

import android.view.LayoutInflater
import com.norbelia.total.databinding.ActivityShowTextBinding

internal object ShowTextBindingInflater : (LayoutInflater) -> ActivityShowTextBinding {
    override fun invoke(inflater: LayoutInflater): ActivityShowTextBinding {
        return ActivityShowTextBinding.inflate(inflater)
    }
}
