/*
 * Retrofit endpoints that add, remove and list bookmarks. Every call carries Authorization and
 * x-signature, and a delete has no body, so only its URL identifies the bookmark.
 */
package app.api2;

import com.callarix.android.models.dto.BookmarkDto;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BookmarkApi {

    /**
     * No Content-Type header is declared here, so the RequestBody the caller builds must carry its
     * own media type.
     */
    @POST
    Call<BookmarkDto> postBookmark(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody body);

    @DELETE
    Call<ResponseBody> deleteBookmark(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    @GET
    Call<List<BookmarkDto>> getBookmarks(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);
}
