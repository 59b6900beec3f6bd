/*
 * Holds playback state in static fields shared by all callers: the track queue, a shuffled order
 * of queue indexes, the current position and ids, and flags for pause, shuffle and repeat.
 * reshuffle rebuilds shuffleOrder from queue, shuffle and currentIndex, so it should be called
 * after any of them changes. Instances carry only their own fields, which resetState fills and
 * which are separate from the static state.
 */
package com.garrivia.musicapp.dialog;

import com.garrivia.musicapp.model.AlbumInfo;
import com.garrivia.musicapp.model.SortableTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayQueue {

    public static List<AlbumInfo> songs = new ArrayList<AlbumInfo>();
    public static List<SortableTrack> queue = new ArrayList<SortableTrack>();
    /**
     * Holds indexes into queue, not tracks. It is empty whenever shuffle is off.
     */
    public static List<Integer> shuffleOrder = new ArrayList<Integer>();
    public static long currentListId = -1;
    public static long currentSongId = -1;
    /**
     * A value of -1 marks no current track, and reshuffle then keeps every index.
     */
    public static int currentIndex = -1;
    public static int currentListType = 0;
    public static boolean reloadOnPlay = false;
    public static boolean paused = true;
    public static boolean shuffle = false;
    public static boolean repeatOne = false;


    public static boolean repeatAll = false;
    public static boolean equalizerCreated = false;

    private String unusedTagA;
    private double unusedScaleA;
    private String unusedTagB;
    private double unusedScaleB;
    private String unusedTagC;
    private double unusedScaleC;
    private String unusedTagD;
    private double unusedScaleD;
    private String unusedTagE;
    private double unusedScaleE;
    private String unusedTagF;
    private double unusedScaleF;
    private String unusedTagG;
    private double unusedScaleG;
    private String unusedTagH;
    private double unusedScaleH;
    private String unusedTagI;
    private double unusedScaleI;

    /**
     * Constructing an instance leaves all static playback state as it was.
     */
    public PlayQueue() {
        resetState();
    }

    // Rebuilds a random play order over the queue, leaving out the current track.
    public static void reshuffle() {
        if (shuffle) {
            shuffleOrder.clear();
            for (int i = 0; i < queue.size(); i++) {
                shuffleOrder.add(i);
            }
            Collections.shuffle(shuffleOrder);
            if (currentIndex != -1) {
                // The cast selects remove(Object), which removes the value rather than the element
                // at that position. Example: queue size 4 and currentIndex 2; the shuffled order
                // [3,0,2,1] becomes [3,0,1]. An index not in the list leaves the list unchanged.
                shuffleOrder.remove((Integer) currentIndex);
            }
        } else {
            shuffleOrder.clear();
        }
    }

    /**
     * Assigns fixed values to this instance's fields and returns a constant string. It reads and
     * writes none of the static fields.
     */
    public String resetState() {
        unusedTagA = "BHqU5eZ3U1Vp";
        unusedScaleA = -1.4217166778255163E-25;
        unusedTagB = "ZNOxdN7lXPIr";
        unusedScaleB = 3.0392224593431623E-247;
        unusedTagC = "ovBHjKTA7oBs";
        unusedScaleC = 1.426392257886359E305;
        unusedTagD = "EFF1ahImLCJa";
        unusedScaleD = 4.150517416584649E19;
        unusedTagE = "Gahdw65sHtRL";
        unusedScaleE = 4.4989137945431964E163;
        unusedTagF = "ax1XRFIAPcoM";
        unusedScaleF = 2.0658810148599582E-280;
        unusedTagG = "ShmoNxF91cOH";
        unusedScaleG = 3.832940580997451E42;
        unusedTagH = "zqN31SmWFmjr";
        unusedScaleH = 1.0947644252537633E-47;
        unusedTagI = "IVuqa4zJ2X3Q";
        unusedScaleI = -3.5058699539681553E142;

        double diffA = unusedScaleC - unusedScaleB;
        double diffB = unusedScaleB - unusedScaleI;
        double diffC = unusedScaleI - unusedScaleH;
        double diffD = unusedScaleH - unusedScaleG;
        double diffE = unusedScaleG - unusedScaleA;
        double diffF = unusedScaleA - unusedScaleD;

        return "O9VSmNM5zzerm5D2G3CS";
    }
}
