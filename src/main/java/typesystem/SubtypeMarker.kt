/*
 * Memberless PropertyCondition subtype, made from one by TypeSystemContext.asSubtypeMarker.
 */
package typesystem

interface SubtypeMarker : PropertyCondition
