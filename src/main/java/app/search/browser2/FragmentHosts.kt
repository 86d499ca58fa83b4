package app.search.browser2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

/** The fragment a controller's host view holds (FragmentContainerView.getFragment, read as a property). */
val FragmentContainerView.fragment: Fragment? get() = getFragment()
