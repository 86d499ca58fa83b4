/*
 * Navigation action carrying a tab and a sub tab, compared and hashed by both values. tab is
 * always 0, so two instances differ only by subTab.
 */
package effects2;

public final class NavigateToSearch implements NavigationAction {
   public final int tab;
   public final int subTab;

   // Bit 2 of the mask selects the default sub tab; the tab itself is always 0
   public NavigateToSearch(int subTab, int defaultsMask) {
      // Mask value 2 forces subTab to 0: (3, 2) gives 0, while (3, 0) and (3, 1) keep 3.
      int value = (defaultsMask & 2) != 0 ? 0 : subTab;
      this.tab = 0;
      this.subTab = value;
   }

   public final int getTab() {
      return this.tab;
   }

   public final int getSubTab() {
      return this.subTab;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToSearch)) {
         return false;
      } else {
         NavigateToSearch action = (NavigateToSearch)other;
         if (this.tab != action.tab) {
            return false;
         } else {
            return this.subTab == action.subTab;
         }
      }
   }

   public int hashCode() {
      // With tab fixed at 0 this hash equals subTab, for example 3 for a sub tab of 3.
      return this.tab * 31 + this.subTab;
   }

   public String toString() {
      return "NavigateToSearch(tab=" + this.tab + ", subTab=" + this.subTab + ')';
   }
}
