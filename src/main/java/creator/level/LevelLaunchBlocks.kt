package creator.level

import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.viewmodel.loading

/*
 * The level screen's collectors in the form its observeFlows launches them: a block built from the
 * screen (the continuation argument of the decompiled lambda classes stays unused).
 */

@Suppress("UNUSED_PARAMETER")
fun CollectWhileCreatedCoroutine(fragment: LevelFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { CollectWhileCreatedCoroutine(fragment) }

@Suppress("UNUSED_PARAMETER")
fun LevelRepeatOnResume(fragment: LevelFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { LevelRepeatOnResume(fragment) }

/** The level screen's view model and the flows its collectors read: effects and loading flags. */
internal fun LevelFragment.levelViewModel(): LevelViewModel = viewModel

internal val LevelViewModel.intentFlow get() = effectFlow

internal val LevelViewModel.levelState get() = loading
