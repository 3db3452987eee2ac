/*
 * Root marker with no members, extended by CapturedMarker, CompanionCreative and TypeRootMarker.
 */
package typesystem

interface Creative
