package com.norbelia.total.bean

/** How AGBaseActivity themes a screen's action bar and status bar. */
enum class ActionBarAndStatusBar {
    FullScreen,
    NoActionBar,
    WhiteActionBar,
    ActionMainBar,
    AppWhiteNoActionBar,
    AGAppBar,
    CommonBackBar,
    None
}
