/*
 * Flow collector that writes each emitted List into a state of EffectTimelineViewModel chosen by
 * kind. Kind 0 sets videoInfosState. Kind 1 sets selectionState and restarts the timeline job with
 * an EffectsLoader for the new list. Any other kind only sets selectionState.
 */
package effect.timeline;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.util2.CoroutineLauncher;

public final class ListCollector implements FlowCollector {
   // selects which state of the view model this collector feeds
   public final int kind;

   public final EffectTimelineViewModel viewModel;

   public ListCollector(EffectTimelineViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      Unit unit = Unit.INSTANCE;
      EffectTimelineViewModel owner = this.viewModel;
      switch(this.kind) {
      case 0:
         List list = (List)value;
         owner.videoInfosState.setValue(list);
         return unit;
      case 1:
         list = (List)value;
         owner.selectionState.setValue(list);
         // The previous job is cancelled before the new launch, so with emits of list A then B,
         // A's loader is cancelled when B arrives and timelineJob holds only B's job.
         kotlinx.coroutines.Job job = owner.timelineJob;
         if(job != null) {
            job.cancel(null);
         }

         owner.timelineJob = CoroutineLauncher.launchInScopeFirst(owner, new EffectsLoader(owner, list, null));
         return unit;
      default:
         list = (List)value;
         owner.selectionState.setValue(list);
         return unit;
      }
   }
}
