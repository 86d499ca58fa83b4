/*
 * View model whose refresh and load each launch a suspend block through
 * CoroutineLauncher.launchInScopeFirst, refresh with EmitTrueSuspend and load with
 * EmitFalseSuspend; processIntent ignores its intent and returns Unit.
 */
package app.home2;

import kotlinx.coroutines.flow.StateFlow;
import app.util2.CoroutineLauncher;
import app.viewmodel.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public final class FollowViewModel extends BaseViewModel {

  public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
  /**
   * Read-only view of mutableState for collectors; its first value is null.
   */
  public final StateFlow state = FlowKt.asStateFlow(this.mutableState);
  public final MutableStateFlow pendingState = StateFlowKt.MutableStateFlow(null);

  public FollowViewModel() {
    super(0);
  }

  @Override public final void refresh() {
    CoroutineLauncher.launchInScopeFirst(this, new EmitTrueSuspend(this, null));
  }

  @Override public final void load() {
    CoroutineLauncher.launchInScopeFirst(this, new EmitFalseSuspend(this, null));
  }

  @Override public final Object processIntent(Object intent, Continuation completion) {
    return Unit.INSTANCE;
  }

}
