/*
 * Shows the current song's art, animated while told to, and a like button that adds or removes the
 * current queue song in the favourites preference string. Setters store their value in a field and
 * touch views only once onCreateView has found them, and onCreateView replays the stored values,
 * so callers need no set order. The current song and shuffle state are read from PlayQueue's
 * static fields each time.
 */
package com.garrivia.musicapp.fragment;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.musicplayer.garrivia.mp3.R;

/**
 * The player's album art page: the current song's art, the like button that keeps the favourites
 * list (comma-ended ids, newest first, like the history) and the shuffle state. Each setter may be
 * called before the view exists; the view shows the latest state once it is created.
 */
public class PlaybackFragment extends Fragment implements View.OnClickListener {

    private ImageView thumbView;
    private Button likeButton;
    private ImageView shuffleIcon;
    private Bitmap songThumb;
    private boolean rotating;

    public static PlaybackFragment newInstance() {
        return new PlaybackFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playback, container, false);
        thumbView = view.findViewById(R.id.album_art);
        likeButton = view.findViewById(R.id.btn_like);
        shuffleIcon = view.findViewById(R.id.btn_shuffle);
        likeButton.setOnClickListener(this);
        setSongThumb(songThumb);
        setThumbRotating(rotating);
        updateLikeIcon();
        updateShuffleIcon();
        return view;
    }

    public void setSongThumb(Bitmap bitmap) {
        songThumb = bitmap;
        if (thumbView == null) return;
        if (bitmap != null) {
            thumbView.setImageBitmap(bitmap);
        } else {
            thumbView.setImageResource(R.drawable.ic_music_thumbnail);
        }
    }

    public void setThumbRotating(boolean rotating) {
        this.rotating = rotating;
        if (thumbView == null) return;
        if (rotating) {
            thumbView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1));
        } else {
            thumbView.clearAnimation();
        }
    }

    private String currentEntry() {
        // Null when the current index is outside the queue, which disables the like button.
        if (PlayQueue.currentIndex < 0 || PlayQueue.currentIndex >= PlayQueue.queue.size()) return null;
        // Entries carry their trailing comma so they match the stored list format exactly.
        return PlayQueue.queue.get(PlayQueue.currentIndex).getMediaId() + ",";
    }

    private static boolean listed(String list, String entry) {
        // The leading comma keeps an id from matching the end of a longer one: in "112,7," the
        // entry "12," is not found, though "112,7," alone contains "12,".
        return ("," + list).contains("," + entry);
    }

    public void updateLikeIcon() {
        if (likeButton == null || getActivity() == null) return;
        String entry = currentEntry();
        String favorites = PrefsHelper.getPreferences(getActivity()).getString("pref_list_favorites", "");
        likeButton.setEnabled(entry != null);
        likeButton.setText(entry != null && listed(favorites, entry) ? R.string.liked : R.string.like);
    }

    public void updateShuffleIcon() {
        if (shuffleIcon == null) return;
        shuffleIcon.setImageResource(PlayQueue.shuffle ? R.drawable.ic_shuffle : R.drawable.ic_no_shuffle);
    }

    /** The like button adds the current song to the favourites, or takes it out again. */
    @Override
    public void onClick(View view) {
        String entry = currentEntry();
        if (entry == null) return;
        SharedPreferences prefs = PrefsHelper.getPreferences(getActivity());
        String favorites = prefs.getString("pref_list_favorites", "");
        // Every copy of the entry is removed first: with "5,9," and entry "9,", this gives "5,".
        String updated = ("," + favorites).replace("," + entry, ",").substring(1);
        // Only a song that was not listed is put back, at the front, so a tap on "3," with "5,9,"
        // stores "3,5,9," while a tap on a listed song just removes it.
        if (!listed(favorites, entry)) {
            updated = entry + updated;
        }
        prefs.edit().putString("pref_list_favorites", updated).apply();
        updateLikeIcon();
    }
}
