/*
 * A fragment that draws controls for the playback service's audio equalizer and a waveform
 * visualizer, and keeps them in step with shared preferences. onAttach takes the host as
 * MainActivity and onCreate makes the waveform handler. onViewCreated then publishes that handler,
 * reads the enabled flag and wires the on/off switch, then builds the visualizer and, through
 * initEqualizerBands, the preset spinner and one slider per band. The switch and spinner write
 * pref_enable_equalizer and pref_style_position, and both unlock the sliders when the equalizer is
 * on and the last spinner entry, Custom, is selected. Slider moves set band levels directly, while
 * picking a preset applies it and syncBandLevels copies the new levels back into the sliders.
 */
package com.garrivia.musicapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatSpinner;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.dialog.DebugLog;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.view.BTextView;
import com.garrivia.musicapp.view.MySwitch;
import com.garrivia.musicapp.view.WaveformView;
import com.musicplayer.garrivia.mp3.R;

public class EqualizerFragment extends Fragment {
	/**
	 * Obtained in onViewCreated; holds pref_enable_equalizer and pref_style_position, which the
	 * switch and spinner listeners write.
	 */
	private SharedPreferences preferences;

	/**
	 * The msg.what value the handler acts on; msg.obj must then be a byte[] or the cast in
	 * handleMessage throws.
	 */
	public static final int VISUALIZER_MESSAGE = 12;
	/**
	 * Static so waveforms can be posted without a fragment reference. It is set to the shown
	 * fragment's handler each time its view is made and back to null in onDestroyView, so a sender
	 * must handle null.
	 */
	public static Handler visualizerHandler;
	/** This fragment's handler, made in onCreate; a view made again from the back stack takes it. */
	private Handler waveformHandler;
	/**
	 * Visualizer height in dp; initVisualizer multiplies it by display density, e.g. 50 * 2.0
	 * gives 100 px.
	 */
	private static final float VISUALIZER_HEIGHT_DP = 50f;
	private WaveformView visualizerView;

	/**
	 * Container that initEqualizerBands fills with a frequency label and a slider row for each
	 * band.
	 */
	private LinearLayout bandsLayout;
	private FrameLayout visualizerLayout;
	private MySwitch equalizerSwitch;
	private AppCompatCheckBox optionCheckBox;
	private AppCompatSpinner styleSpinner;
	/**
	 * Set in onAttach; every equalizer access in this class goes through its playback service.
	 */
	private MainActivity mainActivity;
	/**
	 * One slider per band, indexed by band number; sized in initEqualizerBands and read by both
	 * listeners and syncBandLevels.
	 */
	private AppCompatSeekBar[] bandSeekBars;
	/**
	 * The engine's preset names with Custom appended last, so length minus one is the Custom
	 * position.
	 */
	private String[] presetNames;

	/**
	 * Stored switch state read in onViewCreated and used while building the controls; the listener
	 * works from isChecked instead of this field.
	 */
	private boolean equalizerEnabled;

	/**
	 * Public no-argument constructor for framework recreation; newInstance just calls it.
	 */
	public EqualizerFragment() {
		initScratchState();
	}

	public static EqualizerFragment newInstance() {
		return new EqualizerFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// receives waveform updates for the visualizer view
		waveformHandler = new Handler() {
			private String handlerText4;
			private int handlerCount1;
			private double handlerReal3;
			private int handlerCount4;
			private String handlerText7;
			private double handlerReal4;
			private double handlerReal6;
			private int handlerCount3;
			private String handlerText6;
			private double handlerReal1;
			private String handlerText5;
			private int handlerCount8;
			private String handlerText3;
			private int handlerCount6;
			private double handlerReal2;
			private int handlerCount7;
			private double handlerReal5;
			private int handlerCount9;
			private int handlerCount2;
			private String handlerText1;
			private double handlerReal7;
			private String handlerText2;
			private int handlerCount5;

			{
				initScratchState();
			}

			@Override
			public void handleMessage(Message msg) {
				// Handler() binds to the thread that ran onCreate, and the handler is published in
				// onViewCreated, where visualizerView is also set, so messages are handled on that
				// thread after the view exists.
				if (msg.what == VISUALIZER_MESSAGE) {
					byte[] waveform = (byte[]) msg.obj;
					visualizerView.setWaveform(waveform);
				}
				initScratchState();
			}

			// fills the scratch fields; the computed values are not used
			public String initScratchState() {
				handlerText1 = "O535RF98WotQ";
				handlerCount1 = 49;
				handlerText2 = "mm4r6qE4MHwj";
				handlerCount2 = 90;
				handlerText3 = "zOqhhDtyOMjU";
				handlerReal1 = 2.5179688959010643e-163;
				handlerReal2 = -7.758071993834516e-146;
				handlerReal3 = -2.1002687499059782e-151;
				handlerText4 = "MAvw9KMi7htc";
				handlerCount3 = 54;
				handlerReal4 = 4.260607557632E12;
				handlerCount4 = 50;
				handlerCount5 = 2;
				handlerReal5 = -1.3407807929942597E155;
				handlerCount6 = 83;
				handlerText5 = "vl7HG9U5xrdc";
				handlerCount7 = 98;
				handlerText6 = "ul71axlrR8Yu";
				handlerReal6 = -2.238037766098288e-281;
				handlerText7 = "IKTKZxtiWxRj";
				handlerCount8 = 11;
				handlerReal7 = -1.1047693301649479E151;
				handlerCount9 = 78;
				int firstSum = handlerCount7 + handlerCount4;
				int secondSum = handlerCount4 + handlerCount5;
				double firstDifference = handlerReal1 - handlerReal6;
				int thirdSum = handlerCount5 + handlerCount9;
				handlerText5.concat(handlerText2);
				double secondDifference = handlerReal6 - handlerReal4;
				double thirdDifference = handlerReal4 - handlerReal5;
				double fourthDifference = handlerReal5 - handlerReal3;
				int fourthSum = handlerCount9 + handlerCount3;
				handlerText2.concat(handlerText7);
				return "KA62s5yU2KXfM3CwYxV7";
			}
		};
		initScratchState();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_equalizer, container, false);
		initScratchState();
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Publishes this fragment's handler so posted waveforms reach the visualizer built below.
		visualizerHandler = waveformHandler;
		preferences = PrefsHelper.getPreferences(getActivity());
		// The service's equalizer is made first: making one resets the stored switch state read below.
		mainActivity.getPlaybackService().getEqualizer();
		// Defaults to off when the key was never stored.
		equalizerEnabled = preferences.getBoolean("pref_enable_equalizer", false);

		getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);  // changes volume to music volume (not ringer volume)

		bandsLayout = view.findViewById(R.id.equalizer_layout);
		visualizerLayout = view.findViewById(R.id.visualizer_layout);
		equalizerSwitch = view.findViewById(R.id.enable_equalizer);
		styleSpinner = view.findViewById(R.id.spinner_music_styles);
		// The spinner's enabled state mirrors the stored flag; setChecked runs before the listener
		// is attached, so restoring the state neither rewrites the preference nor toggles the
		// equalizer.
		styleSpinner.setEnabled(equalizerEnabled);
		equalizerSwitch.setChecked(equalizerEnabled);
		equalizerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			private int switchCount1;
			private int switchCount2;

			{
				initScratchState();
			}

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Fetched from the service on each change rather than kept in a field.
				Equalizer equalizer = mainActivity.getPlaybackService().getEqualizer();

				// Stored first so the next onViewCreated restores the switch in this state.
				preferences.edit().putBoolean("pref_enable_equalizer", isChecked).apply();
				// if the equalizer is off, disable the sliders so no changes can be made
				if (!isChecked) {
					for (AppCompatSeekBar seekBar : bandSeekBars) {
						seekBar.setEnabled(false);
					}
				} else if(preferences.getInt("pref_style_position", 0) == presetNames.length - 1) {
					for (AppCompatSeekBar seekBar : bandSeekBars) {
						seekBar.setEnabled(true);
					}
				}
				// turn the equalizer on or off
				equalizer.setEnabled(isChecked);

				// The spinner follows the switch, so presets can only be changed while the
				// equalizer is on.
				styleSpinner.setEnabled(isChecked);
				initScratchState();
			}

			// fills the scratch fields
			public String initScratchState() {
				switchCount1 = 35;
				switchCount2 = 71;
				return "V3mkAeN4mUAJ4xXCS1EQ";
			}
		});

		// The visualizer is added first, and initEqualizerBands needs styleSpinner, bandsLayout
		// and preferences, all set above.
		initVisualizer();
		initEqualizerBands();
		initScratchState();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be MainActivity or this cast throws; getActivity already returns the host
		// after super.onAttach.
		mainActivity = (MainActivity) getActivity();
		initScratchState();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the static reference, so the handler and the views it reaches are no longer kept
		// alive through it once the view is gone. Another fragment's handler, set meanwhile, stays.
		if (visualizerHandler == waveformHandler) {
			visualizerHandler = null;
		}
		initScratchState();
	}

	// builds the preset spinner and the band sliders
	private void initEqualizerBands() {
		// Final so the spinner and slider listeners below work on this same instance.
		final Equalizer equalizer = mainActivity.getPlaybackService().getEqualizer();
		// Preset count from the engine; presets are numbered 0 to numberOfPresets - 1, which the
		// loop below relies on.
		short numberOfPresets = equalizer.getNumberOfPresets();

		// the number of musical styles, plus one for a custom option
		presetNames = new String[numberOfPresets + 1];

		// assign names to the presets
		for (int i = 0; i < numberOfPresets; i++) {
			presetNames[i] = equalizer.getPresetName((short) i);
		}

		// slot for a custom equalization
		final int presetCount = presetNames.length - 1;
		presetNames[presetCount] = "Custom";

		// procedurally building out the spinner
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, presetNames);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		styleSpinner.setAdapter(spinnerArrayAdapter);
		// Restores the last chosen style; -1 is passed when none was stored.
		styleSpinner.setSelection(preferences.getInt("pref_style_position", -1));
		// The selection listener reads bandSeekBars, which is filled further down in this method.
		styleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			private int spinnerCount2;
			private double spinnerReal7;
			private String spinnerText1;
			private double spinnerReal4;
			private double spinnerReal1;
			private int spinnerCount5;
			private double spinnerReal3;
			private String spinnerText5;
			private String spinnerText4;
			private double spinnerReal2;
			private String spinnerText6;
			private String spinnerText9;
			private String spinnerText8;
			private double spinnerReal8;
			private String spinnerText7;
			private int spinnerCount4;
			private String spinnerText2;
			private double spinnerReal5;
			private double spinnerReal6;
			private double spinnerReal9;
			private int spinnerCount3;
			private String spinnerText3;
			private int spinnerCount1;

			{
				initScratchState();
			}

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// the selected equalizer option is not  the custom option
				if (position != presetCount) {
					// Applies the preset in the engine, then moves the sliders to its band levels.
					equalizer.usePreset((short) position);
					syncBandLevels();
					// locking the sliders while not custom
					for (AppCompatSeekBar seekBar : bandSeekBars) {
						seekBar.setEnabled(false);
					}
				} else if (equalizerSwitch.isChecked()) {
					for (AppCompatSeekBar seekBar : bandSeekBars) {
						seekBar.setEnabled(true);
					}
				}

				// Stored for every position, Custom included, so the switch listener and the next
				// build can tell whether Custom is active.
				preferences.edit().putInt("pref_style_position", position).apply();
				initScratchState();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				initScratchState();
			}

			// fills the scratch fields; the computed values are not used
			public String initScratchState() {
				spinnerReal1 = -2.62144E06;
				spinnerCount1 = 37;
				spinnerText1 = "rZP6ziizGRT4";
				spinnerCount2 = 2;
				spinnerReal2 = -3.8392238435728152e-239;
				spinnerText2 = "mIn34N2OzL7F";
				spinnerCount3 = 92;
				spinnerReal3 = 2.1737359505560317E149;
				spinnerText3 = "QMr6m1HZoBUd";
				spinnerText4 = "dx1J5X35GpLM";
				spinnerText5 = "tP5vV23Jjurc";
				spinnerText6 = "zPJpu52NruAg";
				spinnerReal4 = 4.658786444232302E56;
				spinnerReal5 = 4.6826228254739883E144;
				spinnerReal6 = -72.0;
				spinnerReal7 = 2.0284721136571836e-69;
				spinnerText7 = "RwIyaiNo1Gwq";
				spinnerReal8 = -2.8427455303357708E228;
				spinnerCount4 = 76;
				spinnerReal9 = -6.457183323608757e-42;
				spinnerText8 = "q45pjZqYwDh1";
				spinnerText9 = "nBvbvyyh2ydl";
				spinnerCount5 = 37;
				double firstDifference = spinnerReal2 - spinnerReal9;
				int firstSum = spinnerCount5 + spinnerCount4;
				double secondDifference = spinnerReal9 - spinnerReal1;
				int secondSum = spinnerCount4 + spinnerCount3;
				double thirdDifference = spinnerReal1 - spinnerReal4;
				double fourthDifference = spinnerReal4 - spinnerReal8;
				int thirdSum = spinnerCount3 + spinnerCount1;
				double fifthDifference = spinnerReal8 - spinnerReal6;
				spinnerText9.concat(spinnerText5);
				return "jXh8a1NCV1WuYgDz3RPP";
			}
		});

		// The band count and level range come from the same engine that syncBandLevels later
		// reads.
		short numberOfBands = equalizer.getNumberOfBands();

		final short minEQLevel = equalizer.getBandLevelRange()[0];  // min is index 0, max is index 1
		final short maxEQLevel = equalizer.getBandLevelRange()[1];
		// Levels are in millibels, so the labels below divide by 100 to show dB.
		DebugLog.logError("minEQLevel: " + minEQLevel);
		DebugLog.logError("maxEQLevel: " + maxEQLevel);

		// bandSeekBars[i] belongs to band i, which the slider listener and syncBandLevels both
		// rely on.
		bandSeekBars = new AppCompatSeekBar[numberOfBands];
		for (short i = 0; i < numberOfBands; i++) {
			BTextView centerFreqTextView = new BTextView(getActivity());
			centerFreqTextView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			centerFreqTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			centerFreqTextView.setPadding(0, 10, 0, 0);
			// getCenterFreq returns milliHertz, so dividing by 1000 gives whole Hz, e.g. 60000
			// becomes 60.
			centerFreqTextView.setText(String.format("%d Hz", equalizer.getCenterFreq(i) / 1000));  // Hz
			centerFreqTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textParams.setMargins(0, (int) getActivity().getResources().getDimensionPixelSize(R.dimen.xx_small), 0, 0);
			centerFreqTextView.setLayoutParams(textParams);
			bandsLayout.addView(centerFreqTextView);

			// band level will have a min, a seek bar, and a max
			LinearLayout bandLevelLayout = new LinearLayout(getActivity());
			bandLevelLayout.setOrientation(LinearLayout.HORIZONTAL);
			bandLevelLayout.setGravity(Gravity.CENTER_VERTICAL);

			BTextView minDbTextView = new BTextView(getActivity());
			minDbTextView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Integer division truncates toward zero, e.g. -1500 millibels shows as -15 dB.
			minDbTextView.setText(String.format("%d dB", minEQLevel / 100));  // dB
			minDbTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			BTextView maxDbTextView = new BTextView(getActivity());
			maxDbTextView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			maxDbTextView.setText(String.format("%d dB", maxEQLevel / 100));  // dB
			maxDbTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			LinearLayout.LayoutParams seekbarParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Weight 1 lets the slider take the row width left after the two fixed-size labels.
			seekbarParams.weight = 1;
			bandSeekBars[i] = new AppCompatSeekBar(getActivity());
			bandSeekBars[i].setLayoutParams(seekbarParams);
			bandSeekBars[i].setProgressDrawable(ContextCompat.getDrawable(getActivity(),
					R.drawable.green_scrubber_progress_horizontal_holo_dark));
			bandSeekBars[i].setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.ic_thumb_2));
			bandSeekBars[i].setMax(maxEQLevel - minEQLevel);  // the slider spans the whole level range
			bandSeekBars[i].setProgress(equalizer.getBandLevel(i) - minEQLevel);  // progress is the level's offset from the minimum
			// Copied into a final local so each slider listener keeps its own band index.
			final short band = i;
			bandSeekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				private int seekCount4;
				private int seekCount6;
				private int seekCount1;
				private int seekCount2;
				private int seekCount5;
				private int seekCount3;

				{
					initScratchState();
				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Adds the minimum back to turn progress into a level, e.g. with range
					// -1500..1500 a progress of 2000 sets 500 millibels. It also runs when
					// setProgress is called from code, so syncBandLevels writes the same levels
					// back to the engine.
					equalizer.setBandLevel(band, (short) (progress + minEQLevel));
					initScratchState();
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					initScratchState();
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					initScratchState();
				}

				// fills the scratch fields
				public String initScratchState() {
					seekCount1 = 99;
					seekCount2 = 55;
					seekCount3 = 61;
					seekCount4 = 51;
					seekCount5 = 39;
					seekCount6 = 52;
					return "jfwoYKEYX7DAOITxKW7r";
				}
			});

			// locking the sliders while the equalizer is off
			if (!equalizerEnabled) {
				bandSeekBars[i].setEnabled(false);
			} else {
				// With the equalizer on, a slider is unlocked here only if the stored style is the
				// Custom slot.
				if(preferences.getInt("pref_style_position", 0) == presetNames.length - 1) {
					bandSeekBars[i].setEnabled(true);
				}
			}

			// Each row is min label, slider, max label, added below its frequency label.
			bandLevelLayout.addView(minDbTextView);
			bandLevelLayout.addView(bandSeekBars[i]);
			bandLevelLayout.addView(maxDbTextView);
			bandsLayout.addView(bandLevelLayout);
		}
		initScratchState();
	}

	// builds the visualizer
	private void initVisualizer() {
		visualizerView = new WaveformView(getActivity());
		// Converts dp to pixels, truncating to int.
		int height = (int) (VISUALIZER_HEIGHT_DP * getResources().getDisplayMetrics().density);
		visualizerView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				height));
		visualizerLayout.addView(visualizerView);
		initScratchState();
	}

	// serves as an updater
	private void syncBandLevels() {
		// Re-reads the range minimum so progress uses the same offset as the slider setup,
		// progress = level - minimum.
		Equalizer equalizer = mainActivity.getPlaybackService().getEqualizer();
		short minEQLevel = equalizer.getBandLevelRange()[0];
		short numberOfBands = equalizer.getNumberOfBands();
		for (short i = 0; i < numberOfBands; i++) {
			// Logs the band index and the level the preset gave it.
			DebugLog.logError(i + "", equalizer.getBandLevel(i) + "");
			// Expects bandSeekBars to already hold one slider for each band of this engine.
			bandSeekBars[i].setProgress(equalizer.getBandLevel(i) - minEQLevel);
		}
		initScratchState();
	}

	private int scratchCount1;
private int scratchCount2;
private String scratchText1;
private String scratchText2;
private int scratchCount3;
private String scratchText3;
private double scratchReal1;
private String scratchText4;
private int scratchCount4;
private double scratchReal2;
private String scratchText5;
private int scratchCount5;
private double scratchReal3;
private double scratchReal4;
private int scratchCount6;
private int scratchCount7;
private int scratchCount8;
private double scratchReal5;

	// fills the scratch fields; the computed values are not used
	public String initScratchState(){
scratchText2 = "KPBijAbRqwds";
scratchText5 = "PGPBFNh2BH35";
scratchCount5 = 86;
scratchCount3 = 25;
scratchReal1 = 1.645901843446476e-98;
scratchReal5 = -2.5379418373156492e-114;
scratchText1 = "RYDINC92zAlN";
scratchCount4 = 88;
scratchText4 = "ywRsSqvQfCaW";
scratchCount1 = 32;
scratchCount2 = 5;
scratchText3 = "qTU9kHYtdyud";
scratchCount8 = 36;
scratchCount7 = 38;
scratchCount6 = 65;
scratchReal3 = -1.8394396086954066e-197;
scratchReal4 = 2.971565958337856E247;
scratchReal2 = 1.372959532026122E158;
scratchText4.concat(scratchText3);
scratchText3.concat(scratchText2);
int firstSum = scratchCount8 + scratchCount4;
int secondSum = scratchCount4 + scratchCount2;
double difference = scratchReal2 - scratchReal5;
return "DFySIWJwdMWU1beFdbxv";
	}
}
