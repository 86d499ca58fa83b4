/*
 * Suspending block that takes a profile id and compares it with the profile of the view model's
 * current candidate. On a match, it launches CandidateLoader through CoroutineLauncher on the view
 * model; otherwise it does nothing. create unboxes the id into I$0, and invoke boxes the incoming
 * Number to an Integer first.
 */
package app.profile.actions;

import q9.CoroutineLauncher;
import io.ixteto.core.data.model.Candidate;
import io.ixteto.core.data.model.Profile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UnblockCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;
    public final ProfileViewModel this$0;

    public UnblockCheckCoroutine(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UnblockCheckCoroutine unblockCheckCoroutine = new UnblockCheckCoroutine(this.this$0, continuation);
        // Any Number subtype is accepted; intValue narrows it to an int.
        unblockCheckCoroutine.I$0 = ((Number) obj).intValue();
        return unblockCheckCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnblockCheckCoroutine) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.I$0;
        ProfileViewModel profileViewModel = this.this$0;
        Candidate candidate = (Candidate) profileViewModel.candidateState.getValue();
        // A null candidate, a candidate without a profile, or a different id skips the reload.
        // Example: id 42 reloads only when the candidate's profile id is 42.
        if (candidate != null) {
            Profile profile = candidate.getProfile();
            if (profile != null && profile.getId() == i) {
                CoroutineLauncher.launch(profileViewModel, new CandidateLoader(profileViewModel, null));
            }
        }
        return Unit.INSTANCE;
    }
}
