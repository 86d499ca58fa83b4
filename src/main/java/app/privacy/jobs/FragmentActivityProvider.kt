/*
 * Maps an integer action type to either the wrapped fragment or the activity hosting it. The
 * nested when expressions amount to a fixed set of codes that return the fragment: 0, 4, 6 through
 * 15, 17, 19, 20, 23, and 25 through 28. Every other code falls through to getHostActivity.
 */
package app.privacy.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Returns either the fragment itself or its host activity, depending on the action type
class FragmentActivityProvider(val actionType: Int, val fragment: Fragment) : () -> Any {

    /**
     * Callers get a plain Any and must cast it themselves; for example, actionType 12 gives the
     * fragment, while 16 or 29 reach requireActivity().
     */
    override fun invoke(): Any {
        return when (actionType) {
            else -> when {
                actionType == 0 -> {
                    fragment
                }
                // Each nested level peels off one more code that keeps the fragment, so only a
                // value matching none of them reaches the innermost branch.
                actionType != 4 -> when {
                    // This range check covers eleven codes at once, 6 up to and including 15.
                    actionType !in 6..15 -> when {
                        actionType != 17 -> when {
                            actionType != 19 -> when {
                                actionType != 20 -> when {
                                    actionType != 23 -> when {
                                        actionType != 25 -> when {
                                            actionType != 26 -> when {
                                                actionType != 27 -> when {
                                                    // Reached only for codes outside every listed value,
                                                    // such as 1, 5, 16 or -3.
                                                    actionType != 28 -> getHostActivity()
                                                    else -> {
                                                        fragment
                                                    }
                                                }
                                                else -> {
                                                    fragment
                                                }
                                            }
                                            else -> {
                                                fragment
                                            }
                                        }
                                        else -> {
                                            fragment
                                        }
                                    }
                                    else -> {
                                        fragment
                                    }
                                }
                                else -> {
                                    fragment
                                }
                            }
                            else -> {
                                fragment
                            }
                        }
                        else -> {
                            fragment
                        }
                    }
                    else -> {
                        fragment
                    }
                }
                else -> {
                    fragment
                }
            }
        }
    }

    fun getHostActivity(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment has no host, so the
        // activity branch must only run while the fragment is attached.
        return fragment.requireActivity()
    }
}
