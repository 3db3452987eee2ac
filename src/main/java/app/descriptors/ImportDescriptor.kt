/*
 * Named import giving the referenced class id and its short name.
 */
package app.descriptors

import w9.b_2
import w9.f_2

interface ImportDescriptor : NamedDescriptor {
    fun getClassIdRef(): b_2
    fun getShortName(): f_2
}
