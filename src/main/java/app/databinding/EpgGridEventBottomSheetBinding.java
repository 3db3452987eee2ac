package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.callarix.android.views.custom.ActionButtonView2;

/**
 * Holds the views of epg_grid_event_bottom_sheet, the sheet with an event's details and
 * actions in the EPG grid. A subclass finds them; the fields are named after the views' ids.
 */
public abstract class EpgGridEventBottomSheetBinding extends ViewDataBinding {

    public final ImageView epgBsArrowDown;

    public final ProgressBar epgBsDetailLoading;

    public final ConstraintLayout epgBsInfoContainer;

    public final TextView epgBsSubtitle;

    public final LinearLayout epgBsTimeContainer;

    public final TextView epgBsTitle;

    public final ImageButton epgGridBsButtonDownload;

    public final ActionButtonView2 epgGridBsButtonFavorites;

    public final ImageButton epgGridBsButtonInfo;

    public final ImageButton epgGridBsButtonPlay;

    public final ActionButtonView2 epgGridBsButtonRec;

    public final LinearLayout epgGridBsButtonsContainer;

    public final TextView epgGridBsDescription;

    public final AppCompatImageView epgGridBsImage;

    public final ImageView epgGridBsRate;

    public final LinearLayout epgGridBsRateContainer;

    public final TextView epgGridBsTimeEnd;

    public final ProgressBar epgGridBsTimeProgress;

    public final TextView epgGridBsTimeSeparator;

    public final TextView epgGridBsTimeStart;

    public final TextView epgGridBsType;

    public final TextView epgGridBsYear;

    protected EpgGridEventBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView epgBsArrowDown,
            ProgressBar epgBsDetailLoading,
            ConstraintLayout epgBsInfoContainer,
            TextView epgBsSubtitle,
            LinearLayout epgBsTimeContainer,
            TextView epgBsTitle,
            ImageButton epgGridBsButtonDownload,
            ActionButtonView2 epgGridBsButtonFavorites,
            ImageButton epgGridBsButtonInfo,
            ImageButton epgGridBsButtonPlay,
            ActionButtonView2 epgGridBsButtonRec,
            LinearLayout epgGridBsButtonsContainer,
            TextView epgGridBsDescription,
            AppCompatImageView epgGridBsImage,
            ImageView epgGridBsRate,
            LinearLayout epgGridBsRateContainer,
            TextView epgGridBsTimeEnd,
            ProgressBar epgGridBsTimeProgress,
            TextView epgGridBsTimeSeparator,
            TextView epgGridBsTimeStart,
            TextView epgGridBsType,
            TextView epgGridBsYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgBsArrowDown = epgBsArrowDown;
        this.epgBsDetailLoading = epgBsDetailLoading;
        this.epgBsInfoContainer = epgBsInfoContainer;
        this.epgBsSubtitle = epgBsSubtitle;
        this.epgBsTimeContainer = epgBsTimeContainer;
        this.epgBsTitle = epgBsTitle;
        this.epgGridBsButtonDownload = epgGridBsButtonDownload;
        this.epgGridBsButtonFavorites = epgGridBsButtonFavorites;
        this.epgGridBsButtonInfo = epgGridBsButtonInfo;
        this.epgGridBsButtonPlay = epgGridBsButtonPlay;
        this.epgGridBsButtonRec = epgGridBsButtonRec;
        this.epgGridBsButtonsContainer = epgGridBsButtonsContainer;
        this.epgGridBsDescription = epgGridBsDescription;
        this.epgGridBsImage = epgGridBsImage;
        this.epgGridBsRate = epgGridBsRate;
        this.epgGridBsRateContainer = epgGridBsRateContainer;
        this.epgGridBsTimeEnd = epgGridBsTimeEnd;
        this.epgGridBsTimeProgress = epgGridBsTimeProgress;
        this.epgGridBsTimeSeparator = epgGridBsTimeSeparator;
        this.epgGridBsTimeStart = epgGridBsTimeStart;
        this.epgGridBsType = epgGridBsType;
        this.epgGridBsYear = epgGridBsYear;
    }
}
