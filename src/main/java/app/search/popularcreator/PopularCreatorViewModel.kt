package app.search.popularcreator

import app.contracts.ShimmerEvent
import app.contracts.ShimmerItem
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.data.repo.search.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import q9.CoroutineLauncher

/**
 * The popular creators tab's view model: the creators' ranking (GET ranking/creators), shown as
 * placeholder rows until it arrives.
 */
class PopularCreatorViewModel(private val searchRepository: SearchRepository) : BaseViewModel<Any?>() {

    val creators = MutableStateFlow(shimmerItems())

    /** The tab's effects, such as a failed load. */
    val eventFlow5: Flow<Any?> get() = effectFlow

    override fun onStart() = load()

    override fun refresh() = load()

    override fun load() {
        creators.value = shimmerItems()
        CoroutineLauncher.launch(this) {
            flow { emit(searchRepository.getRankCreatorList()) }.collect(ResultCollector(this@PopularCreatorViewModel, this@PopularCreatorViewModel))
        }
    }

    fun handleError(exception: ResponseException) {
        sendEffect(exception)
        handleException(exception)
    }

    companion object {
        const val SHIMMER_COUNT = 10

        fun shimmerItems(): List<ShimmerEvent> = List(SHIMMER_COUNT) { ShimmerItem(it.toString()) }
    }
}
