/*
 * Forwards each value a flow emits to one ChatChannelsViewModel update, chosen by kind. Kind 0
 * reloads the channel collection and ignores the value, kind 1 stores the value in
 * channelUrlsState, and kind 2 or any other kind passes the value to setChannels.
 */
package chat2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelEventEmitter implements FlowCollector {
  // selects which view-model update the emitted value is forwarded to
  public final int kind;
  public final ChatChannelsViewModel target;

  public ChannelEventEmitter(final ChatChannelsViewModel target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object emit(Object object, Continuation continuation) {
    Unit unit = Unit.INSTANCE;
    int index = kind;
    ChatChannelsViewModel target = this.target;
    switch(index) {
    case 0:
	target.loadChannelCollection();
	break;
    case 1:
	target.channelUrlsState.setValue((List)object);
	break;
    case 2:
	target.setChannels((List)object);
      break;
    default:
	target.setChannels((List)object);
  	break;
    }
    return unit;
  }
}
