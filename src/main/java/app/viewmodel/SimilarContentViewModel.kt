/*
 * Collects similar content in an append-only list: each addSimilars call appends in order and
 * keeps duplicates, and getSimilars returns the backing list itself.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.callarix.android.models.database.entities.catalogModel.Contenido

class SimilarContentViewModel : ViewModel() {
    private val similars: MutableList<Contenido> = arrayListOf()

    val similarsCount: Int
        get() = similars.size

    fun getSimilars(): List<Contenido> = similars

    fun addSimilars(similars: List<Contenido>) {
        this.similars.addAll(similars)
    }
}
