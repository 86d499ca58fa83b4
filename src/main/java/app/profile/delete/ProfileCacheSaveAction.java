/*
 * Runs once with the profile list given at construction: an empty list starts
 * ProfileRefreshLoadAction, any other list stores the first profile's id through
 * AuthLocalRepoImpl.setCachingProfileId and starts ProfileAuthSelectAction. Both follow-ups are
 * launched in the scope ViewBindingAdapters.scopeOf returns for the view model, so this body
 * finishes without waiting for them.
 */
package app.profile.delete;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.Profile;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.prefs2.AuthLocalRepoImpl;
import scopes.ViewBindingAdapters;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/* Suspend lambda: reloads when the list is empty, else caches the first profile's id and goes on. */
public final class ProfileCacheSaveAction extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Fixed at construction and copied into each instance create makes; isEmpty is called on it,
     * so it must not be null.
     */
    public final List profiles;
    public final DeleteAccountViewModel owner;
    public ProfileCacheSaveAction(DeleteAccountViewModel owner, List profiles, Continuation completion) {
        super(1, completion);
        this.profiles = profiles;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ProfileCacheSaveAction(this.owner, this.profiles, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((ProfileCacheSaveAction) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        List profiles = this.profiles;
        DeleteAccountViewModel owner = this.owner;
        // Empty input means no id to cache, so only a reload starts: [] goes here, while [p1, p2]
        // stores p1's id and ignores p2.
        if (profiles.isEmpty()) {
            BuildersKt.launch(
                ViewBindingAdapters.scopeOf(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileRefreshLoadAction(owner, null));
        } else {
            ((AuthLocalRepoImpl) owner.authLocalRepo).setCachingProfileId(
                ((Profile) profiles.get(0)).getId());
            // The id is stored before this launch, so the caching id is already set when
            // ProfileAuthSelectAction starts.
            BuildersKt.launch(
                ViewBindingAdapters.scopeOf(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileAuthSelectAction(owner, null));
        }
        return Unit.INSTANCE;
    }
}
