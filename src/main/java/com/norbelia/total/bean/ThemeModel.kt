package com.norbelia.total.bean

import app.theme.AppTheme

/** A theme the picker offers: the theme and the string resource of its name. */
data class ThemeModel(val colorTheme: AppTheme, val colorName: Int)
