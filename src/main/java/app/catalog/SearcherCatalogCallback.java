/*
 * Completes the searcher's Single from the Retrofit result. A non-successful HTTP response emits
 * code 4, a transport failure emits code 5, and a null body emits code 6. For a usable body, the
 * database work moves to the searcher's executor. There each content gets a show id, and its
 * server bookmark is reconciled with the stored Viewing for the account and profile. The same
 * model is then emitted, changed in place. When init data or profile id is null, the database is
 * never touched and every content gets bookmark 0.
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
import com.callarix.android.models.repositories.contentHelper.exception.SearcherException;

import io.reactivex.SingleEmitter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.Logger;

class SearcherCatalogCallback implements Callback<CatalogModel> {

    final CatalogSearcher searcher;
    final SingleEmitter<CatalogModel> emitter;
    final InitDataModel initDataModel;
    final String profileId;

    SearcherCatalogCallback(final CatalogSearcher searcher, final SingleEmitter<CatalogModel> emitter, final InitDataModel initDataModel, final String profileId) {

        this.searcher = searcher;
        this.emitter = emitter;
        this.initDataModel = initDataModel;
        this.profileId = profileId;
    }

    // U7D and NPVR items are identified by their show id, other VOD items by their editorial id
    private int resolveShowId(final Contenido contenido) {

        // Only the first vod item or the first pase is inspected, and vod items take priority. For
        // example, a first vod item of another type with no editorial data gives 0, even if a pase
        // carries a show id.
        if (contenido.getVodItems() != null && contenido.getVodItems().size() > 0 && contenido.getVodItems().get(0) != null) {

            final VodItem vodItem = contenido.getVodItems().get(0);
            if ("U7D".equals(vodItem.getAssetType()) || "NPVR".equals(vodItem.getAssetType())) {

                return vodItem.getShowId();
            }
            return contenido.getDatosEditoriales() != null ? contenido.getDatosEditoriales().getId() : 0;
        }
        if (contenido.getPases() != null && contenido.getPases().size() > 0 && contenido.getPases().get(0) != null) {

            final Pase pase = contenido.getPases().get(0);
            if (pase.getShowId() != null) {

                return pase.getShowId();
            }
        }
        return 0;
    }

    private void saveViewing(final int showId, final Bookmark bookmark) {

        final Viewing viewing = new Viewing();
        // processContent catches this exception and logs it. The content then keeps the server
        // offset already assigned to it.
        if (initDataModel == null || TextUtils.isEmpty(initDataModel.getAccountNumber())) {

            throw new RuntimeException("Init data or account number are null");
        }
        // Prefers timeElapsed to offset; processContent calls this only when at least one of them
        // is non-null. The stored value is clamped, so -5 is saved as 0.
        int offset = bookmark.getTimeElapsed() != null ? bookmark.getTimeElapsed() : bookmark.getOffset();
        offset = Math.max(offset, 0);
        viewing.setContentId(showId);
        viewing.setId(showId);
        viewing.setAccountNumber(initDataModel.getAccountNumber());
        viewing.setProfileIDSelected(profileId);
        // catalogItemType and completed take precedence over family and seen, in the same way as
        // timeElapsed over offset.
        viewing.setFamily(bookmark.getCatalogItemType() != null ? bookmark.getCatalogItemType() : bookmark.getFamily());
        viewing.setSeen(bookmark.getCompleted() != null ? bookmark.getCompleted() : bookmark.getSeen());
        viewing.setOffset(offset);
        searcher.database.insertViewing(viewing);
    }

    private void handleResponse(final Response<CatalogModel> response, final SingleEmitter<CatalogModel> emitter) {

        // Runs on the searcher's executor, not on the thread that delivered the Retrofit callback.
        final CatalogModel catalogModel = response.body();
        if (catalogModel != null) {

            final List<Contenido> contenidos = catalogModel.getContenidos();
            if (contenidos != null && !contenidos.isEmpty()) {

                for (final Contenido contenido : catalogModel.getContenidos()) {

                    processContent(contenido);
                }
            }
            // Emits the same model whose contents processContent has changed in place.
            emitter.onSuccess(catalogModel);
        } else {

            emitter.onError(new SearcherException(6));
        }
    }

    private void processContent(final Contenido contenido) {

        final int showId = resolveShowId(contenido);
        int offset = 0;
        if (initDataModel != null && profileId != null) {

            Viewing viewing = null;
            try {
                // A failed lookup is only logged and treated as "no stored viewing", so a server
                // bookmark is then inserted as a new row.
                viewing = searcher.database.findViewing(initDataModel.getAccountNumber(),
                        profileId,
                        showId);
            } catch (final Exception e) {

                Logger.i("No viewing recovered from database for content %s", showId);
            }
            try {

                // A server bookmark wins over the stored value. Example: server timeElapsed 120
                // with stored offset 60 updates the row to 120 and sets bookmark 120. With no
                // server bookmark and a stored 60, bookmark becomes 60.
                if (contenido.getBookmarkObject() != null && (contenido.getBookmarkObject().getTimeElapsed() != null || contenido.getBookmarkObject().getOffset() != null)) {

                    // This offset is not clamped; only the copy written to the database is
                    // clamped.
                    offset = contenido.getBookmarkObject().getTimeElapsed() != null ? contenido.getBookmarkObject().getTimeElapsed() : contenido.getBookmarkObject().getOffset();
                    if (viewing != null) {

                        updateViewingOffset(offset, viewing);
                    } else {

                        saveViewing(showId, contenido.getBookmarkObject());
                    }
                } else if (viewing != null) {

                    offset = viewing.getOffset();
                }
            } catch (final Exception e) {

                Logger.e(e, "Problem parsing bookmark object from content");
            }
        }
        // These four assignments run for every content, whether or not reconciliation took place.
        contenido.setBookmark(offset);
        contenido.setId(showId);
        contenido.setAudiosID(null);
        contenido.setSubtitleID(null);
    }

    private void updateViewingOffset(final int offset, final Viewing viewing) {

        // Negative offsets are stored as 0. The viewing found by findViewing is changed in place
        // and then written back.
        int sanitizedOffset = offset;
        sanitizedOffset = Math.max(sanitizedOffset, 0);
        viewing.setOffset(sanitizedOffset);
        searcher.database.updateViewing(viewing);
    }

    @Override
    public void onFailure(final Call<CatalogModel> call, final Throwable t) {

        emitter.onError(new SearcherException(5));
    }

    @Override
    public void onResponse(final Call<CatalogModel> call, final Response<CatalogModel> response) {

        if (response.isSuccessful()) {

            // The emitter is completed later from the executor thread, by handleResponse.
            searcher.executor.execute(() -> handleResponse(response, emitter));
        } else {

            emitter.onError(new SearcherException(4));
        }
    }
}
