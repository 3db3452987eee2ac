/*
 * Minimal naming contract; unlike NamedElement it does not extend Descriptor.
 */
package app.descriptors

import w9.f_2

interface NamedDescriptor {
    fun getName(): f_2
}
