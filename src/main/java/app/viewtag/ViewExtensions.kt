/*
 * Extension functions that keep a ListenerStore and a Boolean flag in view tags, under two ids
 * from ViewTagIds. Adding, removing and dispatching all go through getOrCreateStore, so a view
 * gets a store the first time any of them is called, even a remove or a dispatch.
 */
package app.viewtag

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.j1_2

private val listenersTagKey = ViewTagIds.listenersTag

private val stateTagKey = ViewTagIds.stateTag

fun View.addDetachListener(listener: DetachListener) {
    getOrCreateStore().addListener(listener)
}

fun View.dispatchDetach() {
    // allViews yields the view itself and then all its descendants, so each of them runs its own
    // store's listeners.
    allViews.forEach { child ->
        child.getOrCreateStore().dispatchDetach()
    }
}

fun ViewGroup.dispatchDetachChildren() {
    j1_2.b(this).forEach { child ->
        child.getOrCreateStore().dispatchDetach()
    }
}

// Returns the listener store kept in the view's tag, attaching a new one on first use.
private fun View.getOrCreateStore(): ListenerStore {
    var store = getTag(listenersTagKey) as? ListenerStore
    if (store == null) {
        store = ListenerStore()
        setTag(listenersTagKey, store)
    }
    return store
}

/**
 * A missing tag, or one that is not a Boolean, reads as false.
 */
fun View.getStateTag(): Boolean = getTag(stateTagKey) as? Boolean ?: false

fun View.hasTaggedParent(): Boolean {
    // ancestors yields ViewParent objects, so filterIsInstance keeps only those that are Views
    // before their flags are checked.
    return ancestors
        .filterIsInstance<View>()
        .any(View::getStateTag)
}

fun View.removeDetachListener(listener: DetachListener) {
    getOrCreateStore().removeListener(listener)
}

fun View.setStateTag(value: Boolean) {
    setTag(stateTagKey, value)
}
