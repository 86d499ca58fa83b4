/*
 * Declares the abstract binding for the search screen with tabs: a clearable query field, an icon,
 * a results list, the tabs, an empty-state text and a pager. The constructor stores each view
 * twice, once under its own name and once under the name that the search screen's code uses, so
 * both names point to the same view. The bound values are also kept in two sets of fields.
 * Subclasses provide the setters for the query, clear visibility and tab state.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.ui.customview.EditTextWithClear;

public abstract class SearchTabsBinding extends ViewDataBinding {

  public final EditTextWithClear searchInput;

  public final AppCompatImageView iconView;

  public final RecyclerView resultsList;

  public final TabLayout tabs;

  public final AppCompatTextView emptyText;

  public final ViewPager2 pager;

  public Boolean mTabsEnabled;

  public String mQuery;

  public Boolean mClearVisible;

  public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  public SearchTabsBinding(final Object bindingComponent, final View root,
      final EditTextWithClear searchInput, final AppCompatImageView iconView,
      final RecyclerView resultsList, final TabLayout tabs,
      final AppCompatTextView emptyText, final ViewPager2 pager) {
    // The 0 tells ViewDataBinding that no observable local fields are registered.
    super(bindingComponent, root, 0);
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.resultsList = resultsList;
    this.tabs = tabs;
    this.emptyText = emptyText;
    this.pager = pager;
    // These aliases are final and set only here, so they always reference the same objects as the
    // fields above.
    this.queryEdit = searchInput;
    this.clearButton = iconView;
    this.recyclerView = resultsList;
    this.tempCard = emptyText;
  }

  // The views and values under the names the search tabs' binding and screen use.
  public final EditTextWithClear queryEdit;

  public final AppCompatImageView clearButton;

  public final RecyclerView recyclerView;

  public final AppCompatTextView tempCard;

  public String query;

  public RecyclerView.Adapter adapter;

  public Boolean clearVisible;

  public Boolean tabsEnabled;

  public abstract void setQuery(final String query);

  /** The history and keyword list's adapter (bound on the next rebind). */
  public void setAdapter(RecyclerView.Adapter adapter) {
    // Both adapter fields get the same value, so whichever one the subclass reads is current.
    this.adapter = adapter;
    this.mAdapter = adapter;
    // invalidateAll marks every binding dirty rather than only the adapter, so the next pass
    // rewrites all views.
    invalidateAll();
  }

  public abstract void setClearVisible(final Boolean clearVisible);

  public abstract void setTabsEnabled(final Boolean tabsEnabled);
}
