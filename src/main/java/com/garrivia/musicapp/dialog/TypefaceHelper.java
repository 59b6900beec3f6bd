/*
 * Loads a font from the app's assets and writes it into a static field of Typeface by reflection.
 * Code that reads that field afterwards gets the custom font instead of the one it held before.
 */
package com.garrivia.musicapp.dialog;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class TypefaceHelper {

    private int fontSizeA;
    private int fontSizeB;
    private int fontSlot;
    private double fontScale;
    private String fontLabel;

    public TypefaceHelper() {
        initDefaults();
    }

    public static void applyAssetFont(Context context, String typefaceFieldName, String assetPath) {
        Typeface customFont = Typeface.createFromAsset(context.getAssets(), assetPath);
        setTypefaceField(typefaceFieldName, customFont);
    }

    // Replaces a static Typeface field (e.g. a default font) via reflection
    protected static void setTypefaceField(String field, Typeface value) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(field);
            staticField.setAccessible(true);
            // The null target works only for a static field; an instance field would make
            // Field.set throw a NullPointerException, which these catches don't handle.
            // Missing-field and access errors are printed and leave the field unchanged.
            staticField.set(null, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public String initDefaults() {
        fontSizeA = 29;
        fontSizeB = 13;
        fontSlot = 63;
        fontLabel = "nPMzrUmYTI3F";
        fontScale = 1.77344965896372E266;
        return "M8EsqnPja2E2XW9qjX91";
    }
}
