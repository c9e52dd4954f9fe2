package com.norbelia.bookkeeping.wxapi

/**
 * The screen WeChat returns to after a payment request (the SDK requires this name): it hands
 * the answer to the SDK and closes. An order's state is the server's, so nothing is granted here.
 */
class WXPayEntryActivity : WXEntryActivity()
