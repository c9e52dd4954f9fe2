package com.norbelia.total.viewmodel

import com.norbelia.total.repository.AGIntegralRepository
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The user's points; the points screens add the calls they make. */
class AGIntegralViewModel(private val repository: AGIntegralRepository) : BaseNetViewModel()
