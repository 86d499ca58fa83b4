/*
 * Coroutine body that takes a list of channels and submits it to the activity's channel adapter.
 * The submit callback is an IntroduceObserver built from the activity with kind 12. create copies
 * the activity into a fresh instance and stores the incoming argument in items, and invoke builds
 * that instance and runs it at once.
 */
package chat2;

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.runnable.IntroduceObserver;

public final class ChannelListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object items;
  public final ChatChannelsActivity activity;

  public ChannelListUpdater(final ChatChannelsActivity activity, Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object object, Continuation<?> continuation) {
    final ChannelListUpdater obj = new ChannelListUpdater(activity, continuation);
    obj.items = object;
    return (Continuation)obj;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    // Each call runs on a new instance, so the items from one call never reach another.
    return ((ChannelListUpdater)this.create(object, (Continuation)object2))
				    .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows the failure if the coroutine was resumed with one.
    ResultKt.throwOnFailure(object);
    // A non-null items value that is not a List fails here with ClassCastException.
    final List list = (List)this.items;
    final ChatChannelsActivity activity = this.activity;
    activity.getChannelAdapter().submitList(list, new IntroduceObserver(activity, 12));
    return Unit.INSTANCE;
  }
}
