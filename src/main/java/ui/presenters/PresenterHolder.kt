/*
 * Declares a SourceElement that also exposes a nullable Descriptor via getPresenter.
 */
package ui.presenters

import app.sources.SourceElement
import app.descriptors.Descriptor

interface PresenterHolder : SourceElement {
    fun getPresenter(): Descriptor?
}
