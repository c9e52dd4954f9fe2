/*
 * Base activity that inflates a ViewBinding through the constructor's inflater after
 * AGBaseActivity's setup and sets its root as the content view.
 */
package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : AGBaseActivity() {
    // Holder of view binding
    private lateinit var _binding: VB

    protected val binding: VB
        get() = _binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using the binding inflater
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)

    }


}
