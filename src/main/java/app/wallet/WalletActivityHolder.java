/*
 * Wraps one WalletActivity in a final field and adds no behaviour.
 */
package app.wallet;

import io.ixteto.ui.fragments.wallet.WalletActivity;

public final class WalletActivityHolder {
   public final WalletActivity activity;

   public WalletActivityHolder(WalletActivity activity) {
      this.activity = activity;
   }
}
