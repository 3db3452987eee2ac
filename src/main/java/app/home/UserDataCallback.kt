/*
 * Turns a user data Single into detail URL lists for an emitter, building them through the view
 * model on both success and failure.
 */
package app.home

import com.callarix.android.models.database.entities.userDataModel.UserDataModel
import com.callarix.android.models.domain.IdUrlDetail
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.t_2
import java.util.ArrayList

internal class UserDataCallback(
    private val viewModel: HomeViewModel,
    private val url: String,
    private val emitter: t_2<ArrayList<IdUrlDetail>>
) : SingleObserver<UserDataModel> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(userDataModel: UserDataModel) {
        val detailUrls = viewModel.buildDetailUrls(url, userDataModel.initDataModel)
        // A null or empty result is sent as an error with a bare Throwable, so the emitter never
        // receives an empty list.
        if (detailUrls.isNullOrEmpty()) {
            emitter.onError(Throwable())
        } else {
            emitter.onSuccess(detailUrls)
        }
    }

    /**
     * URLs are still built with null init data, so a failed user data load can still end in
     * success.
     */
    override fun onError(e: Throwable) {
        val detailUrls = viewModel.buildDetailUrls(url, null)
        if (detailUrls.isNullOrEmpty()) {
            emitter.onError(Throwable())
        } else {
            emitter.onSuccess(detailUrls)
        }
    }
}
