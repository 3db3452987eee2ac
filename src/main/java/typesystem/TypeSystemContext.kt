/*
 * Declares, as abstract methods only, the operations a type-system implementation must supply over
 * this package's marker interfaces, such as TypeMarker, PropertyCondition, Creative, Projection
 * and DetailMapper. None of these methods has a body, so an implementer provides every one, plus
 * areSameTypes inherited from RepoError. Several methods convert one marker kind into another:
 * asSimpleType and typeOf yield PropertyCondition, toAppModule yields AppModule and
 * asSubtypeMarker yields SubtypeMarker. Callers chain these conversions to get a value into the
 * form the next method accepts.
 */
package typesystem

import types.TypeRefinement

interface TypeSystemContext : RepoError {

    fun asSimpleType(type: TypeMarker): PropertyCondition

    fun isDenotable(type: PropertyCondition): Boolean

    fun refineType(type: PropertyCondition, mode: TypeCheckMode): PropertyCondition

    fun getSupertypes(type: Creative): List<Projection>

    /**
     * Declared nullable, so callers must handle a null result, unlike upperBound and lowerBound,
     * which always return a PropertyCondition.
     */
    fun lowerBoundIfFlexible(type: TypeMarker): TypeMarker?

    fun refineResult(type: PropertyCondition): TypeRefinement.Refined

    /**
     * TypeList declares no members, so the size and elements of the result are read through
     * sizeOfList and getArgumentFromList.
     */
    fun getTypeArguments(type: PropertyCondition): TypeList

    fun isCapturedType(type: PropertyCondition): Boolean

    fun isNothingType(type: TypeMarker): Boolean

    fun getTypeParameter(type: CapturedMarker): DetailMapper

    fun isIntersection(type: Creative): Boolean

    fun captureFromArguments(type: SubtypeMarker): CapturedMarker

    fun upperBoundIfFlexible(type: PropertyCondition): PropertyCondition

    fun intersectTypes(types: List<TypeMarker>): TypeMarker

    fun toDataMapper(type: PropertyCondition): PlayerDataMapper

    fun isError(type: TypeMarker): Boolean

    fun isStarProjection(type: DetailMapper): Boolean

    /**
     * Returns one of the three TypeCheckMode values, the same type refineType takes as its mode.
     */
    fun getCheckMode(type: SubtypeMarker): TypeCheckMode

    fun getArgumentsOf(type: PropertyCondition, other: Creative): List<PropertyCondition>

    fun argumentCount(type: TypeMarker): Int

    fun parameterCount(type: Creative): Int

    /**
     * toAppModuleAlt here and toAppModuleSub below narrow an AppModule to its two sub-interfaces
     * in this package.
     */
    fun toAppModuleAlt(type: AppModule): AppModuleAlt

    fun isCreativeFinal(type: Creative): Boolean

    fun isInline(type: Creative): Boolean

    fun upperBound(type: AppModule): PropertyCondition

    fun isSimpleFlag(type: TypeMarker): Boolean

    fun lowerBound(type: AppModule): PropertyCondition

    fun makeNullable(type: TypeMarker, nullable: Boolean): TypeMarker

    fun asKind(type: TypeMarker): PropertyCondition

    fun isNullable(type: TypeMarker): Boolean

    fun withNullability(type: PropertyCondition, nullable: Boolean): PropertyCondition

    fun typeOf(type: TypeMarker): PropertyCondition

    fun isStub(type: PropertyCondition): Boolean

    fun isSameConstructor(a: Creative, b: Creative): Boolean

    fun getConstructorOf(type: PropertyCondition): Creative

    fun isMarked(type: TypeMarker): Boolean

    fun asSubtypeMarker(type: PropertyCondition): SubtypeMarker

    fun getPossibleTypes(type: Creative): Collection<TypeMarker>

    fun isInterface(type: TypeMarker): Boolean

    fun isAbstract(type: Creative): Boolean

    fun getArgument(type: PropertyCondition, index: Int): DetailMapper

    fun isPrimitive(type: SubtypeMarker): Boolean

    fun getSupertypesOf(type: PropertyCondition): Collection<TypeMarker>

    fun getParameterOf(type: Creative): Projection

    fun isFlexible(type: TypeMarker): Boolean

    fun typeOfArgument(argument: DetailMapper): TypeMarker

    fun isDynamic(type: TypeMarker): Boolean

    fun isCaptured(type: PropertyCondition): Boolean

    fun getCreative(type: TypeMarker): Creative

    fun getParameter(type: Creative, index: Int): Projection

    fun isTypeParameter(type: Creative): Boolean

    /**
     * Both this method and getVarianceOf return the package Variance enum with IN, OUT and INV.
     */
    fun getVariance(projection: Projection): Variance

    fun isNotNullable(type: PropertyCondition): Boolean

    fun toAppModuleSub(type: AppModule): AppModuleSub

    fun isAnyType(type: SubtypeMarker): Boolean

    /**
     * Nullable result, unlike getArgument and getArgumentFromList, whose declared return is a
     * non-null DetailMapper.
     */
    fun getArgumentAt(type: TypeMarker, index: Int): DetailMapper?

    fun isInlineClass(type: Creative): Boolean

    fun toAppModule(type: TypeMarker): AppModule

    fun sizeOfList(list: TypeList): Int

    fun isSameParameter(projection: Projection, type: Creative): Boolean

    fun isSealed(type: Creative): Boolean

    fun getTypeOf(type: SubtypeMarker): TypeMarker

    fun getArgumentFromList(list: TypeList, index: Int): DetailMapper

    fun asKindOf(type: PlayerDataMapper): PropertyCondition

    fun isUnit(type: TypeMarker): Boolean

    fun isFunction(type: PropertyCondition): Boolean

    fun getUpperBounds(projection: Projection): List<TypeMarker>

    fun isEnum(type: PropertyCondition): Boolean

    fun asTypeArgument(type: TypeMarker): DetailMapper

    fun getProjection(type: TypeRootMarker): Projection

    fun getVarianceOf(argument: DetailMapper): Variance

    fun isValueClass(type: TypeMarker): Boolean

    fun getTypeArgumentsOf(type: TypeMarker): List<DetailMapper>
}
