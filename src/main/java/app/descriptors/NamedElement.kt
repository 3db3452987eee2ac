/*
 * Descriptor that has a name, the Descriptor-based counterpart of NamedDescriptor.
 */
package app.descriptors

import w9.f_2

interface NamedElement : Descriptor {
    fun getName(): f_2
}
