/*
 * Binds a scrolling level information page. It maps the page's views once, builds the shimmer
 * handler, hands everything to its base class and fills three text views from stored strings. Each
 * setter stores a value, sets a dirtyFlags bit and schedules a rebind. executeBindings takes and
 * clears those bits under the lock, writes only the views whose mask matches, then runs the two
 * included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to
 * the included bindings, so the page rebinds as one unit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.lib.blur.BlurView;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.BubbleBGTextView;
import io.ixteto.ui.customview.CustomScrollView;
import refresh.SwipeRefreshHandler;
import views.ViewLookup;

public final class LevelInfoPageBinding extends ScrollableBlurBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatTextView toolbarTitle;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView subtitleTextView;

    /**
     * 28 is the number of slots that mapBindings fills: indexes 0 to 5 are found through their
     * binding tags, 6 and 9 to 27 come from viewIdMap, and 7 and 8 hold the included bindings.
     */
    public static final IncludedLayouts includes =
            new IncludedLayouts(28);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Both includes sit inside the view at index 2; their bindings land at 7 and 8, which the
        // constructor casts to BaseLevelInfoBinding and NoticeGroupBinding.
        includes.setIncludes(2, new String[]{"layout_level_info", "layout_level_faq"},
                new int[]{7, 8},
                new int[]{R.layout.layout_level_info, R.layout.layout_level_faq});
        viewIdMap.put(R.id.layoutShimmer, 6);
        viewIdMap.put(R.id.ivBg, 9);
        viewIdMap.put(R.id.scrollView, 10);
        viewIdMap.put(R.id.blurView, 11);
        viewIdMap.put(R.id.tvLevel, 12);
        viewIdMap.put(R.id.ivLevel, 13);
        viewIdMap.put(R.id.layoutWeeklyValidInfo, 14);
        viewIdMap.put(R.id.tvLastWeekWatchTitle, 15);
        viewIdMap.put(R.id.btnApplyCreator, 16);
        viewIdMap.put(R.id.viewDivider, 17);
        viewIdMap.put(R.id.tvThisWeekWatchTimeTitle, 18);
        viewIdMap.put(R.id.tvCreatorPointsTitle, 19);
        viewIdMap.put(R.id.ivCreatorPointsInfo, 20);
        viewIdMap.put(R.id.barrierTitleTop, 21);
        viewIdMap.put(R.id.flowInfoValue, 22);
        viewIdMap.put(R.id.tvBenefitsTitle, 23);
        viewIdMap.put(R.id.tvNotice, 24);
        viewIdMap.put(R.id.bubbleCreatorInfo, 25);
        viewIdMap.put(R.id.ivCloseBubble, 26);
        viewIdMap.put(R.id.groupBubble, 27);
    }

    /**
     * Starts with every bit set, but the constructor's final invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    public LevelInfoPageBinding(View root) {

        this(root, ViewDataBinding.mapBindings(null, root, 28, includes, viewIdMap));
    }

    private LevelInfoPageBinding(View root, Object[] views) {
        // Java allows no statements before this(...), so the shimmer handler is built in a static
        // helper whose result becomes the third constructor argument.
        this(root, views, bindShimmer(views));
    }

    private static SwipeRefreshHandler bindShimmer(Object[] views) {

        // Views the superclass does not keep are still type-checked
        final Barrier barrierTitleTop = (Barrier) views[21];
        final BubbleBGTextView bubbleCreatorInfo = (BubbleBGTextView) views[25];
        final Flow flowInfoValue = (Flow) views[22];
        final ImageView ivBg = (ImageView) views[9];
        final LinearLayoutCompat layoutWeeklyValidInfo = (LinearLayoutCompat) views[14];
        final AppCompatTextView tvBenefitsTitle = (AppCompatTextView) views[23];
        final AppCompatTextView tvLastWeekWatchTitle = (AppCompatTextView) views[15];
        final AppCompatTextView tvNotice = (AppCompatTextView) views[24];
        final AppCompatTextView tvThisWeekWatchTimeTitle = (AppCompatTextView) views[18];
        final View viewDivider = (View) views[17];

        // The shimmer layout must contain its card view
        final SwipeRefreshHandler layoutShimmer;
        // views[6] is null when mapBindings found no shimmer view; the handler is then null as
        // well and is passed on as such.
        if (views[6] != null) {
            final View shimmerRoot = (View) views[6];
            final View shimmerCard = ViewLookup.findChildById(shimmerRoot, R.id.shimmerCard);
            // A shimmer view without its card fails during construction with a
            // NullPointerException that names the missing resource.
            if (shimmerCard == null) {
                String resourceName = shimmerRoot.getResources().getResourceName(R.id.shimmerCard);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            layoutShimmer = new SwipeRefreshHandler((FrameLayout) shimmerRoot, shimmerCard, 2);
        } else {
            layoutShimmer = null;
        }
        return layoutShimmer;
    }

    private LevelInfoPageBinding(View root, Object[] views, SwipeRefreshHandler layoutShimmer) {

        super(null, root,
                (BlurView) views[11],
                (AppCompatButton) views[16],
                (Group) views[27],
                (AppCompatImageView) views[26],
                (AppCompatImageView) views[20],
                (AppCompatImageView) views[13],
                (NoticeGroupBinding) views[8],
                (BaseLevelInfoBinding) views[7],
                layoutShimmer,
                (SwipeRefreshLayout) views[0],
                (CustomScrollView) views[10],
                (AppCompatTextView) views[19],
                (AppCompatTextView) views[5],
                (AppCompatTextView) views[3],
                (AppCompatTextView) views[12],
                (AppCompatTextView) views[4]);
        // These three names are the same objects as the base's thirdTextView, fifthTextView and
        // secondTextView, so a write through either name reaches one view.
        this.toolbarTitle = thirdTextView;
        this.titleTextView = fifthTextView;
        this.subtitleTextView = secondTextView;

        // setContainedBinding links each included binding to this one, so its passes are driven
        // from this binding's executeBindings.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }

        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }

        final SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) views[0];

        final FrameLayout layoutHeader = (FrameLayout) views[1];
        final ConstraintLayout scrollLayout = (ConstraintLayout) views[2];

        this.toolbarTitle.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);

        layoutHeader.setTag(null);
        scrollLayout.setTag(null);
        layoutRefresh.setTag(null);

        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        final long dirtyFlods;
        synchronized (this) {
            dirtyFlods = dirtyFlags;
            dirtyFlags = 0L;
        }

        final String subtitle = subtitleText;
        final String time = hintText;
        final String title = titleText;

        // For example, after setTitleText("A") the flags are 0x8: 0x8 & 0x28 is nonzero, so
        // titleTextView shows "A". 0x8 & 0x30 and 0x8 & 0x24 are 0, so the other two views keep
        // their text. After invalidateAll (0x20), all three masks match.
        if ((dirtyFlods & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, time);
        }

        if ((dirtyFlods & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTextView, title);
        }

        // Bit 0x4 from setSubtitleText, or 0x20, writes subtitleText into toolbarTitle.
        if ((dirtyFlods & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, subtitle);
        }

        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the two included bindings are asked only
        // when those flags are clear.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) return true;
        if (this.toolbarBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bits already pending, because 0x20 alone matches
            // every mask in executeBindings.
            dirtyFlags = 0x20L;
        }
        this.contentBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int dirtyFlag) {

        // Field 0 is the level info binding and field 1 the FAQ binding. Each sets its own bit
        // only when dirtyFlag is 0, and returning true makes ViewDataBinding schedule a rebind.
        // Any other field id or flag returns false.
        switch (localFieldId) {
            case 0 -> {
                final BaseLevelInfoBinding levelInfo = (BaseLevelInfoBinding) observable;
                return updateLevelFlag(dirtyFlag);
            }
            case 1 -> {
                final NoticeGroupBinding noticeGroup = (NoticeGroupBinding) observable;
                if (dirtyFlag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        // Passing the owner on lets the included bindings observe lifecycle-aware data under the
        // same owner as this page.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean updateLevelFlag(int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setTitleText(String subtitle) {

        // The argument goes into hintText, which executeBindings writes to titleTextView under bit
        // 0x8.
        this.hintText = subtitle;

        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setSubtitleText(String time) {

        this.subtitleText = time;

        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(251);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted value is cast to String, so a non-String value for either id throws
        // ClassCastException; an unknown id returns false and stores nothing.
        if (BR.titleText37 == variableId) {
            setTitleText((String) variable);
        } else if (BR.subtitleText == variableId) {
            setSubtitleText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
