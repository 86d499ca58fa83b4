package util

import androidx.fragment.app.Fragment

/** Whether the fragment was added under [tag]. */
fun Fragment.hasTag(tag: String): Boolean = this.tag == tag
