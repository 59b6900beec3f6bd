/*
 * Shows the shared play queue as a vertical list, starts playback when a row is selected, and runs
 * per-track actions picked from a dialog. A row click saves its index in selectedPosition and
 * opens an action chooser targeted at this fragment. The chooser's answer arrives in
 * onActivityResult, which uses that saved index to find the track and dispatches on the result
 * code to rename, delete, show details, send, set as ringtone or add to a playlist. The list is
 * the same List object as PlayQueue.queue, so removals and replacements made on the queue are what
 * the adapter redraws.
 */
package com.garrivia.musicapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorrono.aesadsnetwork.BannerAdView;
import com.garrivia.musicapp.PlaylistStore;
import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.adapter.SongAdapter;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.DialogUtils;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.dialog.ToastHelper;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.playback.PlaybackControl;
import com.garrivia.musicapp.ui.SelectionListener;
import com.musicplayer.garrivia.mp3.R;

import java.io.File;
import java.util.List;

public class MusicListFragment extends Fragment {

    /**
     * Created in setupList during onCreateView, so refreshList and the dialog callbacks assume the
     * view already exists.
     */
    private SongAdapter adapter;
    private BannerAdView adBanner = null;

    /**
     * Holds a reference to PlayQueue.queue, not a copy, so a change made through either name is
     * seen through both.
     */
    private List<SortableTrack> songs;
    /**
     * Index of the row whose click last opened the action chooser; onActivityResult and the rename
     * callback read it after the dialog closes, so it must be set before the chooser is shown.
     */
    private int selectedPosition = 0;

    public static MusicListFragment newInstance() {
        return new MusicListFragment();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public MusicListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_list_musics_trans, container, false);
        setupList(view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAds();
    }

    private void initAds() {
        // Relies on getView(), which returns the view from onCreateView by the time onViewCreated
        // runs, so calling this from onCreateView would fail.
        adBanner = new BannerAdView(getActivity(), getView().findViewById(R.id.adParent));
        adBanner.loadAd();
    }

    private void setupList(View view) {
        songs = PlayQueue.queue;
        // Selecting a row plays it; clicking an item goes through the click listener below and
        // opens the action menu instead.
        adapter = new SongAdapter(getActivity(), songs, SongAdapter.VIEW_TYPE_VERTICAL, true, new SelectionListener() {
            @Override
            public void onPositionSelected(int position) {
                playPosition(position);
            }
        });

        adapter.setSongClickListener(new SongAdapter.SongClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Saved first, because the result callback has only the result code and reads the
                // track from this index.
                selectedPosition = position;
                ChooseActionDialog dialog = ChooseActionDialog.newInstance(songs.get(position).getTitle(), true);
                // 256: request code of the action chooser
                dialog.setTargetFragment(MusicListFragment.this, 256);
                dialog.show(getFragmentManager(), null);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_list_songs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 256) {
            // The track is looked up by the index saved when the chooser opened, not by anything
            // in the result intent.
            SortableTrack song = songs.get(selectedPosition);
            switch (resultCode) {
                case 4099:
                    // Result 4099 opens a second chooser for this track, whose answer comes back
                    // under request code 257.
                    PlaylistChooserDialog playlistDialog = PlaylistChooserDialog.newInstance(song.getMediaId());
                    // 257: request code of the playlist chooser
                    playlistDialog.setTargetFragment(MusicListFragment.this, 257);
                    playlistDialog.show(getFragmentManager(), null);
                    break;

                case 4103:
                    renameSong(song);
                    break;

                case 4104:
                    deleteSong(song);
                    break;

                case 4102:
                    // Builds the message from three fields, e.g. "Artist: X\nAlbum: Y\nPath:
                    // /music/a.mp3".
                    DialogUtils.showMessageDialog(getActivity(), song.getTitle(),
                            String.format("Artist: %s\nAlbum: %s\nPath: %s", song.getArtist(), song.getAlbum(), song.getPath()), null);
                    break;

                case 4101:
                    PrefsHelper.sendFile(getActivity(), song.getPath());
                    break;

                case 4100:
                    PrefsHelper.setAsRingtone(getActivity(), song);
                    break;
            }
        } else if (requestCode == 257) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing song_id extra reads as 0 because of the default passed here.
                ArtworkLoader.addSongToPlaylist(getActivity(),
                        data.getStringExtra("playlist_name"),
                        data.getLongExtra("song_id", 0));
            } else if (resultCode == 4113) {
                // the chosen playlist already exists: ask before overwriting it
                DialogUtils.showConfirmDialog(getActivity(), getString(R.string.playlist_exist), getString(R.string.msg_overwrite),
                        new DialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirmed() {
                                // The existing playlist is deleted by id before the add runs, so
                                // the song goes in after the old playlist is gone.
                                ArtworkLoader.deletePlaylist(getActivity(), data.getLongExtra("playlist_id", 0));
                                ArtworkLoader.addSongToPlaylist(getActivity(),
                                        data.getStringExtra("playlist_name"),
                                        data.getLongExtra("song_id", 0));
                            }
                        });
            }
        }
    }

    /**
     * Refuses the track whose id matches PlayQueue.currentSongId; any other track is deleted only
     * after the user confirms.
     */
    private void deleteSong(final SortableTrack song) {
        // The current track cannot be deleted; only a message is shown.
        if (PlayQueue.currentSongId == song.getMediaId()) {
            ToastHelper.show(getActivity(), R.string.msg_delete_playing_song, Toast.LENGTH_SHORT);
            return;
        }

        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.delete), getString(R.string.msg_confirm_delete_song), new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                File file = new File(song.getPath());
                // If the file is already missing, only the stored entry is removed and the failure
                // message shown; if delete() returns false, nothing changes and no message
                // appears.
                if (file.exists()) {
                    if (file.delete()) {
                        PrefsHelper.removeSong(getActivity(), song.getMediaId());
                        PlaylistStore.getInstance().removeTrack(song);

                        // Finds the track in the queue by media id; when it sits before
                        // currentIndex, the index drops by one so it still points at the same
                        // track, e.g. playing index 3, deleting index 1 gives 2.
                        for (int i = 0; i < PlayQueue.queue.size(); i++) {
                            if (song.getMediaId() == PlayQueue.queue.get(i).getMediaId()) {
                                // The (Object) cast selects remove(Object), so the element equal
                                // to the last index is removed rather than the element at that
                                // position; with five queued tracks, value 4 is removed before the
                                // queue shrinks.
                                PlayQueue.shuffleOrder.remove((Object) (PlayQueue.queue.size() - 1));
                                PlayQueue.queue.remove(song);
                                if (i < PlayQueue.currentIndex) PlayQueue.currentIndex--;
                                break;
                            }
                        }

                        ((MainActivity) getActivity()).updateSongInFragment(song, true);
                        // Needed because the removal above went through PlayQueue.queue, which is
                        // the adapter's list.
                        adapter.notifyDataSetChanged();
                        ToastHelper.show(getActivity(), R.string.msg_delete_song_success, Toast.LENGTH_LONG);
                    }
                } else {
                    PrefsHelper.removeSong(getActivity(), song.getMediaId());
                    ToastHelper.show(getActivity(), R.string.msg_delete_song_failed, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Keeps the directory and the extension and replaces only the base name: path /music/a.mp3
     * with text "b" gives /music/b.mp3.
     */
    private void renameSong(final SortableTrack song) {
        DialogUtils.showEditDialog(getActivity(), getString(R.string.rename),
                getString(R.string.msg_song_title_empty),
                new DialogUtils.TextInputListener() {
                    @Override
                    public void onTextEntered(String text) {
                        String path = song.getPath();
                        String extension = path.substring(path.lastIndexOf("."));
                        String newPath = path.substring(0, path.lastIndexOf("/")) + "/" + text + extension;

                        // Title, path, list row, stored data, playlist store and queue are updated
                        // only after the rename on disk succeeds, so a failed rename leaves them
                        // unchanged.
                        if (new File(path).renameTo(new File(newPath))) {
                            song.setTitle(text);
                            song.setPath(newPath);
                            adapter.notifyItemChanged(selectedPosition);
                            PrefsHelper.updateSong(getActivity(), song);
                            PlaylistStore.getInstance().updateTrack(song);
                            for (int i = 0; i < PlayQueue.queue.size(); i++) {
                                if (song.getMediaId() == PlayQueue.queue.get(i).getMediaId()) {
                                    // Puts this same object back at the matching queue slot and
                                    // tells the activity to refresh the track in its other
                                    // fragments.
                                    PlayQueue.queue.set(i, song);
                                    ((MainActivity) getActivity()).updateSongInFragment(song, false);
                                    break;
                                }
                            }
                            ToastHelper.show(getActivity(), R.string.msg_rename_success, Toast.LENGTH_LONG);
                        } else {
                            ToastHelper.show(getActivity(), R.string.msg_rename_failed, Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Redraws from the shared queue, so it shows whatever changed there; it needs the adapter from
     * onCreateView.
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    private void playPosition(int position) {
        // With a non-empty queue, a position outside 0..size-1 returns without changing playback.
        if (!PlayQueue.queue.isEmpty() && (position < 0 || position >= PlayQueue.queue.size())) {
            return;
        }

        //replay if select playing song
        if (songs.get(position).getMediaId() == PlayQueue.currentSongId) {
            // Picking the current song restarts it only when paused is set; otherwise nothing
            // happens.
            if (PlayQueue.paused) {
                PlaybackControl.play(getActivity());
            }
        } else {
            // Switching songs always clears paused and points the queue index and currentSongId at
            // the chosen row before playback starts.
            PlayQueue.paused = false;
            // The row position serves directly as the queue index because the adapter's list is
            // PlayQueue.queue itself.
            PlayQueue.currentIndex = position;
            PlayQueue.currentSongId = songs.get(position).getMediaId();
            PlaybackControl.play(getActivity());
        }
    }
}
