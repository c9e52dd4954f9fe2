package com.norbelia.total.bean

/** Events posted on the EventBus. */
class EventbusParam {
    /** The user changed the app's language: open screens recreate themselves. */
    class LanguageChanged
}
