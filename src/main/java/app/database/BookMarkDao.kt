package app.database

import androidx.lifecycle.LiveData
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing
import io.reactivex.Completable

/**
 * Viewing positions (bookmarks) per account, profile and content.
 */
interface BookMarkDao {

    fun insertViewing(viewing: Viewing)

    fun insertViewings(viewings: List<Viewing>)

    fun updateViewing(viewing: Viewing)

    fun deleteViewing(viewing: Viewing)

    fun deleteAll(): Completable

    suspend fun findOffsetSuspend(accountNumber: String?, profileIDSelected: String?, contentId: Int): Viewing?

    fun findOffset(accountNumber: String?, profileIDSelected: String?, contentId: Int): Viewing?

    fun findViewing(accountNumber: String?, profileIDSelected: String?, contentId: Int): Viewing?

    fun observeViewing(accountNumber: String?, profileIDSelected: String?, contentId: Int): LiveData<Viewing>
}
