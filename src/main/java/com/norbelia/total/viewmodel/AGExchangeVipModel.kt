package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.repository.AGRepository
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.repository.AGVipRepository

/**
 * The view model the graph builds for exchanging points for VIP (AppComponents, case 5). The
 * exchange screen itself works through AGVIpViewModel and AGIntegralViewModel.
 */
class AGExchangeVipModel(
    private val integralRepository: AGIntegralRepository,
    private val vipRepository: AGVipRepository,
    private val repository: AGRepository,
    private val userRepository: AGUserRepository,
) : ViewModel()
