package spans

import android.text.SpannableStringBuilder
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Copies [text] into a styled string, letting [replacer] append what stands for each match of
 * [regex] (the text between matches is copied as it is).
 */
fun replaceRegex(
    text: CharSequence,
    regex: String,
    replacer: (SpannableStringBuilder, Matcher) -> Unit,
): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    val matcher = Pattern.compile(regex).matcher(text)
    var last = 0
    while (matcher.find()) {
        builder.append(text, last, matcher.start())
        replacer(builder, matcher)
        last = matcher.end()
    }
    builder.append(text, last, text.length)
    return builder
}
