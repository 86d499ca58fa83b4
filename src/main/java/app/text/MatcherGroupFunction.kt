package app.text

import java.util.regex.Matcher

class MatcherGroupFunction(val matcher: Matcher, val group: Int) : () -> String? {
    // Always returns the first capturing group.
    override fun invoke(): String? = matcher.group(1)
}
