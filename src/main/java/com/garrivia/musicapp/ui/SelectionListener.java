/*
 * Defines a callback contract reporting one selected position as an int.
 */
package com.garrivia.musicapp.ui;

public interface SelectionListener {
    void onPositionSelected(int position);
}
