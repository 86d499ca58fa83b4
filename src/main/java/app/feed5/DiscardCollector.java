/*
 * Acts as a ready-made FlowCollector that drains a flow of lists, taking each value and returning
 * without suspending.
 */
package app.feed5;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.Unit;

// Collects list emissions without acting on them.
public final class DiscardCollector implements FlowCollector {
    /**
     * Keeps no state, so one shared instance serves every collection.
     */
    public static final DiscardCollector INSTANCE = new DiscardCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast throws ClassCastException for a non-List value; null passes it.
        List list = (List) obj;
        return Unit.INSTANCE;
    }
}
