/*
 * Suspending block that ResultHandler runs on the IO dispatcher for a successful result. It takes
 * the Candidate carried in that result and stores it in the view model's today-winner holder.
 * create builds a new copy bound to a continuation, and invoke chains create with invokeSuspend,
 * which does the single step.
 */
package app.profile.actions;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Candidate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ApplyCandidateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult $result;
    public final ProfileViewModel this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyCandidateCoroutine($result, continuation, this$0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyCandidateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast assumes a Success, and ResultHandler builds this block only in that branch. Any
        // other BaseResult subtype would throw ClassCastException here.
        Candidate candidate = (Candidate) ((BaseResult.Success) $result).getData();
        this$0.getTodayWinner().setValue(candidate);
        return Unit.INSTANCE;
    }

    public ApplyCandidateCoroutine(BaseResult baseResult, Continuation continuation, ProfileViewModel profileViewModel) {
        super(2, continuation);
        $result = baseResult;
        this$0 = profileViewModel;
    }
}
