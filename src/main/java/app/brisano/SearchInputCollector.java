/*
 * A flow collector whose behaviour is fixed by a mode chosen at construction. Mode 0 treats each
 * value as a profile list and launches EmitProfilesContinuation with it. Every other mode treats
 * each value as a query string.
 */
package app.brisano;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import viewmodel.CoroutineUtils;

import java.util.List;
import kotlin.collections.EmptyList;

public final class SearchInputCollector implements FlowCollector {

    /**
     * Only 0 is special. Any other int, whether 1, -1 or something else, takes the query branch.
     */
    public final int mode;

    public final UploadBrisaNoViewModel viewModel;

    public SearchInputCollector(UploadBrisaNoViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        UploadBrisaNoViewModel viewModel = this.viewModel;
        // mode 0 receives profile lists, any other mode receives search queries
        switch (mode) {
            case 0: {
                List list = (List) value;
                CoroutineUtils.launch(viewModel, new EmitProfilesContinuation(viewModel, list, null));
                return unit;
            }
            default: {
                String query = (String) value;
                // Blank queries, such as "" or "   ", launch no search. They pass EmptyList to
                // itemsFlow.i instead.
                if (!StringsKt.isBlank(query)) {
                    CoroutineUtils.launchIn(viewModel, new SearchProfilesContinuation(viewModel, query, null));
                } else {
                    viewModel.itemsFlow.i(EmptyList.INSTANCE);
                }
                return unit;
            }
        }
    }
}
