/*
 * Abstract base for a binding that holds a top alert view, a full-screen bottom sheet, two
 * RecyclerViews and an empty-state text. The message, loading and adapter fields hold bound
 * values; setting them is left to abstract setters in a subclass. No observable fields are
 * registered.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ui.AlbumAdapter;
import io.ixteto.ui.ve.view.CoupleTopAlertView;
import io.ixteto.util.customview.constraint.FullScreenMotionBottomSheetLayout;

public abstract class CoupleAlertBindingBase extends ViewDataBinding {

  public String message;
  public Boolean loading;
  public RecyclerView.Adapter topAdapter;
  public RecyclerView.Adapter bottomAdapter;
  public final CoupleTopAlertView alertView;
  public final FullScreenMotionBottomSheetLayout bottomSheet;
  public final RecyclerView topList;
  public final RecyclerView bottomList;
  public final AppCompatTextView emptyText;

  public CoupleAlertBindingBase(final Object _bindingComponent, final View _root,
      final CoupleTopAlertView alertView, final FullScreenMotionBottomSheetLayout bottomSheet,
      final RecyclerView topList, final RecyclerView bottomList, final AppCompatTextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.alertView = alertView;
    this.bottomSheet = bottomSheet;
    this.topList = topList;
    this.bottomList = bottomList;
    this.emptyText = emptyText;
  }

  /**
   * A subclass binds the state, loading flag, item adapter and couple visibility through these
   * setters.
   */
  public abstract void setUiState(final AlbumAdapter uiState);
  public abstract void setLoading(final Boolean loading);

    public abstract void setItemAdapter(@Nullable AlbumAdapter adapter);

    public abstract void setCoupleVisible(@Nullable Boolean coupleVisible);
}
