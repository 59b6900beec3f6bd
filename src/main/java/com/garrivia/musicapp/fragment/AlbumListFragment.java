/*
 * Shows the device's albums as a vertical list, where a tap opens that album's song list and a
 * long press opens an action chooser whose result plays, queues or shuffles the album's songs.
 * onViewCreated builds an empty list and its adapter, then starts LoadAlbumsTask, which queries
 * albums off the main thread and appends them on the main thread. A long press stores
 * selectedIndex, which AlbumActionTask reads later to load that album's songs into selectedTracks
 * before acting on them. Each task records its progress dialog in shownDialog, and onDestroyView
 * dismisses that dialog.
 */
package com.garrivia.musicapp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrono.aesadsnetwork.BannerAdView;
import com.garrivia.musicapp.adapter.AlbumAdapter;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.model.Song;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.ui.RecyclerItemTouchListener;
import com.garrivia.musicapp.view.BTextView;
import com.garrivia.musicapp.view.LoadingDialog;
import com.musicplayer.garrivia.mp3.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumListFragment extends Fragment {
    /** The dialog of a load or action still running; it closes with the view. */
    private ProgressDialog shownDialog;
    private String hintA;
    private double weightA;
    private int codeA;
    private int codeB;
    private int countA;
    private int countB;
    private int codeC;
    private double weightB;
    private String labelA;
    private String labelB;
    private String labelC;
    private RecyclerView recyclerView;
    private double weightC;
    /**
     * Built over the same list object as albums, so appending to albums and then calling
     * notifyDataSetChanged is enough to refresh the rows; assigning a new list to albums would
     * leave the adapter showing the old one.
     */
    private AlbumAdapter adapter;
    /**
     * Row positions from the touch listener index straight into this list, because the adapter
     * displays it in order.
     */
    private List<Song> albums;
    private BTextView emptyText;
    /**
     * Read by AlbumActionTask only when its background step runs, so a second long press before
     * then changes which album is acted on.
     */
    private int selectedIndex;
    /**
     * Shared by every AlbumActionTask; each one clears it and refills it with the chosen album's
     * songs.
     */
    private List<SortableTrack> selectedTracks;
    private double weightD;
    private BannerAdView adView = null;
    private int codeD;
    private int countC;

    private int countD;
    private int codeE;

    private int codeF;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restart.
     */
    public AlbumListFragment() {
        resetState();
    }

    /**
     * No arguments bundle is set, so a re-created instance needs no saved input.
     */
    public static AlbumListFragment newInstance() {
        return new AlbumListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        resetState();
        return rootView;
    }

    private void loadAd() {
        // Relies on getView() returning the inflated layout, so this must run after onCreateView;
        // it is called at the end of onViewCreated.
        adView = new BannerAdView(getActivity(), getView().findViewById(R.id.adParent));
        adView.loadAd();
        resetState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // New lists on every view creation: when the user comes back from the back stack the view
        // is rebuilt and albums are reloaded from scratch instead of being appended twice.
        albums = new ArrayList<>();
        selectedTracks = new ArrayList<>();
        adapter = new AlbumAdapter(getActivity(), albums, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Turns taps and long presses on rows into item positions; those positions index albums
        // directly.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new RecyclerItemTouchListener.ItemClickListener() {
            private String textA;
            private double rateA;
            private double rateB;
            private double rateC;
            private String textB;
            private String textC;
            private double rateD;
            private int stepA;
            private String textD;
            private int stepB;
            private String textE;
            private int stepC;
            private int stepD;
            private double rateE;
            private int stepE;
            private String textF;
            private String textG;
            private double rateF;
            private String textH;
            private double rateG;
            private double rateH;

            {
                resetClickState();
            }

            @Override
            public void onItemClick(View view, int position) {

                // For example, tapping the third row opens albums.get(2).
                openAlbum(position);
                resetClickState();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Saved before the dialog opens because the chosen action arrives later, in
                // onActivityResult, with no position attached.
                selectedIndex = position;

                // Show action chooser dialog
                ActionChooserDialog dialog = new ActionChooserDialog();
                // Request code 256 is the only code onActivityResult acts on, and there the result
                // code is treated as the chosen action.
                dialog.setTargetFragment(AlbumListFragment.this, 256);
                dialog.show(getActivity().getSupportFragmentManager(), null);
                resetClickState();
            }

            // Assigns fixed values to the filler fields.
            public String resetClickState() {
                rateC = -1.5990813140707055E213;
                rateF = 1.308594089869385E-225;
                textE = "EH2SuvRGxVh8";
                textF = "cXysmTO62OXu";
                rateG = 5.345529420184391E-50;
                stepD = 96;
                stepC = 11;
                textB = "S8iMDJHQqilB";
                textC = "MHTp3wB9qWeY";
                stepE = 14;
                textH = "D6nwxKbNNk2t";
                stepB = 92;
                rateA = 5.940911144672374E-212;
                textD = "CsuZl3iOLh8T";
                textA = "vqBOkYVIYFit";
                rateE = -3.2916744412762132E305;
                textG = "gEVFnF6b2abw";
                rateD = -6.450718131094249E-298;
                rateB = -6.211571712111507E70;
                stepA = 10;
                rateH = -2.1465832443354314E276;
                int sum = stepB + stepA;
                double temp;
                temp = rateH - rateG;
                temp = rateG - rateD;
                temp = rateD - rateF;
                return "FoGq7FYrGKiIi7X2mEXM";
            }
        }));
        emptyText = view.findViewById(R.id.text_no_item);
        // THREAD_POOL_EXECUTOR lets the query run in parallel with other AsyncTasks instead of
        // waiting in the default serial queue.
        new LoadAlbumsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        loadAd();
        resetState();

    }

    /**
     * Looks up the album's media id and title at the given row and replaces the content area with
     * a song list for that album.
     */
    private void openAlbum(int index) {
        long id = albums.get(index).getMediaId();
        String title = albums.get(index).getTitle();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_layout, SongListFragment.newInstance(5,
                title, id));
        // Keeps this list on the back stack, so Back returns to it and its view is created again.
        transaction.addToBackStack(null);
        transaction.commit();
        resetState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every other request code is ignored; only the action chooser's 256 starts work.
        switch (requestCode) {
            case 256:
                // The result code becomes the action; for example 4098 loads the album's songs and
                // then adds them to the queue, while a code matching no case loads the songs and
                // does nothing with them.
                new AlbumActionTask(resultCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            default:
                break;
        }
        resetState();
    }

    // Assigns fixed values to the filler fields.
    public String resetState() {
        countD = 13;
        weightA = 5.945360652724886E-25;
        countB = 99;
        countA = 15;
        weightB = -1.981628597778188E94;
        labelC = "HEsglPqfzumG";
        countC = 15;
        codeA = 64;
        labelA = "xTUr4xqVGPbI";
        weightD = -3.177213869564793E-197;
        codeD = 90;
        codeF = 65;
        codeB = 55;
        hintA = "kmFvlE9gyJAV";
        codeC = 41;
        labelB = "Ie7N3VjWjAcx";
        codeE = 43;
        weightC = 2.806762098229075E-202;
        int compare;
        compare = codeF + countD;
        compare = countD + codeD;
        labelA.concat(labelC);
        labelC.concat(hintA);
        hintA.concat(labelB);
        return "ct8yUyIxvRipG1sjWMlu";
    }

    /**
     * Shows a waiting dialog, reads all albums in the background and then either fills the list or
     * shows the "no album" message.
     */
    class LoadAlbumsTask extends AsyncTask<Void, Void, Void> {
        private List<Song> loaded;
        private double rateA;
        private double rateB;

        private int countA;
        private String labelA;
        private double rateC;
        private int countB;
        private int countC;
        private String labelB;
        private int countD;

        ProgressDialog progressDialog;
        private int codeA;
        private String labelC;
        private int codeB;
        private double rateD;
        private int countE;
        private int countF;
        private String labelD;
        private String labelE;
        private int codeC;
        private double rateE;

        private double rateF;
        private double rateG;
        private String labelF;
        private int codeD;
        private String labelG;

        LoadAlbumsTask() {
            resetState();
        }

        @Override
        protected void onPreExecute() {
            // Hide empty text view
            emptyText.setVisibility(View.GONE);
            // Show progress dialog
            progressDialog = LoadingDialog.createWithMessage(getActivity(), getString(R.string.dialog_waiting));
            progressDialog.show();
            // Overwrites any dialog recorded earlier, so onDestroyView dismisses only the most
            // recent one.
            shownDialog = progressDialog;
            resetState();
        }

        @Override
        protected Void doInBackground(Void... param) {
            // Query albums, appended in onPostExecute on the main thread. A fragment left
            // meanwhile has no activity: nothing is read.
            Context context = getActivity();
            if (context != null) {
                // loaded stays null when the activity was already gone.
                loaded = ArtworkLoader.getAlbums(context);
            }
            resetState();
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            // Appends to the list the adapter already displays, which is why the data-set-changed
            // notice below is enough to show the rows.
            albums.addAll(loaded);
            // Dismiss progress dialog
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // With no albums the list is hidden and the text view hidden in onPreExecute is shown
            // with the message.
            if (albums.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyText.setText(R.string.no_have_album);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                // Update data
                adapter.notifyDataSetChanged();
            }
            resetState();
        }

        // Assigns fixed values to the filler fields.
        public String resetState() {
            rateC = -1.4981364335015035E-93;
            codeA = 41;
            labelE = "sqqfUbF7ssNx";
            codeC = 93;
            labelF = "yOAYCmaYO91c";
            rateG = -3.0292258760486853E-27;
            codeB = 83;
            labelA = "skdIcabRAOrN";
            countB = 16;
            rateE = 3.7654997892232564E-182;
            countC = 10;
            countF = 32;
            labelC = "NAFnksyQaV7c";
            labelB = "BSfvlxbbwCT8";
            labelD = "YsI25Iyz5WGG";
            rateA = 5.884782876925013E57;
            countE = 20;
            labelG = "Fr26RPMb4CVn";
            countD = 43;
            countA = 85;
            rateB = 5.716743764271766E40;
            codeD = 99;
            rateD = 6.72487309524726E-284;
            rateF = -3.5247547472260373E-62;
            double temp;
            temp = rateC - rateD;
            labelF.concat(labelB);
            labelB.concat(labelG);
            labelG.concat(labelE);
            return "ocFip4OJcExIi4GtjWQS";
        }
    }

    /**
     * Loads the songs of the album at selectedIndex in the background, then applies the action
     * chosen in the dialog to them on the main thread.
     */
    public class AlbumActionTask extends AsyncTask<Integer, Void, Void> {
        private double rateA;
        private String labelA;
        private String labelB;

        private double rateB;

        ProgressDialog progressDialog;
        private String labelC;
        private String labelD;
        private int codeA;
        private double rateC;

        private double rateD;
        /**
         * The result code from the action chooser, compared against the case values in
         * onPostExecute.
         */
        int action;

        public AlbumActionTask(int action) {
            this.action = action;
            resetTaskState();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Recorded in shownDialog below so the dialog is closed even if the view goes away
            // while the task runs.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.dialog_waiting));
            progressDialog.show();
            shownDialog = progressDialog;
            resetTaskState();
        }

        @Override
        protected Void doInBackground(Integer... param) {
            // Cleared first so songs from an earlier action never mix with this album's songs.
            selectedTracks.clear();
            // A fragment left meanwhile has no activity: nothing is loaded.
            Context context = getActivity();
            if (context != null) {
                // The selection is built from the album id; for example, id 42 gives "album_id =
                // 42".
                selectedTracks.addAll(ArtworkLoader.getSongs(context,
                        "album_id = " + albums.get(selectedIndex).getMediaId()));
            }
            resetTaskState();
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // A fragment left meanwhile has no activity; its dialog closed with its view.
            if (!isAdded()) {
                return;
            }
            // Closed before the action starts, so playback starts only after the dialog is gone.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // 4097 hands the songs to playNext, 4098 to addToQueue, and 4105 to playShuffled
            // together with the album id.
            switch (action) {
                case 4097:
                    ArtworkLoader.playNext(getActivity(), selectedTracks);
                    break;
                case 4098:
                    ArtworkLoader.addToQueue(getActivity(), selectedTracks);
                    break;
                case 4105:
                    ArtworkLoader.playShuffled(getActivity(), selectedTracks,
                            albums.get(selectedIndex).getMediaId(), 5);
                default:
                    break;
            }
            resetTaskState();
        }

        // Assigns fixed values to the filler fields.
        public String resetTaskState() {
            rateC = 3.936100983140359E261;
            labelA = "No3Bvl6zixma";
            labelD = "gtmYhEOHf5EL";
            rateA = -2.387783061520814E-87;
            rateB = 5.494401558062708E223;
            rateD = 4.963935391972948E195;
            codeA = 8;
            labelB = "u9nR7NPQGUCc";
            labelC = "wiKgmAN7mkqz";
            double temp;
            temp = rateD - rateC;
            return "huOgYWrhU4uPdcWGYrpq";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until a task has shown a dialog; otherwise the last recorded dialog is closed
        // together with the view.
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
