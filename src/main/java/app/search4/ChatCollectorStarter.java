/*
 * Starts two child coroutines for a chat selection activity once it is run with a coroutine scope.
 * The caller passes the scope to invoke, and create stores it in the value field of a fresh
 * instance. invokeSuspend then launches a ChatStateCollectJob and a ChatLoadingCollectJob in that
 * scope, with default start and no extra context. Both jobs run concurrently and live as long as
 * the scope, while this lambda finishes at once with Unit.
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

public final class ChatCollectorStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSelectionActivity activity;
    /**
     * Holds the scope argument given to create; an instance built by the constructor alone leaves
     * it null.
     */
    public Object value;

    public ChatCollectorStarter(ChatSelectionActivity chatSelectionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = chatSelectionActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ChatCollectorStarter chatCollectorStarter = new ChatCollectorStarter(this.activity, continuation);
        chatCollectorStarter.value = value;
        return chatCollectorStarter;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChatCollectorStarter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast assumes invoke was given a CoroutineScope; any other type fails here with
        // ClassCastException.
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        ChatSelectionActivity activity = this.activity;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatStateCollectJob(activity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatLoadingCollectJob(activity, null));
        return Unit.INSTANCE;
    }
}
