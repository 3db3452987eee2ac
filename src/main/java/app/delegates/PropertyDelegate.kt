/*
 * Operator pair that lets an implementing class act as a Kotlin delegate for read-write
 * properties.
 */
package app.delegates

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V>
{
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
