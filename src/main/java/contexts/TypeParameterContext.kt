/*
 * A TypeContext that may carry type parameters, held as a nullable Name.
 */
package contexts

import names.Name

interface TypeParameterContext : TypeContext {

    val typeParameters: Name?
}
