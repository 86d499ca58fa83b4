/*
 * Holds one link entry; equality and hashing both use text and imgResource, so two instances match
 * only when both fields are equal.
 */
package app.linkprovider

class LinkItem(val text: String, val imgResource: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkItem) return false

        if (text != other.text) return false
        if (imgResource != other.imgResource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Standard 31-multiplier mix, which keeps the hash consistent with equals.
        result = 31 * result + imgResource
        return result
    }

    override fun toString(): String {
        return "Item(text=$text, imgResource=$imgResource)"
    }
}
