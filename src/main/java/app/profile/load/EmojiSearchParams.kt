package app.profile.load

data class EmojiSearchParams(val query: String, val limit: Int = LIMIT, val offset: Int) {
    /** A page of [query] from [offset], of the fixed page size (the sticker picker's form). */
    constructor(query: String, offset: Int) : this(query, LIMIT, offset)


    /**
     * Prints "Params" rather than the class name.
     */
    override fun toString(): String = "Params(query=$query, limit=$limit, offset=$offset)"

    companion object {
        /**
         * Page size used by EmojiSearchFlow.
         */
        const val LIMIT = 30
    }
}
