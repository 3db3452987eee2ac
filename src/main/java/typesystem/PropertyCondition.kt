/*
 * Memberless TypeMarker subtype, taken and returned by many context methods.
 */
package typesystem

interface PropertyCondition : TypeMarker
