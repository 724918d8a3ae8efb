/*
 * Fragment violation whose message names the hint value being set and the fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

class UserVisibleHintException constructor(
    fragment: Fragment,
    val isUserVisibleHint: Boolean,
) : FragmentViolation(fragment, "Attempting to set user visible hint to " + isUserVisibleHint + " for fragment " + fragment)
