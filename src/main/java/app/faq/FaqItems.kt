/*
 * Turns the FAQ source list into adapter rows, marking as expanded each entry whose id equals
 * expandedId. The source list is built once, on first use of faqLazy, and reused by every call;
 * only the string resources are loaded again each time.
 */
package app.faq

import android.content.Context
import app.faq2.ExpandableFaqItem
import app.faq2.FaqHeader
import app.faq2.FaqItem
import app.faq2.FaqSectionHeader
import app.faq2.FooterItem
import app.faq2.FooterMarker
import io.ixteto.th.R

object FaqItems {
    /**
     * lazy defaults to synchronized mode, so concurrent first calls still run the supplier only
     * once.
     */
    val faqLazy = lazy(FaqItemsSupplier)

    fun buildFaqItems(context: Context, expandedId: String): ArrayList<Any> {
        return ArrayList<Any>().apply {
            faqLazy.value.forEach {
                val item: Any? = when {
                    it is FaqItem -> {
                        // entries whose strings cannot be loaded are skipped
                        try {
                            val titleId = it.titleResId
                            val contentId = it.contentResId
                            val title = context.getString(titleId)
                            val content = context.getString(contentId)
                            // The text is loaded only to check it: entries with a blank title or
                            // content are dropped, and the row keeps the resource ids.
                            if (title.isNotBlank() && content.isNotBlank()) {
                                val id = it.id
                                ExpandableFaqItem(
                                    id = id,
                                    title = titleId,
                                    content = contentId,
                                    isExpand = id == expandedId,
                                )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    }
                    it is FaqSectionHeader -> FaqHeader(
                        header = it.header
                    )
                    it is FooterMarker -> FooterItem(
                        text = R.string.can_not_solve_problem,
                    )
                    else -> {
                        null
                    }
                }
                // Nulls from failed entries and unknown element types are dropped, so they leave
                // no gap in the list.
                item?.let {
                    add(it)
                }
            }
        }
    }
}
