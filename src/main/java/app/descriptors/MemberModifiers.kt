/*
 * Shared abstract, external and final flags, plus visibility.
 */
package app.descriptors

import Y8.n0_2

interface MemberModifiers : Descriptor {
    fun isAbstract(): Boolean
    fun isExternal(): Boolean
    fun isFinal(): Boolean
    fun getVisibility(): n0_2
}
