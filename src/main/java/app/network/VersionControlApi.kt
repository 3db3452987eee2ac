/*
 * Declares one GET with no auth headers that parses a VersionControlDto from a caller-supplied
 * URL.
 */
package app.network

import com.callarix.android.models.domain.VersionControlDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface VersionControlApi {
    @GET
    fun fetchVersionControl(
        @Url url: String
    ): Call<VersionControlDto>
}
