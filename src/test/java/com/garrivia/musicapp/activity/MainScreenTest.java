package com.garrivia.musicapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.fragment.SongListFragment;
import com.garrivia.musicapp.service.PlaybackService;
import com.musicplayer.garrivia.mp3.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private PlaybackService service;

    @After
    public void stopThePlayer() {
        MainActivity.uiHandler = null;
        service.onDestroy();
    }

    @Before
    public void sampleLibrary() {
        MediaStoreProvider.musicFolder = new File("stubs/music");
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        PlayQueue.queue.clear();
        PlayQueue.currentIndex = -1;
        PlayQueue.pendingId = -1;
        PlayQueue.repeatAll = true;
        service = Robolectric.setupService(PlaybackService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), service.onBind(null));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allSongsListOpensFromHomeATapQueuesTheListAndBackCollapsesThePlayerFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.view_all_songs).performClick();
        idle();
        SongListFragment list = (SongListFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        assertEquals("All songs", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView songs = (RecyclerView) list.getView().findViewById(R.id.rv_list_songs);
        songs.measure(0, 0);
        songs.layout(0, 0, 480, 2000);
        assertEquals(4, songs.getAdapter().getItemCount());

        songs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_song).performClick();
        idle();
        assertEquals(4, PlayQueue.queue.size());
        assertEquals(2, PlayQueue.currentIndex);
        SlidingUpPanelLayout panel = (SlidingUpPanelLayout) main.findViewById(R.id.sliding_layout);
        main.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        main.onBackPressed();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        main.onBackPressed();
        idle();
        assertEquals("Music Player", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void theNotificationsIntentOpensThePlayerExpanded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent("action_expanded_panel")).setup();
        SlidingUpPanelLayout panel = (SlidingUpPanelLayout) controller.get().findViewById(R.id.sliding_layout);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        assertTrue(controller.get().findViewById(R.id.play_song_layout).isShown());
    }
}
