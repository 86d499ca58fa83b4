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
}
