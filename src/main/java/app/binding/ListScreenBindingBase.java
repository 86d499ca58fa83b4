/*
 * Base for a list screen binding. It holds the action button and list view given by a subclass,
 * plus an adapter and a title that callers write directly, which triggers no rebind.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBindingBase extends androidx.databinding.ViewDataBinding {

  public final MaterialButton actionButton;

  public final RecyclerView itemList;

  public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

  public CharSequence title;

  public ListScreenBindingBase(Object _bindingComponent, View _root,
      MaterialButton actionButton, RecyclerView itemList) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.itemList = itemList;
  }

}
