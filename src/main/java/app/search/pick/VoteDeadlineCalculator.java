/*
 * Coroutine body that reads the vote day from the view model's vote info and parses it as
 * yyyy-MM-dd. It stores the end of that day in GMT+9 as lastUpdated. Missing vote info, a missing
 * day or any parse error returns early and leaves lastUpdated unchanged.
 */
package app.search.pick;

import io.ixteto.core.data.model.SearchVoteInfo;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class VoteDeadlineCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchCandidatesViewModel viewModel;

    public VoteDeadlineCalculator(SearchCandidatesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VoteDeadlineCalculator(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Returns invokeSuspend's result directly, which is Unit on every path.
        return ((VoteDeadlineCalculator) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        SearchCandidatesViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(state);

        Date date;
        try {
            SearchVoteInfo voteInfo = viewModel.voteInfo.getValue();
            if (voteInfo == null) {
                return unit;
            }
            String voteDay = voteInfo.getVoteDay();
            if (voteDay == null) {
                return unit;
            }
            // Parsing uses the default time zone, so the result is midnight of that day in the
            // device's zone. The calendar below then reads that instant in GMT+9 to pick the day.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(voteDay);
        } catch (Exception e) {
            return unit;
        }

        // The vote ends at the last millisecond of the vote day in GMT+9
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"));
        calendar.setTime(date);
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time of
        // day becomes 23:59:59.999.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        viewModel.lastUpdated = calendar.getTime();
        return unit;
    }
}
