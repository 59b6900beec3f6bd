/*
 * Lets the user put a song into a playlist, either by tapping an existing playlist or by typing a
 * name, and delivers the choice to the hosting activity through PlaylistSelectionListener or to
 * the target fragment through onActivityResult with request 257. The factories store the song id
 * and the delivery flag in the arguments, and onCreate reads them back. onAttach requires the
 * activity to implement the listener even when results go to a fragment. onCreateDialog loads the
 * playlists and lists them, and its create-new button opens a text dialog whose input goes to
 * addToPlaylist, which reuses any playlist whose name matches.
 */
package com.garrivia.musicapp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrivia.musicapp.adapter.PlaylistAdapter;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.DialogUtils;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.Episode;
import com.garrivia.musicapp.ui.SelectionListener;
import com.musicplayer.garrivia.mp3.R;

import java.util.Iterator;
import java.util.List;

public class PlaylistChooserDialog extends DialogFragment {
    /**
     * Argument key for the delivery flag; the song id is stored under the literal "song_id".
     */
    private static final String KEY_IN_ACTIVITY = "key_in_activity";
    /**
     * Id of the song to be added, read from the arguments in onCreate and passed along with every
     * result.
     */
    private long songId;
    /**
     * True routes results to the activity listener, false routes them to the target fragment. The
     * single-argument factory never sets it, so Bundle.getBoolean yields false there.
     */
    private boolean inActivity;
    private String scratchC;
    /**
     * Filled in onCreateDialog and shared by the adapter, the row tap handler and addToPlaylist,
     * so a row position indexes this same list.
     */
    private List<Episode> playlists;
    /**
     * Set in onAttach; read only on the paths where inActivity is true.
     */
    private PlaylistSelectionListener listener;

    private int scratchB;
    private int scratchD;
    private int scratchL;

    private int scratchF;
    private int scratchH;
    private double scratchJ;
    private String scratchA;
    private double scratchI;
    private int scratchK;
    private int scratchG;
    private int scratchE;
    private double scratchM;
    private String scratchN;

    /**
     * Without the flag, results go to the target fragment, so the caller must also call
     * setTargetFragment.
     */
    public static PlaylistChooserDialog newInstance(long songId) {
        PlaylistChooserDialog instance = new PlaylistChooserDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("song_id", songId);
        instance.setArguments(bundle);
        return instance;
    }

    public static PlaylistChooserDialog newInstance(long songId, boolean inActivity) {
        PlaylistChooserDialog instance = new PlaylistChooserDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("song_id", songId);
        bundle.putBoolean(KEY_IN_ACTIVITY, inActivity);
        instance.setArguments(bundle);
        return instance;
    }

    public PlaylistChooserDialog() {
        // Empty constructor required for DialogFragment
        resetScratchState();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that does not implement the listener fails here, at attach time, rather
        // than later when a choice is made.
        try {
            listener = (PlaylistSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnActionSelectedListener");
        }
        resetScratchState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments created by one of the newInstance methods; getArguments() is
        // dereferenced directly.
        songId = getArguments().getLong("song_id");
        inActivity = getArguments().getBoolean(KEY_IN_ACTIVITY);
        resetScratchState();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists once onCreateDialog has run, so the animation style can be set
        // here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        resetScratchState();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the builder below supplies the container through setView.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_playlist, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_playlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fetched synchronously each time the dialog is built, so a recreated dialog lists the
        // playlists as they are now.
        playlists = ArtworkLoader.getPlaylists(getActivity());
        recyclerView.setAdapter(new PlaylistAdapter(getActivity(),
                playlists, PlaylistAdapter.VIEW_TYPE_TITLE_ONLY, new SelectionListener() {
            private String scratchA;
            private int scratchE;
            private double scratchC;
            private int scratchH;
            private int scratchE1;

            {
                resetScratchState();
            }

            @Override
            public void onPositionSelected(int position) {
                // position comes from the adapter built over playlists, so playlists.get(position)
                // is the tapped row.
                if (inActivity) {
                    if (listener != null) {
                        // A tapped row is reported through onNewPlaylistCreated with only its
                        // title, the same call used for a typed new name.
                        listener.onNewPlaylistCreated(
                                playlists.get(position).getTitle(),
                                songId);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("playlist_name", playlists.get(position).getTitle());
                    intent.putExtra("song_id", songId);
                    // RESULT_OK with playlist_name and song_id but no playlist_id, which matches
                    // the result for a typed name that matched nothing.
                    getTargetFragment().onActivityResult(257, Activity.RESULT_OK, intent);
                }

                // One tap delivers exactly one result and then closes the chooser.
                dismiss();
                resetScratchState();
            }

            public String resetScratchState() {
                scratchE = 10;
                scratchE1 = 49;
                scratchH = 79;
                scratchC = -5.11525573065816E48;
                scratchA = "Px5G9226LZcb";
                return "Z4LUpbZyg79AxGmcVgh7";
            }
        }));
        rootView.findViewById(R.id.create_new).setOnClickListener(new View.OnClickListener() {
            private double scratchB1;
            private int scratchD;
            private String scratchD1;
            private double scratchB2;
            private int scratchA1;
            private int scratchF1;
            private String scratchC;
            private String scratchA2;
            private String scratchA3;
            private double scratchE;
            private String scratchB3;
            private int scratchC1;
            private String scratchE1;
            private int scratchE2;
            private double scratchC2;
            private double scratchF;
            private String scratchF2;
            private double scratchC3;
            private int scratchB;
            private String scratchB4;
            private double scratchD2;
            private int scratchF3;
            private double scratchG;
            private String scratchG1;
            private double scratchD3;

            {
                resetScratchState();
            }

            @Override
            public void onClick(View view) {
                // Hides the keyboard before the name dialog opens.
                PrefsHelper.hideKeyboard(getActivity());
                DialogUtils.showEditDialog(getActivity(), getString(R.string.create_new),
                        "Playlist name cannot empty", new DialogUtils.TextInputListener() {
                    private String scratchB5;
                    private double scratchG1;
                    private double scratchB6;
                    private double scratchC;
                    private String scratchD;
                    private String scratchA;
                    private String scratchC1;
                    private double scratchD1;
                    private int scratchD2;
                    private String scratchD3;
                    private double scratchF;
                    private double scratchF1;
                    private String scratchC2;
                    private String scratchA1;
                    private double scratchE;
                    private double scratchA2;
                    private String scratchF2;
                    private int scratchE1;

                    {
                        resetScratchState();
                    }

                    @Override
                    public void onTextEntered(String s) {
                        // Typed text goes through the same name matching as the create-new flow,
                        // so typing an existing name reuses that playlist.
                        addToPlaylist(s);
                        resetScratchState();
                    }

                    public String resetScratchState() {
                        scratchC1 = "kBJPvek4W84G";
                        scratchF1 = -2.916448807822559e-302;
                        scratchD3 = "IZdOk4XoRDNe";
                        scratchB5 = "qcugEAeXv7WW";
                        scratchC2 = "ZW7KezRpEtwV";
                        scratchD2 = 53;
                        scratchA1 = "EDTWoGR2ajGL";
                        scratchD = "qnm8QferAwhI";
                        scratchA2 = -2.782570462608324e-195;
                        scratchA = "pKtkeYgwNmy7";
                        scratchF2 = "pY29svA6E9hN";
                        scratchB6 = -3.9881384532191155e-64;
                        scratchE1 = 36;
                        scratchF = 6.814172424030507e-291;
                        scratchE = 2.408909426359904E86;
                        scratchC = -1.4843406974976E13;
                        scratchG1 = 3.9249311549413897E45;
                        scratchD1 = -3.936255531777591e-141;
                        int sum = scratchE1 + scratchD2;
                        double difference1 = scratchE - scratchD1;
                        double difference2 = scratchD1 - scratchF1;
                        double difference3 = scratchF1 - scratchF;
                        double difference4 = scratchF - scratchB6;
                        return "PO8sDHKHhc67qr1Cvals";
                    }
                });
                // The chooser closes right after the name dialog is requested, and the name is
                // delivered later through onTextEntered.
                dismiss();
                resetScratchState();
            }

            public String resetScratchState() {
                scratchC3 = -4.562440617622195E194;
                scratchC1 = 68;
                scratchF3 = 43;
                scratchC = "VPD4bZFuezy2";
                scratchD1 = "Uo2Cr4cjsI1L";
                scratchD = 34;
                scratchE = 2.06860532531071E116;
                scratchC2 = 2.608230395065191E233;
                scratchA1 = 18;
                scratchD3 = 3.580411554572521e-253;
                scratchG1 = "ZGGzhqQfGFN8";
                scratchB1 = 1.1833797497438902E272;
                scratchF = 1.37789687193329e-215;
                scratchA3 = "o8KesNphKKVA";
                scratchE2 = 8;
                scratchB4 = "TaSCI5tj6X33";
                scratchB = 91;
                scratchB2 = 2.0592576972314684e-184;
                scratchG = 1.3435752215134178e-138;
                scratchB3 = "KavDE5T1ZkpZ";
                scratchF2 = "xZAZ5y291zBC";
                scratchD2 = 1.2569819934321185E154;
                scratchA2 = "wn8JEr7NHbEc";
                scratchE1 = "NVEvVS6ny9sV";
                scratchF1 = 86;
                double difference1 = scratchC2 - scratchC3;
                double difference2 = scratchC3 - scratchB1;
                int sum1 = scratchB + scratchD;
                int sum2 = scratchD + scratchF1;
                double difference3 = scratchB1 - scratchB2;
                int sum3 = scratchF1 + scratchA1;
                double difference4 = scratchB2 - scratchD2;
                int sum4 = scratchA1 + scratchF3;
                return "K5rjuplfGrk2F6ZM8OMf";
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AppCompatAlertDialogStyle);
        builder.setNegativeButton(R.string.dialog_btn_cancel, null);
        builder.setView(rootView);
        AlertDialog alertDialog = builder.create();
        resetScratchState();
        return alertDialog;
    }

    // An existing playlist with the same name (ignoring case) is reused instead of creating a new one
    private void addToPlaylist(String playlistName) {
        // Linear scan over the loaded playlists, where the first name that matches ends the
        // method.
        Iterator<Episode> iterator = playlists.iterator();
        while (iterator.hasNext()) {
            Episode playlist = iterator.next();
            // Case is ignored. For example, typing "rock" with a playlist titled "Rock" reports
            // that playlist's id with the typed spelling "rock" as the name.
            if (playlistName.equalsIgnoreCase(playlist.getTitle())) {
                if (inActivity) {
                    if (listener != null) {
                        listener.onPlaylistSelected(
                                playlist.getMediaId(),
                                playlistName,
                                songId);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("playlist_id", playlist.getMediaId());
                    intent.putExtra("playlist_name", playlistName);
                    intent.putExtra("song_id", songId);
                    // 4113 marks an existing playlist and carries playlist_id. A new name arrives
                    // as Activity.RESULT_OK without an id, so the receiver tells the two cases
                    // apart by the result code.
                    getTargetFragment().onActivityResult(257, 4113, intent);
                }
                resetScratchState();
                return;
            }
        }

        // Reached only when no title matched. For example, "Chill" typed with playlists "Rock" and
        // "Jazz" becomes onNewPlaylistCreated("Chill", songId) or a RESULT_OK intent holding the
        // name and the song id.
        if (inActivity) {
            if (listener != null) {
                listener.onNewPlaylistCreated(playlistName, songId);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("playlist_name", playlistName);
            intent.putExtra("song_id", songId);
            getTargetFragment().onActivityResult(257, Activity.RESULT_OK, intent);
        }
        resetScratchState();
    }

    /**
     * Activity-side receiver of the choice. onPlaylistSelected gets the id of a playlist matched
     * by typed name, and onNewPlaylistCreated gets only a name, both for typed names that matched
     * nothing and for tapped rows.
     */
    public interface PlaylistSelectionListener {
        void onPlaylistSelected(long playlistId, String playlistName, long songId);
        void onNewPlaylistCreated(String name, long songId);
    }

    public String resetScratchState() {
        scratchC = "lTyxdBJVSJn3";
        scratchJ = -6.473924464345088E15;
        scratchK = 71;
        scratchE = 55;
        scratchF = 53;
        scratchI = 1.271967767517312E135;
        scratchB = 5;
        scratchD = 14;
        scratchA = "KRAsc2qm1r8l";
        scratchM = -6.689633617431073e-298;
        scratchL = 96;
        scratchH = 45;
        scratchG = 71;
        scratchN = "ygeKBlJS3e8j";
        int sum1 = scratchE + scratchG;
        scratchA.concat(scratchC);
        int sum2 = scratchG + scratchH;
        scratchC.concat(scratchN);
        return "hRvoYatz6SYEAt2rYWTP";
    }
}
