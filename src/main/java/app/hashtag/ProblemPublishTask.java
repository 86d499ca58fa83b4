/*
 * A coroutine body that receives a result already known to be a Success and branches on its data
 * list. An empty list sends the tag to the view model's onEmpty. A non-empty list launches a
 * SaveHashtagsCoroutine through CoroutineLauncher with that list. create copies the captured
 * result, view model and tag into a new instance, and invoke runs that copy immediately, returning
 * Unit whatever the body yields.
 */
package app.hashtag;

import io.ixteto.core.data.model.BaseResult;

import java.util.List;

import app.util2.CoroutineLauncher;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

/**
 * Task: handles a successful result, reporting an empty list or launching the save of the returned items
 */
public final class ProblemPublishTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final HashtagSearchViewModel callback;
    public final String tag;

    public ProblemPublishTask(BaseResult result, Continuation completion, HashtagSearchViewModel callback, String tag) {
        super(2, completion);
        this.result = result;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ProblemPublishTask(this.result, completion, this.callback, this.tag);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((ProblemPublishTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast throws ClassCastException for any other variant, so this task must only be
        // built for Success results, as ProblemResultEmitter does.
        BaseResult.Success successResult = (BaseResult.Success) this.result;
        List dataList = (List) successResult.getData();
        if (dataList.isEmpty()) {
            this.callback.onEmpty(this.tag);
        } else {
            CoroutineLauncher.launchInScopeThird(this.callback,
                new SaveHashtagsCoroutine(this.callback, dataList, null));
        }
        return Unit.INSTANCE;
    }
}
