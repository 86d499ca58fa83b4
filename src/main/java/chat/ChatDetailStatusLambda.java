/*
 * Started in a coroutine scope, it launches a child coroutine there that runs
 * ChatRoomStateCollector for the activity. create stores the scope on a fresh copy so the body can
 * launch into it. invoke builds that copy and runs it at once, so the child is launched before
 * invoke returns.
 */
package chat;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ChatDetailStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatDetailActivity $activity;
    /**
     * Set only by create; an instance made directly by the constructor has a null scope, so the
     * body relies on create having run first.
     */
    public Object scope;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChatDetailStatusLambda chatDetailStatusLambda = new ChatDetailStatusLambda(this.$activity, continuation);
        chatDetailStatusLambda.scope = obj;
        return chatDetailStatusLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatDetailStatusLambda chatDetailStatusLambda = (ChatDetailStatusLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chatDetailStatusLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing to the scope's context and DEFAULT schedules the
        // child immediately; the returned Job is not kept, so the child lives as long as the scope
        // lets it.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatRoomStateCollector(this.$activity, null));
        return Unit.INSTANCE;
    }

    public ChatDetailStatusLambda(ChatDetailActivity chatDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = chatDetailActivity;
    }
}
