package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class DeleteContentBase extends androidx.databinding.ViewDataBinding {
  public final MaterialButton actionButton;
  /** The actionButton view under the name its bindings read. */
  public final MaterialButton deleteButton;
  public final RecyclerView listView;
  /** The listView view under the name its bindings read. */
  public final RecyclerView contentList;

  /**
   * adapter has no setter in this class and stays null until assigned.
   */
  public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

  public DeleteContentBase(Object obj, View view, MaterialButton actionButton,
      RecyclerView listView) {
    super(obj, view, 0);
    this.actionButton = actionButton;
    this.deleteButton = this.actionButton;
    this.listView = listView;
    this.contentList = this.listView;
  }
}
