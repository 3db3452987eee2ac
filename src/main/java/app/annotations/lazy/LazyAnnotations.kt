/*
 * Turns an owner's annotation elements into annotation descriptors only when they are asked for,
 * and caches each element's result in a storage-manager memoized function so later lookups and
 * iterations reuse it. A lookup by name first resolves the owner's matching element, then falls
 * back to the mapper's mapped annotation. Iteration yields the element-derived descriptors
 * followed by the single mapped annotation under a fixed built-in name, skipping nulls.
 */
package app.annotations.lazy

import app.builtins.BuiltInNames
import app.descriptors.AnnotatedDescriptor
import app.descriptors.AnnotationElement
import app.annotations.lazy.AnnotationMapper
import app.names.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

class LazyAnnotations(
        private val c: LazyContext,
        private val annotationOwner: AnnotatedDescriptor,
        private val forceResolve: Boolean = false
) : Annotations {

    /**
     * The mapping function is allowed to return null for an element, so the cache has to be the
     * nullable kind.
     */
    private val annotationCache = c.components.storageManager.createNullableMemoizedFunction(fun(annotation: AnnotationElement): AnnotationDescriptor? {
        return AnnotationMapper.mapOrResolveAnnotation(annotation, c, forceResolve)
    })

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotation = annotationOwner.findClassById(fqName)?.let { annotationCache(it) }
        return annotation ?: AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, c)
    }

    override fun isEmpty(): Boolean {
        // An interface owner is never reported empty, even when it has no elements.
        return annotationOwner.annotations.isEmpty() && !annotationOwner.isInterface()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        val annotations = annotationOwner.annotations.asSequence().map { a -> annotationCache(a) }

        // This is looked up again on every iterator call and is not cached.
        val associatedItem = AnnotationMapper.findMappedAnnotation(BuiltInNames.FqNames.mappedAnnotation, annotationOwner, c)

        return (annotations + associatedItem).filterNotNull().iterator()
    }

}
