package app.api2;

import com.callarix.android.models.dto.RecordingAndScheduledDto;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Recordings list and the recording links of a content. The link's own URL says what is
 * recorded; a reply with 204 or 205 has a null body.
 */
public interface RecordingWebService {

    /**
     * Sent without a body to the link's URL; on success the caller drops the local recording.
     */
    @DELETE
    Call<ResponseBody> scheduleRecording(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    @GET
    Call<RecordingAndScheduledDto> getRecordings(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    /**
     * The body's own media type sets Content-Type.
     */
    @POST
    Call<ResponseBody> scheduleRecordingWithBody(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody body);
}
