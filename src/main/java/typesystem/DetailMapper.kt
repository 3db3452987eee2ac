/*
 * Memberless marker; TypeArgumentList stores these, and several context methods return one.
 */
package typesystem

interface DetailMapper
