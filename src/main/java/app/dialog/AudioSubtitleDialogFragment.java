/*
 * Presents audio and subtitle track choices in a dialog whose window is untitled, transparent and
 * in immersive full screen. Callers set the preselected names and listeners before the view is
 * created. onCreateView then reads the "audios" and "subtitles" string lists from the arguments,
 * fixes the height of any list longer than four entries, and builds one TrackListAdapter per list
 * starting at the matching index. Taps come back from the adapters into onAudioClick and
 * onSubtitleClick, which move the highlight, store the choice and forward the name. The two
 * selection listeners are static, so every instance shares them.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PopupTracksDialogBinding;

import app.util.AppUtils;

import app.adapter.TrackListAdapter;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class AudioSubtitleDialogFragment extends DialogFragment implements TrackListAdapter.OnAudioTrackClickListener, TrackListAdapter.OnSubtitleTrackClickListener {

    /**
     * A listener stored here outlives the fragment instance until resetState clears it or a setter
     * replaces it.
     */
    private static OnAudioSelectedListener audioListener;
    private static OnSubtitleSelectedListener subtitleListener;

    /**
     * Index highlighted when the audio adapter is built. It keeps its previous value when
     * audioSelected is null or matches no track, and each tap overwrites it.
     */
    private int audioPosition = 0;
    /**
     * Name searched for in the track list by exact string comparison. It is kept after a tap, so a
     * later onCreateView highlights the same track again.
     */
    private String audioSelected = null;
    private int subtitlePosition = 0;
    private String subtitleSelected = null;
    /**
     * Unlike the selection listeners, this one belongs to the instance and survives resetState.
     */
    private OnDismissListener dismissListener;

    private TrackListAdapter audioAdapter;
    private TrackListAdapter subtitleAdapter;

    private PopupTracksDialogBinding binding;

    //-------------------------------
    //          CALLBACK INTERFACES
    //-------------------------------

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnAudioSelectedListener {
        void onAudioSelected(String audio);
    }

    public interface OnSubtitleSelectedListener {
        void onSubtitleSelected(String subtitle);
    }

    //-------------------------------
    //          PRIVATE METHODS
    //-------------------------------

    private void loadAudioList(List<String> audioTracks) {
        Logger.d(" ---> loadRecyclerAudio()");
        // With a null or empty list nothing is configured, so the audio RecyclerView keeps
        // whatever the layout gives it.
        if (audioTracks != null && audioTracks.size() > 0) {
            binding.tracksList.setVisibility(View.VISIBLE);
            binding.tracksList.setLayoutManager(new LinearLayoutManager(requireActivity()));
            if (audioAdapter != null) {
                audioAdapter = null;
            }
            if (audioSelected != null) {
                // Linear search where the first equal name wins, so with duplicates the earliest
                // index is used. Example: tracks ["es", "en"] with audioSelected "en" give
                // audioPosition 1.
                for (int i = 0; i < audioTracks.size(); i++) {
                    if (audioTracks.get(i).compareTo(audioSelected) == 0) {
                        audioPosition = i;
                        break;
                    }
                }
            }
            Logger.i(" audioSelectedPosition : %s", audioPosition);
            // The adapter receives the starting index and reports taps back through this
            // fragment's onAudioClick.
            audioAdapter = new TrackListAdapter(requireActivity(), audioTracks, audioPosition);
            audioAdapter.setAudioClickListener(this);
            binding.tracksList.setAdapter(audioAdapter);
        }
    }

    /**
     * Same steps as loadAudioList applied to the subtitles list, except that the list's visibility
     * is left as the layout sets it.
     */
    private void loadSubtitleList(List<String> subtitleTracks) {
        Logger.d(" ---> loadRecyclerAudio()");
        if (subtitleTracks != null && subtitleTracks.size() > 0) {
            binding.subtitlesList.setLayoutManager(new LinearLayoutManager(requireActivity()));
            if (subtitleAdapter != null) {
                subtitleAdapter = null;
            }
            if (subtitleSelected != null) {
                for (int i = 0; i < subtitleTracks.size(); i++) {
                    // Example: subtitles ["off", "es"] with subtitleSelected "es" set
                    // subtitlePosition to 1; no match keeps the earlier value.
                    if (subtitleTracks.get(i).compareTo(subtitleSelected) == 0) {
                        subtitlePosition = i;
                        break;
                    }
                }
            }
            Logger.i(" subtitleSelectedPosition : %s", subtitlePosition);
            subtitleAdapter = new TrackListAdapter(requireActivity(), subtitleTracks, subtitlePosition);
            subtitleAdapter.setSubtitleClickListener(this);
            binding.subtitlesList.setAdapter(subtitleAdapter);
        }
    }

    /**
     * Height is 5.25 times AppUtils.dpToPx(40.0f, getContext()), truncated to int; a result of 80 gives
     * 420.
     */
    private void setListHeight(View list) {
        // The fresh params carry only width and height, replacing any params the view had before.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (int) ((AppUtils.dpToPx(40.0f, getContext()) * 5.25f))
        );
        list.setLayoutParams(params);
    }

    //-------------------------------
    //      METODOS DEL CICLO DE VIDA DEL FRAGMENT
    //-------------------------------

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onCreateDialog()");
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Window features must be requested before content is added, so this comes before any view
        // setup.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Shown while not focusable so the immersive system UI flags are applied before it takes focus
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        // The dialog is shown first so that its decor view exists when the immersive flags are
        // applied to it.
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Clearing the flag afterwards lets the dialog take focus and key input for the lists.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        return dialog;
    }

    /**
     * Clears positions, adapters and the static listeners, but leaves audioSelected,
     * subtitleSelected and dismissListener as they were. Because the listeners are static, this
     * also silences every other instance.
     */
    public void resetState() {
        Logger.d(" ---> deleteValues()");
        audioPosition = 0;
        subtitlePosition = 0;
        audioAdapter = null;
        subtitleAdapter = null;
        audioListener = null;
        subtitleListener = null;
    }

    public void setAudioListener(OnAudioSelectedListener listener) {
        Logger.d(" ---> setAudioListener()");
        audioListener = listener;
    }

    /**
     * Takes effect only if called before onCreateView, which is where the name is matched. An
     * empty string resets audioPosition to 0, while null leaves it unchanged.
     */
    public void setAudioSelected(String audio) {
        Logger.d("---> setAudioSelected()");
        audioSelected = audio;
        if (audio != null && audio.compareTo("") == 0) {
            audioPosition = 0;
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        Logger.d(" ---> setOnDismissListener()");
        dismissListener = listener;
    }

    public void setSubtitleListener(OnSubtitleSelectedListener listener) {
        Logger.d(" ---> setSubtitleListener()");
        subtitleListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Logger.d(" ---> onAttach()");
        super.onAttach(context);
    }

    /**
     * Same rules as setAudioSelected for the subtitle list: "" resets subtitlePosition to 0 and
     * null leaves it unchanged.
     */
    public void setSubtitleSelected(String subtitle) {
        Logger.d("---> setAudioSelected()");
        subtitleSelected = subtitle;
        if (subtitle != null && subtitle.compareTo("") == 0) {
            subtitlePosition = 0;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(" ---> onCreateView()");
        // Inflated without the container; the dialog window hosts the root view.
        binding = PopupTracksDialogBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());


        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist, both keys must be present, because copying a null list into a
            // new ArrayList throws.
            List<String> audios = new ArrayList<>(arguments.getStringArrayList("audios"));
            List<String> subtitles = new ArrayList<>(arguments.getStringArrayList("subtitles"));
            Logger.d("ListAudio size = %s", audios.size());
            Logger.d("ListSubtitle size = %s", subtitles.size());
            // Only lists of five or more entries get the fixed height. Example: five audio tracks
            // fix tracksList's height, while four keep the height from the layout.
            if (audios.size() > 4) {
                Logger.d("---> configureAudioHeight()");
                setListHeight(binding.tracksList);
            }
            if (subtitles.size() > 4) {
                Logger.d("---> configureSubtitleHeight()");
                setListHeight(binding.subtitlesList);
            }
            // Heights are set before the adapters are attached. Both loaders use audioSelected and
            // subtitleSelected as the caller set them.
            loadAudioList(audios);
            loadSubtitleList(subtitles);

        }

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Logger.d(" ---> onDismiss()");
        super.onDismiss(dialog);
        // dismissListener is notified only when one has been set.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onSubtitleClick(String subtitle, int position) {
        Logger.d(" ---> onSubtitleClickListener()");
        Logger.i(" onSubtitleClickListener :: %s ", subtitle);
        // Stores the tap so a later load highlights the same track, then moves the adapter
        // highlight before notifying the listener.
        subtitlePosition = position;
        subtitleSelected = subtitle;
        subtitleAdapter.setSelectedPosition(position);
        // With no listener set, or after resetState, the tap only changes the highlight.
        if (subtitleListener != null) {
            subtitleListener.onSubtitleSelected(subtitle);
        }

    }

    @Override
    public void onAudioClick(String audio, int position) {
        Logger.d(" ---> onAudioClickListener()");
        Logger.i(" onAudioClickListener :: %s", audio);
        // Same order as onSubtitleClick: store the choice, move the highlight, then notify the
        // static audio listener if one is set.
        audioPosition = position;
        audioSelected = audio;
        audioAdapter.setSelectedPosition(position);
        if (audioListener != null) {
            audioListener.onAudioSelected(audio);
        }
    }
}
