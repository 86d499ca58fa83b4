package creator.level

import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
