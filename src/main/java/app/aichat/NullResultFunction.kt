package app.aichat

// Maps every item to a null content type.
object NullResultFunction : Function1<Any?, Void?> {
    /**
     * The item is never read, so every input gives the same null result.
     */
    override fun invoke(item: Any?): Void? {
        return null
    }
}
