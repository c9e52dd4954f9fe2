/*
 * Holds detach listeners in a list in the order they were added and calls each one on dispatch.
 */
package app.viewtag

internal class ListenerStore {

    private val listeners = mutableListOf<DetachListener>()

    fun addListener(listener: DetachListener) {
        listeners.add(listener)
    }

    // Notifies the listeners in reverse order of registration.
    fun dispatchDetach() {
        // The index loop from the end lets a listener remove itself during onDetach without making
        // the loop skip the listeners still to be called.
        for (i in (listeners.size - 1) downTo 0) {
            listeners[i].onDetach()
        }
    }

    fun removeListener(listener: DetachListener) {
        listeners.remove(listener)
    }

}
