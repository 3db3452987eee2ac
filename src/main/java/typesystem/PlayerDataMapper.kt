/*
 * Memberless PropertyCondition subtype; toDataMapper produces one and asKindOf takes one back.
 */
package typesystem

interface PlayerDataMapper : PropertyCondition
