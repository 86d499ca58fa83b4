/*
 * Coroutine body that takes a collection of group channels and, for each one, registers a new
 * GroupChannelEventHandler bound to the activity with SendbirdChat. Each identifier comes from the
 * channel's hashCode, so two channels with equal hash codes, or a second pass over the same
 * channels, use the same identifier.
 */
package chat2;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RegisterChannelHandlers extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object channels;
  public final ChatChannelsActivity activity;

  public RegisterChannelHandlers(final ChatChannelsActivity activity, Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object object, Continuation<?> continuation) {
    final RegisterChannelHandlers obj = new RegisterChannelHandlers(activity, continuation);
    // The channels argument is held on a new instance, which invoke then runs at once.
    obj.channels = object;
    return (Continuation)obj;
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    return ((RegisterChannelHandlers)this.create(object, (Continuation)object2))
				    .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    // channels must be an Iterable. Any element that is not a GroupChannel fails with
    // ClassCastException, and an empty collection registers nothing.
    final Iterator iterator = ((Iterable)this.channels).iterator();
    while (iterator.hasNext()) {
		final BaseChannel baseChannel = (GroupChannel)iterator.next();
		// the channel's hash code serves as the handler identifier
		SendbirdChat.addChannelHandler(String.valueOf(baseChannel.hashCode()), new GroupChannelEventHandler(this.activity));
    }
    return Unit.INSTANCE;
  }
}
