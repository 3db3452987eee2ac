/*
 * Declares a factory that turns a nullable Descriptor into a nullable PresenterHolder.
 */
package ui.presenters

import app.descriptors.Descriptor

interface PresenterFactory {
    fun createPresenter(`object`: Descriptor?): PresenterHolder?
}
