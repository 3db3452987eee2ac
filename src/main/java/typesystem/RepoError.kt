/*
 * Single-method interface comparing two PropertyCondition values; TypeSystemContext inherits it.
 */
package typesystem

interface RepoError {
    fun areSameTypes(x: PropertyCondition, y: PropertyCondition): Boolean
}
