/*
 * Coroutine body that takes a CoroutineScope and launches two children in it, a
 * ChannelMessagesCollector and a ChannelUiStateCollector, each bound to this activity. Neither
 * child is awaited, so the method returns Unit right after the two launches and both collectors
 * keep running until the scope's job ends them.
 */
package chat2;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelSyncStarter extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object scope;
  public final ChatChannelsActivity activity;

  public ChannelSyncStarter(final ChatChannelsActivity activity, Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object object, Continuation<?> object2) {
    // A new instance holds the scope for this call alone, and invoke runs it right away.
    final ChannelSyncStarter obj = new ChannelSyncStarter(activity, object2);
    obj.scope = object;
    return (Continuation)obj;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    return ((ChannelSyncStarter)this.create(object, (Continuation)object2))
				    .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(object);
    final CoroutineScope obj = (CoroutineScope)this.scope;
    // Launch order only sets which child is scheduled first; with DEFAULT start both begin without
    // waiting for the other.
    BuildersKt.launch(obj, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)new ChannelMessagesCollector(this.activity, (Continuation)null));
    BuildersKt.launch(obj, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)new ChannelUiStateCollector(this.activity, (Continuation)null));
    return Unit.INSTANCE;
  }
}
