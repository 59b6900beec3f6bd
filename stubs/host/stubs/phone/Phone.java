/*
 * Stand-in for the phone: runs the app under Robolectric from its launcher and does only what
 * Android does for it. It grants the manifest's permissions as an install of an old-target app
 * does, brings up each activity the app starts (with its intent and results), keeps one live
 * instance of the playback service for starts and binds, fires due alarms, knows each audio
 * file's duration from the media store stand-in, and keeps the app's data folder between runs in
 * target/phone (delete it to start as a new install). It reads one command a line from standard
 * input and prints what changed after each; "help" lists them. The server and media store stand-ins
 * start with it. Started by stubs/phone.sh.
 */
package stubs.phone;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.garrivia.musicapp.receiver.MusicWidgetProvider;
import com.garrivia.musicapp.service.PlaybackService;
import com.musicplayer.garrivia.mp3.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubs.MediaStoreProvider;
import stubs.server.AdServers;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Session.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println("[phone] the app stopped: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = {PhoneAudioEffects.class, PhoneEqualizer.class, PhoneWidgets.class}, qualifiers = "w360dp-h760dp")
    public static class Session {

        private final Application app = RuntimeEnvironment.getApplication();
        private final Deque<Screen> screens = new ArrayDeque<>();
        private ServiceController<PlaybackService> playback;
        private int startId;
        private int widgetId = -1;
        private int toasts;
        private List<String> shown = new ArrayList<>();
        /** An activity waiting for a result from outside the app (a picked image). */
        private Screen waitingForPick;
        private int pickRequest;

        private static class Screen {
            ActivityController<? extends Activity> controller;
            Screen caller;
            Intent intent;
            int requestCode = -1;

            Activity activity() {
                return controller.get();
            }
        }

        @Test
        public void run() throws Exception {
            AdServers servers = new AdServers(new File(System.getProperty("stubs.server", "stubs/server"))).start();
            try {
                install();
                launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
                settle();
                report();
                keep();
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                String line;
                System.out.print("> ");
                System.out.flush();
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.equals("quit")) break;
                    if (!line.isEmpty()) {
                        try {
                            command(line);
                        } catch (RuntimeException e) {
                            System.out.println("[phone] " + e);
                        }
                        settle();
                        report();
                        keep();
                    }
                    System.out.print("> ");
                    System.out.flush();
                }
            } finally {
                servers.stop();
            }
        }

        /** The app's data folder (preferences, files and databases), kept between runs as a phone keeps it. */
        private final Path kept = Paths.get("target/phone");

        /** What installing the app on a phone gives it: its permissions, the media store and the player's files. */
        private void install() throws Exception {
            copy(kept, app.getDataDir().toPath());
            // Screen frames follow the clock, as on a phone: an animation on screen does not move time on.
            ShadowChoreographer.setPaused(true);
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
            MediaStoreProvider.musicFolder = new File(System.getProperty("music.dir", "stubs/music"));
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (DataSource.toDataSource(path).equals(source)) {
                            return new ShadowMediaPlayer.MediaInfo((int) MediaStoreProvider.durationOf(new File(path)), 0);
                        }
                    }
                }
                return null;
            });
            playback = Robolectric.buildService(PlaybackService.class).create();
            // Every bind to PlaybackService gets the binder from onBind(null), made once at
            // install, whereas Android passes the bind intent to onBind.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                    playback.get().onBind(null));
        }

        /** The app's data as it is now replaces the kept copy, once its pending preference writes are done. */
        private void keep() throws IOException {
            android.app.QueuedWork.waitToFinish();
            if (Files.exists(kept)) {
                try (Stream<Path> old = Files.walk(kept)) {
                    old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
            copy(app.getDataDir().toPath(), kept);
        }

        private static void copy(Path from, Path to) throws IOException {
            if (!Files.exists(from)) return;
            try (Stream<Path> files = Files.walk(from)) {
                for (Path path : (Iterable<Path>) files::iterator) {
                    Path target = to.resolve(from.relativize(path).toString());
                    if (Files.isDirectory(path)) Files.createDirectories(target);
                    else Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        // ---- activities, services and alarms -----------------------------------------------

        private void launch(Intent intent, Screen caller, int requestCode) {
            ComponentName component = intent.getComponent();
            if (component == null) {
                List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
                if (!found.isEmpty() && app.getPackageName().equals(found.get(0).activityInfo.packageName)) {
                    component = new ComponentName(app, found.get(0).activityInfo.name);
                }
            }
            // An intent for another package, or one that no activity of this app answers, is only
            // printed. Unlike Android, no activity comes forward, so the app's top screen is
            // neither paused nor stopped, and when several activities match only the first is
            // looked at.
            if (component == null || !app.getPackageName().equals(component.getPackageName())) {
                Intent shownIntent = Intent.ACTION_CHOOSER.equals(intent.getAction())
                        ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
                System.out.println("[phone] opens outside the app: " + shownIntent);
                if (caller != null && requestCode >= 0) {
                    waitingForPick = caller;
                    pickRequest = requestCode;
                    System.out.println("[phone] the app waits for a result: pick <image file>");
                }
                return;
            }
            for (Screen screen : screens) {
                // Only singleInstance and singleTask activities reuse a screen here, and the
                // reused one moves to the top while the screens above it stay on the stack;
                // Android finishes the activities above a singleTask activity in its task. Intent
                // flags such as FLAG_ACTIVITY_CLEAR_TOP are never read, and a singleTop activity
                // already on top gets a new instance rather than onNewIntent.
                if (screen.activity().getClass().getName().equals(component.getClassName()) && singleInstance(component)) {
                    screens.remove(screen);
                    pauseTop();
                    screens.push(screen);
                    screen.controller.newIntent(intent);
                    screen.controller.restart().start().resume();
                    return;
                }
            }
            // pauseTop always stops the screen underneath, while Android only pauses an activity
            // that stays partly visible under a translucent or dialog-themed one.
            pauseTop();
            Screen screen = new Screen();
            screen.intent = intent;
            screen.caller = caller;
            screen.requestCode = requestCode;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
                screen.controller = Robolectric.buildActivity(type, intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            screens.push(screen);
            screen.controller.setup();
        }

        private boolean singleInstance(ComponentName component) {
            try {
                int mode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
                return mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        private void pauseTop() {
            Screen top = screens.peek();
            if (top != null && !top.activity().isFinishing()) top.controller.pause().stop();
        }

        private boolean pump() {
            boolean changed = false;
            Set<Intent> launched = new LinkedHashSet<>();
            Screen top = screens.peek();
            if (top != null) {
                ShadowActivity.IntentForResult next;
                while ((next = shadowOf(top.activity()).getNextStartedActivityForResult()) != null) {
                    launched.add(next.intent);
                    launch(next.intent, top, next.requestCode);
                    changed = true;
                }
            }
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                boolean seen = false;
                for (Intent other : launched) seen |= other.filterEquals(intent);
                if (!seen) launch(intent, null, -1);
                changed |= !seen;
            }
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (PlaybackService.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
                    // Only starts aimed at PlaybackService reach it, each with flags 0 and the
                    // next startId, and other service starts are dropped. The one instance is
                    // never destroyed here, even after stopSelf, which on Android ends a started
                    // service that nothing is bound to.
                    playback.get().onStartCommand(intent, 0, ++startId);
                    changed = true;
                }
            }
            while (!screens.isEmpty() && screens.peek().activity().isFinishing()) {
                Screen done = screens.pop();
                done.controller.pause().stop().destroy();
                Screen under = screens.peek();
                // A result reaches its caller only when the caller lies directly under the
                // finishing screen, whereas Android hands it to the caller wherever it is in the
                // task.
                if (done.caller != null && done.requestCode >= 0 && under == done.caller) {
                    deliver(under.activity(), done.requestCode, shadowOf(done.activity()).getResultCode(),
                            shadowOf(done.activity()).getResultIntent());
                }
                if (under != null) under.controller.restart().start().resume();
                changed = true;
            }
            return changed | fireDueAlarms();
        }

        private boolean fireDueAlarms() {
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            boolean fired = false;
            for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarms).getScheduledAlarms())) {
                boolean elapsed = alarm.type == AlarmManager.ELAPSED_REALTIME || alarm.type == AlarmManager.ELAPSED_REALTIME_WAKEUP;
                long now = elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
                // Alarms are looked at only when pump runs, at whatever clock time has been
                // reached. An alarm set with a listener instead of a PendingIntent never fires
                // here, while Android calls its listener.
                if (alarm.triggerAtTime > now || alarm.operation == null) continue;
                alarms.cancel(alarm.operation);
                if (alarm.interval > 0) alarms.setRepeating(alarm.type, alarm.triggerAtTime + alarm.interval, alarm.interval, alarm.operation);
                send(alarm.operation);
                fired = true;
            }
            return fired;
        }

        private static void send(PendingIntent intent) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                System.out.println("[phone] " + e);
            }
        }

        /** Lets the app's background work and messages run until nothing more happens. */
        private void settle() throws InterruptedException {
            int quiet = 0;
            for (int i = 0; i < 300 && quiet < 10; i++) {
                // One screen frame, so that what changed is laid out and drawn.
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
                draw();
                boolean changed = pump() | (!screens.isEmpty() && sliding(screens.peek().activity().getWindow().getDecorView()));
                Thread.sleep(10);
                quiet = changed ? 0 : quiet + 1;
            }
        }

        /** A sliding panel or a pager on its way between its places, or a fade that has begun: the display goes on drawing it. */
        private static boolean sliding(View view) {
            Animation animation = view.getAnimation();
            if (animation != null && animation.hasStarted() && !animation.hasEnded() && animation.getRepeatCount() == 0) return true;
            if (view instanceof SlidingUpPanelLayout
                    && ((SlidingUpPanelLayout) view).getPanelState() == SlidingUpPanelLayout.PanelState.DRAGGING) return true;
            if (view instanceof ViewPager && view.getWidth() > 0
                    && view.getScrollX() % (view.getWidth() + ((ViewPager) view).getPageMargin()) != 0) return true;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    if (sliding(((ViewGroup) view).getChildAt(i))) return true;
                }
            }
            return false;
        }

        // ---- commands ----------------------------------------------------------------------

        private void command(String line) throws Exception {
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "help":
                    System.out.println("screen | tap <id or text> | long <id or text> | swipe <id or text> left|right | type <id or text> = <words> | back"
                            + " | menu [item] | choose <list> = <item> | slide <bar id or number> = <value> | wait <seconds> | shot <file.png> | notifications | notification <n> [button id]"
                            + " | widget [button id] | headset [clicks] | unplug | call start|end | pick <image file> | quit");
                    break;
                case "screen":
                    shown = new ArrayList<>();
                    break;
                case "tap":
                    finger(find(rest), 0.5f, 0.5f, 50);
                    break;
                case "long":
                    longClick(find(rest));
                    break;
                case "swipe": {
                    int side = rest.lastIndexOf(' ');
                    boolean left = rest.substring(side + 1).equals("left");
                    if (!left && !rest.substring(side + 1).equals("right")) throw new IllegalArgumentException("swipe left or right");
                    finger(find(rest.substring(0, side)), left ? 0.8f : 0.2f, left ? 0.2f : 0.8f, 16);
                    break;
                }
                case "type": {
                    String[] parts = rest.split("\\s*=\\s*", 2);
                    View field = find(parts[0]);
                    if (!(field instanceof EditText)) throw new IllegalArgumentException("not a text field: " + parts[0]);
                    ((EditText) field).setText(parts.length > 1 ? parts[1] : "");
                    break;
                }
                case "back":
                    back();
                    break;
                case "menu":
                    menu(rest);
                    break;
                case "choose": {
                    String[] parts = rest.split("\\s*=\\s*", 2);
                    choose(find(parts[0]), parts[1]);
                    break;
                }
                case "slide": {
                    String[] parts = rest.split("\\s*=\\s*", 2);
                    slide(parts[0], Integer.parseInt(parts[1]));
                    break;
                }
                case "wait":
                    waitFor(Double.parseDouble(rest));
                    break;
                case "shot":
                    shot(new File(rest));
                    break;
                case "notifications":
                    listNotifications();
                    break;
                case "notification":
                    pressNotification(rest);
                    break;
                case "widget":
                    widget(rest);
                    break;
                case "headset":
                    headset(rest.isEmpty() ? 1 : Integer.parseInt(rest));
                    break;
                case "unplug":
                    app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
                    break;
                case "call":
                    shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(
                            rest.equals("start") ? TelephonyManager.CALL_STATE_RINGING : TelephonyManager.CALL_STATE_IDLE, "");
                    break;
                case "pick":
                    pick(new File(rest));
                    break;
                default:
                    System.out.println("[phone] unknown command; try help");
            }
        }

        private Canvas frame;

        /** The screen draws its frame at the clock's time, as the display does; sliding panels, scrollers and fades move on with it. */
        private void draw() {
            if (screens.isEmpty()) return;
            View root = screens.peek().activity().getWindow().getDecorView();
            if (root.getWidth() == 0) return;
            if (frame == null) frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(frame);
        }

        private void waitFor(double seconds) throws InterruptedException {
            long steps = Math.max(1, Math.round(seconds * 10));
            for (long i = 0; i < steps; i++) {
                for (int frame = 0; frame < 6; frame++) {
                    // 100 / 6 is integer division, so each frame moves the clock 16 ms and each
                    // tenth of a second 96 ms; "wait 1" moves it 960 ms rather than a full second.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 / 6));
                    draw();
                }
                PhoneAudioEffects.capture();
                Thread.sleep(2);
                pump();
            }
        }

        private void back() {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else if (!screens.isEmpty()) {
                screens.peek().activity().onBackPressed();
            }
        }

        /** The screen's menu: lists its items, or picks one by its title. */
        private void menu(String title) {
            Activity top = screens.peek().activity();
            // What the toolbar's overflow button shows.
            android.view.Menu menu = new android.support.v7.view.menu.MenuBuilder(top);
            // A new menu is built and onCreateOptionsMenu called on every menu command, whereas
            // Android creates the options menu once and then only calls onPrepareOptionsMenu until
            // the menu is invalidated.
            top.onCreateOptionsMenu(menu);
            top.onPrepareOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                android.view.MenuItem item = menu.getItem(i);
                if (title.isEmpty()) {
                    System.out.println("menu: " + item.getTitle());
                } else if (item.getTitle().toString().equalsIgnoreCase(title)) {
                    top.onOptionsItemSelected(item);
                    return;
                }
            }
            if (!title.isEmpty()) throw new IllegalArgumentException("no menu item " + title);
        }

        private void pick(File image) {
            if (waitingForPick == null) throw new IllegalStateException("nothing waits for a picked file");
            Screen screen = waitingForPick;
            waitingForPick = null;
            // The picked file's result goes straight into onActivityResult with no pause and
            // resume around it, while Android delivers it just before the caller resumes. Backing
            // out of the picker, which on Android returns RESULT_CANCELED, has no counterpart, so
            // the caller waits until pick.
            deliver(screen.activity(), pickRequest, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image.getAbsoluteFile())));
        }

        /** An activity's result reaches the one that asked for it, as Android hands it over. */
        private static void deliver(Activity to, int requestCode, int resultCode, Intent data) {
            try {
                java.lang.reflect.Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(to, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private void headset(int clicks) throws InterruptedException {
            for (int i = 0; i < clicks; i++) {
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                            .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
                    app.sendBroadcast(button);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }

        // ---- views -------------------------------------------------------------------------

        private Dialog topDialog() {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing()) return dialogs.get(i);
            }
            return null;
        }

        private View root() {
            Dialog dialog = topDialog();
            if (dialog != null) return dialog.getWindow().getDecorView();
            if (screens.isEmpty()) throw new IllegalStateException("the app is closed");
            return screens.peek().activity().getWindow().getDecorView();
        }

        private String idName(View view) {
            if (view.getId() == View.NO_ID) return "";
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return "";
            }
        }

        /**
         * On screen, and not under an opened sliding panel; a view that is not in a window (a notification's or
         * the widget's) only needs to be visible.
         */
        private static boolean visible(View view) {
            if (!view.isAttachedToWindow()) return view.getVisibility() == View.VISIBLE;
            if (view.getParent() instanceof SlidingUpPanelLayout && ((ViewGroup) view.getParent()).indexOfChild(view) == 0
                    && ((SlidingUpPanelLayout) view.getParent()).getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                return false;
            }
            return view.isShown() && view.getGlobalVisibleRect(new Rect());
        }

        private View find(String target) {
            List<View> all = new ArrayList<>();
            collect(root(), all);
            for (View view : all) if (idName(view).equals(target)) return view;
            for (View view : all) {
                if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(target)) return view;
            }
            for (View view : all) {
                if (view instanceof TextView && ((TextView) view).getText().toString().toLowerCase().contains(target.toLowerCase())) {
                    return view;
                }
                if (target.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) return view;
            }
            throw new IllegalArgumentException("no view shows " + target);
        }

        private void collect(View view, List<View> out) {
            if (!visible(view)) return;
            out.add(view);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
            }
        }

        private void longClick(View view) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isLongClickable() && v.hasOnLongClickListeners()) {
                    v.performLongClick();
                    return;
                }
            }
            // Lists that watch touches rather than long clicks.
            finger(view, 0.5f, 0.5f, ViewConfiguration.getLongPressTimeout() + 100);
        }

        /**
         * A finger put on the middle of what shows of the view, at fromX of its width, held there, moved to
         * toX and lifted, as the screen hands it to the window.
         */
        private void finger(View view, float fromX, float toX, long holdMillis) {
            Rect area = new Rect();
            view.getGlobalVisibleRect(area);
            View root = view.getRootView();
            long down = SystemClock.uptimeMillis();
            int steps = fromX == toX ? 1 : 10;
            for (int step = 0; step <= steps; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float x = area.left + area.width() * (fromX + (toX - fromX) * step / steps);
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, area.exactCenterY(), 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step == 0 ? holdMillis : 16));
            }
        }

        /** Picks an item of a drop-down list by its text. */
        private void choose(View view, String item) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v;
                    for (int i = 0; i < list.getCount(); i++) {
                        if (String.valueOf(list.getItemAtPosition(i)).equalsIgnoreCase(item)) {
                            list.setSelection(i);
                            return;
                        }
                    }
                    throw new IllegalArgumentException("no item " + item);
                }
            }
            throw new IllegalArgumentException("not a list");
        }

        /** Drags a seek bar's thumb to a value, as a finger would. */
        private void slide(String target, int value) {
            android.widget.AbsSeekBar bar = null;
            if (target.matches("\\d+")) {
                List<View> all = new ArrayList<>();
                collect(root(), all);
                int n = Integer.parseInt(target);
                for (View v : all) if (v instanceof android.widget.AbsSeekBar && --n == 0) bar = (android.widget.AbsSeekBar) v;
            } else if (find(target) instanceof android.widget.AbsSeekBar) {
                bar = (android.widget.AbsSeekBar) find(target);
            }
            if (bar == null) throw new IllegalArgumentException("no seek bar " + target);
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            // A star bar counts the star under the finger, so the finger goes on the star's middle.
            float position = bar instanceof android.widget.RatingBar ? value - 0.5f : value;
            float x = at[0] + bar.getPaddingLeft() + Math.min(track - 1, track * position / bar.getMax());
            float y = at[1] + bar.getHeight() / 2f;
            View root = bar.getRootView();
            long down = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }

        private void describe(View view, String indent, List<String> out) {
            if (!visible(view)) return;
            String id = idName(view);
            String label = id.isEmpty() ? "" : id + ": ";
            if (view instanceof CompoundButton) {
                out.add(indent + label + ((CompoundButton) view).getText() + (((CompoundButton) view).isChecked() ? " [on]" : " [off]"));
            } else if (view instanceof EditText) {
                out.add(indent + label + "[field] " + ((EditText) view).getText());
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(indent + label + ((TextView) view).getText().toString().replace("\n", " / "));
            } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
                out.add(indent + label + "[" + ((ProgressBar) view).getProgress() + " of " + ((ProgressBar) view).getMax() + "]");
            } else if (view instanceof ImageView && !id.isEmpty()) {
                CharSequence description = view.getContentDescription();
                out.add(indent + label + "[image" + (description == null ? "" : " " + description) + picture((ImageView) view) + "]");
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent, out);
            }
        }

        /** The name of the picture an image shows, when it comes from the app's drawables. */
        private String picture(ImageView view) {
            if (view.getDrawable() == null) return "";
            int resource = shadowOf(view.getDrawable()).getCreatedFromResId();
            if (resource <= 0) return ": picture";
            try {
                return ": " + view.getResources().getResourceEntryName(resource);
            } catch (RuntimeException e) {
                return "";
            }
        }

        private List<String> screenLines() {
            List<String> lines = new ArrayList<>();
            if (screens.isEmpty()) lines.add("[home screen: the app is closed]");
            if (!screens.isEmpty()) {
                Activity top = screens.peek().activity();
                lines.add("[screen " + top.getClass().getSimpleName() + "]");
                describe(top.getWindow().getDecorView(), "  ", lines);
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                lines.add("[dialog]");
                describe(dialog.getWindow().getDecorView(), "  ", lines);
            }
            return lines;
        }

        /** Prints the lines of the screen that changed, and new toasts. */
        private void report() {
            List<String> now = screenLines();
            if (shown.isEmpty()) {
                for (String line : now) System.out.println(line);
            } else {
                List<String> gone = new ArrayList<>(shown);
                gone.removeAll(now);
                List<String> added = new ArrayList<>(now);
                added.removeAll(shown);
                for (String line : gone) System.out.println("- " + line.trim());
                for (String line : added) System.out.println("+ " + line.trim());
                if (gone.isEmpty() && added.isEmpty()) System.out.println("(no change on screen)");
            }
            shown = now;
            int count = ShadowToast.shownToastCount();
            if (count > toasts) System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            toasts = count;
        }

        private void shot(File file) throws Exception {
            View root = root();
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("[phone] this machine can't render screens (Robolectric's native graphics is for x86_64 only)");
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[phone] saved " + file.getAbsolutePath());
        }

        // ---- notifications and the widget ----------------------------------------------------

        private List<Notification> notifications() {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            return shadowOf(manager).getAllNotifications();
        }

        private View inflate(RemoteViews views) {
            return views.apply(app, new android.widget.FrameLayout(app));
        }

        private void listNotifications() {
            List<Notification> all = notifications();
            if (all.isEmpty()) System.out.println("[phone] no notifications");
            for (int i = 0; i < all.size(); i++) {
                Notification notification = all.get(i);
                List<String> lines = new ArrayList<>();
                RemoteViews views = notification.bigContentView != null ? notification.bigContentView : notification.contentView;
                if (views != null) {
                    describe(inflate(views), "    ", lines);
                } else {
                    lines.add("    " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                            + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
                System.out.println("notification " + i + ":");
                for (String line : lines) System.out.println(line);
            }
        }

        private void pressNotification(String args) {
            String[] parts = args.split("\\s+");
            Notification notification = notifications().get(Integer.parseInt(parts[0]));
            if (parts.length == 1) {
                // The content intent is sent but the notification stays posted, while Android
                // removes one flagged FLAG_AUTO_CANCEL when its content is tapped.
                send(notification.contentIntent);
                return;
            }
            RemoteViews views = notification.bigContentView != null ? notification.bigContentView : notification.contentView;
            clickRemote(inflate(views), parts[1]);
        }

        private void clickRemote(View root, String idName) {
            int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
            View button = root.findViewById(id);
            if (button == null) throw new IllegalArgumentException("no button " + idName);
            button.performClick();
        }

        private void widget(String button) {
            AppWidgetManager manager = AppWidgetManager.getInstance(app);
            if (widgetId < 0) {
                widgetId = shadowOf(manager).createWidget(MusicWidgetProvider.class, R.layout.music_widget_provider_layout);
            }
            View view = shadowOf(manager).getViewFor(widgetId);
            if (!button.isEmpty()) {
                clickRemote(view, button);
                return;
            }
            List<String> lines = new ArrayList<>();
            describe(view, "    ", lines);
            System.out.println("widget:");
            for (String line : lines) System.out.println(line);
        }
    }
}
