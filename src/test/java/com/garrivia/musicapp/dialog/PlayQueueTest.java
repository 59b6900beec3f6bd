/*
 * Plain JUnit tests, without Robolectric, of the shuffle order in PlayQueue and the ordering of
 * SortableTrack. Both keep their settings in static fields, so resetQueue restores the queue, the
 * shuffle order, the flags and the two sort settings after each test. Without that reset, one
 * test's sort mode would change how the next one sorts.
 */
package com.garrivia.musicapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrivia.musicapp.model.SortableTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class PlayQueueTest {

    /**
     * Only the id, title and duration vary between tracks, and the path is built from the title.
     */
    private static SortableTrack track(long id, String title, long duration) {
        return new SortableTrack(id, title, "artist", "/music/" + title + ".wav", "album", 1, 0, duration);
    }

    @After
    public void resetQueue() {
        PlayQueue.queue.clear();
        PlayQueue.shuffleOrder.clear();
        PlayQueue.shuffle = false;
        PlayQueue.currentIndex = -1;
        SortableTrack.sortMode = 0;
        SortableTrack.sortOrder = 0;
    }

    @Test
    public void reshuffleCoversEveryTrackButTheCurrentOne() {
        // Six tracks with index 2 playing: reshuffle must list each of the other five indices
        // exactly once and leave out the current one.
        for (int i = 0; i < 6; i++) PlayQueue.queue.add(track(i, "t" + i, 1000));
        PlayQueue.shuffle = true;
        PlayQueue.currentIndex = 2;
        PlayQueue.reshuffle();
        List<Integer> order = new ArrayList<>(PlayQueue.shuffleOrder);
        assertFalse(order.contains(2));
        Collections.sort(order);
        assertEquals(Arrays.asList(0, 1, 3, 4, 5), order);

        // With shuffle off, reshuffle empties the order.
        PlayQueue.shuffle = false;
        PlayQueue.reshuffle();
        assertTrue(PlayQueue.shuffleOrder.isEmpty());
    }

    @Test
    public void tracksSortByTitleIgnoringCaseOrByDurationEitherWay() {
        List<SortableTrack> tracks = new ArrayList<>(Arrays.asList(
                track(1, "beta", 300), track(2, "Alpha", 100), track(3, "gamma", 200)));
        // Mode 0 and order 0 sort by title ignoring case, so "Alpha" comes before "beta".
        Collections.sort(tracks);
        assertEquals("Alpha", tracks.get(0).getTitle());
        assertEquals("gamma", tracks.get(2).getTitle());

        // Mode 1 sorts by duration and order 1 reverses it, giving 300, 200, 100. Two tracks with
        // different titles but the same 200 ms duration compare as 0.
        SortableTrack.sortMode = 1;
        SortableTrack.sortOrder = 1;
        Collections.sort(tracks);
        assertEquals(300, tracks.get(0).getDuration());
        assertEquals(100, tracks.get(2).getDuration());
        assertEquals("equal durations are equal", 0, track(4, "delta", 200).compareTo(tracks.get(1)));
    }
}
