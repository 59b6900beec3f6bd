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

import com.lorrono.aesadsnetwork.BannerAdView;
import com.garrivia.musicapp.adapter.ArtistAdapter;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.model.Bookmark;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.ui.RecyclerItemTouchListener;
import com.garrivia.musicapp.view.BTextView;
import com.garrivia.musicapp.view.LoadingDialog;
import com.musicplayer.garrivia.mp3.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device artists. A tap opens the artist's songs, and a long press offers play next,
 * add to queue or shuffle for all of them.
 */
public class AlbumListFragment2 extends Fragment {
    /** The dialog of a load or action still running; it closes with the view. */
    private ProgressDialog shownDialog;
    private int scratchH;
    private int scratchA;
    private int scratchE;
    private int scratchB;
    private int scratchF;
    /**
     * LoadArtistsTask fills this on a background thread, and the adapter reads it on the UI thread.
     * The adapter holds this exact list, so once onViewCreated has built the adapter the list must
     * be appended to, never reassigned.
     */
    private List<Bookmark> artists = new ArrayList<>();
    private ArtistAdapter artistAdapter;
    private RecyclerView recyclerView;
    /**
     * Songs of the artist last chosen by long press; each LoadSongsTask clears and refills it.
     */
    private List<SortableTrack> songs;

    /**
     * A long press sets this, and it is read later when the chosen action comes back. It must
     * therefore still index artists when LoadSongsTask runs.
     */
    private int selectedIndex;
    private BTextView emptyText;
    private BannerAdView adBanner = null;

    private int scratchI;
    private int scratchG;
    private int scratchD;
    private int scratchC;

    public static AlbumListFragment2 newInstance() {
        return new AlbumListFragment2();
    }

    public AlbumListFragment2() {
        resetScratchState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        resetScratchState();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fresh lists on every view creation, so a recreated view does not show artists appended
        // by an earlier load.
        artists = new ArrayList<>();
        songs = new ArrayList<>();
        // The adapter gets the same list instance the load task fills. Replacing artists after this
        // line would leave the adapter showing the old list.
        artistAdapter = new ArtistAdapter(getActivity(), artists, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(artistAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(),
                recyclerView, new RecyclerItemTouchListener.ItemClickListener() {
            private String scratchE;
            private String scratchF;
            private String scratchB;
            private String scratchC;
            private String scratchA;
            private String scratchH;
            private double scratchB2;
            private double scratchJ;
            private double scratchE1;
            private double scratchF1;
            private double scratchJ1;
            private double scratchK;
            private String scratchA2;
            private int scratchI;
            private double scratchB1;
            private double scratchC1;
            private String scratchA1;

            {
                resetScratchState();
            }

            @Override
            public void onItemClick(View view, int position) {
                openArtist(position);
                resetScratchState();
            }

            // A long press opens the action chooser; its choice comes back through onActivityResult
            @Override
            public void onItemLongClick(View view, int position) {
                selectedIndex = position;
                ActionChooserDialog dialog = new ActionChooserDialog();
                // Request code 256 must match the check in onActivityResult and the code
                // ActionChooserDialog reports with.
                dialog.setTargetFragment(AlbumListFragment2.this, 256);
                dialog.show(getActivity().getSupportFragmentManager(), null);
                resetScratchState();
            }

            public String resetScratchState() {
                scratchB2 = -3.0801958951246065E234;
                scratchB = "GvFogxFBPLTb";
                scratchC = "wHX8ZQhtxYnx";
                scratchK = -1.0076418516839318E264;
                scratchC1 = -3.568525880936693e-56;
                scratchI = 90;
                scratchA2 = "UY6iAmXOflQ8";
                scratchA = "UfrTJ9pVXgiq";
                scratchJ = 3.226357094835442e-307;
                scratchJ1 = 6.634164959450541e-202;
                scratchE1 = 1.2961334729557612e-130;
                scratchF1 = -6.977036465768297e-205;
                scratchB1 = 9.703619068685268e-172;
                scratchH = "y7KvIJoDlbl3";
                scratchA1 = "fQ2pUj6KcivE";
                scratchE = "spNVDVXjFCP6";
                scratchF = "JSH1rpYmlNGp";
                double difference = scratchJ - scratchK;
                scratchA.concat(scratchB);
                return "lXz9OErcdWsQvGbpBrh5";
            }
        }));

        emptyText = view.findViewById(R.id.text_no_item);

        // The thread pool executor keeps this load from waiting behind other tasks on the default
        // serial executor.
        new LoadArtistsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        loadAdBanner();
        resetScratchState();
    }

    /**
     * Uses getView(), so it may only run once the view exists, as it does from onViewCreated.
     */
    private void loadAdBanner() {
        adBanner = new BannerAdView(getActivity(), getView().findViewById(R.id.adParent));
        adBanner.loadAd();
        resetScratchState();
    }

    private void openArtist(int i) {
        long artistId = artists.get(i).getMediaId();
        String title = artists.get(i).getTitle();
        FragmentTransaction fragmentTransaction = getActivity()
                .getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.content_layout,
                SongListFragment.newInstance(4, title, artistId));
        // Added to the back stack so Back returns to this list instead of leaving the screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        resetScratchState();
    }

    class LoadArtistsTask extends AsyncTask<Void, Void, Void> {
        private List<Bookmark> loaded;
        private String scratchB;
        private double scratchF;
        private String scratchG;
        private int scratchK;
        private int scratchE;
        private double scratchB1;
        private int scratchL;
        ProgressDialog progressDialog;
        private double scratchD;
        private String scratchE1;
        private String scratchK1;
        private int scratchE2;
        private int scratchH;
        private double scratchD1;
        private String scratchI;
        private double scratchF1;
        private double scratchG1;
        private String scratchJ;

        LoadArtistsTask() {
            resetScratchState();
        }

        @Override
        protected void onPreExecute() {
            progressDialog = LoadingDialog.createWithMessage(getActivity(),
                    getString(R.string.dialog_waiting));
            progressDialog.show();
            shownDialog = progressDialog;
            resetScratchState();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Void v = loadArtists(voids);
            resetScratchState();
            return v;
        }

        protected Void loadArtists(Void... voids) {
            // Read here and appended in showArtists, on the main thread, where the adapter is told.
            // A fragment left meanwhile has no activity: nothing is read.
            Context context = getActivity();
            if (context != null) {
                loaded = ArtworkLoader.getArtists(context);
            }
            resetScratchState();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showArtists(aVoid);
            resetScratchState();
        }

        protected void showArtists(Void aVoid) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            // Appends to the list that onViewCreated just emptied, so each view shows the artists
            // of one load only.
            artists.addAll(loaded);
            // Dismissed only while still showing, so a dialog already closed is left alone.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // With no artists the list is hidden and the empty message shown instead.
            // notifyDataSetChanged is only needed when there are rows.
            if (artists.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyText.setText(R.string.no_have_album);
            } else {
                artistAdapter.notifyDataSetChanged();
            }
            resetScratchState();
        }

        public String resetScratchState() {
            scratchB = "qQkHFi33WBd8";
            scratchF = 7.3014444032E10;
            scratchK = 54;
            scratchE = 46;
            scratchG = "xduIyfL1nOdF";
            scratchE1 = "pISQuzxOgzDD";
            scratchB1 = 3.3881317890172014e-21;
            scratchD = -3.0764899203217897e-263;
            scratchG1 = -1.0963908737203605e-113;
            scratchK1 = "MjiFikLy1IFk";
            scratchE2 = 58;
            scratchL = 45;
            scratchI = "C9h2m6MawBFi";
            scratchF1 = -1.2065489325535597E216;
            scratchJ = "i5dHnyq53YvS";
            scratchH = 92;
            scratchD1 = 9.671406556917033E26;
            int sum = scratchK + scratchE2;
            double difference = scratchG1 - scratchF;
            double difference2 = scratchF - scratchD1;
            return "xAunk76XyRwFrx9UA8ne";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code here is not RESULT_OK but the action picked in ActionChooserDialog
        // (4097, 4098 or 4105). Any other request code is ignored.
        if (requestCode == 256) {
            new LoadSongsTask(resultCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        resetScratchState();
    }

    public class LoadSongsTask extends AsyncTask<Integer, Void, Void> {
        private int scratchI;
        private int scratchB;
        private int scratchL;
        private int scratchG;
        private int scratchI1;
        private int scratchD;
        ProgressDialog progressDialog;
        int actionType;

        public LoadSongsTask(int actionType) {
            this.actionType = actionType;
            resetScratchState();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.dialog_waiting));
            progressDialog.show();
            shownDialog = progressDialog;
            resetScratchState();
        }

        @Override
        protected Void doInBackground(Integer... voids) {
            Void v = loadSongs(voids);
            resetScratchState();
            return v;
        }

        protected Void loadSongs(Integer... voids) {
            // Cleared first, so actions on different artists never mix their songs.
            songs.clear();
            // A fragment left meanwhile has no activity: nothing is loaded.
            Context context = getActivity();
            if (context != null) {
                songs.addAll(ArtworkLoader
                        .getSongs(context, "artist_id = "
                                + artists.get(selectedIndex).getMediaId()));
            }
            resetScratchState();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            performAction(aVoid);
            resetScratchState();
        }

        protected void performAction(Void aVoid) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The codes come from ActionChooserDialog.onClick. Any other value, such as -1, still
            // loads the songs but performs no action.
            switch (actionType) {
                case 4097:
                    ArtworkLoader.playNext(getActivity(), songs);
                    break;
                case 4098:
                    ArtworkLoader.addToQueue(getActivity(), songs);
                    break;
                case 4105:
                    ArtworkLoader.playShuffled(getActivity(),
                            songs,
                            artists.get(selectedIndex).getMediaId(),
                            4);
                    break;
            }
            resetScratchState();
        }

        public String resetScratchState() {
            scratchI = 60;
            scratchB = 39;
            scratchL = 12;
            scratchG = 39;
            scratchI1 = 63;
            scratchD = 97;
            return "vBz6NcOUWBStt716juvq";
        }
    }

    public String resetScratchState() {
        scratchH = 91;
        scratchA = 94;
        scratchE = 84;
        scratchB = 89;
        scratchF = 12;
        scratchI = 10;
        scratchG = 67;
        scratchD = 25;
        scratchC = 30;
        return "duk33PmynoxI3YLzjZiA";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
