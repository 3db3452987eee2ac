/*
 * True only for non-inner class descriptors with a default type; null gives false.
 */
package app.descriptors

val TypeDescriptor?.isPlainClass: Boolean
    get() = this is ClassDescriptor && this.getDefaultType() != null
        && !this.isInner()
