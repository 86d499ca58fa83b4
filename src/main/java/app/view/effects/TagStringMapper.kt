/*
 * Maps a regex match to its tag text, lower-cased on request.
 */
package app.view.effects

import io.ixteto.util.extension.TagType
import java.util.Locale

class TagStringMapper(
    val tagType: TagType,
    val lowerCase: Boolean
) : (MatchResult) -> String {

    // Strips the tag prefix from the whole match.
    override fun invoke(it: MatchResult): String {
        val tag = it.groupValues[0]
            .replace(this.tagType.prefix, "")
        // Locale.ROOT keeps the result the same on every device locale.
        return if (this.lowerCase) tag.lowercase(Locale.ROOT) else tag
    }
}
