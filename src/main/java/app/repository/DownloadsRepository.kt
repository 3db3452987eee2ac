/*
 * Exposes two queries on TagDao: a Single telling whether it holds entries, and a LiveData count
 * for a fixed set of ids.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.api2.DownloadsWebService
import app.database.SdDao
import app.database.SessionStore
import app.database.TagDao
import io.reactivex.Single
import java.util.concurrent.Executor

class DownloadsRepository(private val dao                 : TagDao,
                          private val loginDao            : SessionStore,
                          private val executor            : Executor,
                          private val downloadsWebService : DownloadsWebService,
                          private val sdDao               : SdDao) {

    fun observeDownloads(): Single<Boolean> = dao.hasEntries()

    /**
     * Hands the ids 2, 0 and 1 to countByIds as one list. The LiveData comes straight from the
     * DAO.
     */
    fun getDownloadCount(): LiveData<Int> = dao.countByIds(listOf(
        2,
        0,
        1,
    ))
}
