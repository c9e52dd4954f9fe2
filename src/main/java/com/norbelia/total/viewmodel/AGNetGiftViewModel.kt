package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.repository.AGIntegralRepository

/**
 * The view model the graph builds for gift suggestions (AppComponents, case 16). The suggestion
 * screen itself works through AGGoodsViewModel.
 */
class AGNetGiftViewModel(private val integralRepository: AGIntegralRepository) : ViewModel()
