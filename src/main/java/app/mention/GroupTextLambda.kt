package app.mention

import java.util.regex.Matcher

/** The text of [matcher]'s capture [group] (R8's group of such getters; [kind] 9 reads a mention's text). */
class GroupTextLambda(private val group: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val matcher: Matcher) : () -> String? {
    override fun invoke(): String? = matcher.group(group)
}
