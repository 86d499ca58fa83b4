/*
 * Plain view binding for a card that shows seven day items, a line view and a summary text. bind
 * looks up each child by id, wraps every day view in its own MissedCallItemBinding, and throws a
 * NullPointerException naming the first missing id. inflate builds the card from its layout and
 * then delegates to bind.
 */
package app.binding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.util.widget.SLineView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.ixteto.th.R;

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
    this.rootView = view;
    this.day1 = dim1;
    this.day2 = dim2;
    this.day3 = dim3;
    this.day4 = dim4;
    this.day5 = dim5;
    this.day6 = dim6;
    this.day7 = dim7;
  }

  private final MaterialCardView rootView;

  public final MissedCallItemBinding day1;

  public final MissedCallItemBinding day2;

  public final MissedCallItemBinding day3;

  public final MissedCallItemBinding day4;

  public final MissedCallItemBinding day5;

  public final MissedCallItemBinding day6;

  public final MissedCallItemBinding day7;

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SummaryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the card is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_weekly_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SummaryRowBinding bind(View rootView) {
    // The id order fixes the day fields: the view found for dayIds[i] becomes days[i] and then day
    // i+1.
    int[] dayIds = {R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
    MissedCallItemBinding[] days = new MissedCallItemBinding[dayIds.length];
    for (int i = 0; i < dayIds.length; i++) {
      View day = ViewBindings.findChildViewById(rootView, dayIds[i]);
      if (day == null) {
        // Stops at the first missing day before any later id is looked up; getResourceName
        // supplies the id's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(dayIds[i])));
      }
      days[i] = MissedCallItemBinding.bind(day);
    }
    SLineView lineView = ViewBindings.findChildViewById(rootView, R.id.lineView);
    MaterialTextView summaryView = ViewBindings.findChildViewById(rootView, R.id.summaryView);
    if (lineView == null || summaryView == null) {
      // When both views are missing, the message names lineView, because it is checked first.
      int id = lineView == null ? R.id.lineView : R.id.summaryView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast to MaterialCardView, so binding any other root type throws a
    // ClassCastException.
    return new SummaryRowBinding((MaterialCardView) rootView, days[0], days[1], days[2], days[3], days[4], days[5], days[6], lineView, summaryView);
  }
}
