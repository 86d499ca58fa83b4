/*
 * Puts the fragment replace on the back stack as "AttendanceProgressFragment", so back undoes it.
 */
package app.attendance

import androidx.fragment.app.FragmentTransaction

object ReplaceFragmentBlock : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        transaction.addToBackStack("AttendanceProgressFragment")
    }
}
