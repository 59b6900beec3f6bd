/*
 * Builds a home screen with two horizontal rows, recent songs and recent playlists. HomeDataTask
 * loads both off the main thread and appends them to lists the adapters already hold. Tapping a
 * song rebuilds the static PlayQueue state and starts playback. Tapping a playlist, or one of the
 * six view-all links, puts another fragment on the back stack. A playlist's more-action button
 * stores the row in selectedPosition and opens an ActionChooserDialog targeted at this fragment;
 * its result code reaches onActivityResult, which runs PlaylistActionTask to load that playlist's
 * songs and apply the chosen action. setupViews must run before either task touches the lists or
 * adapters.
 */
package com.garrivia.musicapp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.adapter.PlaylistAdapter;
import com.garrivia.musicapp.adapter.SongAdapter;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.model.Episode;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.playback.PlaybackControl;
import com.garrivia.musicapp.ui.SelectionListener;
import com.musicplayer.garrivia.mp3.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /** The dialog of a load or action still running; it closes with the view. */
    private ProgressDialog shownDialog;
    private double weight;
    private double ratio;
    private String label;
    private String tag;
    private int count;
    private String token;
    private String caption;
    private String hint;
    private double factor;
    private double scale;
    private String marker;
    private String prefix;
    /**
     * Backing list shared with playlistAdapter. It is created in setupViews and then only appended
     * to by HomeDataTask, and selectedPosition indexes into it.
     */
    private List<Episode> playlists;
    private String suffix;
    /**
     * Backing list shared with songAdapter. It is appended to by HomeDataTask, and playSong copies
     * it whole into PlayQueue.queue.
     */
    private List<SortableTrack> songs;
    private SongAdapter songAdapter;
    private PlaylistAdapter playlistAdapter;
    /**
     * Set by the cast in onAttach, so a host activity that is not a MainActivity fails there with
     * ClassCastException. playSong uses it to expand the sliding panel.
     */
    private MainActivity mActivity;
    /**
     * Written by the more-action listener when the dialog opens. PlaylistActionTask reads it
     * later, on the worker thread and again in runAction, so both reads see the latest tap.
     */
    private int selectedPosition;
    private double offset;
    /**
     * Scratch list that every PlaylistActionTask shares. Each task clears it, fills it on the
     * worker thread, then hands it to ArtworkLoader in runAction.
     */
    private List<SortableTrack> playlistSongs;
    private double delta;
    private double bias;
    private double level;
    private double rate;
    private String code;
    private String note;
    private double span;
    private int step;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public HomeFragment() {
        resetFields();
    }

    /**
     * Sets no arguments bundle, so a recreated instance starts with the same empty state as a new
     * one.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity returns the host once super.onAttach has run, so the cast comes after it.
        mActivity = ((MainActivity) getActivity());
        resetFields();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // setupViews also starts HomeDataTask, so every new view fills its rows with a fresh load.
        setupViews(view);
        resetFields();
        return view;
    }

    public void setupViews(View view) {
        // A new list each time the view is built, so rows from an earlier view are not carried
        // over.
        songs = new ArrayList<>();
        // The listener only forwards the tapped adapter position to playSong. That position
        // indexes songs, the same list the adapter draws.
        songAdapter = new SongAdapter(getActivity(), songs, SongAdapter.VIEW_TYPE_HORIZONTAL, new SelectionListener() {
            private double width;
            private int amount;
            private String heading;
            private String subtitle;
            private int limit;
            private double height;
            private int size;
            private String title;
            private int page;
            private double depth;
            private int row;
            private int total;
            private int column;

            {
                resetSongListenerFields();
            }

            @Override
            public void onPositionSelected(int position) {
                playSong(position);
                resetSongListenerFields();
            }

            public String resetSongListenerFields() {
                title = "SpqWJ96Eh5OS";
                row = 3;
                subtitle = "ykf6GMzOiwXf";
                column = 71;
                page = 59;
                depth = -1.1890771918911473e-141;
                size = 45;
                limit = 85;
                width = -7.729075046034517E173;
                height = 2.401312044223457e-52;
                total = 16;
                amount = 25;
                heading = "GVkSe55i6aQa";
                double widthMinusDepth = width - depth;
                heading.concat(subtitle);
                int limitPlusTotal = limit + total;
                int totalPlusAmount = total + amount;
                return "opJaylTcSHYzPpSkg5i4";
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_list_songs);
        recyclerView.hasFixedSize();
        // Both rows scroll sideways; false keeps the normal left-to-right item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(songAdapter);
        playlists = new ArrayList<>();
        // playlistSongs is only created here, so a PlaylistActionTask can run only after
        // setupViews.
        playlistSongs = new ArrayList<>();
        playlistAdapter = new PlaylistAdapter(getActivity(), playlists, PlaylistAdapter.VIEW_TYPE_HORIZONTAL, new SelectionListener() {
            private String name;
            private double speed;
            private double volume;
            private String alias;
            private double pitch;
            private double tempo;
            private String keyword;
            private String phrase;
            private double gain;
            private double balance;
            private String symbol;
            private String motto;
            private int number;
            private String slogan;
            private double pan;

            {
                resetPlaylistListenerFields();
            }

            @Override
            public void onPositionSelected(int position) {
                openPlaylist(position);
                resetPlaylistListenerFields();
            }

            public String resetPlaylistListenerFields() {
                motto = "G4ve46AmXlcr";
                volume = -1.098854917527808E238;
                phrase = "QfAvaQX6cjkq";
                pan = 2.446494580089078e-294;
                gain = -2.932957984674943E153;
                symbol = "z6BHI3CHIL6M";
                slogan = "TpIrWCNI58YL";
                alias = "PSZe5h6OLRzS";
                tempo = -2.6426459237392545E258;
                number = 95;
                speed = 8.064833736728352e-258;
                keyword = "boKi39qK5tYP";
                name = "SSI1N58X5Orj";
                balance = -2.36265149071767E142;
                pitch = -1.9836925582715515e-52;
                keyword.concat(alias);
                alias.concat(name);
                name.concat(symbol);
                double gainMinusPan = gain - pan;
                return "Hx3SYIYNO8lrI1CPvCmN";
            }
        });
        RecyclerView recyclerView1 = view.findViewById(R.id.rv_playlist);
        recyclerView1.hasFixedSize();
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setAdapter(playlistAdapter);
        // The listener type comes from SongAdapter, but the position it reports is a row of
        // playlists.
        playlistAdapter.setMoreActionListener(new SongAdapter.SongClickListener() {
            private int minimum;
            private String header;
            private String footer;
            private double angle;
            private String summary;
            private int maximum;
            private double radius;
            private double distance;
            private int capacity;
            private String detail;
            private double length;
            private String remark;
            private String comment;
            private double area;
            private int quota;
            private int batch;
            private double mass;
            private double density;
            private String message;
            private int chunk;

            {
                resetMoreActionFields();
            }

            @Override
            public void onItemClicked(int position) {
                // The dialog returns only a result code, so the chosen row is kept on the fragment
                // for PlaylistActionTask to read.
                HomeFragment.this.selectedPosition = position;
                ActionChooserDialog dialog = new ActionChooserDialog();
                // Request code 256 is the value onActivityResult checks before it starts
                // PlaylistActionTask.
                dialog.setTargetFragment(HomeFragment.this, 256);
                dialog.show(getActivity().getSupportFragmentManager(), null);
                resetMoreActionFields();
            }

            public String resetMoreActionFields() {
                chunk = 41;
                message = "LIMtblJJJ2hq";
                remark = "x4SheYGuAGkb";
                detail = "yfpqPKcV64bL";
                angle = -6.845316805647256e-60;
                minimum = 5;
                capacity = 26;
                radius = 2.9582283945787943e-31;
                footer = "OwkQmizFGOiP";
                quota = 81;
                header = "J846itge8mNb";
                maximum = 59;
                density = -2.5063231942225116e-304;
                comment = "f2PJXdYPdmCu";
                batch = 11;
                length = -1.0112654620019358e-108;
                mass = 2.1546362624492205e-188;
                distance = -9.173994463960286E105;
                summary = "q5MxgvYKJnDI";
                area = -1.0504543018315865E48;
                double distanceMinusRadius = distance - radius;
                double radiusMinusMass = radius - mass;
                double massMinusAngle = mass - angle;
                summary.concat(remark);
                double angleMinusLength = angle - length;
                return "WNmZ5sMm6kAOVS1CCXY4";
            }
        });
        // All six links share onClick, which tells them apart by view id.
        view.findViewById(R.id.view_all_songs).setOnClickListener(this);
        view.findViewById(R.id.view_all_artists).setOnClickListener(this);
        view.findViewById(R.id.view_history).setOnClickListener(this);
        view.findViewById(R.id.view_all_playlists).setOnClickListener(this);
        view.findViewById(R.id.view_all_albums).setOnClickListener(this);
        view.findViewById(R.id.view_all_favorites).setOnClickListener(this);
        // THREAD_POOL_EXECUTOR lets this load run in parallel with other AsyncTasks instead of
        // waiting on the default serial executor.
        new HomeDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        resetFields();
    }

    /**
     * Any other song replaces the whole shared queue with this row's songs and starts at the
     * tapped index. Tapping the current song goes through the paused check instead.
     */
    private void playSong(int pos) {
        // Compares against the id of the song PlayQueue last started, not against its position.
        if (songs.get(pos).getMediaId() == PlayQueue.currentSongId) {
            // Same song as the current one: only reopen the player when the flag is set
            if (PlayQueue.paused) {
                PlaybackControl.play(getActivity());
                mActivity.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        } else {
            // paused is cleared before the queue is rebuilt, so a later tap on this same song
            // will not restart playback until something sets the flag again.
            PlayQueue.paused = false;
            PlayQueue.queue.clear();
            // The whole row becomes the queue. With 10 songs and a tap on index 3, queue holds all
            // 10, currentIndex is 3, and currentSongId is the id of songs[3].
            PlayQueue.queue.addAll(songs);
            PlayQueue.currentIndex = pos;
            PlayQueue.currentSongId = songs.get(pos).getMediaId();
            // The list id and type are fixed values for this row. The same values are set on every
            // tap that takes this branch.
            PlayQueue.currentListId = -4L;
            PlayQueue.currentListType = 6;
            PlaybackControl.play(getActivity());
            // The panel expands only when playback starts, so tapping the current song while the
            // flag is clear leaves the screen unchanged.
            mActivity.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
        resetFields();
    }

    private void openPlaylist(int position) {
        // The id and title are read from the list at tap time. The adapter position must therefore
        // still match playlists.
        long playlistId = playlists.get(position).getMediaId();
        // The first argument to SongListFragment.newInstance is a list type, here 3, which
        // playShuffled in runAction also passes.
        replaceFragment(SongListFragment.newInstance(3, playlists.get(position).getTitle(), playlistId));
        resetFields();
    }

    @Override
    public void onClick(View view) {
        // An id not listed here falls through, and nothing is replaced.
        switch (view.getId()) {
            case R.id.view_all_songs:
                // Each song list gets a list type, a title string and a fixed negative id in place
                // of a playlist id.
                replaceFragment(SongListFragment.newInstance(7, getString(R.string.title_all_musics), -1L));
                break;
            case R.id.view_all_artists:
                replaceFragment(AlbumListFragment2.newInstance());
                break;
            case R.id.view_all_albums:
                replaceFragment(AlbumListFragment.newInstance());
                break;
            case R.id.view_all_favorites:
                replaceFragment(SongListFragment.newInstance(2, getString(R.string.title_all_favorites), -3L));
                break;
            case R.id.view_history:
                replaceFragment(SongListFragment.newInstance(1, getString(R.string.title_all_history), -2L));
                break;
            case R.id.view_all_playlists:
                replaceFragment(PlaylistFragment.newInstance());
                break;
        }
        resetFields();
    }

    /**
     * Swaps whatever is in content_layout. Putting it on the back stack lets Back return to this
     * home screen.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_layout, fragment);
        fragmentTransaction.addToBackStack(null);
        // commit is carried out later on the main thread. Calling it after the activity has saved
        // its state throws IllegalStateException.
        fragmentTransaction.commit();
        resetFields();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result code for request 256 starts the task, so the waiting dialog shows and songs
        // load. runAction then acts only on three codes.
        if (requestCode == 256) {
            new PlaylistActionTask(resultCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        resetFields();
    }

    /**
     * An inner class, so it reads the fragment's playlists, selectedPosition and playlistSongs
     * directly rather than copies of them.
     */
    public class PlaylistActionTask extends AsyncTask<Integer, Void, Void> {
        private double price;
        private int hours;
        private double cost;
        private double tax;
        private int minutes;
        private double fee;
        private String city;
        private int seconds;
        private int days;
        private int weeks;
        private double discount;
        private int months;
        private String country;
        /**
         * This task's own dialog. It is also copied to shownDialog so onDestroyView can close it.
         */
        ProgressDialog progressDialog;
        private double budget;
        private String region;
        private String street;
        private int years;
        private int retries;
        private String zone;
        private String district;
        private int attempts;
        /**
         * The result code from the dialog, kept until runAction chooses what to do.
         */
        int action;

        public PlaylistActionTask(int action) {
            this.action = action;
            resetTaskFields();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the dialog is up
            // before loading begins.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.dialog_waiting));
            progressDialog.show();
            // A later task overwrites this, so shownDialog holds only the most recent task's
            // dialog.
            shownDialog = progressDialog;
            resetTaskFields();
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            Void result = loadPlaylistSongs(integers);
            resetTaskFields();
            return result;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, where the dialog and ArtworkLoader calls are
            // made.
            runAction(aVoid);
            resetTaskFields();
        }

        protected Void loadPlaylistSongs(Integer... params) {
            // Cleared first so songs from an earlier action do not stay in the list.
            playlistSongs.clear();
            // selectedPosition is read here, not when the task is created. If playlists is shorter
            // than that position, get throws IndexOutOfBoundsException on the worker thread. A
            // fragment left meanwhile has no activity: nothing is loaded.
            Context context = getActivity();
            if (context != null) {
                playlistSongs.addAll(ArtworkLoader.getPlaylistSongs(context, playlists.get(selectedPosition).getMediaId()));
            }
            resetTaskFields();
            return null;
        }

        protected void runAction(Void aVoid) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            // The view may already have closed the dialog through shownDialog, so it is dismissed
            // only while still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // For example, action 4098 appends the loaded playlistSongs to the queue through
            // addToQueue, 4097 calls playNext, and 4105 calls playShuffled. Any other code does
            // nothing.
            switch (action) {
                case 4097:
                    ArtworkLoader.playNext(getActivity(), playlistSongs);
                    break;
                case 4098:
                    ArtworkLoader.addToQueue(getActivity(), playlistSongs);
                    break;
                case 4105:
                    // Reads selectedPosition again here, so a tap on another playlist during
                    // loading changes which id is passed, though the songs are still the ones
                    // already loaded.
                    ArtworkLoader.playShuffled(getActivity(), playlistSongs, playlists.get(selectedPosition).getMediaId(), 3);
                    break;
            }
            resetTaskFields();
        }

        public String resetTaskFields() {
            hours = 7;
            days = 72;
            region = "wTWYRTKCzCXB";
            tax = -6.962525309737013E87;
            weeks = 88;
            minutes = 2;
            street = "WAuwxL2glwoV";
            city = "cLoJsnT5mZAb";
            years = 69;
            discount = -6.124302029392433E100;
            country = "E5f4TfekV26o";
            fee = -7.13849462345735E185;
            district = "uPwqNrBGa1JP";
            zone = "EOdVsISNAfra";
            attempts = 15;
            seconds = 16;
            price = 1.147111858917187E246;
            cost = -2.465190328815662e-32;
            retries = 80;
            months = 36;
            budget = -3.1828687130226345E89;
            int yearsPlusDays = years + days;
            double discountMinusCost = discount - cost;
            int daysPlusHours = days + hours;
            int hoursPlusMinutes = hours + minutes;
            int minutesPlusAttempts = minutes + attempts;
            int attemptsPlusMonths = attempts + months;
            double costMinusBudget = cost - budget;
            return "CzH4e76MzlDMPzsWqMbO";
        }
    }

    /**
     * Keeps the two results in its own fields between doInBackground and onPostExecute, so the
     * shared lists are only touched on the main thread.
     */
    class HomeDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Null until loadHomeData sets it. It stays null if the fragment had no context.
         */
        private List<SortableTrack> recentTrackList;
        private List<Episode> episodeList;
        private int pages;
        private double progress;
        private int rows;
        private String source;
        private String target;
        private double elapsed;
        private int columns;
        private String origin;
        private double remaining;
        private int items;

        HomeDataTask() {
            resetLoadFields();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Void result = loadHomeData(voids);
            resetLoadFields();
            return result;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            refreshLists(aVoid);
            resetLoadFields();
        }

        protected Void loadHomeData(Void... voids) {
            // A detached fragment has no context. Both results then stay null, and refreshLists
            // adds nothing.
            if (getContext() != null) {
                // Both queries use getActivity, which the context check above stands in for.
                recentTrackList = ArtworkLoader.getRecentSongs(getActivity(), 10, null);
                episodeList = ArtworkLoader.getRecentPlaylists(getActivity(), 10);
            }
            resetLoadFields();
            return null;
        }

        protected void refreshLists(Void aVoid) {
            // The adapters' lists change here, on the main thread, together with
            // notifyDataSetChanged. A null or empty result leaves the row as it is, not cleared.
            // Results are appended to the list created in setupViews.
            if (recentTrackList != null && !recentTrackList.isEmpty()) {
                songs.addAll(recentTrackList);
            }
            if (episodeList != null && !episodeList.isEmpty()) {
                playlists.addAll(episodeList);
            }
            // Both adapters are notified even when nothing was added. This only redraws the
            // current rows.
            songAdapter.notifyDataSetChanged();
            playlistAdapter.notifyDataSetChanged();
            resetLoadFields();
        }

        public String resetLoadFields() {
            remaining = -1.1361893547344487E213;
            target = "PcPKqUYcl5xa";
            progress = 2.340838177346099e-95;
            rows = 1;
            origin = "lXwxu4qoePJ1";
            pages = 11;
            elapsed = -6.894565328877484E217;
            source = "Qu7LIXp3jFvf";
            columns = 53;
            items = 30;
            int pagesPlusItems = pages + items;
            origin.concat(source);
            int itemsPlusColumns = items + columns;
            source.concat(target);
            return "AjYvnNqF2c2zwPbg2wqJ";
        }
    }

    // Assigns fixed values to the filler fields; callers ignore the returned string.
    public String resetFields() {
        factor = -4.022342378982779E155;
        marker = "S9KMBVbHOpLY";
        count = 1;
        offset = 2.0868513490706074E82;
        code = "rx1cCpTfCC5l";
        weight = 2.7859281915357347E268;
        rate = -0.0015869140625;
        ratio = 3.266422664761266e-301;
        delta = -1.562993992725273E139;
        suffix = "L1JDvXZtoIhe";
        hint = "jRVzhdxVVCik";
        label = "vwWGVLwjyYcu";
        level = -1.7529424384412123E25;
        scale = -5.014194850678872e-222;
        step = 53;
        caption = "KmrIvOha33lm";
        note = "nujVW8KmrcVF";
        bias = -1.0263416486754031e-47;
        prefix = "yazMVCqPSbRa";
        span = 8.299356994227098e-222;
        token = "m9JEQ9u1Fw61";
        tag = "HHnp4DkiIesv";
        double ratioMinusLevel = ratio - level;
        int stepPlusCount = step + count;
        marker.concat(tag);
        return "J2AXu3HWOoKH3COMWejb";
    }

    /**
     * Closes the running task's dialog so it does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shownDialog is set only once a task has shown a dialog, so it is null when no action
        // ran.
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
