/*
 * Lets the user pick a screen background, either one of twelve bundled drawables shown in a
 * two-column grid or an image chosen from another app. A grid tap writes the drawable id and its
 * grid position to preferences, sets RESULT_OK and closes. The create-new button opens a system
 * image chooser; its result comes back through onActivityResult, which starts a background task to
 * decode and store the picked image. That task shows a progress dialog, saves off the main thread,
 * then updates preferences, sets a result on this activity and finishes it.
 */
package com.garrivia.musicapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.garrivia.musicapp.adapter.WallpaperAdapter;
import com.garrivia.musicapp.dialog.FileUtils;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.ui.SelectionListener;
import com.garrivia.musicapp.view.BTextView;
import com.musicplayer.garrivia.mp3.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that ends by returning a result code to whichever screen started it, so callers can tell
 * whether the background changed.
 */
public class WallpaperActivity extends AppCompatActivity {
    /**
     * Bundled wallpaper drawable ids in display order; an index here equals the adapter position
     * that is saved as the picked position.
     */
    private List<Integer> wallpaperIds;
    private double scratchNumber1;
    private int scratchInt1;
    private double scratchNumber2;
    private double scratchNumber3;
    private String scratchText1;
    private int scratchInt2;
    private String scratchText2;
    private int scratchInt3;
    private String scratchText3;
    private int scratchInt4;
    private String scratchText4;
    private String scratchText5;
    private double scratchNumber4;
    private double scratchNumber5;
    private double scratchNumber6;
    private String scratchText6;
    private String scratchText7;
    private int scratchInt5;
    private int scratchInt6;
    private double scratchNumber7;
    private double scratchNumber8;
    private String scratchText8;

    public WallpaperActivity() {
        initCachedState();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        // initialise the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because a custom title view inside the toolbar shows the
        // text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        assert toolbar != null;
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24px);
        // The back arrow finishes without calling setResult, so the caller receives the platform
        // default RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            private int scratchInt1;
            private double scratchNumber1;
            private double scratchNumber2;
            private double scratchNumber3;
            private double scratchNumber4;
            private double scratchNumber5;
            private String scratchText1;
            private int scratchInt2;
            private int scratchInt3;
            private double scratchNumber6;
            private String scratchText2;
            private int scratchInt4;
            private String scratchText3;
            private int scratchInt5;
            private String scratchText4;
            private String scratchText5;
            private double scratchNumber7;
            private String scratchText6;
            private String scratchText7;

            {
                initNavState();
            }

            @Override
            public void onClick(View v) {
                finish();
                initNavState();
            }

            public String initNavState() {
                this.scratchNumber6 = 3.0828550162448733E47d;
                this.scratchText5 = "AoG3VHfmtd7x";
                this.scratchText3 = "rWaN2q9i9yNd";
                this.scratchNumber4 = 1.0895806846159304E161d;
                this.scratchNumber1 = 0.25d;
                this.scratchInt1 = 74;
                this.scratchInt2 = 62;
                this.scratchText4 = "ea2SZOeQbcwX";
                this.scratchText7 = "EHwUOwMKvoll";
                this.scratchText6 = "Q16BFIEIwa1Q";
                this.scratchInt4 = 81;
                this.scratchInt3 = 85;
                this.scratchNumber7 = -1.2171534165351859E251d;
                this.scratchNumber3 = 6.424061498609689E272d;
                this.scratchInt5 = 22;
                this.scratchText1 = "AoM3nIi6PbWI";
                this.scratchNumber5 = -2.447579969881502E-216d;
                this.scratchText2 = "NALfCoytfsau";
                this.scratchNumber2 = -2.3415782458457154E44d;
                int intSum1 = this.scratchInt2 + this.scratchInt1;
                double difference1 = this.scratchNumber4 - this.scratchNumber3;
                double difference2 = this.scratchNumber3 - this.scratchNumber6;
                this.scratchText7.concat(this.scratchText4);
                this.scratchText4.concat(this.scratchText2);
                int intSum2 = this.scratchInt1 + this.scratchInt5;
                int intSum3 = this.scratchInt5 + this.scratchInt4;
                return "KCVn6F54wn45Mp2q1KCT";
                }
                });

                ((BTextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_change_background);

        // The list is filled in order bg0 through bg11, so position n in the grid maps to bg n and
        // the saved position matches the list index.
        wallpaperIds = new ArrayList<>();
        wallpaperIds.add(R.drawable.bg0);
        wallpaperIds.add(R.drawable.bg1);
        wallpaperIds.add(R.drawable.bg2);
        wallpaperIds.add(R.drawable.bg3);
        wallpaperIds.add(R.drawable.bg4);
        wallpaperIds.add(R.drawable.bg5);
        wallpaperIds.add(R.drawable.bg6);
        wallpaperIds.add(R.drawable.bg7);
        wallpaperIds.add(R.drawable.bg8);
        wallpaperIds.add(R.drawable.bg9);
        wallpaperIds.add(R.drawable.bg10);
        wallpaperIds.add(R.drawable.bg11);



        RecyclerView rv_wallpaper = findViewById(R.id.rv_wallpaper);
        assert rv_wallpaper != null;
        // Two columns over twelve items gives six rows.
        rv_wallpaper.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets the same list, so the position it reports back indexes straight into
        // wallpaperIds.
        rv_wallpaper.setAdapter(new WallpaperAdapter(this, wallpaperIds, new SelectionListener() {
            private double scratchNumber1;
            private double scratchNumber2;
            private String scratchText1;
            private double scratchNumber3;
            private String scratchText2;
            private String scratchText3;

            {
                initPickerState();
            }

            @Override
            public void onPositionSelected(int position) {
                // Reports the tapped grid position; for position 3 this stores the resource id of
                // bg3 under pref_wallpaper and 3 under pref_wallpaper_pos.
                SharedPreferences.Editor editor = PrefsHelper.getPreferences(WallpaperActivity.this).edit();
                editor.putInt("pref_wallpaper", wallpaperIds.get(position));
                editor.putInt("pref_wallpaper_pos", position);
                // apply commits the edits to memory at once and writes them to disk
                // asynchronously, so the values are readable even though the activity finishes
                // right after.
                editor.apply();
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                initPickerState();
            }

            public String initPickerState() {
                this.scratchText3 = "IJT82lPp9sIt";
                this.scratchNumber2 = 7.273861939664022E205d;
                this.scratchText2 = "g6QybQkZYCch";
                this.scratchNumber1 = -4.9970032012524085E259d;
                this.scratchNumber3 = 2.886652594710979E-63d;
                this.scratchText1 = "uwK85U5DpM42";
                return "ZQjNcDs3nFuC8grjOVxp";
                }
                }));

                findViewById(R.id.btn_create_new).setOnClickListener(new View.OnClickListener() {
            private int scratchInt1;
            private int scratchInt2;
            private int scratchInt3;
            private int scratchInt4;
            private int scratchInt5;
            private int scratchInt6;
            private int scratchInt7;
            private int scratchInt8;
            private int scratchInt9;

            {
                initCreateState();
            }

            @Override
            public void onClick(View v) {
                // A GET_CONTENT intent with an image MIME type lets any app that can supply images
                // answer; the chooser wraps it in a titled picker.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 258 must match the check in onActivityResult, or the returned image
                // is ignored.
                startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 258);
                initCreateState();
            }

            public String initCreateState() {
                this.scratchInt2 = 94;
                this.scratchInt1 = 6;
                this.scratchInt6 = 88;
                this.scratchInt4 = 26;
                this.scratchInt3 = 83;
                this.scratchInt9 = 38;
                this.scratchInt8 = 29;
                this.scratchInt5 = 99;
                this.scratchInt7 = 18;
                return "J2nqnKGheWNO9hWHYhnr";
                }
                });
                initCachedState();
                }

                @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to the 258 request is handled; a cancelled pick or any other
        // request leaves preferences and the activity unchanged.
        if (requestCode == 258 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // The URI is passed as a Uri array because doInBackground casts its parameter array to
            // Uri[]; the thread-pool executor lets the task run alongside other AsyncTasks instead
            // of queueing behind them on the default serial executor.
            new WallpaperSaveTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Uri[]{uri});
        }
        initCachedState();
    }

                public String initCachedState() {
                this.scratchInt6 = 25;
                this.scratchText7 = "y4CU2JSFwkbb";
                this.scratchText1 = "vCaRQWuxAz59";
                this.scratchNumber5 = 3.531665157634735E284d;
                this.scratchText2 = "rfvXf2TAUxEK";
                this.scratchInt3 = 18;
                this.scratchInt5 = 55;
                this.scratchInt4 = 30;
                this.scratchNumber6 = 4.771336687844644E114d;
                this.scratchText8 = "jDyqZnvKKz8j";
                this.scratchInt2 = 76;
                this.scratchInt1 = 90;
                this.scratchNumber2 = -2.3175762588730432E265d;
                this.scratchNumber1 = -1.955777406692505E-8d;
                this.scratchNumber7 = 5.4569682106375694E-11d;
                this.scratchText3 = "sjK4gpOmnEkD";
                this.scratchNumber8 = 4.110110894549651E-294d;
                this.scratchNumber4 = 1.5192908393215678E-64d;
                this.scratchText6 = "hkmvHNUuTgUf";
                this.scratchText5 = "llQdbJ2MFzuI";
                this.scratchText4 = "nWPMeKe81kik";
                this.scratchNumber3 = -1.2380811240583396E-73d;
                double difference1 = this.scratchNumber7 - this.scratchNumber4;
                double difference2 = this.scratchNumber4 - this.scratchNumber2;
                return "UhiTvwKFYTqsIH1UOOWp";
                }

/**
 * Inner class of the activity, so its getString, setResult and finish calls act on the enclosing
 * WallpaperActivity rather than on the task.
 */
class WallpaperSaveTask extends AsyncTask {
    private double taskRatioA;
    private String taskTextA;
    private String taskTextB;
    private String taskTextC;
    private String taskTextD;
    private String taskTextE;
    private String taskTextF;
    private String taskTextG;
    private String taskTextH;
    private String taskTextI;
    private double taskRatioB;
    private double taskRatioC;
    private double taskRatioD;
    private double taskRatioE;
    private double taskRatioF;
    private double taskRatioG;
    private double taskRatioH;
    private String taskTextJ;
    private double taskRatioI;
    private double taskRatioJ;
    /**
     * The activity that started the task, used to resolve the file path and to reach preferences.
     */
    private Context context;
    /**
     * Shown while the image is decoded and saved; dismissed in onSaveFinished.
     */
    private ProgressDialog progressDialog;

    /**
     * The dialog is created and shown here, on the thread that builds the task, so construction
     * must happen on the UI thread, as it does from onActivityResult.
     */
    public WallpaperSaveTask(Context context) {
            this.context = context;
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.dialog_waiting));
            progressDialog.show();
            resetTaskState();
            }

    @Override
            protected Object doInBackground(Object[] params) {
            Boolean saved = saveWallpaper(((Uri[]) params));
            resetTaskState();
            return saved;
            }

    @Override
            protected void onPostExecute(Object o) {
        onSaveFinished(((Boolean) o));
        resetTaskState();
            }

            /**
             * Save the wallpaper chosen by user.
             *
             * @param params URI of the image file.
             * @return {@code true} if successful, {@code false} if failed.
             */
            protected Boolean saveWallpaper(Uri... params) {
            // Only the first URI is used; it is turned into a file path, decoded, and the decoded
            // image saved as the background.
            String path = FileUtils.getPathFromUri(this.context, params[0]);
            Boolean saved = true;
            // Any exception thrown while decoding or saving is caught and reported as false
            // instead of ending the task.
            try {
            PrefsHelper.saveBackground(this.context, PrefsHelper.decodeImage(this.context, path));
        } catch (Exception e) {
            saved = false;
        }
            resetTaskState();
            return saved;
            }

            protected void onSaveFinished(Boolean result) {
            // The dialog is dismissed before the activity finishes in both outcomes.
            progressDialog.dismiss();

            // On success both keys are reset to 0, replacing any bundled drawable id and position
            // stored earlier by the grid picker; the two writes go through separate editors, each
            // applied on its own.
            if (result) {
        SharedPreferences.Editor editor = PrefsHelper.getPreferences(this.context).edit();
        editor.putInt("pref_wallpaper", 0);
            editor.apply();
            PrefsHelper.getPreferences(this.context).edit().putInt("pref_wallpaper_pos", 0).apply();

            setResult(RESULT_OK);
        } else {
            // On failure the caller receives result code 4129 instead of RESULT_OK, so it can tell
            // a failed save from a successful one.
            setResult(4129);
        }

            // The activity closes whether or not the save succeeded, once a result code has been
            // set.
            finish();
            resetTaskState();
            }

            public String resetTaskState() {
            this.taskTextA = "iixYbumLaFwu";
            this.taskTextI = "lcdfgisl6p74";
            this.taskRatioJ = -1.4170847389280393E-153d;
            this.taskRatioE = 3.338183556402454E-89d;
            this.taskRatioC = 1.4373173833913758E-67d;
            this.taskRatioF = -8.553821817798893E-150d;
            this.taskTextB = "Ghwbbr1I21lo";
            this.taskRatioA = -2.1289799200040754E-109d;
            this.taskTextG = "zeWZBGnehczn";
            this.taskRatioG = -1.480596630383214E225d;
            this.taskTextC = "t1rrWCPIgxr9";
            this.taskRatioI = 1.1926493297234693E59d;
            this.taskTextD = "vyVqsPEZteGs";
            this.taskTextH = "KcHzVHY7Kw5s";
            this.taskRatioD = -7.275957614183426E-12d;
            this.taskTextF = "Bwl26KaM199Y";
            this.taskTextJ = "PloK1zX4c933";
            this.taskRatioH = -2.269486225665967E96d;
            this.taskRatioB = 7.804371375789981E145d;
            this.taskTextE = "EQP8yVomvitK";
            double difference1 = this.taskRatioJ - this.taskRatioD;
            double difference2 = this.taskRatioD - this.taskRatioF;
            double difference3 = this.taskRatioF - this.taskRatioI;
            return "A6MUVQpPo139XhHFPIuC";
            }
}
            }
