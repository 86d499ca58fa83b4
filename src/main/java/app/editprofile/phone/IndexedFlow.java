/*
 * Flow wrapper that forwards collection of source to a downstream collector through a
 * PhoneFlowCollector variant chosen by index. The index is fixed at construction: values 0 to 3
 * select the variant with the same number, and any other value, negative ones included, selects
 * variant 4. collect passes the source's COROUTINE_SUSPENDED marker through unchanged, so the
 * caller suspends along with it. Any other completion value is replaced by Unit.
 */
package app.editprofile.phone;

import kotlin.Unit;

public final class IndexedFlow implements kotlinx.coroutines.flow.Flow {
   /**
    * Picks the PhoneFlowCollector variant. For example, index 2 uses variant 2, while index 7 and
    * index -1 both fall through to variant 4.
    */
   public final int index;
   public final kotlinx.coroutines.flow.Flow source;

   public IndexedFlow(kotlinx.coroutines.flow.Flow source, int index) {
      this.index = index;
      this.source = source;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
      Object unit = Unit.INSTANCE;
      int index = this.index;
      kotlinx.coroutines.flow.Flow source = this.source;
      // Each index wraps the downstream collector in its own variant
      switch (index) {
         case 0: {
            Object collected = source.collect(new PhoneFlowCollector(collector, 0), completion);
            // Returning the marker itself, rather than Unit, is what lets the caller suspend until
            // the source finishes collecting.
            return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
         }
         case 1: {
            Object collected = source.collect(new PhoneFlowCollector(collector, 1), completion);
            return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
         }
         case 2: {
            Object collected = source.collect(new PhoneFlowCollector(collector, 2), completion);
            return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
         }
         case 3: {
            Object collected = source.collect(new PhoneFlowCollector(collector, 3), completion);
            return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
         }
         default: {
            Object collected = source.collect(new PhoneFlowCollector(collector, 4), completion);
            return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
         }
      }
   }
}
