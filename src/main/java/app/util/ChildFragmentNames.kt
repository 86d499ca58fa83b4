package app.util

import androidx.fragment.app.Fragment
import app.fragment.isChildFragmentAdded

/** [isChildFragmentAdded] under the music controller effects' name. */
fun Fragment.isFragmentAdded(tag: String): Boolean = isChildFragmentAdded(tag)
