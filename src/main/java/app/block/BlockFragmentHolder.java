package app.block;

import io.ixteto.ui.fragments.setting.account.block.BlockFragment;

/**
 * Holds a single fixed reference to a BlockFragment.
 */
public final class BlockFragmentHolder {

    public final BlockFragment fragment;

    public BlockFragmentHolder(BlockFragment fragment) {
        this.fragment = fragment;
    }

    /** A blocked-user row's unblock button: the screen's view model unblocks the row's profile. */
    public final void unblockUser(int position, io.ixteto.core.data.model.response.BlockUser blockUser) {
        fragment.getViewModel().sendIntent(new app.blocking.UnBlockItemClicked(blockUser.getId()));
    }
}
