/*
 * Advances a VerticalTextSwitcher to its next text each time it runs, and SwitcherTimerTask
 * launches a new one on every timer tick. invoke builds a fresh copy through create and calls
 * invokeSuspend at once, which wraps the index past the last text and then shows the text at that
 * index.
 */
package app.textview.expandable;

import io.ixteto.util.customview.textview.VerticalTextSwitcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TextSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final VerticalTextSwitcher switcher;

  public TextSwitchCoroutine(VerticalTextSwitcher switcher, Continuation completion) {
    super(2, completion);
    this.switcher = switcher;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new TextSwitchCoroutine(this.switcher, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    TextSwitchCoroutine coroutine =
        (TextSwitchCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // The body has no suspension point, so it runs to the end right here.
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    VerticalTextSwitcher textSwitcher = this.switcher;
    // Advance to the next text, wrapping around after the last one
    textSwitcher.setCurrentIndex(
        textSwitcher.getCurrentIndex() + 1 > CollectionsKt.getLastIndex(textSwitcher.getTexts()) ? 0
            : textSwitcher.getCurrentIndex() + 1);
    // With three texts and index 2, the next index 3 exceeds last index 2, so the index becomes 0.
    // An empty list has last index -1, so the index also becomes 0, and this check keeps get(0)
    // from throwing.
    if (!textSwitcher.getTexts().isEmpty()) {
      textSwitcher.setCurrentText(textSwitcher.getTexts().get(textSwitcher.getCurrentIndex()));
      textSwitcher.setText(textSwitcher.getCurrentText());
    }
    return Unit.INSTANCE;
  }
}
