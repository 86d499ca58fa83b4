package io.ixteto.util.extension

/** The tags of a text: #hashtags and @user mentions; [symbol] (also [prefix]) starts each tag. */
enum class TagType(val symbol: String) {
    HASH_TAG("#"),
    USER_TAG("@");

    val prefix: String get() = symbol

    /** The symbol, under the name the reply box's mention search reads. */
    val value: String get() = symbol

    /** A tag: the symbol and the characters up to the next space or tag symbol. */
    val regex: Regex get() = Regex(Regex.escape(symbol) + "[^\\s#@]+")
}
