package app.search4;

import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Coroutine body that starts two sibling jobs in the received scope, one collecting chat state and
 * one collecting loading state.
 */
public final class ChatCollectorStarter extends SuspendLambda implements Function2 {
    public final ChatSelectionActivity activity;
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
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        ChatSelectionActivity activity = this.activity;
        // The two jobs are launched one after another without waiting, so they run side by side
        // and neither blocks the other.
        ly.f0_2.m(coroutineScope, null, 0, new ChatStateCollectJob(activity, null), 3);
        // Both jobs belong to the received scope and end when it is cancelled.
        ly.f0_2.m(coroutineScope, null, 0, new ChatLoadingCollectJob(activity, null), 3);
        return Unit.INSTANCE;
    }
}
