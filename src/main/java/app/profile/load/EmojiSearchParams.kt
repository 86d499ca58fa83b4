package app.profile.load

data class EmojiSearchParams(val query: String, val limit: Int = LIMIT, val offset: Int) {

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
