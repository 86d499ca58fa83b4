package app.textview.expandable;

import app.helpers.LazyValues;

import io.ixteto.util.customview.textview.VerticalTextSwitcher;

import java.util.TimerTask;

import ly.f0_2;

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
    f0_2.m(
            LazyValues.viewScope(textSwitcher),
        null,
        0,
        new VerticalTextSwitcherLoop(switcher, null),
        3);
  }
}
