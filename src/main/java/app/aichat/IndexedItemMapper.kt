package app.aichat

// Applies mapper to the list item at the given index.
class IndexedItemMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An out-of-range index throws before mapper is called.
     */
    fun getItem(index: Int): Any? {
        return mapper(items[index])
    }

    override fun invoke(index: Int): Any? {
        return getItem(index)
    }
}
