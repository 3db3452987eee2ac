/*
 * A concrete type use with classifier, arguments, nullability and two string renderings;
 * overridesAny inspects its classifier.
 */
package app.descriptors

interface TypeReference : TypeDescriptor {
    fun getArguments(): List<TypeDescriptor>
    fun getClassifier(): DeclarationDescriptor
    fun getDebugName(): String
    fun isNullable(): Boolean
    fun getRenderedName(): String
}
