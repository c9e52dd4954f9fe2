/*
 * Wraps ActivityFullBinding.inflate in a singleton function object, so it can be passed wherever a
 * (LayoutInflater) -> ActivityFullBinding factory is expected.
 */
package com.norbelia.total.activity

import android.view.LayoutInflater
import com.norbelia.total.databinding.ActivityFullBinding

internal object FullActivityBindingInflater : (LayoutInflater) -> ActivityFullBinding {
    override fun invoke(inflater: LayoutInflater): ActivityFullBinding {
        return ActivityFullBinding.inflate(inflater)
    }
}
