/*
 * A footer item for the FAQ list. Every instance equals every other and all share one hash, so any
 * two footers compare as the same item.
 */
package app.faq2;

import io.ixteto.th.R;

public final class FaqFooter {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FaqFooter;
    }

    @Override
    public final int hashCode() {
        // Use string resource id as hash
        return R.string.can_not_solve_problem;
    }

    @Override
    public final String toString() {
        return "FAQFooter(footerResId=2131951756)";
    }
}
