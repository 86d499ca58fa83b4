/*
 * Lets Android rebuild ContextCreateContent objects from a Parcel through the class's Parcel
 * constructor.
 */
package gaming.context.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextCreateContent

class ContextCreateContentCreator : Parcelable.Creator<ContextCreateContent> {
  override fun createFromParcel(parcel: Parcel): ContextCreateContent = ContextCreateContent(parcel)

  /**
   * Returns size empty slots for the platform to fill.
   */
  override fun newArray(size: Int): Array<ContextCreateContent?> = arrayOfNulls(size)
}
