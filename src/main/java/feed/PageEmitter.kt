package feed

class PageEmitter(private val repository: AppViewModel, private val page: Int) {

    /**
     * Suspends until pageFlow accepts the page value.
     */
    suspend fun emit() {
        repository.pageFlow.emit(page)
    }
}
