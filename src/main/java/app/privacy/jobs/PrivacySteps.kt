package app.privacy.jobs

import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The privacy screen's collectors as its Java launch blocks start them (PrivacySettingCoroutine while
// created, PrivacySettingLoadCoroutine while resumed); R8's continuation argument is not needed.

/** While created: the private-account switch follows the view model's privacy flag. */
class BeanQualifier(private val fragment: PrivacySettingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectPrivacyFlowJob(fragment)()
}

/** While resumed: the loading indicator follows the view model's loading state. */
class PrivacyLoadObserver(private val fragment: PrivacySettingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectLoadingJob(fragment)()
}

/** While resumed: a failed change shows its dialog or error (CollectPrivacyEventJob). */
class OtherProfileCheatListener(private val fragment: PrivacySettingFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectPrivacyEventJob(fragment)()
}
