/*
 * Lets Android rebuild ContextSwitchContent objects from a Parcel through the class's Parcel
 * constructor.
 */
package gaming.context.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextSwitchContent

class ContextSwitchContentCreator : Parcelable.Creator<ContextSwitchContent> {
  override fun createFromParcel(parcel: Parcel): ContextSwitchContent = ContextSwitchContent(parcel)

  /**
   * Returns size empty slots for the platform to fill.
   */
  override fun newArray(size: Int): Array<ContextSwitchContent?> = arrayOfNulls(size)
}
