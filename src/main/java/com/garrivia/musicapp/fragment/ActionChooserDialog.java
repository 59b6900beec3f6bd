/*
 * Offers three actions for a set of songs (shuffle, play next and add to queue) as buttons in an
 * alert dialog that also has a cancel button. A button tap reports a fixed code to the target
 * fragment and closes the dialog, and cancel closes it with nothing reported. The caller must set
 * a target fragment before showing the dialog, because onClick hands the result straight to it.
 */
package com.garrivia.musicapp.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.musicplayer.garrivia.mp3.R;

public class ActionChooserDialog extends DialogFragment implements View.OnClickListener {
    private String scratchA;
    private double scratchE;
    private double scratchF;
    private double scratchC;
    private double scratchB;
    private double scratchJ;
    private double scratchD;
    private int scratchK;
    private String scratchG;
    private String scratchH;
    private String scratchI;
    private String scratchL;
    private String scratchM;

    public ActionChooserDialog() {
        resetScratchState();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point because onCreateDialog has already run, so its window
        // can take the enter and exit animation style here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        resetScratchState();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the AlertDialog builder supplies the container through setView
        // below.
        View rootView = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_choose_action_2, null);
        rootView.findViewById(R.id.btn_shuffle).setOnClickListener(this);
        rootView.findViewById(R.id.btn_play_next).setOnClickListener(this);
        rootView.findViewById(R.id.btn_add_to_queue).setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AppCompatAlertDialogStyle);
        // A null listener means the cancel button only closes the dialog, and the target fragment
        // receives no result.
        builder.setNegativeButton(R.string.dialog_btn_cancel, null);
        builder.setView(rootView);
        AlertDialog alertDialog = builder.create();
        resetScratchState();
        return alertDialog;
    }

    // Reports the chosen action to the target fragment as the result code of request 256
    @Override
    public void onClick(View view) {
        // Only the three buttons registered in onCreateDialog use this listener, and each replaces
        // -1 with its own code: play next gives 4097, add to queue 4098 and shuffle 4105.
        int position = -1;
        switch (view.getId()) {
            case R.id.btn_play_next:
                position = 4097;
                break;
            case R.id.btn_add_to_queue:
                position = 4098;
                break;
            case R.id.btn_shuffle:
                position = 4105;
                break;
        }

        getTargetFragment().onActivityResult(256, position, null);
        // Closing follows the report, so the receiving fragment gets the code while the chooser is
        // still showing.
        dismiss();
        resetScratchState();
    }

    public String resetScratchState() {
        scratchE = 1.3924010495325878e-213;
        scratchF = 8.778143165047872e-97;
        scratchC = 1.6233501472998917E98;
        scratchB = 9.113902524445497e-304;
        scratchJ = 1.0880332376531663E25;
        scratchG = "Ikc7JPQoLXFt";
        scratchH = "V4rMiNrsvtyD";
        scratchK = 22;
        scratchI = "dzZlLTVlKmX6";
        scratchL = "nnEex5p6GUAI";
        scratchA = "IJrul6amjxO1";
        scratchD = 1.0788740479090582E182;
        scratchM = "DzoBrrcFRaOd";
        double difference = scratchD - scratchJ;
        return "H8YVVXQWkPodLd2r5ors";
    }
}
