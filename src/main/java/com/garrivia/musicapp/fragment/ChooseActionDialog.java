/*
 * A dialog fragment that shows a titled list of song actions and reports the one tapped.
 * newInstance packs the title and one or two flags into the arguments bundle, and onCreate reads
 * them back. onCreateDialog then hides the buttons the flags rule out and routes every button to
 * onClick. When songInActivity is set, onClick calls the matching method of the host activity,
 * which onAttach requires to implement ActionSelectedListener. Otherwise it passes a per-button
 * result code to the target fragment's onActivityResult, and either way the dialog then dismisses
 * itself.
 */
package com.garrivia.musicapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.musicplayer.garrivia.mp3.R;

public class ChooseActionDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * Host activity, cast in onAttach; onClick consults it only when songInActivity is true,
	 * otherwise results go to the target fragment.
	 */
	private ActionSelectedListener listener;

	/**
	 * One callback per action button; onClick calls the one whose button id was tapped.
	 */
	public interface ActionSelectedListener {
		void onPlayNext();
		void onAddToQueue();
		void onAddToPlaylist();
		void onSetAsRingtone();
		void onSend();
		void onDetails();
		void onRename();
		void onDelete();
	}

	/**
	 * Set from the arguments in onCreate and shown as the dialog title; Bundle.getString gives
	 * null if no title was stored.
	 */
	private String title;

	private final static String KEY_SONG_IN_QUEUE = "song_in_queue";

	/**
	 * When true, the play-next and add-to-queue buttons are hidden.
	 */
	private boolean songInQueue;

	private final static String KEY_SONG_IN_ACTIVITY = "song_in_activity";

	/**
	 * When true, rename and delete are hidden and clicks go to the listener instead of the target
	 * fragment; it reads as false when the two-argument newInstance was used.
	 */
	private boolean songInActivity;

	/**
	 * Kept public and argument-free because the framework recreates fragments through this
	 * constructor; the dialog's state travels in the arguments bundle instead.
	 */
	public ChooseActionDialog() {
		initScratchState();
	}

	/**
	 * Leaves KEY_SONG_IN_ACTIVITY out, so onCreate reads false and clicks go to the target
	 * fragment, which the caller has to set with setTargetFragment before showing the dialog.
	 */
	public static ChooseActionDialog newInstance(String title, boolean songInQueue) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putBoolean(KEY_SONG_IN_QUEUE, songInQueue);

		ChooseActionDialog f = new ChooseActionDialog();
		f.setArguments(args);
		return f;
	}

	/**
	 * Same as the two-argument form, but also stores songInActivity, which picks the listener path
	 * when true.
	 */
	public static ChooseActionDialog newInstance(String title, boolean songInQueue, boolean songInActivity) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putBoolean(KEY_SONG_IN_QUEUE, songInQueue);
		args.putBoolean(KEY_SONG_IN_ACTIVITY, songInActivity);

		ChooseActionDialog f = new ChooseActionDialog();
		f.setArguments(args);
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The cast is required even when songInActivity is false, so every host activity must
		// implement ActionSelectedListener or attaching throws.
		try {
			listener = (ActionSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnActionSelectedListener");
		}
		initScratchState();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments is non-null only when the instance came from newInstance; a missing boolean
		// key reads as false.
		title = getArguments().getString("title");
		songInQueue = getArguments().getBoolean(KEY_SONG_IN_QUEUE);
		songInActivity =  getArguments().getBoolean(KEY_SONG_IN_ACTIVITY);
		initScratchState();
	}

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		// The dialog exists once onCreateDialog has run, so its window can take the animation
		// style here.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		initScratchState();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		@SuppressLint("InflateParams")
		View action_view = inflater.inflate(R.layout.dialog_choose_action, null);
		// Hidden buttons still get click listeners below, but GONE views cannot be tapped.
		if(songInQueue){
			action_view.findViewById(R.id.btn_play_next).setVisibility(View.GONE);
			action_view.findViewById(R.id.btn_add_to_queue).setVisibility(View.GONE);
		}
		if(songInActivity){
			action_view.findViewById(R.id.btn_rename).setVisibility(View.GONE);
			action_view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
		}
		action_view.findViewById(R.id.btn_play_next).setOnClickListener(this);
		action_view.findViewById(R.id.btn_add_to_queue).setOnClickListener(this);
		action_view.findViewById(R.id.btn_add_to_playlist).setOnClickListener(this);
		action_view.findViewById(R.id.btn_set_as_ringtone).setOnClickListener(this);
		action_view.findViewById(R.id.btn_send).setOnClickListener(this);
		action_view.findViewById(R.id.btn_details).setOnClickListener(this);
		action_view.findViewById(R.id.btn_rename).setOnClickListener(this);
		action_view.findViewById(R.id.btn_delete).setOnClickListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
		// With a null listener, the Cancel button still closes the dialog.
		builder.setNegativeButton(R.string.dialog_btn_cancel, null);
		builder.setTitle(title);
		builder.setView(action_view);
		AlertDialog dialog = builder.create();
		initScratchState();
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// On the listener path a null listener means the tap is ignored, but the dialog is still
		// dismissed below.
		if(songInActivity) {
			if(listener != null) {
				switch (v.getId()) {
					case R.id.btn_play_next:
						listener.onPlayNext();
						break;
					case R.id.btn_add_to_queue:
						listener.onAddToQueue();
						break;
					case R.id.btn_add_to_playlist:
						listener.onAddToPlaylist();
						break;
					case R.id.btn_set_as_ringtone:
						listener.onSetAsRingtone();
						break;

					case R.id.btn_send:
						listener.onSend();
						break;
					case R.id.btn_details:
						listener.onDetails();
						break;
					case R.id.btn_rename:
						listener.onRename();
						break;
					case R.id.btn_delete:
						listener.onDelete();
						break;
				}
			}
		} else {
			// Each listed button maps to its own code, from 4097 for play next up to 4104 for
			// delete; any other id leaves -1, which is then sent as the result code.
			int command = -1;
			switch (v.getId()) {
				case R.id.btn_play_next:
					command = 4097;
					break;
				case R.id.btn_add_to_queue:
					command = 4098;
					break;
				case R.id.btn_add_to_playlist:
					command = 4099;
					break;
				case R.id.btn_set_as_ringtone:
					command = 4100;
					break;

				case R.id.btn_send:
					command = 4101;
					break;
				case R.id.btn_details:
					command = 4102;
					break;
				case R.id.btn_rename:
					command = 4103;
					break;
				case R.id.btn_delete:
					command = 4104;
					break;
			}

			// the chosen command goes back to the target fragment as the result code
			Fragment targetFragment = getTargetFragment();
			// getTargetFragment returns null unless the caller set one, so this path needs
			// setTargetFragment; 256 arrives as the request code.
			targetFragment.onActivityResult(256, command, null);
		}

		// Runs on both paths, so any tap on an action closes the dialog.
		dismiss();
		initScratchState();
	}
private String scratchStringOne;
private String scratchStringTwo;
private int scratchIntOne;
private String scratchStringThree;
private double scratchDoubleOne;
private double scratchDoubleTwo;
private int scratchIntTwo;
private String scratchStringFour;
private String scratchStringFive;
private String scratchStringSix;
private double scratchDoubleThree;
private int scratchIntThree;
private double scratchDoubleFour;
private int scratchIntFour;
private String scratchStringSeven;
private int scratchIntFive;
private int scratchIntSix;
private double scratchDoubleFive;
private double scratchDoubleSix;
private String scratchStringEight;
private int scratchIntSeven;
private String scratchStringNine;
private double scratchDoubleSeven;
private double scratchDoubleEight;
private double scratchDoubleNine;
private double scratchDoubleTen;
private String scratchStringTen;

	// fills the scratch fields; the computed values are not used
	public String initScratchState(){
scratchStringSeven = "ZB2NyfHFUv7K";
scratchStringNine = "uM8YFDbQGa9M";
scratchDoubleSix = 1.9002944706737022E56;
scratchDoubleSeven = -1.8861304706864695e-258;
scratchIntFour = 28;
scratchDoubleNine = 6.170642089954523E62;
scratchIntTwo = 14;
scratchStringTwo = "lWQtth8bC5zG";
scratchDoubleFour = -3.01113678294988E85;
scratchStringSix = "ZxlqvgPcYwHb";
scratchDoubleTen = 4.4588643949636876E260;
scratchStringThree = "DFzjIyLABmju";
scratchStringEight = "GCTclKJgP9Qu";
scratchStringTen = "wyIm5Ukt8kYs";
scratchDoubleTwo = 1.4334366349937947E104;
scratchStringOne = "bK25TfOed2Vh";
scratchStringFour = "WbQxpbUPRXuc";
scratchDoubleEight = -8.455067627215208e-259;
scratchDoubleFive = -5.016456510113119E204;
scratchIntThree = 2;
scratchIntFive = 83;
scratchIntSix = 54;
scratchStringFive = "LgbFwRGH5tGo";
scratchIntOne = 71;
scratchDoubleOne = -1.0967301321350608e-122;
scratchIntSeven = 48;
scratchDoubleThree = 6.370532228601206E159;
int firstSum = scratchIntFive + scratchIntTwo;
double firstDifference = scratchDoubleNine - scratchDoubleEight;
double secondDifference = scratchDoubleEight - scratchDoubleTen;
double thirdDifference = scratchDoubleTen - scratchDoubleFive;
double fourthDifference = scratchDoubleFive - scratchDoubleFour;
scratchStringNine.concat(scratchStringTwo);
int secondSum = scratchIntTwo + scratchIntSix;
int thirdSum = scratchIntSix + scratchIntThree;
int fourthSum = scratchIntThree + scratchIntOne;
return "EJnFqjFnllIpJoX67YQS";
	}
}
