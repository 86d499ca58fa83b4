package app.maintenance.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * continuation frame for emitMaintenanceInfo. Its fields hold the state that must survive a
 * suspension.
 */
public final class SuspendResumer extends ContinuationImpl {
  public MaintenanceInfoFlow cachedOwner;
  public FlowCollector collector;
  public Object result;
  public int label;
  public final MaintenanceInfoFlow owner;

  public SuspendResumer(final MaintenanceInfoFlow maintenanceInfoFlow, Continuation continuation) {
    super(continuation);
    this.owner = maintenanceInfoFlow;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // the sign bit marks this frame as being resumed
    this.label |= Integer.MIN_VALUE;
    // re-enters emitMaintenanceInfo with this frame as the continuation. The collector argument
    // is null here, so resumed code must rely on the fields stored in this frame.
    return owner.emitMaintenanceInfo((FlowCollector)null, this);
  }
}
