/*
 * Lets Android rebuild ContextChooseContent objects from a Parcel through the class's Parcel
 * constructor.
 */
package gaming.context.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator : Parcelable.Creator<ContextChooseContent> {
  override fun createFromParcel(parcel: Parcel): ContextChooseContent =
      ContextChooseContent(parcel)

  /**
   * Returns size empty slots for the platform to fill.
   */
  override fun newArray(size: Int): Array<ContextChooseContent?> = arrayOfNulls(size)
}
