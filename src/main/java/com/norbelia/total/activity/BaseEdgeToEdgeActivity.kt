package com.norbelia.total.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.norbelia.total.activity.base.MarketHiltBaseActivity

/**
 * A screen on its view binding, drawn edge to edge as AGBaseActivity draws it (the subclass names
 * its flex view in getEdgeToEdgeFlexView), injected through its Hilt base.
 */
abstract class BaseEdgeToEdgeActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : MarketHiltBaseActivity() {

    val binding: VB by lazy { inflate(layoutInflater) }
}
