/*
 * Binds a vote result row from a presenter object. executeBindings shows the vote day as the
 * title. It then shows a point text or a rank text as the subtitle, depending on whether the vote
 * candidate won, along with a success or failure footer, matching text colours and the icon's
 * visibility. The constructor maps six view slots, finding the watch button by id instead of by
 * tag, and registers this binding on the root. Only invalidateAll sets a dirty bit here and
 * setVariable stores nothing, so each pass reads whatever presenter the base field holds at that
 * moment.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;
import app.valbetor.PickRankInfo;
import valbetor.VoteCandidate;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ValbeTorBinding extends ActionHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the watch button's id to slot 5, so the mapper fills that slot by id lookup.
        sViewsWithIds.put(R.id.buttonWatch, 5);
    }

    public long mDirtyFlags = -1L;

    public ValbeTorBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private ValbeTorBinding(final View view, final Object[] bindings) {
        super(null, view,
                ((MaterialButton) bindings[5]),
                ((AppCompatImageView) bindings[3]),
                ((MaterialTextView) bindings[1]),
                ((MaterialTextView) bindings[4]),
                ((MaterialTextView) bindings[2]));
        this.iconView.setTag(null);
        final ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask that guards every view write, so a full refresh
            // re-derives all texts, colours and visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so change reports never request a rebind.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickRankInfo presenter = this.presenter;
        final String title;
        final VoteCandidate pickStatus;
        int footerTextColor = 0;
        String footerText = null;
        int subtitleTextColor = 0;
        int iconViewVISIBLEGONE = 0;
        boolean pickStatusSuccess = false;
        int pickStatusRank = 0;
        String pointFormatPointDouble = null;
        String pickRankPickStatusRank = null;
        double presenterPoint = 0.0;
        // With a null presenter the row falls back to a null title and the failure branch; the
        // subtitle then reads the pick_rank format filled with 0, because pickStatusRank keeps its
        // default.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                title = presenter.getVoteDay();
                pickStatus = presenter.getVoteCandidate();
            } else {
                title = null;
                pickStatus = null;
            }
            // A null candidate counts as not won.
            if (pickStatus != null) {
                pickStatusSuccess = pickStatus.isWin;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Success needs the point text (flag 0x8), failure the rank text (flag 0x4).
                if (pickStatusSuccess) {
                    dirtyFlags |= 2728L;
                } else {
                    dirtyFlags |= 1364L;
                }
            }
            final Resources footerTextView = this.footerText.getResources();
            // The footer text, icon visibility and both colours all follow the same flag. Won
            // shows the icon, with text_color_30 for the footer and text_color_42 for the
            // subtitle. Otherwise the icon is GONE, and the colours are text_color_42 and
            // text_color_25.
            footerText = footerTextView.getString(pickStatusSuccess ? R.string.search_pick_history_success : R.string.search_pick_history_fail);
            iconViewVISIBLEGONE = pickStatusSuccess ? View.VISIBLE : View.GONE;
            footerTextColor = pickStatusSuccess ?  androidx.databinding.ViewDataBinding.getColorFromResource(this.footerText, R.color.text_color_30) :  androidx.databinding.ViewDataBinding.getColorFromResource(this.footerText, R.color.text_color_42);
            subtitleTextColor = pickStatusSuccess ?  androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, R.color.text_color_42) :  androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, R.color.text_color_25);
        } else {
            title = null;
            pickStatus = null;
        }
        // Runs only when the failure branch above added bit 0x4, so the rank is formatted only for
        // a candidate that did not win.
        if ((dirtyFlags & 0x4L) != 0) {
            if (pickStatus != null) {
                pickStatusRank = pickStatus.ranking;
            }
            // String.format fills the pick_rank resource with the ranking integer, using the
            // default locale.
            pickRankPickStatusRank = String.format(subtitleText.getResources().getString(R.string.pick_rank), pickStatusRank);
        }
        // Runs only on success, bit 0x8; the point is read from the presenter rather than from the
        // candidate.
        if ((dirtyFlags & 0x8L) != 0) {
            if (presenter != null) {
                presenterPoint = presenter.getVoteWinnerPoint();
            }
            pointFormatPointDouble = String.format(subtitleText.getResources().getString(R.string.point_format), presenterPoint);
        }
        String subtitleTextBoolpickRankPickStatusRankpointFormatPointDouble = null;
        // Only one of the two formatted strings was built in this pass, and this picks that one
        // for the subtitle.
        if ((dirtyFlags & 0x3L) != 0) {
            if (pickStatusSuccess) {
                subtitleTextBoolpickRankPickStatusRankpointFormatPointDouble = pointFormatPointDouble;
            } else {
                subtitleTextBoolpickRankPickStatusRankpointFormatPointDouble = pickRankPickStatusRank;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six view writes share the 0x3 mask, so they are applied together in one pass.
            this.iconView.setVisibility(iconViewVISIBLEGONE);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextBoolpickRankPickStatusRankpointFormatPointDouble);
            this.subtitleText.setTextColor(subtitleTextColor);
            TextViewBindingAdapter.setText(this.footerText, footerText);
            this.footerText.setTextColor(footerTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so the presenter reaches executeBindings
        // only through the base's field.
        return true;
    }
}
