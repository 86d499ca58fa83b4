/*
 * Suspend lambda that shows a points value from a stream of String on the fragment: a RollingView
 * animates the number while the TextView beside it carries a placeholder title. create stores the
 * incoming String in text, invoke runs the copy at once, and the run never suspends.
 */
package app.home2;

import android.widget.TextView;

import io.ixteto.th.R;
import io.ixteto.util.customview.rolling.RollingView;

import app.binding.MainTabsBinding2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * 积分标题更新处理器
 * 负责处理积分滚动动画
 */
public final class PointsTitleUpdater extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    public Object text;

    public final HomeFragment2 viewModel;

    public PointsTitleUpdater(HomeFragment2 viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation<?> $completion) {
        PointsTitleUpdater updater = new PointsTitleUpdater(viewModel, $completion);
        updater.text = value;
        return updater;
    }

    public final Object invoke(String text, Continuation<? super Unit> $completion) {
        return ((PointsTitleUpdater) create(text, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String s = (String) text;
        HomeFragment2 viewModel = this.viewModel;
        MainTabsBinding2 binding = HomeFragment2.getBinding(viewModel);
        RollingView rollingView = binding.rollingView;
        TextView textView = binding.tvCount;

        // Null means no value yet: the text view shows the loading label followed by three dots
        // when the user is logged in, or the not-logged-in title otherwise, and the rolling view
        // is emptied.
        if (s == null) {
            if (viewModel.isLoggedIn()) {
                textView.setText(viewModel.getString(R.string.loading) + "...");
            } else {
                textView.setText(viewModel.getString(R.string.non_login_points_title));
            }
            rollingView.setText("");
        } else {
            // With a value, the rolling view animates to it over 1000 ms and the title text is
            // cleared, so only one of the two views shows text at a time.
            rollingView.setAnimationDuration(1000L);
            rollingView.setText(s);
            textView.setText("");
        }
        return Unit.INSTANCE;
    }


}
