/*
 * Receives an emitted list of chat items and submits it to the activity's message adapter. An
 * IntroduceObserver built for the activity goes along as the second argument of submitList. create
 * stores the list on a fresh copy, and invoke runs that copy at once.
 */
package chat;

import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.runnable.IntroduceObserver;

public final class ChatListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatDetailActivity $activity;
    /**
     * The list emitted to this block, stored by create and read back by the body.
     */
    public Object items;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChatListLambda chatListLambda = new ChatListLambda(this.$activity, continuation);
        chatListLambda.items = obj;
        return chatListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to raw List accepts any element type; a non-list value throws
        // ClassCastException here, before the body runs.
        ChatListLambda chatListLambda = (ChatListLambda) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatListLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        int i = ChatDetailActivity.REQUEST_CODE;
        ChatDetailActivity chatDetailActivity = this.$activity;
        // The same activity instance supplies both the adapter and the observer's argument.
        chatDetailActivity.getMessageAdapter().submitList(list, new IntroduceObserver(chatDetailActivity, 14));
        return Unit.INSTANCE;
    }

    public ChatListLambda(ChatDetailActivity chatDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = chatDetailActivity;
    }
}
