/*
 * Flow collector that writes each emitted list into the recommended-keywords state of the
 * SearchViewModel it was built with. Every kind, default included, performs that same write, so
 * the kind has no effect on the result.
 */
package app.search.browser;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector implements FlowCollector {
    public final int kind;
    public final app.search.browser.SearchViewModel this$0;

    public ListCollector(app.search.browser.SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation $completion) {
        // A non-list value fails the cast with ClassCastException, while null passes and is
        // stored. emit never suspends and returns Unit.
        switch (this.kind) {
            case 0:
                this.this$0.getRecommendedKeywordsState().setValue((List) obj);
                break;
            case 1:
                this.this$0.getRecommendedKeywordsState().setValue((List) obj);
                break;
            case 2:
                this.this$0.getRecommendedKeywordsState().setValue((List) obj);
                break;
            default:
                this.this$0.getRecommendedKeywordsState().setValue((List) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
