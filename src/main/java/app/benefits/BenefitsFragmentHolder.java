/*
 * Holds a single BenefitsFragment reference, set once in the constructor.
 */
package app.benefits;

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment;

public final class BenefitsFragmentHolder {
    public final BenefitsFragment fragment;

    public BenefitsFragmentHolder(BenefitsFragment fragment) {
        this.fragment = fragment;
    }
}
