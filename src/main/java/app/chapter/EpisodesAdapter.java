/*
 * Adapts one flat list of seasons (ContentGroup), chapters (ContentItem) and description rows
 * (EpisodeItem) to a RecyclerView. In singleExpand mode the list never changes shape: a season is
 * opened or closed through partial-bind payloads, and its episodes are handed to the listener
 * through onListUpdated. Otherwise, expanding a season inserts its header and items right after
 * its row in the shared list, and collapsing removes them again. Season clicks, selectSeason and
 * bindSeason share the selected, previous and expanded season fields. Chapter buttons call back
 * into onActionClick, which turns a button's tag into a row position for the ContentListener.
 */
package app.chapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.content2.BaseEntity;
import app.content2.ContentGroup;
import app.content2.ContentItem;
import app.content2.ContentListener;
import app.content2.EpisodeItem;

import app.ui.holder.ContentViewHolder;
import app.ui.holder.ExpandableDescriptionViewHolder;
import app.ui.holder.SimilarSeriesViewHolder;

import actions.ActionType;

import com.callarix.android.views.custom.ActionButtonView3;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActionButtonView3.ActionClickListener {


    /**
     * The constructor stores the caller's list reference, and expandSeason and collapseSeason add
     * and remove rows in it directly, so the caller sees those changes too.
     */
    private final List<BaseEntity> items;
    private final ContentListener seasonListener;
    private final ContentViewHolder.DownloadChecker chapterListener;
    private final boolean compactMode;
    /**
     * When true, seasons open only through payloads and requestEpisodes, and no rows are inserted
     * into items.
     */
    private final boolean singleExpand;

    /**
     * Holds a season index taken from season.index or the row tag; -1 means
     * nothing is selected.
     */
    private int selectedSeasonId = -1;
    /**
     * Holds the selection from before the latest click or selectSeason call; requestEpisodes
     * compares it with selectedSeasonId.
     */
    private int previousSelectedSeasonId = -1;
    /**
     * The season currently open, or -1. In singleExpand mode isSeasonExpanded reads this field;
     * otherwise expandSeason uses it to close the season that is already open.
     */
    private int expandedSeasonId = -1;

    private final boolean useInitialSeason;
    /**
     * Applied only when useInitialSeason is true and this value is not -1.
     */
    private final int initialSeasonId;

    public EpisodesAdapter(List<BaseEntity> items, ContentListener listener, boolean singleExpand, ContentViewHolder.DownloadChecker chapterListener,
                           boolean compactMode, boolean useInitialSeason, int initialSeasonId) {
        this.items = items;
        this.seasonListener = listener;
        this.singleExpand = singleExpand;
        this.chapterListener = chapterListener;
        this.compactMode = compactMode;
        this.useInitialSeason = useInitialSeason;
        this.initialSeasonId = initialSeasonId;
        // Stable ids come from each entity's identifier, so RecyclerView can match rows across
        // inserts and removals; identifiers should differ between items.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).identifier;
    }

    @Override
    public int getItemViewType(int position) {
        // These three values must match the branches in onCreateViewHolder; any other entity type
        // throws.
        if (items.get(position) instanceof ContentGroup)
            return 0;
        else if (items.get(position) instanceof ContentItem)
            return 1;
        else if (items.get(position) instanceof EpisodeItem)
            return 2;
        else throw new IllegalArgumentException("Data Type not available");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the bind path. In compact mode, description holders are left
        // unbound.
        if (holder instanceof SimilarSeriesViewHolder)
            bindSeason((SimilarSeriesViewHolder)holder, position);
        else if (holder instanceof ContentViewHolder)
            bindChapter((ContentViewHolder) holder, position);
        else if (!compactMode)
            bindEpisode((ExpandableDescriptionViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A chapter update payload carries the chapter position after the "-"
        if (!payloads.isEmpty()) {
            // Example: the payload "PAYLOAD_UPDATE_CHAPTER-3" gives "3", and the season holder
            // redraws its inner row 3. "PAYLOAD_UPDATE_CHAPTER--1" gives -1, which is skipped. The
            // return ends handling of any later payloads in this batch.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String payloadString = (String) payload;
                    if ((payloadString.contains(PAYLOAD_UPDATE_CHAPTER))) {
                        String remaining = payloadString.substring(payloadString.indexOf("-") + 1);
                        if (!TextUtils.isEmpty(remaining)) {
                            int positionToChange = Integer.parseInt(remaining);
                            if (positionToChange >= 0)
                                ((SimilarSeriesViewHolder) holder).notifyItemChanged(positionToChange);
                        }
                        return;
                    }
                }
                // The expand payload is honoured only on season holders; collapse is cast without
                // that check.
                if ((payload.equals(PAYLOAD_EXPAND)) && holder instanceof SimilarSeriesViewHolder)
                    ((SimilarSeriesViewHolder) holder).toggleDescription(true, compactMode);
                if (payload.equals(PAYLOAD_COLLAPSE))
                    ((SimilarSeriesViewHolder) holder).toggleDescription(false, compactMode);
            }
        } else {
            // With no payloads, the RecyclerView base method falls through to the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is a season row, 1 is a chapter row, and any other value is a description
        // row that gets seasonListener.
        if (viewType == 0)
            return new SimilarSeriesViewHolder(inflater.inflate(R.layout.item_episodes_season, parent, false));
        else if (viewType == 1)
            return new ContentViewHolder(inflater.inflate(R.layout.item_episodes_chapter, parent, false), compactMode, useInitialSeason);
        else
            return new ExpandableDescriptionViewHolder(inflater.inflate(R.layout.item_episodes_season_description, parent, false), seasonListener);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Chapter holders get recycle() whenever RecyclerView recycles their row.
        if (holder instanceof ContentViewHolder)
            ((ContentViewHolder) holder).recycle();
    }
    private void bindSeason(SimilarSeriesViewHolder holder, int position) {
        ContentGroup season = (ContentGroup) items.get(position);
        // On the first bind with nothing selected, the first season bound becomes selected, unless
        // an initial season is used. In that case initialSeasonId applies when it is not -1.
        if (selectedSeasonId < 0 && singleExpand && !useInitialSeason)
            selectedSeasonId = season.index;
        if (selectedSeasonId < 0 && useInitialSeason && (initialSeasonId != -1)){
            selectedSeasonId = initialSeasonId;
        }
        holder.bind(season, singleExpand, seasonListener, chapterListener, compactMode, useInitialSeason);
        // Set season id from view as tag for use when clicking the item
        holder.itemView.setTag(season.index);
        // Selection and description state are recomputed on every bind, so recycled rows follow
        // selectedSeasonId.
        holder.itemView.setSelected(selectedSeasonId == season.index);
        holder.toggleDescription(selectedSeasonId == season.index, compactMode);
        // The listener is attached again on each bind. The season comes from the view's tag rather
        // than a captured position, because a reused row may now show a different season.
        holder.itemView.setOnClickListener(view -> onSeasonItemClick(holder, view));
    }

    private void bindChapter(ContentViewHolder holder, int position) {
        ContentItem chapter = (ContentItem) items.get(position);
        // Chapter rows are bound here. setItemId then records the chapter's identifier on the
        // holder.
        holder.bind(chapter, chapterListener);
        holder.setItemId(chapter.identifier);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_play)).setActionListener(this);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_downloads)).setActionListener(this);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_record)).setActionListener(this);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_restart)).setActionListener(this);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_stop_watching)).setActionListener(this);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_share)).setActionListener(this);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_like)).setActionListener(this);
        ((ActionButtonView3) holder.itemView.findViewById(R.id.chapter_btn_info)).setActionListener(this);
        // In compact mode a title tap always acts as the info button. An image tap does so only
        // when the play button is GONE.
        if (compactMode) {
            holder.itemView.findViewById(R.id.chapter_title).setOnClickListener(view -> onTitleClick(holder, view));
            holder.itemView.findViewById(R.id.chapter_image).setOnClickListener(view -> onImageClick(holder, view));
        }
    }

    private static void onTitleClick(ContentViewHolder holder, View v) {
        // performClick runs the info button's own listener, so the tap takes the same path as a
        // real press.
        holder.itemView.findViewById(R.id.chapter_btn_info).performClick();
    }

    private static void onImageClick(ContentViewHolder holder, View v) {
        if (holder.itemView.findViewById(R.id.chapter_btn_play).getVisibility() == View.GONE)
            holder.itemView.findViewById(R.id.chapter_btn_info).performClick();
    }

    private void bindEpisode(ExpandableDescriptionViewHolder holder, int position) {
        holder.bind((EpisodeItem) items.get(position));
    }

    /**
     * Example in singleExpand mode: season 2 is open and season 3 is clicked. Previous becomes 2
     * and selected becomes 3. Row 2 gets PAYLOAD_COLLAPSE, requestEpisodes(3) reports a change,
     * and row 3 gets PAYLOAD_EXPAND. If season 3 is clicked again instead, it is already expanded,
     * so it is collapsed and expandedSeasonId returns to -1.
     */
    private void onSeasonItemClick(SimilarSeriesViewHolder holder, View view) {
        int seasonId = (int) view.getTag();
        previousSelectedSeasonId = selectedSeasonId;
        selectedSeasonId = seasonId;
        if (singleExpand) {
            int oldPosition = findSeasonPosition(previousSelectedSeasonId);
            if (oldPosition >= 0 && isSeasonExpanded(previousSelectedSeasonId)) {
                notifyItemChanged(oldPosition, PAYLOAD_COLLAPSE);
            }
            int position = findSeasonPosition(selectedSeasonId);
            if (position >= 0) {
                if (isSeasonExpanded(selectedSeasonId)) {
                    notifyItemChanged(position, PAYLOAD_COLLAPSE);
                    expandedSeasonId = -1;
                } else {
                    requestEpisodes(selectedSeasonId);
                    notifyItemChanged(position, PAYLOAD_EXPAND);
                    expandedSeasonId = selectedSeasonId;
                }
            }
        } else {
            // The arrow gets the state after the click: true when the season was closed and is
            // about to open. It is set before the list changes.
            holder.updateArrow(!isSeasonExpanded(seasonId));
            if (isSeasonExpanded(seasonId)) {
                collapseSeason(seasonId);
            } else {
                expandSeason(seasonId);
            }
        }
    }

    // Returns the list with the episodes of expanded seasons inserted after their season
    public List<BaseEntity> withExpandedItems (List<? extends BaseEntity> list) {
        // A null list gives an empty list. In singleExpand mode, or when no season is open, the
        // input list itself is returned rather than a copy.
        if (list == null) {
            return Collections.emptyList();
        } else {
            List<BaseEntity> addedItems = new ArrayList<>();
            if (singleExpand)
                return (List<BaseEntity>) list;
            // The open seasons are found in the current items, not in the new list, so the new
            // list inherits whatever is open now.
            List<Integer> expandedSeasonsIds = getExpandedSeasonIds();
            if (!expandedSeasonsIds.isEmpty()) {
                for (BaseEntity item : list) {
                    addedItems.add(item);
                    if (item instanceof ContentGroup) {
                        ContentGroup season = (ContentGroup) item;
                        if (expandedSeasonsIds.contains(season.index)) {
                            // re-insert removed episodes
                            if (!compactMode && season.header != null)
                                addedItems.add(season.header);
                            addedItems.addAll(season.items);
                        }
                    }
                }
                return addedItems;
            } else {
                return (List<BaseEntity>) list;
            }
        }
    }

    /**
     * A seasonId of 0 or less means no explicit choice; in singleExpand or compactMode the saved
     * selection is used instead. Nothing more happens if that season is already expanded.
     */
    public void selectSeason(int seasonId) {
        // Be sure to select the saved season id
        if (seasonId <= 0 && (singleExpand || compactMode))
            seasonId = selectedSeasonId;

        // The old selection is kept so requestEpisodes can tell whether the season actually
        // changed.
        previousSelectedSeasonId = selectedSeasonId;
        selectedSeasonId = seasonId;

        if (!isSeasonExpanded(seasonId)) {
            // Check if season has been added to the list
            if (singleExpand) {
                // A season not yet in the list (position -1) triggers nothing, but
                // selectedSeasonId is still set, so a later bindSeason marks it selected.
                int position = findSeasonPosition(seasonId);
                if (position >= 0) {
                    // The row to close is found through expandedSeasonId, not the previous
                    // selection.
                    int oldPosition = findSeasonPosition(expandedSeasonId);
                    if (oldPosition >= 0)
                        notifyItemChanged(oldPosition, PAYLOAD_COLLAPSE);
                    requestEpisodes(seasonId);
                    notifyItemChanged(position, PAYLOAD_EXPAND);
                    expandedSeasonId = seasonId;
                }
            } else {
                expandSeason(seasonId);
            }
        }
    }

    @Override
    public void onActionClick(ActionButtonView3 v, ActionType actionType, boolean selected, boolean hasFocus) {
        int position = -1;
        try {
            long id = (long) v.getTag();
            position = findChapterPosition(id);
        } catch (Exception ignore) {}
        if (position < 0)
            return;
        // Play goes to onItemClick. Both download types go to onItemFocusChanged with false. The
        // other listed actions go to onActionButtonClick. Any unlisted action type does nothing.
        switch (actionType) {
            case TYPE_PLAY:
                if (seasonListener != null)
                    seasonListener.onItemClick(v, position);
                break;
            case TYPE_DOWNLOAD_EPISODES:
            case TYPE_DOWNLOAD:
                if (seasonListener != null)
                    seasonListener.onItemFocusChanged(v, position, false, hasFocus);
                break;
            case TYPE_STOP_WATCHING:
            case TYPE_RECORD:
            case TYPE_SHARE:
            case TYPE_LIKE:
            case TYPE_RESTART:
            case TYPE_INFO:
                if (seasonListener != null)
                    seasonListener.onActionButtonClick(v, selected, position);
                break;
        }
    }

    /**
     * Expand and collapse payloads are matched with equals against these exact strings.
     */
    private static final String PAYLOAD_COLLAPSE = "PAYLOAD_COLLAPSE", PAYLOAD_EXPAND = "PAYLOAD_EXPAND";
    /**
     * Matched with contains, and always followed by "-" and a chapter position.
     */
    private static final String PAYLOAD_UPDATE_CHAPTER = "PAYLOAD_UPDATE_CHAPTER";

    // region Update actions
    public void refreshAll() {
        // A full rebind of every row, with no payloads.
        notifyDataSetChanged();
    }
    public void updateChapterProgress(int chapterPosition) {
        // Only sends the update while a season is open. The payload goes to that season's row, so
        // chapterPosition is a row inside the season holder, not an adapter position.
        if (expandedSeasonId >= 0) {
            int position = findSeasonPosition(expandedSeasonId);
            notifyItemChanged(position, PAYLOAD_UPDATE_CHAPTER + "-" + chapterPosition);
        }
    }
    // endregion

    private void collapseSeason(int seasonId) {
        // An unknown season id leaves the list unchanged.
        ContentGroup season = findSeasonById(seasonId);
        if (season == null)
            return;

        // This assumes the season's rows sit right after it, as expandSeason placed them. Example:
        // season at 4 with 5 items and a header, not compact: rows 5 to 10 are removed, range (5,
        // 6) is reported, and row 4 gets PAYLOAD_COLLAPSE.
        int itemsStart = items.indexOf(season) + 1;
        int itemsCount = season.items.size();
        if (season.header != null && !compactMode) {
            itemsCount += 1;
            items.remove(season.header);
        }
        // removeAll drops every element equal to one of the season's items, wherever it appears in
        // the list.
        items.removeAll(season.items);
        notifyItemRangeRemoved(itemsStart, itemsCount);
        notifyItemChanged(itemsStart - 1, PAYLOAD_COLLAPSE);
        expandedSeasonId = -1;
    }

    public void expandSeason(int seasonId) {
        // Outside singleExpand mode, opening one season first closes the open one, so at most one
        // season is expanded at a time.
        if (expandedSeasonId != -1 && !singleExpand) {
            collapseSeason(expandedSeasonId);
        }
        // Set before the season is looked up, so it is assigned even when the id is not found.
        expandedSeasonId = seasonId;

        ContentGroup season = findSeasonById(seasonId);
        if (season == null)
            return;
        // Example: season at 2 with a header and 3 items, not compact: the header goes to 3, the
        // items fill 4 to 6, range (3, 4) is reported, and row 2 gets PAYLOAD_EXPAND.
        int headerPosition = items.indexOf(season);
        int itemsStart = headerPosition + 1;
        int itemsCount = season.items.size();
        if (season.header != null && !compactMode) {
            itemsCount += 1;
            items.add(itemsStart++, season.header);
        }
        items.addAll(itemsStart, season.items);
        notifyItemRangeInserted(headerPosition + 1, itemsCount);
        notifyItemChanged(headerPosition, PAYLOAD_EXPAND);
    }

    private void requestEpisodes(int seasonPosition) {
        // The argument is looked up as a season index, like every other season id here.
        ContentGroup season = findSeasonById(seasonPosition);
        if (season == null)
            return;
        // The listener gets a new list, so changes it makes do not reach season.items.
        List<BaseEntity> episodes = new ArrayList<>(season.items);
        // The second argument is true when the selection changed since the previous click or
        // selectSeason.
        seasonListener.onListUpdated(episodes, previousSelectedSeasonId != selectedSeasonId);
    }

    /**
     * Outside singleExpand mode, a season counts as open when any chapter or description row in
     * items has a contentId equal to its index. Inserted rows must therefore carry their season's
     * index as contentId.
     */
    private boolean isSeasonExpanded(int seasonId) {
        if (singleExpand) {
            return expandedSeasonId == seasonId;
        } else {
            for (BaseEntity item : items) {
                if ((item instanceof ContentItem) && ((ContentItem) item).contentId == seasonId)
                    return true;
                else if ((item instanceof EpisodeItem) && ((EpisodeItem) item).contentId == seasonId)
                    return true;
            }
            return false;
        }
    }

    /**
     * Only withExpandedItems uses this, and only outside singleExpand mode.
     */
    private List<Integer> getExpandedSeasonIds() {
        List<Integer> list = new ArrayList<>();
        for (BaseEntity item : items) {
            if (item instanceof ContentGroup) {
                ContentGroup season = (ContentGroup) item;
                if (isSeasonExpanded(season.index))
                    list.add(season.index);
            }
        }
        return list;
    }
    /**
     * Returns the first season with a matching index, or null when none matches.
     */
    private ContentGroup findSeasonById(int seasonId) {
        for (BaseEntity item : items) {
            if (item instanceof ContentGroup) {
                ContentGroup season = (ContentGroup) item;
                if (season.index == seasonId)
                    return season;
            }
        }
        return null;
    }

    /**
     * Returns -1 when no season matches; callers check for position >= 0 before notifying.
     */
    private int findSeasonPosition(int seasonId) {
        for (int i = 0; i < items.size(); i++) {
            BaseEntity item = items.get(i);
            if ((item instanceof ContentGroup) && ((ContentGroup) item).index == seasonId)
                return i;
        }
        return -1;
    }

    /**
     * Only chapter rows match. The result is an adapter position, because items backs the adapter
     * directly.
     */
    private int findChapterPosition(long itemId) {
        for (int i = 0; i < items.size(); i++) {
            BaseEntity item = items.get(i);
            if (item instanceof ContentItem && item.identifier == itemId)
                return i;
        }
        return -1;
    }
}
