/*
 * Runs under withContext on the IO dispatcher for ProfileResultRouter. It reads the Profile from a
 * successful result and writes its id into the view model's profileId. It then compares that id
 * with the cached profile id from the auth repository: on a match it sends ShareUnchanged as an
 * effect, otherwise it starts OtherProfileFeedCollector through the view model's task launcher.
 */
package app.profile.sync;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.share.ShareUnchanged;
import q9.CoroutineLauncher;
import auth.AuthLocalRepoImpl;
import kotlin.ResultKt;

// Stores the profile id; sends an effect if it is the cached profile, else launches the feed collector.
public final class ProfileIdSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final OtherProfileViewModel viewModel;

    public ProfileIdSelector(BaseResult result, Continuation continuation, OtherProfileViewModel viewModel) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileIdSelector(this.result, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProfileIdSelector) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object qVar) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(qVar);
        // Only a BaseResult.Success carrying a Profile is valid here; the router creates this
        // block only in its Success branch.
        Profile profile = (Profile) ((BaseResult.Success) this.result).getData();
        int id = profile.getId();
        OtherProfileViewModel viewModel = this.viewModel;
        // profileId is written before the comparison, so the check below reads the new id, and the
        // view model keeps it even when the feed is not reloaded.
        viewModel.profileId = id;
        // The cast ties this to AuthLocalRepoImpl; another repository type would throw
        // ClassCastException. Example: cached 42 and loaded 42 send ShareUnchanged; cached 42 and
        // loaded 7 launch the collector.
        if (((AuthLocalRepoImpl) viewModel.authLocalRepo).getCachingProfileId() == viewModel.profileId) {
            viewModel.sendEffect(ShareUnchanged.INSTANCE);
        } else {
            CoroutineLauncher.launchTask(viewModel, new OtherProfileFeedCollector(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
