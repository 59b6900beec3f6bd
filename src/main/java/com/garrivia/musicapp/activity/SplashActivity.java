/*
 * Starts the ad key tasks, then on a pool thread restores the saved play queue when the shared
 * in-memory queue is empty. Back on the main thread it starts PlaybackService with an init action
 * if a queue was restored. It then opens MainActivity and finishes itself. No layout is set, and
 * an incoming "action_expanded_panel" action is passed on to MainActivity.
 */
package com.garrivia.musicapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.lorrono.aesadsnetwork.adconfig.AdmobKeyTask;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.service.PlaybackService;

/**
 * Prepares the player and opens the main screen
 */

public class SplashActivity extends AppCompatActivity {

        private int bufferSize;
        private String localeCode;
        private String storagePath;
        private int retryCount;
        private double gainLevel;
        private int startupStage;
        private int pollDelay;
        private String cachedHost;
        private double timeoutSeconds;
        private String primaryLabel;
        private double pitchShift;
        private String secondaryLabel;
        private double volumeLevel;
        private double fadeLevel;
        private String sourceUrl;
        private double maxDelay;
        private double loadProgress;
        private double startTime;
        private String cacheKey;
        private double balanceLevel;
        private String sessionTag;
        private String versionTag;
        private int maxRetries;

        public SplashActivity() {
                resetDefaults();
        }

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);


                AdmobKeyTask.startAdTasks(this);

                // The thread pool executor is used rather than the default serial one, so this
                // task does not wait behind other AsyncTasks in the app. doInBackground runs off
                // the main thread, and onPostExecute runs back on it.
                new AsyncTask<Void, Void, Boolean>() {
                        private int count;
                        private int total;
                        private int index;
                        private int level;
                        private int step;
                        private int limit;
                        private int depth;

                        {
                                resetTaskDefaults();
                        }

                        @Override
                        protected Boolean doInBackground(Void... params) {
                                // PlayQueue.queue is shared static state. If it already holds
                                // tracks, for example because the process kept them, nothing is
                                // restored and the result stays false.
                                boolean firstRun = PlayQueue.queue.isEmpty();

                                // Starts as false, so the service init step is skipped whenever no
                                // restore is attempted.
                                Boolean result = false;
                                if (firstRun) {
                                        result = ArtworkLoader.restoreQueue(SplashActivity.this);
                                }

                                resetTaskDefaults();
                                return result;
                        }

                        @Override
                        protected void onPostExecute(Boolean result) {

                                // The player service is started only after a restore reports
                                // success. It receives the "action_init_player" action, so it can
                                // tell this start apart from others.
                                if (result) {
                                        Intent serviceIntent =
                                            new Intent(SplashActivity.this, PlaybackService.class);
                                        serviceIntent.setAction("action_init_player");
                                        startService(serviceIntent);
                                }

                                Intent intent =
                                    new Intent(SplashActivity.this, MainActivity.class);
                                // Only this one action is forwarded. A launch with any other
                                // action, or none, opens MainActivity with no action set.
                                if (getIntent() != null
                                    && "action_expanded_panel".equals(
                                        getIntent().getAction())) {
                                        intent.setAction("action_expanded_panel");
                                }
                                startActivity(intent);
                                // Finishing removes the splash from the back stack, so pressing
                                // back in MainActivity does not return here.
                                finish();
                                resetTaskDefaults();
                        }

                        public String resetTaskDefaults() {
                                step = 44;
                                depth = 71;
                                count = 98;
                                level = 99;
                                index = 33;
                                limit = 82;
                                total = 75;
                                return "X1Xyh31u4Py4THaeVH5y";
                        }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                resetDefaults();
        }

        // Fills the filler fields with fixed values; the results are not used
        public String resetDefaults() {
                startTime = -3.7414441915671115E52;
                pollDelay = 35;
                gainLevel = -7.325475661932327E215;
                cachedHost = "r8uZinZzPVcq";
                localeCode = "OdFHciI7xQmh";
                pitchShift = 1.5274681817498023e-150;
                bufferSize = 18;
                primaryLabel = "qfwnH1fqv43v";
                secondaryLabel = "Jxkn3PtW37To";
                sourceUrl = "oOXLhV6y2e8Z";
                loadProgress = 8.762000948777522E33;
                cacheKey = "qVSllCjt4vFl";
                volumeLevel = -2.40518168576E11;
                fadeLevel = -5.66116591077873e-234;
                versionTag = "xUDutqASm2oN";
                maxRetries = 46;
                maxDelay = -1.1820601858918344E117;
                startupStage = 27;
                timeoutSeconds = -28672.0;
                balanceLevel = -4.920686962781621E160;
                storagePath = "pSWAIq4BX3DS";
                retryCount = 27;
                sessionTag = "vrHBZR7B8cGN";
                double diffA = fadeLevel - loadProgress;
                int countA = bufferSize + startupStage;
                double diffB = loadProgress - startTime;
                double diffC = startTime - timeoutSeconds;
                versionTag.concat(localeCode);
                double diffD = timeoutSeconds - maxDelay;
                double diffE = maxDelay - volumeLevel;
                return "DseapZBUcwYJeiAcdqMi";
        }
}
