package com.garrivia.musicapp.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.service.PlaybackController;
import com.garrivia.musicapp.service.PlaybackService;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.MediaStoreProvider;

/** What the tests do as the phone and its user: the library, the playback service, taps and waits. */
public final class Harness {

    private Harness() {
    }

    /** A copy of the sample music folder, so that a test may rename and delete its files. */
    public static File musicCopy() throws Exception {
        return copy(new File("stubs/music"));
    }

    /** A copy of a folder of stand-in data, for a test to change. */
    public static File copy(File folder) throws Exception {
        Path copy = Files.createTempDirectory(folder.getName());
        Path source = folder.toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                Path target = copy.resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(target); else Files.copy(path, target);
            }
        }
        return copy.toFile();
    }

    /** The media store on a music folder, an empty queue, and the player knowing each file. */
    public static void library(File music) {
        MediaStoreProvider.musicFolder = music;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        for (SortableTrack song : ArtworkLoader.getSongs(app, null)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()),
                    new ShadowMediaPlayer.MediaInfo((int) song.getDuration(), 0));
        }
        PlayQueue.queue.clear();
        PlayQueue.shuffleOrder.clear();
        PlayQueue.currentIndex = -1;
        PlayQueue.currentSongId = -1;
        PlayQueue.currentListId = -1;
        PlayQueue.paused = true;
        PlayQueue.shuffle = false;
        PlayQueue.repeatAll = false;
        PlayQueue.repeatOne = false;
    }

    /** The playback service, bound by whoever binds it. */
    public static PlaybackService service() {
        Application app = RuntimeEnvironment.getApplication();
        PlaybackService service = Robolectric.setupService(PlaybackService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.onBind(null));
        return service;
    }

    private static Handler thread(PlaybackService service) throws Exception {
        java.lang.reflect.Field field = PlaybackService.class.getDeclaredField("serviceHandler");
        field.setAccessible(true);
        return (Handler) field.get(service);
    }

    /** Waits until the service's thread has handled every command sent so far. */
    public static void drain(PlaybackService service) throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        thread(service).post(done::countDown);
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
    }

    /** The service ends with the test's process, its thread too; a test may have destroyed it already. */
    public static void stop(PlaybackService service) throws Exception {
        MainActivity.uiHandler = null;
        if (PlaybackController.isServiceReady) service.onDestroy();
        Looper looper = thread(service).getLooper();
        looper.quit();
        looper.getThread().join(2000);
    }

    /** Screen frames for a while: the clock moves on and the window is drawn, so animations run to their end. */
    public static void frames(android.app.Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        android.graphics.Bitmap.Config.ARGB_8888));
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Screen frames follow the clock, as on a phone: a turning album cover does not move time on. */
    public static void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** What is due runs; with frames following the clock, one frame passes. */
    public static void idle() {
        if (ShadowChoreographer.isPaused()) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.call());
    }

    /** The open dialog's window, or the activity's. */
    public static View screen(android.app.Activity activity) {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing()) dialog = shown;
        return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks items of the screen's menu by title, as the toolbar's overflow does. */
    public static void menu(android.app.Activity activity, String... titles) {
        android.view.Menu menu = new android.support.v7.view.menu.MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        for (String title : titles) {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getTitle().toString().equals(title)) activity.onOptionsItemSelected(menu.getItem(i));
            }
        }
        idle();
    }

    /** A tap on what shows the text, once it shows: the first view around it that listens, or a finger on it. */
    public static void tap(android.app.Activity activity, String text) throws Exception {
        await(() -> find(screen(activity), text) != null);
        View view = find(screen(activity), text);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                idle();
                return;
            }
        }
        touch(view, 50, 0);
    }

    /** A finger held on the view, as a long press. */
    public static void longPress(android.app.Activity activity, String text) {
        View view = find(screen(activity), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        touch(view, ViewConfiguration.getLongPressTimeout() + 100, 0);
    }

    /** A finger put on what shows the text, drawn down by dy pixels at once and lifted there. */
    public static void drag(android.app.Activity activity, String text, float dy) {
        View view = find(screen(activity), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        touch(view, 0, dy);
    }

    private static void touch(View view, long holdMillis, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        if (dy != 0) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }
}
