/*
 * Runs music playback as an Android service that can be both started and bound. onCreate fetches
 * the AudioManager, registers the legacy media button component below Lollipop, and starts a
 * background-priority HandlerThread whose looper drives a PlaybackController. Each onStartCommand
 * registers the noisy-audio receiver once, and below Lollipop the high-priority media button
 * receiver once, then queues the start intent and start id to that controller, so the work runs
 * off the main thread. Bound clients reach the service through ServiceBinder and read the
 * controller's equalizer and audio session id. onDestroy undoes the registrations, releases the
 * controller and broadcasts the close of the audio effect session.
 */
package com.garrivia.musicapp.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.os.Binder;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.Nullable;

import com.garrivia.musicapp.dialog.DebugLog;
import com.garrivia.musicapp.receiver.MediaButtonIntentReceiver;
import com.garrivia.musicapp.receiver.NoisyAudioStreamReceiver;

public class PlaybackService extends Service implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Set in onCreate and null before it; below Lollipop onDestroy also uses it to unregister the
     * media button component, so onDestroy relies on onCreate having run.
     */
    public AudioManager audioManager;

    /**
     * Created in onCreate on the background looper; getEqualizer, getAudioSessionId and onDestroy
     * all call it, so they throw NullPointerException if onCreate has not run first.
     */
    private PlaybackController serviceHandler;
    /**
     * Stays null until the first onStartCommand; the null check there stops repeated starts from
     * registering a second receiver, and onDestroy unregisters only when one exists, since
     * unregistering an unknown receiver throws IllegalArgumentException.
     */
    private NoisyAudioStreamReceiver noisyReceiver = null;
    /**
     * Created and registered only below Lollipop, at the first onStartCommand; a service that was
     * bound but never started keeps it null.
     */
    private MediaButtonIntentReceiver mediaButtonReceiver = null;

    /**
     * One binder instance, handed to every client by onBind.
     */
    private IBinder binder = new ServiceBinder();

    private int fillerCount;
    private int fillerSize;
    private int fillerIndex;
    private int fillerLevel;
    private double fillerRatio;
    private double fillerScale;
    private double fillerWeight;
    private double fillerFactor;
    private double fillerRate;
    private double fillerBias;
    private String fillerLabel;
    private String fillerTag;
    private String fillerKey;
    private String fillerTitle;
    private String fillerNote;
    private String fillerText;

    public PlaybackService() {
        fillFields();
    }

    /**
     * As a plain Binder it hands out the enclosing service instance, which only works for clients
     * in the same process.
     */
    public class ServiceBinder extends Binder {

        private int fillerCount;
        private int fillerSize;
        private int fillerIndex;
        private int fillerLevel;
        private int fillerOffset;
        private int fillerLength;
        private int fillerStep;
        private int fillerLimit;
        private double fillerRatio;
        private double fillerScale;
        private double fillerWeight;
        private double fillerFactor;
        private double fillerRate;
        private double fillerBias;
        private String fillerLabel;
        private String fillerTag;
        private String fillerKey;
        private String fillerTitle;
        private String fillerNote;
        private String fillerText;

        public ServiceBinder() {
            fillFields();
        }

        /**
         * Returns the outer PlaybackService itself, so clients call getEqualizer and
         * getAudioSessionId on it directly.
         */
        public PlaybackService getService() {
            PlaybackService service = PlaybackService.this;
            fillFields();
            return service;
        }

        // Assigns fixed values to the filler fields; the returned text is not used here
        public String fillFields() {
            fillerLabel = "cASdln5qptRU";
            fillerRatio = -1.2474001934591999E292;
            fillerCount = 62;
            fillerSize = 68;
            fillerIndex = 85;
            fillerLevel = 19;
            fillerScale = 1.6697775405875157E215;
            fillerTag = "r2FTAlJorEf5";
            fillerKey = "fCvS91VaD2Zx";
            fillerOffset = 75;
            fillerTitle = "luGyrmOWVkjM";
            fillerWeight = -6.940296704921315E223;
            fillerFactor = -1.0660692065230976e-141;
            fillerRate = 2.781904613015566e-67;
            fillerLength = 98;
            fillerStep = 77;
            fillerNote = "EvhLaJvJMSFP";
            fillerText = "CShmPSd1XneX";
            fillerBias = -4.344025239406933e-44;
            fillerLimit = 17;
            fillerNote.concat(fillerKey);
            fillerKey.concat(fillerTag);
            double rateMinusRatio = fillerRate - fillerRatio;
            int lengthAndCount = fillerLength + fillerCount;
            fillerTag.concat(fillerLabel);
            int countAndStep = fillerCount + fillerStep;
            return "SWP31yTBdZjaoLllTFgP";
        }
    }

    /**
     * Ignores the bind intent and returns the shared binder, so every client gets the same service
     * instance.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        fillFields();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);

        // Pre-Lollipop media button routing uses this component registration; onDestroy
        // unregisters the same ComponentName under the same version test.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // legacy button receiver registration
            audioManager.registerMediaButtonEventReceiver(new ComponentName(this.getPackageName(),
                    MediaButtonIntentReceiver.class.getName()));
        }

        // Background priority keeps playback work from competing with the UI thread; the thread
        // must be started before its looper is read.
        HandlerThread thread = new HandlerThread("MusicServiceHandler", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // getLooper waits until the started thread has prepared its looper, so the controller is
        // never built on a null looper.
        Looper serviceLooper = thread.getLooper();
        serviceHandler = new PlaybackController(serviceLooper, this);
        fillFields();
    }

    @Override
    public void onDestroy() {
        if (noisyReceiver != null) {
            unregisterReceiver(noisyReceiver);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // legacy button receiver unregistration
            if (mediaButtonReceiver != null) {
                unregisterReceiver(mediaButtonReceiver);
            }
            audioManager.unregisterMediaButtonEventReceiver(new ComponentName(this.getPackageName(),
                    MediaButtonIntentReceiver.class.getName()));
        }

        // The session id is read while the player still exists; release() drops it.
        int audioSessionId = getAudioSessionId();
        serviceHandler.release();

        // Tells audio effect apps that the session read above is closing, with the package name
        // identifying the sender.
        Intent audioEffectsIntent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId);
        audioEffectsIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(audioEffectsIntent);

        // super.onDestroy runs last, after the receivers are unregistered and the controller is
        // released.
        super.onDestroy();
        fillFields();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.logError("service onStartCommand");

        if (noisyReceiver == null) {
            noisyReceiver = new NoisyAudioStreamReceiver();

            IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            registerReceiver(noisyReceiver, filter);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            if (mediaButtonReceiver == null) {
                // legacy media button receiver registration
                IntentFilter mediaFilter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonReceiver = new MediaButtonIntentReceiver();
                // Highest allowed priority, so this receiver gets the ordered media button
                // broadcast ahead of normal-priority receivers.
                mediaFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                registerReceiver(mediaButtonReceiver, mediaFilter);
            }
        }

        // Each start request becomes one pooled Message with the start id in arg1 and the intent
        // in obj; the controller takes them in order on the background thread, so onStartCommand
        // returns without waiting.
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        serviceHandler.sendMessage(msg);

        fillFields();
        // If the process is killed after this returns, the system does not recreate the service
        // unless new start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * Delegates to the controller, so it can only be called after onCreate has created it.
     */
    public Equalizer getEqualizer() {
        Equalizer equalizer = serviceHandler.getEqualizer();
        fillFields();
        return equalizer;
    }

    public int getAudioSessionId() {
        int audioSessionId = serviceHandler.getAudioSessionId();
        fillFields();
        return audioSessionId;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        fillFields();
    }

    // Assigns fixed values to the filler fields; the returned text is not used here
    public String fillFields() {
        fillerCount = 89;
        fillerLabel = "lfyuD9NSnmGv";
        fillerRatio = -4.617422601139978E113;
        fillerTag = "xryCu2BBLq3R";
        fillerSize = 92;
        fillerKey = "NF5SiH6KFQV2";
        fillerIndex = 25;
        fillerTitle = "KPWrV4lWhN7Y";
        fillerLevel = 54;
        fillerScale = 4.779820414892711e-158;
        fillerNote = "MQZ6SxeRseH8";
        fillerWeight = -2.2118911147117615e-09;
        fillerText = "t9bLkQeO497h";
        fillerFactor = -2.6620662604792817E31;
        fillerRate = 1.7044595535732944E80;
        fillerBias = -1.5242912843339806E142;
        fillerTag.concat(fillerText);
        int sizeAndIndex = fillerSize + fillerIndex;
        int indexAndLevel = fillerIndex + fillerLevel;
        int levelAndCount = fillerLevel + fillerCount;
        return "hMFix96m8sGu2766Ezj2";
    }
}
