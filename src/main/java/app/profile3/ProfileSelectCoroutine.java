/*
 * Reacts to a Profile value for PersonalProfileViewModel. invoke routes the profile through create
 * into a new instance. invokeSuspend hands a ProfileThumbnailUpdater for the same view model to
 * CoroutineLauncher.launchInScopeFirst and then runs PersonalProfileViewModel.checkProfileComplete
 * on the profile. The body never suspends and returns Unit.
 */
package app.profile3;

import app.util2.CoroutineLauncher;
import io.ixteto.core.data.model.Profile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ProfileSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Profile received as the first invoke argument, stored by create.
     */
    public Object profile;
    /**
     * The view model used by both the thumbnail job and the completeness check.
     */
    public final PersonalProfileViewModel collector;

    public ProfileSelectCoroutine(PersonalProfileViewModel personalProfileViewModel, Continuation continuation) {
        super(2, continuation);
        this.collector = personalProfileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileSelectCoroutine coroutine = new ProfileSelectCoroutine(this.collector, continuation);
        coroutine.profile = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSelectCoroutine) create((Profile) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Profile profile = (Profile) this.profile;
        PersonalProfileViewModel personalProfileViewModel = this.collector;
        // The thumbnail job is handed off first, then the completeness check runs with the same
        // profile.
        CoroutineLauncher.launchInScopeFirst(personalProfileViewModel, new ProfileThumbnailUpdater(personalProfileViewModel, null));
        PersonalProfileViewModel.checkProfileComplete(personalProfileViewModel, profile);
        return Unit.INSTANCE;
    }
}
