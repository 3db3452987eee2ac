/*
 * Completes a ContentSearcher Single from the Retrofit response and merges each returned item with
 * locally stored viewing progress. onResponse moves successful responses onto the searcher's
 * executor, where handleResponse walks the catalog items. For each item, applyBookmark derives an
 * id and looks up a stored Viewing by account, profile and id. It then updates or inserts that
 * Viewing from the server bookmark, or falls back to the stored offset. The Single fails with
 * SearcherException code 4 on a non-success HTTP response, 5 on a transport failure and 6 on an
 * empty body.
 */
package app.catalog;

import android.text.TextUtils;

import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;
import com.callarix.android.models.database.entities.catalogModel.Bookmark;
import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.repositories.contentHelper.exception.SearcherException;

import io.reactivex.SingleEmitter;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

class SearchCallback implements Callback<CatalogModel> {

    /**
     * profileId and initDataModel are both null when the search ran without init data, and then
     * applyBookmark touches no database.
     */
    final String profileId;
    final SingleEmitter<CatalogModel> emitter;
    final InitDataModel initDataModel;
    private final ContentSearcher contentSearcher;

    SearchCallback(
        final ContentSearcher contentSearcher,
        final SingleEmitter<CatalogModel> emitter,
        final InitDataModel initDataModel,
        final String profileId
    ) {

        this.contentSearcher = contentSearcher;
        this.emitter = emitter;
        this.initDataModel = initDataModel;
        this.profileId = profileId;
    }

    @Override
    public void onFailure(final Call<CatalogModel> call, final Throwable t) {

        emitter.onError(new SearcherException(5));
    }

    /**
     * Uses the first VOD item when present: its show id for asset type U7D or NPVR, else the
     * editorial id or 0. Without VOD items it uses the first pase's show id if set. Example: no
     * VOD items and a pase with show id 42 gives 42; nothing usable gives 0.
     */
    private int getContentId(final Contenido content) {

        if (content.getVodItems() != null && content.getVodItems().size() > 0
            && content.getVodItems().get(0) != null) {

            final VodItem vod = content.getVodItems().get(0);

            if ("U7D".equals(vod.getAssetType()) || "NPVR".equals(vod.getAssetType())) {

                return vod.getShowId();
            }

            return content.getDatosEditoriales() != null ? content.getDatosEditoriales().getId() : 0;
        }

        if (content.getPases() != null && content.getPases().size() > 0 && content.getPases().get(0) != null) {

            final Pase pase = content.getPases().get(0);

            if (pase.getShowId() != null) {

                return pase.getShowId();
            }
        }

        return 0;
    }

    private void saveBookmark(final int contentId, final Bookmark bookmark) {

        final Viewing viewing = new Viewing();

        // The exception is caught in applyBookmark and only logged, so that item is not stored,
        // though it still gets the offset computed before this call.
        if (initDataModel == null || TextUtils.isEmpty(initDataModel.getAccountNumber())) {

            throw new RuntimeException("Init data or account number are null");
        }

        int bookmarkOffset;

        // The elapsed time wins over the offset, and negative values clamp to 0, so -5 stores 0;
        // applyBookmark only calls this when at least one of the two is non-null.
        if (bookmark.getTimeElapsed() != null) {

            bookmarkOffset = Math.max(bookmark.getTimeElapsed(), 0);
        } else {

            bookmarkOffset = Math.max(bookmark.getOffset(), 0);
        }

        viewing.setContentId(contentId);
        // The row id and the content id are set to the same derived value.
        viewing.setId(contentId);
        viewing.setAccountNumber(initDataModel.getAccountNumber());
        viewing.setProfileIDSelected(profileId);
        // The catalog item type is preferred over the family, and the completed flag over the seen
        // flag, when both exist.
        viewing.setFamily(
            (bookmark.getCatalogItemType() != null) ? bookmark.getCatalogItemType() : bookmark.getFamily()
        );
        viewing.setSeen(
            (bookmark.getCompleted() != null) ? bookmark.getCompleted() : bookmark.getSeen()
        );
        viewing.setOffset(bookmarkOffset);

        ContentSearcher.getViewingDao(contentSearcher).insertViewing(viewing);
    }

    private void handleResponse(
        final Response<CatalogModel> result,
        final SingleEmitter<CatalogModel> emitter
    ) {

        // A successful response can still have a null body, which ends the Single with code 6.
        final CatalogModel catalog = result.body();

        if (catalog != null) {

            List<Contenido> contents = catalog.getContenidos();

            if (contents != null && !contents.isEmpty()) {

                // Items are changed in place before emitting, so the subscriber receives the
                // catalog with ids and bookmarks already applied.
                for (final Contenido content : catalog.getContenidos()) {

                    applyBookmark(content);
                }
            }

            emitter.onSuccess(catalog);
        } else {

            emitter.onError(new SearcherException(6));
        }
    }

    @Override
    public void onResponse(final Call<CatalogModel> call, final Response<CatalogModel> result) {

        // The executor keeps the DAO work off the thread that Retrofit delivers callbacks on, and
        // the emitter is completed from that executor.
        if (result.isSuccessful()) {

            ContentSearcher.getExecutor(contentSearcher).execute(() -> handleResponse(result, emitter));

            return;
        }

        // Any non-2xx HTTP status ends up here.
        emitter.onError(new SearcherException(4));
    }

    private void updateOffset(int offset, Viewing viewing) {

        // Clamps negatives to 0 before writing, so an offset of -10 is stored as 0.
        viewing.setOffset(Math.max(offset, 0));

        ContentSearcher.getViewingDao(contentSearcher).updateViewing(viewing);
    }

    private void applyBookmark(final Contenido content) {

        Viewing viewing = null;
        int contentId = getContentId(content);
        int bookmarkOffset = 0;

        // Without both account data and a profile, no lookup happens and the item keeps offset 0.
        if (initDataModel != null && profileId != null) {

            // A lookup failure is only logged and treated as no stored viewing, so the item can
            // still get a fresh insert below.
            try {

                viewing = ContentSearcher.getViewingDao(contentSearcher).findViewing(
                    initDataModel.getAccountNumber(),
                    profileId,
                    contentId
                );

            } catch (Exception e) {

                Timber.i("No viewing recovered from database for content %s", contentId);
            }

            try {

                // The server bookmark takes priority: it updates the stored row or inserts a new
                // one. Example: server elapsed 120 and stored 60 updates the row to 120 and the
                // item shows 120. With no server bookmark, the stored offset is used.
                if (content.getBookmarkObject() != null &&
                    (content.getBookmarkObject().getTimeElapsed() != null ||
                        content.getBookmarkObject().getOffset() != null)) {

                    bookmarkOffset = content.getBookmarkObject().getTimeElapsed() != null ?
                        content.getBookmarkObject().getTimeElapsed() :
                        content.getBookmarkObject().getOffset();

                    if (viewing != null) {
                        updateOffset(bookmarkOffset, viewing);
                    } else {
                        saveBookmark(contentId, content.getBookmarkObject());
                    }
                } else if (viewing != null) {
                    bookmarkOffset = viewing.getOffset();
                }
            } catch (Exception e) {
                // Any failure while saving or updating is swallowed, so one bad item does not fail
                // the whole search.
                Timber.e(e, "Problem parsing bookmark object from content");
            }
        }

        // Runs for every item, even after caught errors, and always clears the audio and subtitle
        // ids.
        content.setBookmark(bookmarkOffset);
        content.setId(contentId);
        content.setAudiosID(null);
        content.setSubtitleID(null);
    }
}
