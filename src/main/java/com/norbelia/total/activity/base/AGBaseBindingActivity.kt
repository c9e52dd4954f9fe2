package com.norbelia.total.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Base activity that automatically inflates a [ViewBinding] and sets it as the content view.
 *
 * @param VB ViewBinding type
 * @param bindingInflater Inflater function for the ViewBinding
 */
abstract class AGBaseBindingActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB,
) : AGBaseActivity() {

    /**
     * This is assigned in onCreate after the base class applied the theme, so inflation uses it.
     * Reading binding earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VB

    protected val binding: VB
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }
}
