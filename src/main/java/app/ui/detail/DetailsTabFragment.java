/*
 * Shows one TheDetail. newInstance stores it in the arguments, onCreate reads it back and fails
 * fast if it is absent, and onCreateView inflates the binding. onViewCreated then fills the
 * synopsis, a block of directors and actors with styled labels, and the cover image loaded through
 * Glide. onDestroyView cancels the image load and releases the binding, so the binding is usable
 * only between onCreateView and onDestroyView.
 */
package app.ui.detail;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.DetailItemsBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.callarix.android.models.domain.TheDetail;

import es.belbefen.yomvi.R;

import timber.log.Timber;

public class DetailsTabFragment extends Fragment {
    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private DetailItemsBinding binding;
    private TheDetail detail;

    /**
     * Fill info in the UI.
     */
    private void fillInfo() {
        Timber.d("---> fillInfo()");
        // The synopsis goes to subtitleText, while the people block built below goes to titleText.
        binding.subtitleText.setText(detail.getBasicInfo().getSynopsis());

        // append directors and actors
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Records that the directors block was written, so a blank line separates it from the
        // actors only when both are present.
        boolean shouldJump = false;
        if (detail.getBasicInfo().getDirectors() != null) {
            shouldJump = true;
            // Only the label carries the light sans-serif span, which sets it apart from the plain
            // names appended after it.
            stringBuilder.append(getString(R.string.content_detail_directors), new TypefaceSpan("sans-serif-light"), 0x21);
            stringBuilder.append(System.lineSeparator());
            stringBuilder.append(detail.getBasicInfo().getDirectors());
        }
        if (detail.getBasicInfo().getActors() != null) {
            if (shouldJump) {
                // With both present the text reads: directors label, newline, directors, two
                // newlines, staff label, newline, actors.
                stringBuilder.append(System.lineSeparator())
                        .append(System.lineSeparator());
            }
            stringBuilder.append(getString(R.string.content_detail_staff), new TypefaceSpan("sans-serif-light"), 0x21);
            stringBuilder.append(System.lineSeparator());
            stringBuilder.append(detail.getBasicInfo().getActors());
        }

        binding.titleText.setText(stringBuilder);
        // When directors and actors are both null the builder stays empty and the view is hidden.
        binding.titleText.setVisibility(TextUtils.isEmpty(stringBuilder) ? View.GONE : View.VISIBLE);

        // The image loads only when the binding has an imageView; onDestroyView uses the same
        // check before clearing it.
        if (binding.imageView != null) {
            Glide.with(binding.imageView)
                    .load(detail.getBasicInfo().getCoverImageUrl()).transform(new RoundedCorners(6))
                    .into(binding.imageView);
        }
        Timber.d("<--- fillInfo()");
    }

    public static DetailsTabFragment newInstance(TheDetail detail) {
        Bundle arguments = new Bundle();
        // This key must match the one read back in onCreate.
        arguments.putParcelable("data", detail);
        DetailsTabFragment fragment = new DetailsTabFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onCreate has already guaranteed detail is non-null, and onCreateView has set binding, so
        // fillInfo can dereference both.
        fillInfo();
    }

    /**
     * Detail extras.
     *
     * @param savedInstanceState Saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // detail stays null when there are no arguments. A fragment not built through newInstance
        // therefore fails here rather than later in fillInfo.
        if (getArguments() != null) {
            detail = getArguments().getParcelable("data");
        }
        if (detail == null) {
            throw new RuntimeException("No parameters passed to fragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        binding = DetailItemsBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            if (binding.imageView != null) {
                // Cancels any pending load and releases the image before the view goes away.
                Glide.with(binding.imageView).clear(binding.imageView);
            }
            binding.unbind();
            // Dropping the reference stops the fragment holding the destroyed view; any fillInfo
            // call after this point would fail on the null binding.
            binding = null;
        }
    }

}
