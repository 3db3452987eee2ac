/*
 * Delegate that stores a value, calls a veto hook before each write and a notification after it;
 * subclasses supply the notification.
 */
package app.delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V>
{
    private var value = initialValue

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean
    {
        return true
    }

    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

    /**
     * A false from beforeChange keeps the old value and skips afterChange; reads inside
     * afterChange see the new value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: V)
    {
        val oldValue = value

        if (!beforeChange(property, oldValue, newValue))
        {
            return
        }

        value = newValue

        afterChange(property, oldValue, newValue)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V
    {
        return value
    }
}
