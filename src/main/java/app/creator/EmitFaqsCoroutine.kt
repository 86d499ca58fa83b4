/*
 * Queues a FAQ list for loadFaqsCoroutine, suspending while one is still unread.
 */
package app.creator

internal suspend fun CreatorViewModel.emitFaqsCoroutine(faqs: List<*>) {
    faqEvents.send(faqs)
}
