package app.aichat


class ListItemLambda(val items: List<*>) : (Any?) -> Any? {

    // Reads the item at the index; the result is always null.
    fun itemAt(index: Int): Any? {
        // An index outside 0 until items.size throws before null is returned.
        items[index]
        return null
    }

    override fun invoke(p1: Any?): Any? {
        return itemAt((p1 as Number).toInt())
    }
}
