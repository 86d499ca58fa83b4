/*
 * Records a chosen hashtag in both selected-hashtag lists and rewrites the caption. The partial
 * tag after its last '#' becomes the full name in bold, followed by a space. The result is emitted
 * as a TextUpdate event. Both lists are rebuilt as fresh copies, so the previous emitted lists are
 * never mutated.
 */
package app.upload3

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import app.upload4.TextUpdate
import io.ixteto.core.data.model.feed.HashtagEntity

internal suspend fun UploadRepository.buildHashtagText(hashtag: HashtagEntity) {
    // Add to hashtags list
    val hashtags = arrayListOf<HashtagEntity>().apply {
        this@buildHashtagText.hashtags.value?.let { addAll(it) }
        add(hashtag)
    }
    this@buildHashtagText.hashtags.emit(hashtags.toList())

    // Add to hashtag names list
    val names = arrayListOf<String>().apply {
        hashtagNames.value?.let { addAll(it) }
        add(hashtag.name)
    }
    this@buildHashtagText.hashtagNames.emit(names.toList())

    // Build updated text with hashtag, replacing whatever follows the last '#'
    val builder = SpannableStringBuilder()
    text.value?.let { current ->
        val hashIndex = current.lastIndexOf('#')
        // For example, "Hi #tr" with tag "travel" keeps "Hi #" and then appends "travel ". With no
        // '#', the index is -1, so the whole current text is dropped. A null text emits an empty
        // update.
        builder.append(current.removeRange(hashIndex + 1, current.length))
        val style = StyleSpan(Typeface.BOLD)
        val start = builder.length
        builder.append(hashtag.name)
        // The exclusive end keeps the appended space and later typing out of the bold.
        builder.setSpan(style, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(" ")
    }
    emitEvent(TextUpdate(SpannedString.valueOf(builder)))
}
