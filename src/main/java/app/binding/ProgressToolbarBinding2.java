/*
 * Concrete binding for a toolbar with a title, a progress indicator, a seconds counter, two
 * message texts, a status text and an action button. Setters store a value into an inherited
 * field, set one dirty bit under the object lock, notify the change and request a rebind.
 * executeBindings snapshots and clears the bits, works out the plural text, the title alpha and
 * the action button's visibility, then rewrites only the views whose bits are set. The root may be
 * several views, so mapping and tagging work on an array.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.ixteto.th.BR;
import io.ixteto.th.R;

import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProgressToolbarBinding2 extends ProgressToolbarBinding {
  // The base's views under the names this binding reads them by.
  public final AppCompatTextView statusText;
  public final AppCompatTextView progressText;

  // Views without bindings, mapped to their index in the bindings array.
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Field bits: 0x1 mode, 0x2 progress, 0x4 loading, 0x8 enabled, 0x10 hintText, 0x20 titleText,
   * 0x40 messageText, 0x80 ratio. 0x100 is the full-refresh bit set by invalidateAll, and higher
   * bits are set only on the local copy inside executeBindings.
   */
  public long dirtyFlags = -1L;

  public final TextView messageTextView;
  public final TextView hintTextView;

  static {
    viewsWithIds.put(R.id.btn_back, 8);
  }

  public ProgressToolbarBinding2(View[] views) {
    // Nine slots across all the root views: btn_back at 8 is found by its id, and the rest by
    // their binding tags.
    this(views, ViewDataBinding.mapBindings(null, views, 9, null, viewsWithIds));
  }

  private ProgressToolbarBinding2(View[] views, Object[] bindings) {
    super(null, views[0],
        (AppCompatImageButton) bindings[8], (MaterialButton) bindings[6],
        (AppCompatTextView) bindings[7], (LinearProgressIndicator) bindings[4],
        (Toolbar) bindings[0], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[5]);
    this.statusText = messageView;
    this.progressText = countView;

    // Clears each mapped view's tag now that the binding holds the view.
    this.actionButton.setTag(null);
    this.statusText.setTag(null);
    this.messageTextView = (TextView) bindings[1];
    this.messageTextView.setTag(null);
    this.hintTextView = (TextView) bindings[2];
    this.hintTextView.setTag(null);
    this.progressIndicator.setTag(null);
    this.toolbar.setTag(null);
    this.titleView.setTag(null);
    this.progressText.setTag(null);

    // Tags every root view in the array with this binding, the multi-root counterpart of tagging a
    // single root view.
    setRootTag(views);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {flags = dirtyFlags;dirtyFlags = 0L;}
    int mode = this.mode;
    int progress = this.progress;
    Boolean loading = this.loading;
    Boolean enabled = this.enabled;
    String hintText = this.hintText;
    String titleText = this.titleText;
    String messageText = this.messageText;
    float ratio = this.ratio;
    boolean actionVisible = false;

    String quantityString;
    // The counter text is the seconds plural chosen and formatted by progress; for example,
    // progress 1 and progress 5 pick their own plural forms and insert 1 or 5.
    if ((flags & 0x102L) != 0L) {
      this.progressText.getResources().getQuantityString(R.plurals.second, progress, Integer.valueOf(progress));
      quantityString = this.progressText.getResources().getQuantityString(R.plurals.second, progress, Integer.valueOf(progress));
    } else {
      quantityString = null;
    }

    final long dirty104 = flags & 0x104L;
    float titleAlpha;
    // Loading dims the title to alpha 0.2, otherwise it is 1.0. The 0.0 default is never applied,
    // since the title alpha is written only under the same 0x104 mask.
    if (dirty104 != 0L) {
      boolean isLoading = ViewDataBinding.safeUnbox(loading);
      if (dirty104 != 0L) {
        if (isLoading) {
          flags |= 0x4000L;
        } else {
          flags |= 0x2000L;
        }
      }
      titleAlpha = isLoading ? 0.2F : 1.0F;
    } else {
      titleAlpha = 0.0F;
    }

    final long dirty12c = flags & 0x12cL;
    boolean isEnabled;
    if (dirty12c != 0L) {
      isEnabled = ViewDataBinding.safeUnbox(enabled);
      if (dirty12c != 0L) {
        if (isEnabled) {
          flags |= 0x400L;
        } else {
          flags |= 0x200L;
        }
      }
    } else {
      isEnabled = false;
    }

    // The action button is shown only when enabled, not loading and a title is set.
    boolean actionShown;
    // Bit 0x400 is raised just above only when enabled unboxes to true, so loading is consulted
    // only for an enabled toolbar; safeUnbox turns null into false.
    if ((flags & 0x400L) != 0L) {
      boolean loadingValue = ViewDataBinding.safeUnbox(loading);
      if ((flags & 0x104L) != 0L) {
        if (loadingValue) {
          flags |= 0x4000L;
        } else {
          flags |= 0x2000L;
        }
      }
      actionShown = !loadingValue;
    } else {
      actionShown = false;
    }

    // A disabled toolbar forces actionShown to false, and a shown result is recorded as 0x1000, so
    // the title check below runs only in that case.
    final long dirtyAction = flags & 0x12cL;
    if (dirtyAction != 0L) {
      if (!isEnabled) {
        actionShown = false;
      }
      if (dirtyAction != 0L) {
        if (actionShown) {
          flags |= 0x1000L;
        } else {
          flags |= 0x800L;
        }
      }
    } else {
      actionShown = false;
    }

    // Example: enabled true, loading false and titleText "Save" give actionShown true, bit 0x1000,
    // hasTitle true and a visible button. With loading true, or with titleText null or empty,
    // actionVisible stays false.
    boolean hasTitle = (flags & 0x1000L) != 0L ? !TextUtils.isEmpty(titleText) : false;
    final long dirtyVisibility = flags & 0x12cL;
    if (dirtyVisibility != 0L && actionShown) {
      actionVisible = hasTitle;
    }

    if (dirtyVisibility != 0L) ViewBindingAdapters.setVisible(this.actionButton, actionVisible);
    if ((flags & 0x104L) != 0L) {
      ViewBindingAdapters.bindVisibility(this.statusText, loading);
      // View.setAlpha exists from API 11 and TextView.setLetterSpacing from API 21, so each call
      // is skipped on older platforms.
      if (ViewDataBinding.getBuildSdkInt() >= 11) this.titleView.setAlpha(titleAlpha);
    }
    if ((0x140L & flags) != 0L) TextViewBindingAdapter.setText(this.messageTextView, messageText);
    if ((0x110L & flags) != 0L) TextViewBindingAdapter.setText(this.hintTextView, hintText);
    // mode is written as the indicator's maximum and progress, under its own bit, as its current
    // value, so either one can change without rewriting the other.
    if ((0x101L & flags) != 0L) this.progressIndicator.setMax(mode);
    if ((0x102L & flags) != 0L) {
      this.progressIndicator.setProgress(progress);
      TextViewBindingAdapter.setText(this.progressText, quantityString);
    }
    if ((0x180L & flags) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) this.titleView.setLetterSpacing(ratio);
    if ((flags & 0x120L) != 0L) TextViewBindingAdapter.setText(this.titleView, titleText);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setProgress(final int progress) {
    this.progress = progress;
    synchronized (this) {
      // Bit 0x2 drives both the indicator value and the seconds text, so one call refreshes both.
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(214);
    this.requestRebind();
  }

  @Override
  public final void setMode(final int mode) {
    this.mode = mode;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(255);
    this.requestRebind();
  }

  @Override
  public final void setTitleText(final String titleText) {
    this.titleText = titleText;
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
    }
    this.notifyPropertyChanged(192);
    this.requestRebind();
  }

  @Override
  public final void setRatio(final float ratio) {
    this.ratio = ratio;
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
    }
    this.notifyPropertyChanged(193);
    this.requestRebind();
  }

  @Override
  public final void setMessage(final String message) {
    this.hintText = message;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    this.notifyPropertyChanged(259);
    this.requestRebind();
  }

  @Override
  public final void setEnabled(final Boolean value) {
    this.loading = value;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(108);
    this.requestRebind();
  }

  @Override
  public final void setLoading(final Boolean value) {
    this.enabled = value;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(227);
    this.requestRebind();
  }

  @Override
  public final void setHint(final String hint) {
    this.messageText = hint;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    }
    this.notifyPropertyChanged(261);
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x100 is part of every mask read in executeBindings, so a full invalidate rewrites every
      // view once.
      dirtyFlags = 0x100L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.enabled108 == variableId) {
      setEnabled((Boolean) variable);
    } else if (BR.titleText192 == variableId) {
      setTitleText((String) variable);
    } else if (BR.ratio == variableId) {
      setRatio((Float) variable);
    } else if (BR.progress214 == variableId) {
      setProgress((Integer) variable);
    } else if (BR.loading227 == variableId) {
      setLoading((Boolean) variable);
    } else if (BR.mode == variableId) {
      setMode((Integer) variable);
    } else if (BR.title259 == variableId) {
      setMessage((String) variable);
    } else if (BR.title261 == variableId) {
      setHint((String) variable);
    } else {
      // Unknown ids return false. ratio, progress and mode are primitive fields, so a null value
      // for those ids fails on unboxing, and a value of the wrong type fails the cast.
      return false;
    }
    return true;
  }
}
