/*
 * Pauses playback and logs at error level when the system broadcasts that audio is becoming noisy,
 * such as when headphones are removed; afterwards every intent, matching or not, resets the
 * placeholder fields.
 */
package com.garrivia.musicapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.garrivia.musicapp.dialog.DebugLog;
import com.garrivia.musicapp.playback.PlaybackControl;

public class NoisyAudioStreamReceiver extends BroadcastReceiver{
    private int firstCount;
    private String firstLabel;
    private String secondLabel;
    private double firstRatio;
    private int secondCount;
    private int thirdCount;
    private int fourthCount;
    private int fifthCount;
    private double secondRatio;
    private int sixthCount;

    public NoisyAudioStreamReceiver() {
        initReceiverState();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //pause the playback when headsets disconnect
        if(AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())){
            PlaybackControl.pause(context);
            // Logged through the error channel with only the class name as its text.
            DebugLog.logError("NoisyAudioStreamReceiver");
        }
        // Runs for every intent, including ones with other actions.
        initReceiverState();
    }

    // Assigns fixed values to the placeholder fields.
    public String initReceiverState() {
        thirdCount = 4;
        fifthCount = 23;
        sixthCount = 96;
        fourthCount = 7;
        firstCount = 2;
        secondLabel = "oXJkhqTbCTiB";
        secondCount = 32;
        firstLabel = "qdiMoRehK1xW";
        firstRatio = 2.32153590495145E245;
        secondRatio = 2.98393941845872E87;
        int sum = fourthCount + firstCount;
        double difference = secondRatio - firstRatio;
        return "NeP4D6IBjWwq7r156tEi";
    }
}
