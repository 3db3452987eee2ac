/*
 * Receives the delete confirmation's accept or cancel answer with the item's identifier.
 */
package app.downloads

interface DeleteDialogListener {

    fun onDeleteAnswer(answerType: DeleteConfirmDialogFragment.AnswerType, itemToDeleteId: String)
}
