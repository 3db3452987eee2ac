/*
 * Full view of a class declaration, covering its members, nesting, origin and modifier flags, plus
 * type parameters and visibility.
 */
package app.descriptors

import w9.c_2
import w9.f_2

interface ClassSignature : DeclarationDescriptor,
    TypeParametersOwner, MemberModifiers {
    fun getAccessors(): Collection<TypeReference>
    fun isCompanion(): Boolean
    fun getConstructors(): Collection<ValueParameterDescriptor>
    fun getFunctions(): Collection<FunctionDescriptor>
    fun getFunctionsList(): Collection<FunctionSignature>
    /**
     * Tells whether the class came from SOURCE or BINARY.
     */
    fun getKind(): DescriptorOrigin
    fun getNames(): Collection<f_2>
    fun getNestedClasses(): Collection<PropertyAccessorDescriptor>
    fun getOuterClass(): ClassSignature?
    fun getProperties(): Collection<TypeReference>
    fun isInlineClass(): Boolean
    fun isSealedClass(): Boolean
    /**
     * Nullable; overridesAny treats null as no match, because the safe call yields null and null
     * never equals the string.
     */
    fun getFqName(): c_2?
    fun isExpect(): Boolean
    fun isFun(): Boolean
    fun isValue(): Boolean
}
