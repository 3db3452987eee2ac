package app.player.usecase

import com.callarix.android.models.domain.ErrorResponse
import com.google.gson.Gson
import retrofit2.Response

object ErrorUtils {
    /**
     * Reads the error body of a failed response; a body that does not parse throws. An absent or
     * empty body gives an ErrorResponse marked emptyBody.
     */
    @JvmStatic
    fun parseError(response: Response<*>): ErrorResponse =
        response.errorBody()?.charStream()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
            ?: ErrorResponse().apply { emptyBody = true }
}
