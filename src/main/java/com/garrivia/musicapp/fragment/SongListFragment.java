/*
 * Loads a song list from one of several sources chosen by an integer list type and shows it in a
 * RecyclerView as a list or a grid. Playback starts by rewriting the static state in PlayQueue.
 * onCreate reads the arguments and preferences, and onViewCreated builds the views and starts
 * LoadSongsTask, which fills the shared songs list. The adapter's selection callback leads to
 * playSong, which either resumes or runs PrepareSongTask. The item-click callback opens
 * ChooseActionDialog with request code 256, and its result may chain to PlaylistChooserDialog with
 * code 257; both come back through onActivityResult. Each queue edit keeps PlayQueue.queue,
 * shuffleOrder and currentIndex aligned and then calls MainActivity.refreshPlayer.
 */
package com.garrivia.musicapp.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.garrivia.musicapp.view.LoadingDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.musicplayer.garrivia.mp3.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SongListFragment extends Fragment {
    /** The dialog of a load or action still running; it closes with the view. */
    private ProgressDialog shownDialog;
    /**
     * Bundle key for the list type; newInstance writes it and onCreate reads it back.
     */
    public static final String LIST_TYPE_KEY = "music_list";
    /**
     * Prefix of a selection string; songListId is appended to it, so artist 12 gives "artist_id =
     * 12", which is passed to ArtworkLoader.getSongs.
     */
    public static final String ARTIST_ID_FILTER = "artist_id = ";
    /**
     * Same as the artist prefix, but for albums: album 5 gives "album_id = 5".
     */
    public static final String ALBUM_ID_FILTER = "album_id = ";

    private SharedPreferences preferences;

    private View shuffleLayout;
    private View emptyView;
    /**
     * Shown as the toolbar title in onViewCreated; it stays null when the fragment has no
     * arguments.
     */
    private String title;
    /**
     * Means a playlist, artist or album id, depending on listType. It is also compared with
     * PlayQueue.currentListId to decide whether the queue must be rebuilt.
     */
    private long songListId;
    private RecyclerView songRecycler;
    /**
     * Created in setupViews and filled in place by LoadSongsTask. replaceSong, removeSong and the
     * other members that use it must not run before setupViews.
     */
    private List<SortableTrack> songs;
    private SongAdapter songAdapter;
    /**
     * Source selector from the arguments: 1 recent, 2 favorites, 3 playlist, 4 artist, 5 album,
     * and any other value loads all songs.
     */
    public int listType = 0;
    /**
     * Set on the background thread by LoadSongsTask, so it stays 0 until a load has run.
     * PlayQueue.currentListType is compared with it.
     */
    private int sourceType = 0;
    /**
     * Index of the row whose action dialog was last opened. onActivityResult and renameSong read
     * the song at this position.
     */
    private int selectedPosition = 0;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Span count from resources. Only setGridMode applies it, while the grid built by setupViews
     * uses 2 columns.
     */
    private int columnCount;
    /**
     * Read from the preference only in setupViews, and not updated by setGridMode.
     */
    private boolean gridMode = false;

    public SongListFragment() {
    }

    /**
     * Keys "title" and "song_list_id" must match the ones onCreate reads.
     */
    public static SongListFragment newInstance(int listType, String title, long songListId) {
        SongListFragment fragment = new SongListFragment();
        Bundle args = new Bundle();
        args.putInt(LIST_TYPE_KEY, listType);
        args.putString("title", title);
        args.putLong("song_list_id", songListId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so listType 0 loads all songs under a
        // null title.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            songListId = getArguments().getLong("song_list_id");
            listType = getArguments().getInt(LIST_TYPE_KEY);
        }

        preferences = PrefsHelper.getPreferences(getActivity());
        // The static shuffle flag is restored from the saved preference each time the fragment is
        // created, which overrides any value set meanwhile.
        PlayQueue.shuffle = preferences.getBoolean("pref_shuffle", false);
        // Needs the fragment attached, because getResources() throws otherwise.
        columnCount = getResources().getInteger(R.integer.num_of_cols);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_musics, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        activity.setToolbarTitle(title);
        setupViews(view);
        // Starts the asynchronous load before the ad is set up, so the list does not wait on the
        // ad.
        loadSongs();

        AdView mAdView = view.findViewById(R.id.adView);

        // The ad view is hidden when no ad loads and shown once one does, so a failed request
        // leaves no empty space.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each call starts a new task on the shared thread pool, so overlapping loads can run at once
     * and the last one to finish fills the list.
     */
    public void loadSongs() {
        LoadSongsTask loadSongsTask = new LoadSongsTask();
        loadSongsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Matches by media id, replaces only the first match and refreshes only that row. With no
     * match nothing changes.
     */
    public void replaceSong(SortableTrack song) {
        for (int i = 0; i < songs.size(); i++) {
            if (song.getMediaId() == songs.get(i).getMediaId()) {
                songs.set(i, song);
                songAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Uses List.remove(Object), so the match depends on SortableTrack's equals, unlike
     * replaceSong, which compares media ids.
     */
    public void removeSong(SortableTrack song) {
        songs.remove(song);
        songAdapter.notifyDataSetChanged();
    }

    public void refreshSongs() {
        songAdapter.notifyDataSetChanged();
    }

    /**
     * The sort mode and order are static fields shared by every SortableTrack. They are set from
     * the preferences (default 0) before Collections.sort applies SortableTrack's natural
     * ordering.
     */
    public void sortSongs() {
        SharedPreferences preferences = PrefsHelper.getPreferences(getActivity());
        SortableTrack.sortMode = preferences.getInt("pref_sort_by", 0);
        SortableTrack.sortOrder = preferences.getInt("pref_sort_order", 0);
        Collections.sort(songs);
        songAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh songs list and adapter. It runs once per view from onViewCreated, before
     * loadSongs.
     */
    private void setupViews(View view) {
        gridMode = preferences.getBoolean("pref_is_grid", false);
        shuffleLayout = view.findViewById(R.id.shuffle_layout);
        emptyView = view.findViewById(R.id.text_no_item);
        songRecycler = view.findViewById(R.id.rv_list_songs);
        songs = new ArrayList<>();

        // Must come after songRecycler is found, since the layout manager is set on it.
        setupLayoutManager(gridMode);

        // These two callbacks are duplicated in setGridMode, so a change to either must be made in
        // both places.
        songAdapter = new SongAdapter(getActivity(), songs, SongAdapter.VIEW_TYPE_VERTICAL, new SelectionListener() {

            @Override
            public void onPositionSelected(int position) {
                playSong(position);
            }
        });

        songAdapter.setSongClickListener(new SongAdapter.SongClickListener() {

            @Override
            public void onItemClicked(int position) {
                // The position is saved before the dialog opens because the dialog result carries
                // only a result code. Request code 256 routes it to the action branch of
                // onActivityResult.
                selectedPosition = position;
                String itemTitle = songs.get(position).getTitle();
                ChooseActionDialog playlistDialog = ChooseActionDialog.newInstance(itemTitle, false);
                playlistDialog.setTargetFragment(SongListFragment.this, 256);
                playlistDialog.show(getActivity().getSupportFragmentManager(), null);
            }
        });

        songRecycler.setAdapter(songAdapter);

        shuffleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playAllShuffled();
            }
        });
    }

    /**
     * true gives a 2-column GridLayoutManager and false a vertical LinearLayoutManager. Either way
     * the manager replaces the one on songRecycler.
     */
    private void setupLayoutManager(boolean isGrid) {
        if (isGrid) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        songRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Saves the choice and rebuilds the layout manager with columnCount spans. It then builds a
     * new adapter over the same songs list, with the same callbacks as setupViews, and marks that
     * adapter as grid or list.
     */
    public void setGridMode(boolean isGrid) {
        preferences.edit().putBoolean("pref_is_grid", isGrid).apply();
        setupLayoutManager(isGrid);
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(columnCount);
        }

        songAdapter = new SongAdapter(getActivity(), songs, SongAdapter.VIEW_TYPE_VERTICAL, new SelectionListener() {

            @Override
            public void onPositionSelected(int position) {
                playSong(position);
            }
        });

        songAdapter.setSongClickListener(new SongAdapter.SongClickListener() {

            @Override
            public void onItemClicked(int position) {
                selectedPosition = position;
                String itemTitle = songs.get(position).getTitle();
                ChooseActionDialog playlistDialog = ChooseActionDialog.newInstance(itemTitle, false);
                playlistDialog.setTargetFragment(SongListFragment.this, 256);
                playlistDialog.show(getActivity().getSupportFragmentManager(), null);
            }
        });
        songAdapter.setGridMode(isGrid);
        songRecycler.setAdapter(songAdapter);
    }

    /**
     * Request code 257 comes from PlaylistChooserDialog and 256 from ChooseActionDialog. Other
     * codes are ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 257) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra gives song id 0 or a null playlist name.
                ArtworkLoader.addSongToPlaylist(getActivity(), data.getStringExtra("playlist_name"),
                        data.getLongExtra("song_id", 0));
            } else if (resultCode == 4113) { //overwrite playlist
                // Code 4113 means the chosen name already exists. After confirmation the old
                // playlist is deleted by id and the song goes into a playlist of the same name; on
                // cancel nothing happens.
                DialogUtils.showConfirmDialog(getActivity(), getString(R.string.playlist_exist),
                        getString(R.string.msg_overwrite), new DialogUtils.ConfirmListener() {

                            @Override
                            public void onConfirmed() {
                                //remove this playlist first
                                ArtworkLoader.deletePlaylist(getActivity(), data.getLongExtra("playlist_id", 0));

                                //add to new playlist
                                ArtworkLoader.addSongToPlaylist(getActivity(), data.getStringExtra("playlist_name"),
                                        data.getLongExtra("song_id", 0));
                            }
                        });
            }
        } else if (requestCode == 256) {
            // Looked up by the position saved when the dialog opened, so the list must not have
            // changed since then.
            final SortableTrack selectedSong = songs.get(selectedPosition);
            switch (resultCode) {
                case 4097: // play next
                    // The current song is refused here so it is never queued a second time.
                    if (selectedSong.getMediaId() == PlayQueue.currentSongId) {
                        ToastHelper.show(getActivity(), R.string.msg_not_add_play_next, Toast.LENGTH_SHORT);
                    } else {
                        //remove selected song from queue
                        for (int i = 0; i < PlayQueue.queue.size(); i++) {
                            // Every queued copy of the song is removed. For each removal the value
                            // equal to the old last index leaves shuffleOrder, so that it still
                            // holds exactly 0..size-1, and currentIndex moves down if the removed
                            // entry was before it.
                            SortableTrack song = PlayQueue.queue.get(i);
                            if (song.getMediaId() == selectedSong.getMediaId()) {
                                if (i < PlayQueue.currentIndex) {
                                    PlayQueue.currentIndex--;
                                }
                                // Integer.valueOf makes this remove(Object), which drops the
                                // matching value; a plain int would call remove(int) and drop by
                                // index.
                                PlayQueue.shuffleOrder.remove(Integer.valueOf(PlayQueue.queue.size() - 1));
                                PlayQueue.queue.remove(i);
                            }
                        }

                        // Example: queue [A,B,C,D] with currentIndex 1 and D selected. D is
                        // removed and shuffleOrder {0,1,2,3} becomes {0,1,2}, then D is inserted
                        // to give [A,B,D,C].
                        PlayQueue.queue.add(PlayQueue.currentIndex + 1, selectedSong);
                        //recalculate for shuffle
                        for (int j = 0; j < PlayQueue.shuffleOrder.size(); j++) {
                            // Continuing the example, shuffle entries above 1 shift up, so {0,1,2}
                            // becomes {0,1,3}. Putting 2 at the front then gives {2,0,1,3}, so
                            // shuffle plays the inserted song next.
                            Integer index = PlayQueue.shuffleOrder.get(j);
                            if (index > PlayQueue.currentIndex) {
                                PlayQueue.shuffleOrder.set(j, index + 1);
                            }
                        }
                        PlayQueue.shuffleOrder.add(0, PlayQueue.currentIndex + 1);
                        ((MainActivity) getActivity()).refreshPlayer();

                        ToastHelper.show(getActivity(), R.string.msg_play_next, Toast.LENGTH_SHORT);
                    }
                    break;
                case 4098: // add to playing queue
                    if (selectedSong.getMediaId() == PlayQueue.currentSongId) {
                        ToastHelper.show(getActivity(), R.string.msg_not_add_play_next, Toast.LENGTH_SHORT);
                    } else {
                        // A song already in the queue, matched by media id, is refused rather than
                        // added twice.
                        boolean duplicated = false;
                        for (int i = 0; i < PlayQueue.queue.size(); i++) {
                            SortableTrack song = PlayQueue.queue.get(i);
                            if (song.getMediaId() == selectedSong.getMediaId()) {
                                duplicated = true;
                                break;
                            }
                        }

                        if (duplicated) {
                            ToastHelper.show(getActivity(), R.string.msg_song_in_queue, Toast.LENGTH_SHORT);
                        } else {
                            // Appended at the end, and its new last index goes to the end of
                            // shuffleOrder, so shuffle reaches it last.
                            PlayQueue.queue.add(selectedSong);
                            PlayQueue.shuffleOrder.add(PlayQueue.queue.size() - 1);
                            ((MainActivity) getActivity()).refreshPlayer();
                            ToastHelper.show(getActivity(), R.string.msg_add_to_queue, Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case 4099: // add to playlist
                    // Request code 257 sends the chooser's result back to the playlist branch
                    // above.
                    PlaylistChooserDialog playlistDialog = PlaylistChooserDialog.newInstance(selectedSong.getMediaId());
                    playlistDialog.setTargetFragment(this, 257);
                    playlistDialog.show(getActivity().getSupportFragmentManager(), null);
                    break;
                case 4100:
                    PrefsHelper.setAsRingtone(getActivity(), selectedSong);
                    break;
                case 4101:
                    PrefsHelper.sendFile(getActivity(), selectedSong.getPath());
                    break;
                case 4102: // song info
                    // Only artist, album and path are shown; the title becomes the dialog heading.
                    String info = String.format("Artist: %s\nAlbum: %s\nPath: %s",
                            selectedSong.getArtist(), selectedSong.getAlbum(), selectedSong.getPath());
                    DialogUtils.showMessageDialog(getActivity(), selectedSong.getTitle(), info, null);
                    break;
                case 4103:
                    renameSong(selectedSong);
                    break;
                case 4104:
                    deleteSong(selectedSong);
                    break;
            }
        }
    }

    /**
     * Only acts after confirmation. If the file exists but delete() returns false, nothing is
     * removed and no message is shown.
     */
    private void deleteSong(final SortableTrack selectedSong) {
        // The current song cannot be deleted.
        if (PlayQueue.currentSongId == selectedSong.getMediaId()) {
            ToastHelper.show(getActivity(), R.string.msg_delete_playing_song,
                    Toast.LENGTH_SHORT);
        } else {
            DialogUtils.showConfirmDialog(getActivity(), getString(R.string.delete),
                    getString(R.string.msg_confirm_delete_song), new DialogUtils.ConfirmListener() {

                        @Override
                        public void onConfirmed() {
                            // After a successful delete the song is removed, in order, from the
                            // library, the store, the first matching queue entry and this list.
                            File file = new File(selectedSong.getPath());
                            if (file.exists()) {
                                if (file.delete()) {
                                    PrefsHelper.removeSong(getActivity(), selectedSong.getMediaId());

                                    //remove from store
                                    PlaylistStore.getInstance().removeTrack(selectedSong);

                                    //check this song is in current queue
                                    for (int i = 0; i < PlayQueue.queue.size(); i++) {
                                        SortableTrack song = PlayQueue.queue.get(i);
                                        if (selectedSong.getMediaId() == song.getMediaId()) {
                                            //remove from queue
                                            PlayQueue.shuffleOrder.remove(Integer.valueOf(PlayQueue.queue.size() - 1));
                                            // Removes by object, not by the index i found above.
                                            PlayQueue.queue.remove(selectedSong);
                                            if (i < PlayQueue.currentIndex) {
                                                PlayQueue.currentIndex--;
                                            }
                                            break;
                                        }
                                    }

                                    //refresh queue
                                    ((MainActivity) getActivity()).refreshPlayer();

                                    //remove from current list
                                    songs.remove(selectedSong);
                                    // A full refresh, because the removed row's index is not
                                    // tracked here.
                                    songAdapter.notifyDataSetChanged();

                                    //Toast
                                    ToastHelper.show(getActivity(), R.string.msg_delete_song_success,
                                            Toast.LENGTH_LONG);
                                }
                            } else {
                                // A file that is already missing still has its library entry
                                // removed, but the user is told the delete failed.
                                PrefsHelper.removeSong(getActivity(), selectedSong.getMediaId());
                                ToastHelper.show(getActivity(), R.string.msg_delete_song_failed,
                                        Toast.LENGTH_LONG);
                            }
                        }
                    });

        }
    }

    /**
     * Only runs after the edit dialog returns text. The song's title is set to the entered text,
     * and that text also becomes the new file name.
     */
    private void renameSong(final SortableTrack selectedSong) {
        DialogUtils.showEditDialog(getActivity(), getString(R.string.rename),
                getString(R.string.msg_song_title_empty), new DialogUtils.TextInputListener() {

                    @Override
                    public void onTextEntered(String text) {
                        String fileName = selectedSong.getPath();
                        // The path must contain both '.' and '/'. The old
                        // extension, dot included, is kept. Example: "/music/a.mp3" renamed to "b"
                        // becomes "/music/b.mp3".
                        String extension = fileName.substring(fileName.lastIndexOf("."));

                        // Joins the old directory, the new text and the old extension.
                        String newName = fileName.substring(0, fileName.lastIndexOf("/")) + "/" + text + extension;
                        File oldFile = new File(fileName);
                        File newFile = new File(newName);
                        // On failure the song, the library and the queue are left unchanged and
                        // only a failure message is shown.
                        if (oldFile.renameTo(newFile)) {
                            //rename on library
                            selectedSong.setTitle(text);
                            selectedSong.setPath(newName);

                            //refresh song list
                            songAdapter.notifyItemChanged(selectedPosition);

                            PrefsHelper.updateSong(getActivity(), selectedSong);

                            //update store
                            PlaylistStore.getInstance().updateTrack(selectedSong);

                            //check this song is in current queue
                            for (int i = 0; i < PlayQueue.queue.size(); i++) {
                                // Only the first queue entry with the same media id is replaced,
                                // and the player is refreshed only when one is found.
                                SortableTrack song = PlayQueue.queue.get(i);
                                if (selectedSong.getMediaId() == song.getMediaId()) {
                                    //replace to queue
                                    PlayQueue.queue.set(i, selectedSong);

                                    //refresh queue
                                    ((MainActivity) getActivity()).refreshPlayer();
                                    break;
                                }
                            }
                            ToastHelper.show(getActivity(), R.string.msg_rename_success,
                                    Toast.LENGTH_LONG);
                        } else {
                            ToastHelper.show(getActivity(), R.string.msg_rename_failed,
                                    Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Turns shuffle on persistently and replaces the whole queue with this list.
     * PlaybackControl.playShuffle then plays it and the player panel is expanded.
     */
    private void playAllShuffled() {
        PlayQueue.shuffle = true;
        preferences.edit().putBoolean("pref_shuffle", true).apply();

        PlayQueue.queue.clear();
        PlayQueue.queue.addAll(songs);

        // An existing shuffle order is kept only when the queue already came from the same list
        // id; sourceType is not compared here.
        if (PlayQueue.currentListId != songListId) {
            PlayQueue.shuffleOrder.clear();
        }
        PlaybackControl.playShuffle(getActivity(), songListId);

        ((MainActivity) getActivity()).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    private void playSong(int position) {
        // Positions outside the list are ignored.
        if (position < songs.size() && position >= 0) {
            // A tap on the current song only acts when paused is set. The queue is rebuilt only
            // if the list id or source type differs from what was last played. Otherwise playback
            // simply resumes.
            if (songs.get(position).getMediaId() == PlayQueue.currentSongId) {
                if (PlayQueue.paused) {
                    // Rebuilds the queue from this list, puts the current song at position, and
                    // draws a new shuffle order.
                    if (PlayQueue.currentListType != sourceType || songListId != PlayQueue.currentListId) {
                        PlayQueue.queue.clear();
                        PlayQueue.queue.addAll(songs);
                        PlayQueue.currentListId = songListId;
                        PlayQueue.currentIndex = position;
                        PlayQueue.currentSongId = songs.get(position).getMediaId();
                        PlayQueue.currentListType = sourceType;
                        PlayQueue.shuffleOrder.clear();
                        PlayQueue.reshuffle();
                        // The cast to Integer makes this remove(Object), so the value equal to
                        // position leaves shuffleOrder rather than the entry at that index. The
                        // current song is then not among the shuffle entries still to play.
                        PlayQueue.shuffleOrder.remove((Integer) position);
                        ((MainActivity) getActivity()).refreshPlayer();

                        // These two assignments repeat the values set above, just before they are
                        // persisted.
                        PlayQueue.currentListId = songListId;
                        PlayQueue.currentListType = sourceType;

                        //save last play pos
                        SharedPreferences.Editor editor = preferences.edit();
                        // Saves the list, position and source so the last played spot can be
                        // restored; apply() writes asynchronously.
                        editor.putLong("song_list_id", PlayQueue.currentListId);
                        editor.putInt("song_pos", PlayQueue.currentIndex);
                        editor.putInt("song_type", PlayQueue.currentListType);
                        editor.apply();
                    }
                    // Called in the paused case whether or not the queue was rebuilt.
                    PlaybackControl.play(getActivity());
                }
            } else {
                // A different song always rebuilds the queue through the task, which passes the
                // position as its single parameter.
                PrepareSongTask prepareSongTask = new PrepareSongTask();
                prepareSongTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, position);
            }
        }
    }

    /**
     * Shows a waiting dialog and hides the content, loads the songs off the main thread, then
     * fills songs or shows the empty view.
     */
    class LoadSongsTask extends AsyncTask<Void, Void, List<SortableTrack>> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = LoadingDialog.createWithMessage(getActivity(), getString(R.string.dialog_waiting));
            progressDialog.show();
            // Recorded so onDestroyView can close it if the view goes away first.
            shownDialog = progressDialog;
            // true hides the shuffle bar, the list and the empty view while loading.
            setContentVisible(true);
        }

        @Override
        protected List<SortableTrack> doInBackground(Void... params) {
            List<SortableTrack> listSong;
            // A fragment left meanwhile has no activity: nothing is loaded.
            Context context = getActivity();
            if (context == null) {
                return null;
            }
            // listType selects the source, and sourceType records it for playSong to compare
            // against PlayQueue.currentListType. Any unknown listType, including 0, loads all songs and
            // sets sourceType to 7.
            switch (listType) {

                case 1:
                    sourceType = 1;
                    listSong = ArtworkLoader.getRecentSongs(context);
                    break;

                case 2:
                    sourceType = 2;
                    listSong = ArtworkLoader.getFavoriteSongs(context);
                    break;

                case 3:
                    sourceType = 3;
                    listSong = ArtworkLoader.getPlaylistSongs(context, songListId);
                    break;

                case 4:
                    sourceType = 4;
                    listSong = ArtworkLoader.getSongs(context, ARTIST_ID_FILTER + songListId);
                    break;

                case 5:
                    sourceType = 5;
                    listSong = ArtworkLoader.getSongs(context, ALBUM_ID_FILTER + songListId);
                    break;

                default:
                    sourceType = 7;
                    listSong = ArtworkLoader.getSongs(context, null);
                    break;
            }
            return listSong;
        }

        @Override
        protected void onPostExecute(List<SortableTrack> result) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            // Checked because onDestroyView may already have dismissed the dialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty or null result shows the empty view. The shuffle bar and list stay hidden
            // and songs keeps its previous contents.
            if (result == null || result.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Filled in place so the adapter, which was given this same list, sees the new
                // items.
                songs.clear();
                songs.addAll(result);
                songAdapter.notifyDataSetChanged();
                setContentVisible(false);
            }
        }
    }

    /**
     * Points the shared queue at this list and at the tapped position, then starts playback once
     * it is back on the main thread.
     */
    class PrepareSongTask extends AsyncTask<Integer, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = LoadingDialog.createWithMessage(getActivity(), "Prepare song...");
            progressDialog.show();
            shownDialog = progressDialog;
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // The position checked by playSong; songs must not shrink before this runs.
            int position = params[0];

            //update playing queue
            PlayQueue.queue.clear();
            // The queue is rewritten from the background thread. Unlike playSong's rebuild,
            // shuffleOrder is not touched and nothing is saved to the preferences.
            PlayQueue.queue.addAll(songs);
            PlayQueue.currentListId = songListId;
            // With paused false, a later tap on this same song falls into the current-song branch of
            // playSong and does nothing.
            PlayQueue.paused = false;
            PlayQueue.currentIndex = position;
            PlayQueue.currentSongId = songs.get(position).getMediaId();
            PlayQueue.currentListType = sourceType;
            return null;
        }

        /**
         * Unlike LoadSongsTask, this task leaves the content visibility unchanged.
         */
        @Override
        protected void onPostExecute(Void result) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            //prepare for play
            songAdapter.roundedThumbs = false;
            songAdapter.notifyDataSetChanged();
            PlaybackControl.play(getActivity());
        }
    }

    // true hides the list while loading, false shows it again
    private void setContentVisible(boolean visible) {
        // Only the false branch shows the list; the empty view stays hidden in both branches and
        // only onPostExecute shows it.
        if (visible) {
            shuffleLayout.setVisibility(View.GONE);
            songRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            shuffleLayout.setVisibility(View.VISIBLE);
            songRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Closes the last load or prepare dialog so it does not outlive the view. The tasks' isAdded
     * checks then skip their UI work.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
