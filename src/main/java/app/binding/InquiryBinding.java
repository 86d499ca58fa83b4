/*
 * Binds an inquiry form. The inquiry type and attachment title strings are shown in two text
 * views, and each view falls back to a resource string in the hint colour while its string is
 * null. The constructor maps fifteen views, keeps two of the base's views under local names and
 * schedules a full rebind. executeBindings takes the dirty bits once, works out the text and
 * colour for each part whose bits are set, and then writes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InquiryBinding extends InquiryBase  {
    // The base's views under the names this binding reads them by.
    public final ConstraintLayout rootLayout;
    public final TextView inquiryTypeText;
    // The bound variables that the setters and executeBindings use under these names.
    public String addFileTitle;
    public String inquiryType;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.layout_send, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.text_inquiry_title, 8);
        sViewsWithIds.put(R.id.layout_inquiry, 9);
        sViewsWithIds.put(R.id.text_content_title, 10);
        sViewsWithIds.put(R.id.layout_content, 11);
        sViewsWithIds.put(R.id.edittext_content, 12);
        sViewsWithIds.put(R.id.text_add_file, 13);
        sViewsWithIds.put(R.id.layout_attachment, 14);
    }
    public final TextView addFileText;

    public InquiryBinding(View root) {
        // Slots 3 to 14 come from the ids above. Slots 0 to 2 come from the layout's binding tags,
        // which the constructor clears.
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }
    private InquiryBinding(View root, Object[] bindings) {
        super(null, root, ((AppCompatImageButton) bindings[5])
                , ((ConstraintLayout) bindings[0])
                , ((EditText) bindings[12])
                , ((ConstraintLayout) bindings[14])
                , ((ConstraintLayout) bindings[9])
                , ((ConstraintLayout) bindings[6])
                , ((TextView) bindings[1])
                );
        // These alias the base's searchContainer and emptyText fields, which the super call fills.
        // Both views, like addFileText, get their binding tags cleared here.
        this.rootLayout = searchContainer;
        this.inquiryTypeText = emptyText;
        this.rootLayout.setTag(null);
        this.addFileText = (TextView) bindings[2];
        this.addFileText.setTag(null);
        this.inquiryTypeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-rebind bit and lies in both masks used below, 0x9 for the
                // inquiry type and 0xa for the attachment title, so both parts are redrawn.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inquiryType = this.inquiryType;
        String addFileTitle = this.addFileTitle;
        boolean inquiryTypeNull = false;
        int inquiryTypeTextColor = 0;
        boolean addFileTitleNull = false;
        int addFileTextColor = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            inquiryTypeNull = inquiryType == null;
            if((dirtyFlags & 0x9L) != 0) {
                // Records the branch taken in the local flag copy: 2560 (0x800 | 0x200) when the
                // type is null, 1280 (0x400 | 0x100) otherwise.
                dirtyFlags |= inquiryTypeNull ? 2560L : 1280L;
            }
            // hint colour while no inquiry type is chosen
            inquiryTypeTextColor = inquiryTypeNull
                    ? ViewDataBinding.getColorFromResource(inquiryTypeText, R.color.hint_color)
                    : ViewDataBinding.getColorFromResource(inquiryTypeText, R.color.text_color_1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: with addFileTitle "report.pdf" the view shows that text in text_color_1.
            // With null it shows R.string.attachments in hint_color.
            addFileTitleNull = addFileTitle == null;
            if((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= addFileTitleNull ? 160L : 80L;
            }
            addFileTextColor = addFileTitleNull
                    ? ViewDataBinding.getColorFromResource(addFileText, R.color.hint_color)
                    : ViewDataBinding.getColorFromResource(addFileText, R.color.text_color_1);
        }
        String addFileTextValue = null;
        // The branch bits added above (0x50, 0xA0, 0x500, 0xA00) leave bits 0x1, 0x2 and 0x8
        // untouched, so this mask gives the same answer as where addFileTitleNull was computed.
        if ((dirtyFlags & 0xaL) != 0) {
            addFileTextValue = addFileTitleNull ? addFileText.getResources().getString(R.string.attachments) : addFileTitle;
        }
        String inquiryTypeTextValue = null;
        if ((dirtyFlags & 0x9L) != 0) {
            inquiryTypeTextValue = inquiryTypeNull ? inquiryTypeText.getResources().getString(R.string.inquiry_type_selected) : inquiryType;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Text and colour are written together under the same mask, so a view never gets a new
            // text with an old colour.
            TextViewBindingAdapter.setText(this.addFileText, addFileTextValue);
            this.addFileText.setTextColor(addFileTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.inquiryTypeText, inquiryTypeTextValue);
            this.inquiryTypeText.setTextColor(inquiryTypeTextColor);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
