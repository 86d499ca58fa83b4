package app.textview.expandable;

import util.LazyValues;

import io.ixteto.util.customview.textview.VerticalTextSwitcher;

import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs on the Timer's background thread. Each tick launches a fresh TextSwitchCoroutine in the view's
 * scope, which moves the text on on the main thread.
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
        new TextSwitchCoroutine(switcher, null));
  }
}
