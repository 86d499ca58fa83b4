package creator.level

import io.ixteto.core.data.model.level.LevelInfoEntity
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The level screen's collectors and steps in the form their Java launchers start them (the screen
 * or view model and an unused continuation); each runs its suspend function.
 */

class ObserveLevelInfoCoroutine(private val fragment: LevelFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveLevelInfoCoroutine(fragment)
}

class ObserveEffectCoroutine(private val fragment: LevelFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveEffectCoroutine(fragment)
}

class LevelFlowCollector(private val fragment: LevelFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LevelFlowCollector(fragment)
}

class LevelRestrictionEmit(
    private val viewModel: LevelViewModel,
    private val entity: LevelInfoEntity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LevelRestrictionEmit(viewModel, entity)
}
