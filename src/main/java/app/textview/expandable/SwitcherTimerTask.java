package app.textview.expandable;

import app.helpers.LazyValues;

import io.ixteto.util.customview.textview.VerticalTextSwitcher;

import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs on the Timer's background thread. Each tick builds a fresh VerticalTextSwitcherLoop, so no
 * coroutine object is reused.
 */
public final class SwitcherTimerTask extends TimerTask {

  public final VerticalTextSwitcher switcher;

  public SwitcherTimerTask(VerticalTextSwitcher switcher) {
    super();
    this.switcher = switcher;
  }

  @Override
  public final void run() {
    VerticalTextSwitcher textSwitcher = switcher;
    BuildersKt.launch(
            LazyValues.viewScope(textSwitcher),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        new VerticalTextSwitcherLoop(switcher, null));
  }
}
