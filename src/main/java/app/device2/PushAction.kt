/*
 * Wraps a raw action value by passing it unchanged to the ExtendedAction constructor.
 */
package app.device2

import app.push.data.ExtendedAction

class PushAction : ExtendedAction {
    constructor(obj: Any?) : super(obj)
    companion object PushActionCompanion
}
