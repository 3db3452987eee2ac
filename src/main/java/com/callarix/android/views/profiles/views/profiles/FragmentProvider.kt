/*
 * Wraps one Fragment as a no-argument function returning that same instance on every call.
 */
package com.callarix.android.views.profiles.views.profiles

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
