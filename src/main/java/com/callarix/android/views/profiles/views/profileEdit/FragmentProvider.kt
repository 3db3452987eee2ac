/*
 * Wraps a fragment in a zero-argument function that always returns that same instance.
 */
package com.callarix.android.views.profiles.views.profileEdit

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
