/*
 * Abstract binding for the fragment_vod_video_view layout. It exposes the player view, web view,
 * cast button, loading animation, binge-watching view, six guidelines and several layouts as
 * public final fields. The constructor stores each view argument by position. The inflate methods
 * build the concrete binding through ViewDataBinding.inflateInternal and return it unattached to
 * any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.callarix.android.views.custom.AntiFraudLayout;
import com.callarix.android.views.custom.CustomCastButton;
import com.callarix.android.views.player.BingeWatchingView;

public abstract class FragmentVodVideoViewBinding extends ViewDataBinding {
	public final ImageButton imageButton;
	public final CustomCastButton castButton;
	public final LottieAnimationView loadingAnimation;
	public final BingeWatchingView bingeWatchingView;
	public final ConstraintLayout rootLayout;
	public final Guideline guidelineOne;
	public final Guideline guidelineTwo;
	public final Guideline guidelineThree;
	public final Guideline guidelineFour;
	public final Guideline guidelineFive;
	public final Guideline guidelineSix;
	public final ImageButton closeButton;
	public final AntiFraudLayout antiFraudLayout;
	public final ConstraintLayout containerLayout;
	public final StyledPlayerView playerView;
	public final TextView titleText;
	public final ConstraintLayout mediaLayout;
	public final WebView webView;

	/**
	 * Views are matched to fields by argument position, so a subclass must pass them in this
	 * order. localFieldCount is handed to ViewDataBinding unchanged and sets how many observable
	 * slots the binding can register.
	 */
	protected FragmentVodVideoViewBinding(Object bindingComponent, View root, int localFieldCount
		, ImageButton ImageButton
		, CustomCastButton CastButton
		, LottieAnimationView LoadingAnimation
		, BingeWatchingView BingeWatchingView
		, ConstraintLayout RootLayout
		, Guideline GuidelineOne
		, Guideline GuidelineTwo
		, Guideline GuidelineThree
		, Guideline GuidelineFour
		, Guideline guidelineFive
		, Guideline GuidelineSix
		, ImageButton CloseButton
		, AntiFraudLayout AntiFraudLayout
		, ConstraintLayout ContainerLayout
		, StyledPlayerView PlayerView
		, TextView TitleText
		, ConstraintLayout MediaLayout
		, WebView WebView
		) {
		super(bindingComponent, root, localFieldCount );
		this.imageButton = ImageButton;
		this.castButton = CastButton;
		this.loadingAnimation = LoadingAnimation;
		this.bingeWatchingView = BingeWatchingView;
		this.rootLayout = RootLayout;
		this.guidelineOne = GuidelineOne;
		this.guidelineTwo = GuidelineTwo;
		this.guidelineThree = GuidelineThree;
		this.guidelineFour = GuidelineFour;
		// Here the parameter has the same name as the field, so the this. qualifier is what makes
		// the field, not the parameter, receive the value.
		this.guidelineFive = guidelineFive;
		this.guidelineSix = GuidelineSix;
		this.closeButton = CloseButton;
		this.antiFraudLayout = AntiFraudLayout;
		this.containerLayout = ContainerLayout;
		this.playerView = PlayerView;
		this.titleText = TitleText;
		this.mediaLayout = MediaLayout;
		this.webView = WebView;
	}

	/**
	 * Uses the default component from DataBindingUtil.
	 */
	public static FragmentVodVideoViewBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentVodVideoViewBinding inflate(LayoutInflater inflater, Object component) {
		// The parent is null and attachToParent is false, so the caller attaches the returned
		// root.
		return ((FragmentVodVideoViewBinding) ViewDataBinding.inflateInternal(inflater, es.belbefen.yomvi.R.layout.fragment_vod_video_view, null, false, component));
	}
}
