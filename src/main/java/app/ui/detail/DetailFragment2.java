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

import com.bumptech.glide.b_2;
import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.callarix.android.models.domain.TheDetail;

import es.belbefen.yomvi.R;

import xh.a_2;

/**
 * Shows the synopsis, directors, actors and cover image of the TheDetail passed in through
 * newInstance.
 */
public class DetailFragment2 extends Fragment {
    private DetailItemsBinding binding;
    private TheDetail detail;

    /**
     * Fill info in the UI.
     */
    private void fillInfo2() {
        a_2.d("---> fillInfo()");
        binding.subtitleText.setText(detail.getBasicInfo().getSynopsis());

        // append directors and actors
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Set once directors are appended, so a blank line separates the two blocks only when both
        // are present.
        boolean shouldJump = false;
        if (detail.getBasicInfo().getDirectors() != null) {
            shouldJump = true;
            stringBuilder.append(G1(R.string.content_detail_directors), new TypefaceSpan("sans-serif-light"), 0x21);
            stringBuilder.append(System.lineSeparator());
            stringBuilder.append(detail.getBasicInfo().getDirectors());
        }
        if (detail.getBasicInfo().getActors() != null) {
            if (shouldJump) {
                stringBuilder.append(System.lineSeparator())
                        .append(System.lineSeparator());
            }
            stringBuilder.append(G1(R.string.content_detail_staff), new TypefaceSpan("sans-serif-light"), 0x21);
            stringBuilder.append(System.lineSeparator());
            stringBuilder.append(detail.getBasicInfo().getActors());
        }

        binding.titleText.setText(stringBuilder);
        // Hidden when directors and actors are both null, because the builder then stays empty.
        binding.titleText.setVisibility(TextUtils.isEmpty(stringBuilder) ? View.GONE : View.VISIBLE);

        if (binding.imageView != null) {
            b_2.u(binding.imageView)
                    .t(detail.getBasicInfo().getCoverImageUrl()).g0(new e0_2(6))
                    .w0(binding.imageView);
        }
        a_2.d("<--- fillInfo()");
    }

    public static DetailFragment2 newInstance(TheDetail detail) {
        Bundle arguments = new Bundle();
        // This key must match the one read back in g2.
        arguments.putParcelable("data", detail);
        DetailFragment2 fragment = new DetailFragment2();
        fragment.p3(arguments);
        return fragment;
    }

    @Override
    public void F2(View view, Bundle savedInstanceState) {
        fillInfo2();
    }

    /**
     * Detail extras.
     *
     * @param savedInstanceState Saved instance state.
     */
    @Override
    public void g2(Bundle savedInstanceState) {
        super.g2(savedInstanceState);
        // detail stays null when there are no arguments. A fragment not built through newInstance
        // therefore fails here rather than later in fillInfo2.
        if (b1() != null) {
            detail = b1().getParcelable("data");
        }
        if (detail == null) {
            throw new RuntimeException("No parameters passed to fragment");
        }
    }

    @Override
    public View k2(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        binding = DetailItemsBinding.inflate(inflater);
        binding.I(M1());
        return binding.s();
    }

    @Override
    public void n2() {
        super.n2();
        if (binding != null) {
            if (binding.imageView != null) {
                b_2.u(binding.imageView).o(binding.imageView);
            }
            binding.L();
            // Nulling the binding lets the check above skip this work on a repeated call.
            binding = null;
        }
    }

}
