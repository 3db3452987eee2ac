package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrackHolderBinding;

import java.util.List;

/**
 * One row per track name (track_holder); the selected row shows the selector icon. A click goes to
 * the audio or the subtitle listener, whichever AudioSubtitleDialogFragment set on this list.
 */
public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.TrackViewHolder> {

    public interface OnAudioTrackClickListener {
        void onAudioClick(String audio, int position);
    }

    public interface OnSubtitleTrackClickListener {
        void onSubtitleClick(String subtitle, int position);
    }

    private final LayoutInflater inflater;
    private final List<String> tracks;
    private int selectedPosition;
    private OnAudioTrackClickListener audioClickListener;
    private OnSubtitleTrackClickListener subtitleClickListener;

    public TrackListAdapter(Context context, List<String> tracks, int selectedPosition) {
        this.inflater = LayoutInflater.from(context);
        this.tracks = tracks;
        this.selectedPosition = selectedPosition;
    }

    public void setAudioClickListener(OnAudioTrackClickListener listener) {
        this.audioClickListener = listener;
    }

    public void setSubtitleClickListener(OnSubtitleTrackClickListener listener) {
        this.subtitleClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrackViewHolder(TrackHolderBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, int position) {
        String track = tracks.get(position);
        holder.binding.textTrack.setText(track);
        holder.binding.imageTrack.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            if (audioClickListener != null) {
                audioClickListener.onAudioClick(tracks.get(current), current);
            }
            if (subtitleClickListener != null) {
                subtitleClickListener.onSubtitleClick(tracks.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    static class TrackViewHolder extends RecyclerView.ViewHolder {
        final TrackHolderBinding binding;

        TrackViewHolder(TrackHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
