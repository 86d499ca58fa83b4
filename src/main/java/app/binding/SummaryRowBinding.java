package app.binding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.util.widget.SLineView;

import viewbinding.ViewBinding;

/**
 * View binding without data binding; only the line and summary views are kept, and the card and
 * the seven item bindings are accepted but not stored.
 */
public final class SummaryRowBinding implements ViewBinding {

  public final SLineView lineView;

  public final MaterialTextView summaryView;

  public SummaryRowBinding(MaterialCardView view,
      MissedCallItemBinding dim1, MissedCallItemBinding dim2,
      MissedCallItemBinding dim3, MissedCallItemBinding dim4,
      MissedCallItemBinding dim5, MissedCallItemBinding dim6,
      MissedCallItemBinding dim7, SLineView lineView,
      MaterialTextView summaryView) {
    this.lineView = lineView;
    this.summaryView = summaryView;
  }
}
