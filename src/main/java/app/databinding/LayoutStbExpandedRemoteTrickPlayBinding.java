package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding exposing the twelve icons and nine guidelines of
 * layout_stb_expanded_remote_trick_play. It has no inflate helpers, so only a subclass constructor
 * creates it.
 */
public abstract class LayoutStbExpandedRemoteTrickPlayBinding extends ViewDataBinding {
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    public final AppCompatImageView icon5;
    public final AppCompatImageView icon6;
    public final AppCompatImageView fwdButton;
    public final AppCompatImageView yellowButton;
    public final AppCompatImageView playPauseButton;
    public final AppCompatImageView recButton;
    public final AppCompatImageView rewButton;
    public final AppCompatImageView stopButton;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    public final Guideline guideline7;
    public final Guideline guideline8;
    public final Guideline guideline9;

    /**
     * Parameters are positional: icons 1 to 12, then guidelines 1 to 9, each assigned to the field
     * in the same place. A subclass passing views in another order binds the wrong view without
     * any error. All icons share one type and all guidelines another, so the compiler cannot catch
     * it.
     */
    protected LayoutStbExpandedRemoteTrickPlayBinding(Object obj, View view, int i, AppCompatImageView imageView,
                                           AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4,
                                           AppCompatImageView  imageView5, AppCompatImageView  imageView6, AppCompatImageView  imageView7,
                                           AppCompatImageView imageView8, AppCompatImageView  imageView9, AppCompatImageView  imageView10,
                                           AppCompatImageView imageView11, AppCompatImageView imageView12, Guideline guideline, Guideline guideline2,
                                           Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
                                           Guideline guideline7, Guideline guideline8, Guideline guideline9) {
        super(obj, view, i);
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.icon5 = imageView5;
        this.icon6 = imageView6;
        this.fwdButton = imageView7;
        this.yellowButton = imageView8;
        this.playPauseButton = imageView9;
        this.recButton = imageView10;
        this.rewButton = imageView11;
        this.stopButton = imageView12;
        this.guideline1 = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
    }

}
