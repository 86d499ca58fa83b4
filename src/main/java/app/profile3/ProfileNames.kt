package app.profile3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.repeatOnLifecycle as repeatOnState
import kotlinx.coroutines.flow.catch as catchError
import kotlinx.coroutines.flow.collectLatest as collectEachLatest
import kotlinx.coroutines.flow.onStart as startWith

/*
 * The names the files of the personal profile screen give its view model and the R8 lambda
 * classes of this package, and the Kotlin forms of the flow steps that take those classes.
 */

typealias PersonalProfileMainViewModel = PersonalProfileViewModel

typealias ProfileCallback = ProfileActionHandler
typealias CachedProfileCollector = ProfileResultCollector
typealias ProfileFlowCollector = CallbackResultCollector
typealias PersonalProfileFlowCollector = EffectFunctionAdapter

/** Collects the screen's loading state and effects while it is created. */
class CollectWhenCreatedCoroutine(
    private val fragment: PersonalProfileMainFragment,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectWhenCreated(fragment)
}

/** Binds the profile and the pager position while the screen is started. */
class PersonalProfileLifecycleCollector(
    private val fragment: PersonalProfileMainFragment,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LifecycleStartedCoroutine(fragment)()
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.onStart(action: Function2<Any?, Any?, Any?>): Flow<T> =
    startWith(action as suspend FlowCollector<T>.() -> Unit)

@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<T>.catch(action: Function3<Any?, Any?, Any?, Any?>): Flow<T> =
    catchError(action as suspend FlowCollector<T>.(Throwable) -> Unit)

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> Flow<T>.collectLatest(action: Function2<Any?, Any?, Any?>) =
    collectEachLatest(action as suspend (T) -> Unit)

@Suppress("UNCHECKED_CAST")
internal suspend fun LifecycleOwner.repeatOnLifecycle(state: Lifecycle.State, block: Function2<Any?, Any?, Any?>) =
    repeatOnState(state, block as suspend CoroutineScope.() -> Unit)
