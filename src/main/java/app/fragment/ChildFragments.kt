package app.fragment

import androidx.fragment.app.Fragment

/** Whether the child screen added under [tag] is in this fragment (the music sheet's pages). */
fun Fragment.isChildFragmentAdded(tag: String): Boolean =
    childFragmentManager.findFragmentByTag(tag)?.isAdded == true
