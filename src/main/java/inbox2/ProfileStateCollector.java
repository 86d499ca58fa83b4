/*
 * Records the outcome of a profile load for one user id. A Failure puts FailedState under that id
 * in the view model's profilesById. A Success casts the data to Profile and passes it, with the
 * view model and the continuation, to BaseInboxViewModel.onProfileLoaded. Any other value changes
 * nothing. Every path returns Unit.
 */
package inbox2;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.Profile;
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileStateCollector implements FlowCollector {
    public final BaseInboxViewModel this$0;
    public final int $userId;

    public ProfileStateCollector(BaseInboxViewModel viewModel, int userId) {
        this.this$0 = viewModel;
        this.$userId = userId;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (value instanceof BaseResult.Failure) {
            // The int id is boxed into an Integer so it can serve as the key in profilesById.
            this.this$0.profilesById.put(new Integer(this.$userId), FailedState.INSTANCE);
        } else if (value instanceof BaseResult.Success) {
            BaseInboxViewModel.onProfileLoaded(this.this$0, ((Profile) ((BaseResult.Success) value).getData()), continuation);
        }
        return Unit.INSTANCE;
    }
}
