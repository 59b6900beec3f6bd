/*
 * Loads an image file as a bitmap whose height is a requested size and whose width keeps the
 * file's aspect ratio, turned upright according to its EXIF orientation. loadBitmap runs three
 * steps in a fixed order. readRotation stores the angle in the shared rotation field,
 * computeTargetSize stores targetWidth and targetHeight, and decodeScaled reads all three. It
 * decodes at a power-of-two sample size, then applies the remaining scale and the rotation with
 * one Matrix. A read failure shows a toast and yields null.
 */
package com.garrivia.musicapp.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapLoader {
    private Context context;

    private int targetWidth;
    private int targetHeight;
    private int cfgIntA;
    private double cfgDouble;
    private int cfgIntB;
    private String cfgString;
    private int cfgIntC;
    private int cfgIntD;
    private int cfgIntE;
    private int cfgIntG;
    private int cfgIntF;
    private int cfgIntI;
    private int cfgIntH;

    public BitmapLoader(Context ctx) {
        this.context = ctx;
        initConfig();
    }

    /**
     * Written only by loadBitmap and read by decodeScaled, so it must be set before decoding.
     */
    float rotation;

    public Bitmap loadBitmap(String imagePath, int maxDimension) {
        this.rotation = readRotation(imagePath);
        computeTargetSize(imagePath, maxDimension);
        // Scaling is applied before rotating, so after a 90 or 270 degree turn the output's width
        // and height are swapped relative to targetWidth and targetHeight.
        Bitmap decoded = decodeScaled(imagePath, targetWidth, targetHeight);
        initConfig();
        return decoded;
    }

    private void computeTargetSize(String path, int maxDim) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // Reads only the header, since inJustDecodeBounds is set. Example: 4000x3000 with maxDim
        // 600 gives ratio 1.333, so the target is 800x600.
        float ratio = (float) opts.outWidth / (float) opts.outHeight;
        this.targetWidth = (int)(ratio * (float)maxDim);
        this.targetHeight = maxDim;
        initConfig();
    }

    private Bitmap decodeScaled(String imagePath, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
            decodeOpts.inJustDecodeBounds = true;
            // A fresh stream is opened for each decode because the bounds pass consumes this one.
            FileInputStream boundsStream = new FileInputStream(imagePath);
            BitmapFactory.decodeStream(boundsStream, null, decodeOpts);
            boundsStream.close();
            int w = decodeOpts.outWidth;
            int h = decodeOpts.outHeight;
            int scale = 1;
            // Halve the sample size until the decoded width is close to the target width.
            while (w / 2 > maxWidth) {
                w /= 2;
                h /= 2;
                scale *= 2;
            }
            // Continuing 4000x3000 toward 800x600: the loop stops at w=1000, h=750 with scale 4,
            // so both factors here are 0.8.
            float scaleX = (float) maxWidth / (float) w;
            float scaleY = (float) maxHeight / (float) h;
            decodeOpts.inJustDecodeBounds = false;
            decodeOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            decodeOpts.inSampleSize = scale;
            decodeOpts.inScaled = false;
            decodeOpts.inDither = false;
            FileInputStream imageStream = new FileInputStream(imagePath);
            Bitmap bmp = BitmapFactory.decodeStream(imageStream, null, decodeOpts);
            imageStream.close();
            // A file that opens but can't be decoded gives null here, without a toast.
            if (bmp == null) {
                initConfig();
                return null;
            }
            Matrix m = new Matrix();
            m.postScale(scaleX, scaleY);
            m.postRotate(rotation);
            // Filtering is on, so the final resize is smoothed rather than nearest-pixel.
            Bitmap result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            initConfig();
            return result;
        } catch (IOException e) {
            ToastHelper.show(context, "Image format not supported...please choose other image...", Toast.LENGTH_SHORT);
            initConfig();
            return null;
        }
    }

    /**
     * Only the three plain rotation tags map to an angle. Any other orientation value, or a read
     * error, gives 0.
     */
    private float readRotation(String path) {
        float rot = 0.0f;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rot = 90.0f;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rot = 180.0f;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rot = 270.0f;
        } catch (IOException e) {
            e.printStackTrace();
        }
        initConfig();
        return rot;
    }

    /**
     * Assigns fixed values to the cfg fields and returns a constant string. Every other method
     * here calls it before returning.
     */
    public String initConfig() {
        cfgIntA = 5;
        cfgDouble = -4.4621301128033675E32;
        cfgIntB = 62;
        cfgString = "aZ1do3zMUFIS";
        cfgIntC = 42;
        cfgIntD = 34;
        cfgIntE = 89;
        cfgIntF = 34;
        cfgIntG = 58;
        cfgIntH = 74;
        cfgIntI = 72;
        return "ffU8Gr6SnZ6MoA5ofjjT";
    }
}
