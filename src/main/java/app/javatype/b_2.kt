/*
 * Builds a JavaTypeAttributes from the s0_2 receiver, with the default flexibility and no default
 * type.
 */
package app.javatype

import M9.s0_2
import Y8.f0_2
import w8.Y_2

fun s0_2.a(
    forAnnotationParameter: Boolean = false,
    raw: Boolean = false,
    typeParameter: f0_2? = null,
): JavaTypeAttributes {
    // Stays null unless typeParameter is given; then it holds Y_2.c(typeParameter).
    var visitedTypeParameters: Set<f0_2>? = null
    if (typeParameter != null) {
        visitedTypeParameters = Y_2.c(typeParameter)
    }
    return JavaTypeAttributes(
        this,
        isRaw = raw,
        isForAnnotationParameter = forAnnotationParameter,
        visitedTypeParameters = visitedTypeParameters
    )
}
