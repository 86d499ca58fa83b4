/*
 * Binds the chat screen layout. The constructor maps the views into a twelve-slot array, hands
 * them to BaseChatBinding and marks everything dirty. Each setter stores a value, sets its dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * updates only the views whose bits are set. The two block flags together decide whether the
 * message input or the overlay shows, and that choice is recomputed whenever either flag changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.customview.chat.ChatBlockedByMeView;
import io.ixteto.util.customview.chat.ChatBlockingMeView;
import io.ixteto.util.customview.chat.ChatInputView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ViewBindingAdapters;
import images.ImageLoader;

public final class ChatBinding2 extends BaseChatBinding {
    // The base's views under the names this binding reads them by.
    public final CustomShapeableImageView ivAvatar;
    public final AppCompatImageButton btnMore;
    public final TextView tvTitle;
    public final View viewOverlay;
    // The bound variables that the setters and executeBindings use under these names.
    public String avatarFallbackUrl;
    public String avatarUrl;
    public Boolean blockedByMe;
    public Boolean blockingMe;
    public Boolean blockingMeVisibleShow;

    /**
     * These views are found by id rather than by binding tag, and each gets a slot in the
     * twelve-entry array that mapBindings fills. Slot 9 (toolbar) is mapped but is not passed to
     * the base.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 9);
        viewIdMap.put(R.id.btn_back, 10);
        viewIdMap.put(R.id.fl_bottom, 11);
    }
    /**
     * The masks in executeBindings read these bits: 0x1 blockingMe, 0x2 blockedByMe, 0x4 title
     * text, 0x8 blockingMeVisibleShow, 0x10 avatarFallbackUrl, 0x20 adapter, 0x40 everything.
     * invalidateAll overwrites the -1 during construction.
     */
    public long dirtyFlags = -1;

    public ChatBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIdMap));
    }

    private ChatBinding2(View root, Object[] bindings) {
        super(null, root, (AppCompatImageButton) bindings[10],
            (FrameLayout) bindings[11],
            (CustomShapeableImageView) bindings[1],
            (AppCompatImageButton) bindings[3],
            (RecyclerView) bindings[4],
            (TextView) bindings[2],
            (ChatInputView) bindings[6],
            (ChatBlockedByMeView) bindings[8],
            (ChatBlockingMeView) bindings[7],
            (View) bindings[5]);
        // These aliases read the base's fields, so they can only be assigned after super returns.
        // They must also come before the setTag calls below, which use them.
        this.ivAvatar = avatarImage;
        this.btnMore = menuButton;
        this.tvTitle = emptyText;
        this.viewOverlay = divider;
        // Clears the tags that mapBindings used to find the views. The root is then tagged with
        // this binding so the binding can be looked up from the view.
        ivAvatar.setTag(null);
        btnMore.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rvChatList.setTag(null);
        tvTitle.setTag(null);
        chatInputView.setTag(null);
        chatBlockedByMeView.setTag(null);
        chatBlockingMeView.setTag(null);
        viewOverlay.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A setter that runs during this
            // pass either lands in this snapshot or leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean blockingMe = this.blockingMe;
        Boolean blockedByMe = this.blockedByMe;
        String avatarUrl = this.avatarUrl;
        Boolean blockingMeVisibleShow = this.blockingMeVisibleShow;
        String avatarFallbackUrl = this.avatarFallbackUrl;
        Adapter adapter = this.mAdapter;
        // Mask 0x4a covers blockedByMe, blockingMeVisibleShow and full invalidation, which are the
        // inputs of the derived input and overlay state.
        long blockFlags = dirtyFlags & 0x4aL;
        boolean showInput = false;
        boolean blockedByMeValue;
        boolean showOverlay;
        boolean notBlocking;
        if (blockFlags != 0) {
            blockedByMeValue = ViewDataBinding.safeUnbox(blockedByMe);
            showOverlay = ViewDataBinding.safeUnbox(blockingMeVisibleShow);
            if (blockFlags != 0) {
                // Bits 512/1024 and 0x80/0x100 record which branch the derived expression took.
                // 0x100 marks the not-blocking case, which notBlockedByMe reads below.
                dirtyFlags |= blockedByMeValue ? 1024L : 512L;
            }
            notBlocking = !showOverlay;
            if ((dirtyFlags & 0x4aL) != 0) {
                if (notBlocking) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            notBlocking = false;
            blockedByMeValue = false;
            showOverlay = false;
        }
        long titleFlags = dirtyFlags & 0x44L;
        long avatarFlags = dirtyFlags & 0x50L;
        long adapterFlags = dirtyFlags & 0x60L;
        long blockStateFlags = 0x4aL & dirtyFlags;
        // The overlay is shown when either side of the block is active.
        if (blockStateFlags != 0) {
            // Worked example: with blockedByMe false and blockingMeVisibleShow true, showOverlay
            // stays true from above. With blockedByMe true, it is forced true either way. Only
            // when both are false does it stay false.
            if (blockedByMeValue) {
                showOverlay = true;
            }
        } else {
            showOverlay = false;
        }
        // showInput is true only when both flags are false. If blockingMeVisibleShow is true,
        // notBlocking is false and 0x100 is unset. If blockedByMe is true, the negation gives
        // false. Null counts as false through safeUnbox.
        boolean notBlockedByMe = (0x100L & dirtyFlags) != 0 ? !blockedByMeValue : false;
        if (blockStateFlags != 0 && notBlocking) {
            showInput = notBlockedByMe;
        }
        if (avatarFlags != 0) {
            CustomShapeableImageView view = ivAvatar;
            // Loads the avatar with ic_profile_none and avatarFallbackUrl. This runs only when the
            // fallback URL or full invalidation is dirty (0x50).
            ImageLoader.loadImage(view, R.drawable.ic_profile_none, view, avatarFallbackUrl);
        }
        if ((0x41L & dirtyFlags) != 0) {
            ViewBindingAdapters.setBoolean(btnMore, blockingMe);
        }
        if (adapterFlags != 0) {
            rvChatList.setAdapter(adapter);
        }
        if (titleFlags != 0) {
            // The title text comes from the avatarUrl field, which both setAvatarUrl and
            // setNickname write.
            TextViewBindingAdapter.setText(tvTitle, avatarUrl);
        }
        if (blockStateFlags != 0) {
            ViewBindingAdapters.setBoolean(chatInputView, showInput);
            ViewBindingAdapters.setBoolean(viewOverlay, showOverlay);
        }
        if ((0x42L & dirtyFlags) != 0) {
            ViewBindingAdapters.setBoolean(chatBlockedByMeView, blockedByMe);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapters.setBoolean(chatBlockingMeView, blockingMeVisibleShow);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1000000;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setBlockedByMe(Boolean blockedByMe) {
        // Setters follow one order: store the value, set the dirty bit under the lock, notify the
        // BR id, then schedule a rebind. The store comes first because executeBindings reads the
        // field.
        this.blockedByMe = blockedByMe;
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            dirtyFlags |= 0b100;
        }
        notifyPropertyChanged(187);
        requestRebind();
    }

    @Override
    public final void setBlockingMe(Boolean blockingMe) {
        this.blockingMe = blockingMe;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(237);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter. Ids this layout doesn't bind return
        // false, and a value of the wrong type fails the cast.
        if (BR.blockedByMe == variableId) {
            setBlockedByMe((Boolean) variable);
        } else if (BR.title187 == variableId) {
            setAvatarUrl((String) variable);
        } else if (BR.blockingMe == variableId) {
            setBlockingMe((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private Boolean mMutedValue;

    @Override
    public void setMuted(Boolean muted) {
        this.mMutedValue = muted;
    }

    // The partner's nickname is the title's variable (BR 187), which executeBindings reads from avatarUrl.
    @Override
    public void setNickname(String nickname) {
        this.mNickname = nickname;
        setAvatarUrl(nickname);
    }

    private Boolean mBlockedValue;

    @Override
    public void setBlocked(Boolean blocked) {
        this.mBlockedValue = blocked;
    }
}
