/*
 * Turns each emitted BlockState into a one-off effect on the view model. A private state sends
 * ToastPrivateProfileAction, and any other state sends a NavigateToDetail that carries the four
 * constructor strings in the same order.
 */
package chat2;

import app.channel.BlockState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateEmitter implements FlowCollector {
   public final ChatChannelsViewModel eventSink;
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final String fourthText;

   public LoadingStateEmitter(ChatChannelsViewModel eventSink, String firstText, String secondText, String thirdText, String fourthText) {
      this.eventSink = eventSink;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // A value that is not a BlockState fails with ClassCastException, and a null value fails
      // with NullPointerException. emit returns Unit without suspending.
      if (((BlockState)value).isPrivate()) {
         this.eventSink.sendEffect(ToastPrivateProfileAction.INSTANCE);
      } else {
         this.eventSink.sendEffect(new NavigateToDetail(this.firstText, this.secondText, this.thirdText, this.fourthText));
      }
      return Unit.INSTANCE;
   }
}
