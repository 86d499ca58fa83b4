/*
 * Binds a MenuStateHolder's name, description and search-included LiveData to two EditTexts and a
 * CheckBox. Dirty state is a bit set in pendingFlags: 0x1 is name, 0x2 description, 0x4
 * search-included and 0x10 a full refresh. onFieldChange sets a field's bit when its observed
 * LiveData changes. executeBindings reads and clears the flags under the lock and updates only the
 * views whose masks match. The constructor maps 16 view slots and then calls invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.ixteto.th.R;

import menu.MenuStateHolder;

import bindingadapters.CheckBoxBindingAdapter;

public final class CategoryFormBinding extends FormBindingBase {

    /**
     * Maps layout view ids to slots 4 to 15 of the bindings array; slots 0 to 3 are not in this
     * map.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.nameMaxTextView, 4);
        viewIdToIndex.put(R.id.name_divider, 5);
        viewIdToIndex.put(R.id.descriptionMaxTextView, 6);
        viewIdToIndex.put(R.id.description_detail, 7);
        viewIdToIndex.put(R.id.description_divider, 8);
        viewIdToIndex.put(R.id.category_title, 9);
        viewIdToIndex.put(R.id.categoryLabelTextView, 10);
        viewIdToIndex.put(R.id.category_guide, 11);
        viewIdToIndex.put(R.id.category_divider, 12);
        viewIdToIndex.put(R.id.searchIncludedContainer, 13);
        viewIdToIndex.put(R.id.search_title, 14);
        viewIdToIndex.put(R.id.search_description, 15);
    }

    /**
     * Starts with every bit set so the binding counts as pending until invalidateAll replaces the
     * value with 16.
     */
    public long pendingFlags = -1L;

    public CategoryFormBinding(final View view) {
        // 16 is the slot count, one more than the largest index, 15, in viewIdToIndex.
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, viewIdToIndex));
    }

    private CategoryFormBinding(final View view, final Object[] bindings) {
        // bindings[2] becomes firstEditText and bindings[1] becomes secondEditText, so in
        // executeBindings the first shows the description and the second the name.
        super(null, view, (EditText) bindings[2], (EditText) bindings[1], (CheckBox) bindings[3]);
        final View categoryDivider = (View) bindings[12];
        final TextView categoryGuide = (TextView) bindings[11];
        final TextView categoryLabelTextView = (TextView) bindings[10];
        final TextView categoryTitle = (TextView) bindings[9];
        final TextView descriptionDetail = (TextView) bindings[7];
        final View descriptionDivider = (View) bindings[8];
        final TextView descriptionMaxTextView = (TextView) bindings[6];
        final View nameDivider = (View) bindings[5];
        final TextView nameMaxTextView = (TextView) bindings[4];
        final TextView searchDescription = (TextView) bindings[15];
        final ConstraintLayout searchIncludedContainer = (ConstraintLayout) bindings[13];
        final TextView searchTitle = (TextView) bindings[14];
        firstEditText.setTag(null);
        final ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        secondEditText.setTag(null);
        checkBox.setTag(null);
        // Storing this binding under R.id.dataBinding lets it be looked up from the root view
        // later.
        view.setTag(R.id.dataBinding, this);
        // Runs after every view has been assigned so the first rebind sees all fields set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        // Copying and clearing under the lock means a change that arrives during this update sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // May be null; each LiveData lookup below then yields null, so the texts become null and
        // the checkbox false.
        final MenuStateHolder menuStateHolder = this.viewModel;
        String descriptionValue = null;
        String nameValue;
        boolean searchIncluded;
        // 0x1f covers all five bits; with none set, no LiveData is read.
        if ((0x1fL & pendingFlags) != 0L) {
            // Mask 0x19 is the name bit 0x1 plus 0x8 and 0x10. Example: after invalidateAll the
            // flags are 0x10, so 0x19, 0x1a and 0x1c all match and all three views update; after
            // only a description change the flags are 0x2 and only 0x1a matches.
            if ((pendingFlags & 0x19L) != 0L) {
                LiveData nameLiveData;
                if (menuStateHolder != null) {
                    nameLiveData = menuStateHolder.name;
                } else {
                    nameLiveData = null;
                }
                // The id 0 used here is the one that onFieldChange sends to onChangeNameLiveData.
                v(0, nameLiveData);
                if (nameLiveData != null) {
                    nameValue = (String) nameLiveData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((pendingFlags & 0x1aL) != 0L) {
                LiveData descriptionLiveData;
                if (menuStateHolder != null) {
                    descriptionLiveData = menuStateHolder.description;
                } else {
                    descriptionLiveData = null;
                }
                v(1, descriptionLiveData);
                if (descriptionLiveData != null) {
                    descriptionValue = (String) descriptionLiveData.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            if ((pendingFlags & 0x1cL) != 0L) {
                LiveData searchIncludedLiveData;
                if (menuStateHolder != null) {
                    searchIncludedLiveData = menuStateHolder.searchIncluded;
                } else {
                    searchIncludedLiveData = null;
                }
                v(2, searchIncludedLiveData);
                // safeUnbox turns a null Boolean, whether from a missing view model or an unset
                // value, into false.
                searchIncluded = ViewDataBinding.safeUnbox(
                        searchIncludedLiveData != null ? (Boolean) searchIncludedLiveData.getValue() : null);
            } else {
                searchIncluded = false;
            }
        } else {
            nameValue = null;
            searchIncluded = false;
        }
        // Each view is written only when its own mask matches, so a view whose field did not
        // change keeps its current contents.
        if ((0x1aL & pendingFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstEditText, descriptionValue);
        }
        if ((pendingFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEditText, nameValue);
        }
        if ((pendingFlags & 0x1cL) != 0L) {
            CheckBoxBindingAdapter.setChecked(this.checkBox, searchIncluded);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x10 and drops any per-field bits, because that bit alone makes every
            // mask in executeBindings match.
            this.pendingFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Returns true only after setting the dirty bit for a change to one of the three observed
     * LiveData; the views are updated on the next executeBindings.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object changed, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                final LiveData liveData = (LiveData) changed;
                return this.onChangeNameLiveData(fieldId);
            }
            case 1: {
                final LiveData liveData = (LiveData) changed;
                return this.onChangeDescriptionLiveData(fieldId);
            }
            case 2: {
                final LiveData liveData = (LiveData) changed;
                // Only fieldId 0 is accepted; any other id leaves the flags unchanged and returns
                // false.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Sets the name bit 0x1 so the next executeBindings refreshes secondEditText.
     */
    public final boolean onChangeNameLiveData(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Sets the description bit 0x2 so the next executeBindings refreshes firstEditText.
     */
    public final boolean onChangeDescriptionLiveData(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x2L;
            return true;
        }
    }
}
