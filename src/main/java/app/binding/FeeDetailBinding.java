/*
 * Binds a fee detail layout in which three boolean flags each toggle a pair of views and three
 * strings fill text rows. Each setter stores its value, ORs one bit into pendingFlags under the
 * lock and requests a rebind. executeBindings takes and clears the bits, then runs only the blocks
 * whose mask contains a set bit. Every mask also contains 0x40 from invalidateAll, so a full pass
 * reapplies all of them. Setter, field and local names differ (setValueOne writes valueTwo, which
 * is read into the local valueThree), so follow the bit a setter sets to see which view it drives.
 */
package app.binding;

import io.ixteto.th.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeeDetailBinding extends  DetailTextsBinding   {
  // The bound variables that the setters and executeBindings use under these names.
  public java.lang.String valueThree;

  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    // These ids fill slots 7 to 11 of the 12-slot array; the constructor passes slots 9 to 11 and
    // 1 to 6 to the superclass and clears the root's tag in slot 0.
    viewIdIndex.put(io.ixteto.th.R.id.leftSeparate, 7);
    viewIdIndex.put(io.ixteto.th.R.id.rightSeparate, 8);
    viewIdIndex.put(io.ixteto.th.R.id.tvFeeTitle, 9);
    viewIdIndex.put(io.ixteto.th.R.id.tvTimeTitle, 10);
    viewIdIndex.put(io.ixteto.th.R.id.tvCountTitle, 11);
  }
  
  // dirty bits of bindings still to run
  public long pendingFlags;
  public FeeDetailBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdIndex));
  }

  private FeeDetailBinding(View view, Object[] os) {
    super(null, view, (io.ixteto.util.customview.textview.AutoSizeAwareTextView) os[11],
            (androidx.appcompat.widget.AppCompatTextView) os[1],
            (io.ixteto.util.customview.textview.AutoSizeAwareTextView) os[9],
            (androidx.appcompat.widget.AppCompatTextView) os[4],
            (androidx.appcompat.widget.AppCompatTextView) os[6],
            (androidx.appcompat.widget.AppCompatTextView) os[5],
            (androidx.appcompat.widget.AppCompatTextView) os[3],
            (androidx.appcompat.widget.AppCompatTextView) os[2],
            (io.ixteto.util.customview.textview.AutoSizeAwareTextView) os[10]);
        this.pendingFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) os[0]).setTag((java.lang.Object) null);
        this.detailLabel.setTag((java.lang.Object) null);
        this.detailHint.setTag((java.lang.Object) null);
        this.detailUnit.setTag((java.lang.Object) null);
        this.detailNote.setTag((java.lang.Object) null);
        this.detailStatus.setTag((java.lang.Object) null);
        this.detailAction.setTag((java.lang.Object) null);
        view.setTag(io.ixteto.th.R.id.dataBinding, this);
    invalidateAll();
  }

  
  @Override
  public final void setValueOne(String valueOne) {
    // Writes the field valueTwo and sets bit 0x10, which mask 0x50 in executeBindings uses to set
    // detailStatus's text.
    this.valueTwo = valueOne;
    synchronized(this) {
        pendingFlags |= 0x10L;
    }
    notifyPropertyChanged(196);
    requestRebind();
  }
  @Override
  public final void setValueTwo(String valueTwo) {
    // Writes valueThree and sets bit 0x20, which mask 0x60 uses to set detailAction's text.
    this.valueThree = valueTwo;
    synchronized(this) {
        pendingFlags |= 0x20L;
    }
    notifyPropertyChanged(254);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    boolean valueFlag = this.showFlagOne;
    boolean showFlagThree = this.showFlagTwo;
    boolean showFlagTwo = this.showFlagThree;
    java.lang.String valueOne = this.valueOne;
    java.lang.String valueThree = this.valueTwo;
    java.lang.String valueTwo = this.valueThree;

    // Each mask pairs one setter's bit with 0x40. Example: after setShowSecond alone, dirtyFlags
    // is 0x4, so only 0x44 is non-zero and only the detailUnit/detailStatus visibility is
    // reapplied.
    long dirtyFlagsAll = dirtyFlags & 0x42L;
    long dirtyFlagsThree = dirtyFlags & 0x44L;
    long dirtyFlagsOne = dirtyFlags & 0x48L;
    long dirtyFlagsTwo = dirtyFlags & 0x50L;
    long dirtyFlagsAlong = dirtyFlags & 0x60L;

    // Bit 0x1 from setShowFirst: the same flag is passed to hideIf for detailLabel and to showIf
    // for detailHint.
    if ((dirtyFlags & 0x41L) != 0) {
          adapters.ViewBindingAdapters.hideIf(this.detailLabel, valueFlag);
          adapters.ViewBindingAdapters.showIf(this.detailHint, valueFlag);
    }
    if (dirtyFlagsOne != 0) {
          TextViewBindingAdapter.setText(this.detailLabel, valueOne);
    }
    // Bit 0x4 from setShowSecond drives this pair through the field showFlagThree, which is read
    // into the local showFlagTwo.
    if (dirtyFlagsThree != 0) {
          adapters.ViewBindingAdapters.showIf(this.detailUnit, showFlagTwo);
          adapters.ViewBindingAdapters.hideIf(this.detailStatus, showFlagTwo);
    }
    // Bit 0x2 from setShowFlagTwo drives this pair; the local showFlagThree holds
    // this.showFlagTwo.
    if (dirtyFlagsAll != 0) {
          adapters.ViewBindingAdapters.showIf(this.detailNote, showFlagThree);
          adapters.ViewBindingAdapters.hideIf(this.detailAction, showFlagThree);
    }
    if (dirtyFlagsTwo != 0) {
          TextViewBindingAdapter.setText(this.detailStatus, valueThree);
    }
    if (dirtyFlagsAlong != 0) {
          TextViewBindingAdapter.setText(this.detailAction, valueTwo);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x40. Because that bit lies in all six masks, the next
        // pass rebinds every view, while setter bits are ORed on afterwards.
        pendingFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void setTitle(String title) {
    // Bit 0x8; mask 0x48 then writes this title into detailLabel.
    this.valueOne = title;
    synchronized(this) {
        pendingFlags |= 0x8L;
    }
    notifyPropertyChanged(65);
    requestRebind();
  }
  @Override
  public final void setShowFirst(boolean showFirst) {
    // Bit 0x1; mask 0x41 reapplies the detailLabel and detailHint visibility.
    this.showFlagOne = showFirst;
    synchronized(this) {
        pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(123);
    requestRebind();
  }
  @Override
  public final void setShowSecond(boolean showSecond) {
    this.showFlagThree = showSecond;
    synchronized(this) {
        pendingFlags |= 0x4L;
    }
    notifyPropertyChanged(125);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes a variable id to its setter and returns false for unknown ids. The Boolean casts
    // unbox into boolean parameters, so a null value for showFirst or showSecond throws a
    // NullPointerException. setShowFlagTwo has no id here and is only reachable by a direct call.
    if (BR.title65 == variableId) {
      setTitle((String) variable);
    } else if (BR.showFirst == variableId) {
      setShowFirst((Boolean) variable);
    } else if (BR.showSecond == variableId) {
      setShowSecond((Boolean) variable);
    } else if (BR.valueOne == variableId) {
      setValueOne((String) variable);
    } else if (BR.caption254 == variableId) {
      setValueTwo((String) variable);
    } else {
      return false;
    }
    return true;
  }

  /** Whether the countdown has no remaining time (the note row shows instead of the action). */
  public final void setShowFlagTwo(boolean showFlagTwo) {
    this.showFlagTwo = showFlagTwo;
    synchronized(this) {
        pendingFlags |= 0x2L;
    }
    requestRebind();
  }
}
