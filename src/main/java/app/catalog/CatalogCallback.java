/*
 * Handles the network result of one catalog request. On success it moves to the loader's executor
 * and reconciles each content item's server bookmark with the locally stored viewing record. It
 * then emits the model to the waiting Single. A failed call or a non-success HTTP code reaches the
 * emitter as a RuntimeException instead. The loader supplies the executor and the viewing
 * repository. Local bookmark lookup runs only when the init data and profile id captured at
 * request time are both present.
 */
package app.catalog;

import android.text.TextUtils;

import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.EmitterExtensions;

import com.callarix.android.models.database.entities.acommon.Pase;
import com.callarix.android.models.database.entities.acommon.VodItem;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;
import com.callarix.android.models.database.entities.catalogModel.Bookmark;
import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.SingleEmitter;

class CatalogCallback implements Callback<CatalogModel> {

    final SingleEmitter emitter;
    final InitDataModel initDataModel;
    final String profileId;
    final CatalogLoader loader;

    CatalogCallback(CatalogLoader loader, SingleEmitter emitter, InitDataModel initDataModel, String profileId) {
        this.loader = loader;
        this.emitter = emitter;
        this.initDataModel = initDataModel;
        this.profileId = profileId;
    }

    /**
     * Derives the id used as the viewing key. If there is a first VOD item, asset types U7D and
     * NPVR use its show id and other types use the editorial id, or 0 when that is absent. With no
     * VOD item, the first pass's show id is used. Otherwise the id is 0. Example: a first VOD item
     * of type NPVR with show id 42 yields 42.
     */
    private int resolveContentId(Contenido content) {
        int id;

        if (content.getVodItems() != null && content.getVodItems().size() > 0 && content.getVodItems().get( 0) != null) {
            VodItem item = content.getVodItems().get(0);
            if ("U7D".equals(item.getAssetType()) || "NPVR".equals(item.getAssetType())) {
                id = item.getShowId();
            } else {
                id = content.getDatosEditoriales() != null ? content.getDatosEditoriales().getId() : 0;
            }
        } else if (content.getPases() != null && content.getPases().size() > 0 && content.getPases().get(0) != null) {
            Pase pase = content.getPases().get(0);
            id = pase.getShowId() != null ? pase.getShowId() : 0;
        } else {
            id = 0;
        }
        return id;
    }

    /**
     * Creates a new viewing row with contentId as both its content id and row id. It throws when
     * init data or the account number is missing, and applyBookmark catches and logs that. It
     * prefers timeElapsed over offset, catalogItemType over family, and completed over seen.
     */
    private void saveBookmarkAsViewing(int contentId, Bookmark contentBookmark) {
        Viewing viewing = new Viewing();
        int bookmarkPoint;
        if (initDataModel == null || TextUtils.isEmpty(initDataModel.getAccountNumber())) {
            throw new RuntimeException("Init data or account number are null");
        } else {
            int point = contentBookmark.getTimeElapsed() != null ? contentBookmark.getTimeElapsed() : contentBookmark.getOffset();
            // Negative positions are clamped, so -5 is stored as 0.
            bookmarkPoint = Math.max(point, 0);
        }

        viewing.setContentId(contentId);
        viewing.setId(contentId);
        viewing.setAccountNumber(initDataModel.getAccountNumber());
        viewing.setProfileIDSelected(profileId);
        viewing.setFamily(contentBookmark.getCatalogItemType() != null ? contentBookmark.getCatalogItemType() : contentBookmark.getFamily());
        viewing.setSeen(                contentBookmark.getCompleted() != null ? contentBookmark.getCompleted() : contentBookmark.getSeen()
        );
        viewing.setOffset(bookmarkPoint);

        loader.viewingRepository.insertViewing(viewing);
    }

    /**
     * Runs on the loader's executor. Bookmarks are applied only when a body exists and reports a
     * count above 0. The body is then handed to the emitter either way.
     */
    private void handleCatalogResponse(Response<CatalogModel> response, SingleEmitter<CatalogModel> emitter) {
        CatalogModel model = response.body();
        if (response.body() != null) {
            if (model.getCount() > 0) {
                for (Contenido content : model.getContenidos()) {
                    applyBookmark(content);
                }
            }
        }
        EmitterExtensions.trySuccess(emitter, response.body());
    }

    /**
     * Mutates the content in place. When init data or the profile id is missing, no lookup happens
     * and the content gets bookmark 0. A failed database lookup is logged and treated as no stored
     * viewing.
     */
    private void applyBookmark(Contenido content) {
        Viewing viewing = null;
        int contentId = resolveContentId(content);
        int offset = 0;
        if (initDataModel != null && profileId != null) {
            try {
                viewing = loader.viewingRepository.findViewing(
                        initDataModel.getAccountNumber(),
                        profileId,
                        contentId);
            } catch (Exception e) {
                Logger.info("No viewing recovered from database for content %s", contentId);
            }
            try {
                // A server bookmark wins: it updates an existing viewing or creates a new one.
                // Without one, the stored viewing's offset is reused. Example: server timeElapsed
                // 120 with a stored viewing at 30 updates the row to 120 and sets the content
                // bookmark to 120. The content keeps the unclamped value.
                if (content.getBookmarkObject() != null &&
                        (content.getBookmarkObject().getTimeElapsed() != null || content.getBookmarkObject().getOffset() != null)) {
                    offset = content.getBookmarkObject().getTimeElapsed() != null ?
                            content.getBookmarkObject().getTimeElapsed() : content.getBookmarkObject().getOffset();

                    if (viewing != null) {
                        updateViewingOffset(offset, viewing);
                    } else {
                        saveBookmarkAsViewing(contentId, content.getBookmarkObject());
                    }
                } else if (viewing != null) {
                    offset = viewing.getOffset();
                }
            } catch (Exception e) {
                Logger.exceptionWithMessage(e, "Problem parsing bookmark object from content");
            }
        }
        // These run even when the lookup was skipped, so each processed content leaves with the
        // resolved id and cleared audio and subtitle ids.
        content.setBookmark(offset);
        content.setId(contentId);
        content.setAudiosID(null);
        content.setSubtitleID(null);
    }

    /**
     * Clamps negatives to 0 before persisting the existing row.
     */
    private void updateViewingOffset(int offset, Viewing viewing) {
        offset = Math.max(offset, 0);
        viewing.setOffset(offset);
        loader.viewingRepository.updateViewing(viewing);
    }

    @Override
    public void onFailure(Call<CatalogModel> call, Throwable t) {
        // The subscriber sees a RuntimeException that carries only the original message.
        Logger.exception(t);
        EmitterExtensions.tryError(emitter, new RuntimeException(t.getMessage()));
    }

    @Override
    public void onResponse(Call<CatalogModel> call, Response<CatalogModel> response) {
        // Database work is posted to the loader's executor rather than run in the response
        // callback. Error statuses are reported directly with their HTTP code.
        if (response.isSuccessful()) {
            loader.executor.execute(() -> CatalogCallback.this.handleCatalogResponse(response, emitter));
        } else {
            EmitterExtensions.tryError(emitter, new RuntimeException("Result code" + response.code()));
        }
    }
}
