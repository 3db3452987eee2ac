/*
 * Adds nothing to TypeSystemContext; implementing it means implementing that whole interface.
 */
package typesystem

interface CollectionUtils : TypeSystemContext
