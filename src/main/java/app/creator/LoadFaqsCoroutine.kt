/*
 * Binds each list from faqEvents to faqList in order until the channel closes.
 */
package app.creator

import app.creator.action.BindFaq

internal suspend fun CreatorViewModel.loadFaqsCoroutine() {
    for (faqs in faqEvents) {
        handleEvent(BindFaq(faqs))
    }
}
