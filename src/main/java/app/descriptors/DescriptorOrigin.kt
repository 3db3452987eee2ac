/*
 * Origin of a class signature, returned by ClassSignature.getKind: source or binary.
 */
package app.descriptors

enum class DescriptorOrigin {
    SOURCE,
    BINARY
}
