/*
 * Memberless marker; TypeArgumentList implements it, and the context reads its elements.
 */
package typesystem

interface TypeList
