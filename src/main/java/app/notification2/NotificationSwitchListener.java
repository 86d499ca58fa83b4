/*
 * One listener class serves four notification switches, told apart by the switchId fixed at
 * construction. For each change it accepts, it sends a tracking event through f0_2, built from the
 * cached profile id, the new checked state and a constant specific to the switch. It then passes
 * the matching enable or disable action to the fragment's view model through handleAction.
 */
package app.notification2;

import android.widget.CompoundButton;

import app.notification.settings.DisableAllNotification;
import app.notification.settings.DisableMarketingNotification;
import app.notification.settings.DisableMessageNotification;
import app.notification.settings.DisableSystemNotification;
import app.notification.settings.EnableAllNotification;
import app.notification.settings.EnableMarketingNotification;
import app.notification.settings.EnableMessageNotification;
import app.notification.settings.EnableSystemNotification;
import event.ProfileUnfollowEvent;
import io.ixteto.ui.fragments.setting.notification.NotificationSettingFragment;
import lz.f0_2;
import app.prefs2.AuthLocalRepoImpl;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * 0 selects the all-notification actions, 1 the message actions, 2 the system actions, and any
    * other value the marketing actions.
    */
   public final int switchId;
   public final NotificationSettingFragment this$0;

   public NotificationSwitchListener(NotificationSettingFragment fragment, int switchId) {
      this.switchId = switchId;
      this.this$0 = fragment;
   }

   // Only user-initiated toggles are reported and forwarded to the view model
   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int id = this.switchId;
      NotificationSettingFragment fragment = this.this$0;
      switch (id) {
         case 0:
            // When setChecked is called from code while the button is not pressed, neither the
            // event nor the action is sent, so updating the switch from state sends nothing back
            // to the view model.
            if (button.isPressed()) {
               // The last argument is 3 here and 4, 5 and 6 in the other cases, so each switch
               // sends a distinct value.
               f0_2.trackEvent(new ProfileUnfollowEvent(((AuthLocalRepoImpl)fragment.getViewModel().authLocalRepo).getCachingProfileId(), isChecked, 3));
               if (isChecked) {
                  // Checked maps to the enable action and unchecked to disable; for example,
                  // unchecking switch 0 sends DisableAllNotification.
                  fragment.getViewModel().handleAction(EnableAllNotification.INSTANCE);
               } else {
                  fragment.getViewModel().handleAction(DisableAllNotification.INSTANCE);
               }
            }
            return;
         case 1:
            if (button.isPressed()) {
               f0_2.trackEvent(new ProfileUnfollowEvent(((AuthLocalRepoImpl)fragment.getViewModel().authLocalRepo).getCachingProfileId(), isChecked, 4));
               if (isChecked) {
                  fragment.getViewModel().handleAction(EnableMessageNotification.INSTANCE);
               } else {
                  fragment.getViewModel().handleAction(DisableMessageNotification.INSTANCE);
               }
            }
            return;
         case 2:
            if (button.isPressed()) {
               f0_2.trackEvent(new ProfileUnfollowEvent(((AuthLocalRepoImpl)fragment.getViewModel().authLocalRepo).getCachingProfileId(), isChecked, 5));
               if (isChecked) {
                  fragment.getViewModel().handleAction(EnableSystemNotification.INSTANCE);
               } else {
                  fragment.getViewModel().handleAction(DisableSystemNotification.INSTANCE);
               }
            }
            return;
         // Any id other than 0, 1 or 2 ends up here, so an unexpected id behaves as the marketing
         // switch.
         default:
            if (button.isPressed()) {
               f0_2.trackEvent(new ProfileUnfollowEvent(((AuthLocalRepoImpl)fragment.getViewModel().authLocalRepo).getCachingProfileId(), isChecked, 6));
               if (isChecked) {
                  fragment.getViewModel().handleAction(EnableMarketingNotification.INSTANCE);
               } else {
                  fragment.getViewModel().handleAction(DisableMarketingNotification.INSTANCE);
               }
            }
            return;
      }
   }
}
