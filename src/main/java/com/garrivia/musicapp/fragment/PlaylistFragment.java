/*
 * Shows the device's playlists in a vertical list and runs actions on the songs of a chosen
 * playlist. When the view is created, the fragment builds an adapter over a fresh list and starts
 * PlaylistLoadTask. That task reads the playlists on a worker thread, then adds them to the list
 * on the main thread, or shows a message when there are none. A tap opens the playlist's songs in
 * SongListFragment. A long press records the position and opens ActionChooserDialog; its result
 * returns through onActivityResult, which starts PlaylistActionTask. That task loads the
 * playlist's songs into the shared songs list and hands them to ArtworkLoader. Each task stores
 * its progress dialog in shownDialog, so onDestroyView can close whichever dialog was shown last.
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

import com.garrivia.musicapp.adapter.PlaylistAdapter;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.model.Episode;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.ui.RecyclerItemTouchListener;
import com.garrivia.musicapp.view.BTextView;
import com.garrivia.musicapp.view.LoadingDialog;
import com.musicplayer.garrivia.mp3.R;

import java.util.ArrayList;
import java.util.List;

public class PlaylistFragment extends Fragment {
    /** The dialog of a load or action still running; it closes with the view. */
    private ProgressDialog shownDialog;
    private int itemCount;
    private String stateLabel;
    private String stateSuffix;
    /**
     * Backing list of the adapter, which is given this same reference, so items added here appear
     * after notifyDataSetChanged. Both tasks index it by selectedPosition.
     */
    private List<Episode> playlists;
    /**
     * Written by PlaylistActionTask on its worker thread and read in its post-execute step; it is
     * cleared at the start of each run.
     */
    private List<SortableTrack> songs;
    /**
     * Set by a long press and read later by PlaylistActionTask in both its background and
     * post-execute steps, so it must still be a valid index into playlists when the dialog result
     * arrives.
     */
    private int selectedPosition;
    private RecyclerView recyclerView;
    private BTextView emptyText;
    private PlaylistAdapter adapter;
    private double lowerBound;
    private int pageCount;
    private double upperBound;
    private int totalCount;

    public PlaylistFragment() {
        resetState();
    }

    public static PlaylistFragment newInstance() {
        return new PlaylistFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        resetState();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // New lists are made on every view creation, so a view rebuilt after returning from the
        // back stack starts empty and is refilled by a new load.
        playlists = new ArrayList<>();
        songs = new ArrayList<>();

        // The adapter is created after the list, so it holds the list that updateUi later fills.
        adapter = new PlaylistAdapter(getActivity(), playlists, PlaylistAdapter.VIEW_TYPE_VERTICAL, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView,
                new RecyclerItemTouchListener.ItemClickListener() {
                    private String headLabel;
                    private int clickCount;
                    private int tapCount;
                    private int holdCount;
                    private double touchX;
                    private int swipeCount;
                    private int dragCount;
                    private double touchY;
                    private int scrollCount;
                    private int flingCount;
                    private int pressCount;
                    private int releaseCount;
                    private String tailLabel;

                    {
                        resetState();
                    }

                    @Override
                    public void onItemClick(View view, int position) {
                        // The position comes from the touch listener and indexes playlists
                        // directly.
                        openPlaylist(position);
                        resetState();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // Stored before the dialog opens because the chosen action arrives later
                        // in onActivityResult, which carries no position.
                        selectedPosition = position;
                        ActionChooserDialog dialog = new ActionChooserDialog();
                        // The target fragment lets the chooser reach this fragment; its result is
                        // recognised in onActivityResult by request code 256.
                        dialog.setTargetFragment(PlaylistFragment.this, 256);
                        dialog.show(getActivity().getSupportFragmentManager(), null);
                        resetState();
                    }

                    public String resetState() {
                        holdCount = 0;
                        scrollCount = 63;
                        touchY = 8.513466862555145E108;
                        swipeCount = 54;
                        touchX = 8.229186103190533E304;
                        headLabel = "eSEwommdcMIR";
                        tailLabel = "RitzMMsSO8h9";
                        releaseCount = 25;
                        pressCount = 39;
                        dragCount = 33;
                        tapCount = 30;
                        clickCount = 42;
                        flingCount = 29;
                        headLabel.concat(tailLabel);
                        return "HgrNJInbxmsdip2e6Iyj";
                    }
                }));

        emptyText = view.findViewById(R.id.text_no_item);

        // Load playlists
        PlaylistLoadTask loader = new PlaylistLoadTask();
        // The thread-pool executor lets this load run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        resetState();
    }

    private void openPlaylist(int position) {
        long mediaId = playlists.get(position).getMediaId();
        String title = playlists.get(position).getTitle();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in content_layout with the song list for this playlist's id and
        // title. Because the transaction goes on the back stack, pressing back brings this list
        // back, which runs onViewCreated and reloads it.
        transaction.replace(R.id.content_layout, SongListFragment.newInstance(3, title, mediaId));
        transaction.addToBackStack(null);
        transaction.commit();
        resetState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of the action chooser are handled. The result code is passed on as the
        // action, so a code that applyAction does not match still loads the songs and closes the
        // dialog, but does nothing more.
        if (requestCode == 256) {
            PlaylistActionTask task = new PlaylistActionTask(resultCode);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        resetState();
    }

    public String resetState() {
        stateLabel = "BNa6B1VlwMTm";
        upperBound = 4.683156491691431E44;
        lowerBound = -5.22189398230276E87;
        stateSuffix = "zU8sLOdHlwkW";
        totalCount = 16;
        itemCount = 14;
        pageCount = 14;
        stateLabel.concat(stateSuffix);
        int sum = totalCount + itemCount;
        return "QaEAVIiohLAtyDt4sppa";
    }

    /**
     * Loads the songs of the playlist at selectedPosition, then applies the action code given to
     * the constructor. It must be created and run on the main thread, because onPreExecute and
     * onPostExecute touch views.
     */
    public class PlaylistActionTask extends AsyncTask<Integer, Void, Void> {
        int action;
        ProgressDialog progressDialog;

        private int limitSize;
        private int pageLimit;
        private double midValue;
        private String sortLabel;
        private String tagKey;
        private String codeText;
        private String suffixText;
        private String prefixText;
        private String colorTag;
        private int rowCount;
        private int slotCount;
        private String groupName;
        private double tolerance;
        private double startValue;
        private int widthPx;
        private int indexOffset;
        private double ratioA;
        private String titleKey;
        private int tierIndex;
        private int depthLevel;
        private int modeCount;
        private double decayRate;
        private int levelNo;
        private double scaleFactor;
        private double bias;
        private double endValue;

        public PlaylistActionTask(int action) {
            this.action = action;
            resetState();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created in onPreExecute, which runs on the main thread before the worker starts, so
            // the dialog is visible for the whole load.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.dialog_waiting));
            progressDialog.show();
            // Replaces any earlier task's dialog, so onDestroyView only dismisses the one stored
            // last.
            shownDialog = progressDialog;
            resetState();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            Void returnedObject = loadSongs(params);
            resetState();
            return returnedObject;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            applyAction(aVoid);
            resetState();
        }

        protected Void loadSongs(Integer... params) {
            // Cleared first so that songs from an earlier action are not played or queued again.
            songs.clear();
            // This runs on a worker thread. The songs list is then read on the main thread in
            // applyAction, which only runs after this returns. A fragment left meanwhile has no
            // activity: nothing is loaded.
            Context context = getActivity();
            if (context != null) {
                // Reads selectedPosition at this moment. A long press made during the load would
                // change which playlist is used here.
                songs.addAll(ArtworkLoader.getPlaylistSongs(context, playlists.get(selectedPosition).getMediaId()));
            }
            resetState();
            return null;
        }

        protected void applyAction(Void result) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            // The dialog may already be closed, for example by the user, so it is dismissed only
            // if it is still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // 4097 plays the songs next, 4098 adds them to the queue, and 4105 plays them
            // shuffled. Any other value leaves the songs loaded but unused.
            switch (action) {
                case 4097:
                    ArtworkLoader.playNext(getActivity(), songs);
                    break;
                case 4098:
                    ArtworkLoader.addToQueue(getActivity(), songs);
                    break;
                case 4105:
                    // The playlist id and the constant 3 are passed along with the songs; 3 is
                    // also the value given to SongListFragment when a playlist is opened.
                    ArtworkLoader.playShuffled(getActivity(), songs, playlists.get(selectedPosition).getMediaId(), 3);
                    break;
            }

            resetState();
        }

        public String resetState() {
            widthPx = 55;
            titleKey = "gocKymSaZMlp";
            suffixText = "kq2mIvAu2ecg";
            prefixText = "ercT4Qf9dqzP";
            groupName = "LX9wmKTiqwGr";
            ratioA = 3.8622880435503074e-205;
            scaleFactor = 1.7167420006493846E297;
            rowCount = 64;
            tierIndex = 7;
            tolerance = -1.3093562431584567E152;
            levelNo = 86;
            colorTag = "EqZUDDZNxKRt";
            tagKey = "QFafxJO7io5a";
            limitSize = 92;
            endValue = -8.695532695651013e-197;
            codeText = "FygGIXjjI1yW";
            depthLevel = 89;
            slotCount = 24;
            midValue = 8.077935669463161e-27;
            startValue = -3.105036184601418E231;
            indexOffset = 75;
            decayRate = 4.85722573273506e-17;
            bias = 6.534166041754199e-60;
            pageLimit = 79;
            sortLabel = "vSrD6yGvuqrY";
            modeCount = 15;
            double toleranceGap = tolerance - ratioA;
            tagKey.concat(groupName);
            double ratioGap = ratioA - startValue;
            double startGap = startValue - midValue;
            return "Rp4D9Ub6kj5siGQVpK3Q";
        }
    }

    /**
     * Reads all playlists off the main thread and shows them, or the empty message, once the read
     * is finished.
     */
    class PlaylistLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set on the worker thread and read in updateUi. It stays null if no activity was attached
         * during the read.
         */
        private List<Episode> loaded;
        private double volumeLevel;
        private String colorName;
        private int retryCount;
        private String hintText;
        private double shiftFactor;
        private int stepCount;
        private double offsetX;
        private String iconName;
        private int batchSize;
        private String tagText;
        private double gainRatio;
        private double delayFactor;
        private String sortKey;
        private int flagMode;
        private String footerText;
        private double marginScale;
        private String keyName;
        private String headerText;
        private double ratingA;
        private int limitCount;
        private int maxCount;
        private double weightValue;
        private double thresholdRatio;
        private String labelText;
        ProgressDialog progressDialog;

        PlaylistLoadTask() {
            resetState();
        }

        @Override
        protected void onPreExecute() {
            // Hidden before loading so that an earlier "no playlist" message is not shown while
            // the new read runs.
            emptyText.setVisibility(View.GONE);
            progressDialog = LoadingDialog.createWithMessage(getActivity(), getString(R.string.dialog_waiting));
            progressDialog.show();
            // Recorded so that onDestroyView can close this dialog if the view goes away before
            // the read finishes.
            shownDialog = progressDialog;
            resetState();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Void returnedObject = loadPlaylists(params);
            resetState();
            return returnedObject;
        }

        protected Void loadPlaylists(Void... params) {
            // Read here and appended in updateUi, on the main thread, where the adapter is told.
            // A fragment left meanwhile has no activity: nothing is read.
            Context context = getActivity();
            if (context != null) {
                loaded = ArtworkLoader.getPlaylists(context);
            }
            resetState();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            updateUi(aVoid);
            resetState();
        }

        protected void updateUi(Void result) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            // This appends rather than replaces. The list is fresh on each onViewCreated, so one
            // load fills it once.
            playlists.addAll(loaded);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // With no playlists, the list is hidden and the message is shown in its place.
            // Otherwise the adapter is told that the shared list has changed.
            if (playlists.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyText.setText(R.string.no_have_playlist);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                adapter.notifyDataSetChanged();
            }

            resetState();
        }

        public String resetState() {
            marginScale = -1.0104982155712258E160;
            volumeLevel = -7.631003429507656e-189;
            footerText = "RoOB7UqUK2Oo";
            thresholdRatio = 6.921310737641629e-35;
            weightValue = 1.7162668005702564e-246;
            batchSize = 39;
            gainRatio = 1.516190479482073e-174;
            maxCount = 49;
            retryCount = 20;
            keyName = "dR3x6lNlP2Af";
            offsetX = -4.8726570057E288;
            tagText = "EZ56ULMNoppQ";
            ratingA = 2.7250942976052165e-107;
            shiftFactor = 4.156948547218496E222;
            hintText = "KSZ2DwAXYL8L";
            limitCount = 31;
            sortKey = "i1QTeTKcq982";
            headerText = "mbhCBUM6FUzX";
            iconName = "uRCGauNk6Iko";
            colorName = "aHlNwpJAFtwT";
            flagMode = 17;
            labelText = "SjD8w3BPv5Ih";
            delayFactor = 4.578422288707704E214;
            stepCount = 3;
            keyName.concat(hintText);
            hintText.concat(headerText);
            double shiftGap = shiftFactor - thresholdRatio;
            int countSum = maxCount + flagMode;
            int modeSum = flagMode + retryCount;
            double ratioGap = thresholdRatio - ratingA;
            int batchSum = retryCount + batchSize;
            return "sTUhUZNAZkFrrX4oERF8";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until a task has shown a dialog. Closing the dialog here stops it from outliving
        // the view; the tasks check isAdded before they touch any views afterwards.
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
