/*
 * Callback that receives a delete dialog's answer and the id of the affected item.
 */
package com.callarix.android.views.downloads.newArch

interface DeleteOptionListener {
    fun onDeleteOption(answerType: PopUpDeleteDialogFragment.AnswerType, itemToDeleteId: String)
}
