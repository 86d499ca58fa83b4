/*
 * Launches a ChatEffectCollectJob for a chat selection activity in the scope it is invoked with.
 * invoke passes the scope to create, which stores it in the value field of a new instance.
 * invokeSuspend launches the job there with default start and an empty extra context. The launched
 * job lives as long as that scope, while this lambda returns Unit right away without waiting for
 * it.
 */
package app.search4;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatScopeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSelectionActivity activity;
    public Object value;

    public ChatScopeCollector(ChatSelectionActivity chatSelectionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = chatSelectionActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ChatScopeCollector chatScopeCollector = new ChatScopeCollector(this.activity, continuation);
        chatScopeCollector.value = value;
        return chatScopeCollector;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChatScopeCollector) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast fails with ClassCastException if invoke was not given a CoroutineScope.
        BuildersKt.launch((CoroutineScope) this.value, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatEffectCollectJob(this.activity, null));
        return Unit.INSTANCE;
    }
}
