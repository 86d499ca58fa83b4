package app.imageloader

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Leaves [fragment]'s screen: back to the previous destination of its navigation graph. */
fun popBack(fragment: Fragment) {
    NavHostFragment.findNavController(fragment).popBackStack()
}
