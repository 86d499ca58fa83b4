/*
 * Receives each list for a chat selection activity and hands it to the view layer. invoke stores
 * the list in a new instance through create. invokeSuspend reads the activity's binding and posts
 * a DispatchRunnable carrying the activity and the list onto the content view. The runnable
 * therefore runs later, after this coroutine has already returned Unit.
 */
package app.search4;

import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.actions.AuthHost;
import app.binding.SearchBoxBaseBinding;
import app.runnable.DispatchRunnable;
import kotlin.ResultKt;

public final class ChatListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ChatSelectionActivity activity;

    public ChatListCollector(ChatSelectionActivity chatSelectionActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = chatSelectionActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ChatListCollector chatListCollector = new ChatListCollector(this.activity, continuation);
        chatListCollector.value = value;
        return chatListCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((ChatListCollector) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast assumes the invoke argument is a List; null passes the cast and is forwarded as
        // is.
        List list = (List) this.value;
        int i = ChatSelectionActivity.classMarker;
        AuthHost activity = this.activity;
        // getBinding is cast to SearchBoxBaseBinding so that contentView can be reached.
        SearchBoxBaseBinding binding = (SearchBoxBaseBinding) activity.getBinding();
        // The list is applied on the view's message queue.
        binding.contentView.post(new DispatchRunnable(17, activity, list));
        return Unit.INSTANCE;
    }
}
