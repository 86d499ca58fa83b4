/*
 * Supplies functions that set the enter, exit, pop-enter and pop-exit animations on a fragment
 * transaction. SlideTransition uses slide resources for entering and popping out, with fades in
 * between. FadeTransition and DefaultTransition pass identical resources.
 */
package music.ui

import androidx.fragment.app.FragmentTransaction

import io.ixteto.th.R

val SlideTransition: (FragmentTransaction) -> Unit = {
    it.setCustomAnimations(
        R.anim.slide_in_right,
        R.anim.fade_out,
        R.anim.fade_in,
        R.anim.slide_out_right
    )
}

val FadeTransition: (FragmentTransaction) -> Unit = {
    it.setCustomAnimations(
        R.anim.fade_in,
        R.anim.fade_out,
        R.anim.fade_in,
        R.anim.fade_out
    )
}

val DefaultTransition: (FragmentTransaction) -> Unit = {
    it.setCustomAnimations(
        R.anim.fade_in,
        R.anim.fade_out,
        R.anim.fade_in,
        R.anim.fade_out
    )
}
