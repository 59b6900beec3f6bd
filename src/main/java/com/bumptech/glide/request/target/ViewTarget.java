package com.bumptech.glide.request.target;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.bumptech.glide.request.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    protected final T view;
    private final SizeDeterminer sizeDeterminer;
    // Set once a request has been stored under the view's default tag
    private static boolean isTagUsedAtLeastOnce;
    /**
     * Custom tag key. When null, requests are stored with the view's single default tag.
     */
    private static Integer tagId;
    private static final String TAG = "ViewTarget";

    /**
     * Fails fast on a null view. The size helper and all tag access read this view without further
     * checks.
     */
    public ViewTarget(final T view) {
        if (view == null) {
            throw new NullPointerException("View must not be null!");
        }
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    public T getView() {
        return this.view;
    }

    @Override
    public void getSize(final SizeReadyCallback cb) {
        this.sizeDeterminer.getSize(cb);
    }

    @Override
    public void setRequest(final Request request) {
        this.setTag(request);
    }

    /**
     * Returns null when the view has no tag. Any tag that is not a request means other code wrote
     * to the same tag slot, and that is rejected.
     */
    @Override
    public Request getRequest() {
        Request request = null;
        final Object tag = this.getTag();
        if (tag != null) {
            if (tag instanceof Request) {
                request = (Request) tag;
            } else {
                throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            }
        }
        return request;
    }

    /**
     * The default-tag path sets isTagUsedAtLeastOnce before writing. From then on the tag id can no
     * longer be chosen, so reads and writes keep using the same slot.
     */
    private void setTag(final Object tag) {
        if (tagId == null) {
            isTagUsedAtLeastOnce = true;
            this.view.setTag(tag);
        } else {
            this.view.setTag(tagId.intValue(), tag);
        }
    }

    private Object getTag() {
        final Object tag;
        if (tagId == null) {
            tag = this.view.getTag();
        } else {
            tag = this.view.getTag(tagId.intValue());
        }
        return tag;
    }

    @Override
    public String toString() {
        return "Target for: " + this.view;
    }

    /**
     * Allowed only once, and only before any request has been stored under the default tag.
     * Otherwise earlier requests would sit in a slot that is no longer read.
     */
    public static void setTagId(final int tagId) {
        if (ViewTarget.tagId != null || isTagUsedAtLeastOnce) {
            throw new IllegalArgumentException("You cannot set the tag id more than once or change the tag id after the first request has been made");
        }
        ViewTarget.tagId = tagId;
    }

    static {
        isTagUsedAtLeastOnce = false;
        tagId = null;
    }

    /**
     * Works out the view's size. Callbacks wait in cbs until both dimensions are usable. At most
     * one pre-draw listener is registered at a time.
     */
    private static class SizeDeterminer {
        private double PIsYu6;
        private String t2JkME;
        private int qKYwiz;
        private int UUoQqN;
        private String wxxeDX;
        private double B7ijfN;
        private int rkypk7;
        private double NKTDov;
        private int uf9lhE;
        private String HzaWtl;
        private double Sc4TBd;
        private String VGIw9F;
        private SizeDeterminerLayoutListener layoutListener;
        private double NG6Htd;
        private String PchQJ3;
        private final List<SizeReadyCallback> cbs;
        private final View view;
        private double dTdr4z;
        private int YFzj5z;
        private int NyFOxt;
        private int wqiBUE;
        private double jeKaqw;
        private String aAAPZa;
        private int aWpm7x;
        private Point displayDimens;
        private int SwoGfp;
        private String JJrzTX;
        private int k9QaHM;
        private static final int PENDING_SIZE = 0;

        public SizeDeterminer(final View view) {
            this.cbs = new ArrayList<SizeReadyCallback>();
            this.view = view;
            this.zNtQwwIO();
        }

        /**
         * Every waiting callback gets the same size exactly once. The list is then cleared so no
         * callback fires twice.
         */
        private void notifyCbs(final int width, final int height) {
            for (final SizeReadyCallback cb : this.cbs) {
                cb.onSizeReady(width, height);
            }
            this.cbs.clear();
            this.zNtQwwIO();
        }

        /**
         * Runs before each draw. The listener is removed only once both sizes are usable. If the
         * observer is no longer alive, removal is skipped but layoutListener is still cleared. With
         * no waiting callbacks, nothing changes and the listener stays.
         */
        private void checkCurrentDimens() {
            if (!this.cbs.isEmpty()) {
                final int width = this.getViewWidthOrParam();
                final int height = this.getViewHeightOrParam();
                if (this.isSizeValid(width) && this.isSizeValid(height)) {
                    this.notifyCbs(width, height);
                    final ViewTreeObserver observer = this.view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.removeOnPreDrawListener(this.layoutListener);
                    }
                    this.layoutListener = null;
                }
            }
            this.zNtQwwIO();
        }

        /**
         * Answers at once when the size is already known. Otherwise the callback is queued,
         * duplicates are not added, and only the first waiter registers the listener.
         */
        public void getSize(final SizeReadyCallback cb) {
            final int width = this.getViewWidthOrParam();
            final int height = this.getViewHeightOrParam();
            if (this.isSizeValid(width) && this.isSizeValid(height)) {
                cb.onSizeReady(width, height);
            } else {
                if (!this.cbs.contains(cb)) {
                    this.cbs.add(cb);
                }
                if (this.layoutListener == null) {
                    final ViewTreeObserver observer = this.view.getViewTreeObserver();
                    this.layoutListener = new SizeDeterminerLayoutListener(this);
                    observer.addOnPreDrawListener(this.layoutListener);
                }
            }
            this.zNtQwwIO();
        }

        /**
         * Prefers the laid-out height, then the layout params, else 0. Zero is not usable, so
         * callers wait. Example: before layout getHeight() is 0 and params.height is 200, giving
         * 200.
         */
        private int getViewHeightOrParam() {
            final ViewGroup.LayoutParams params = this.view.getLayoutParams();
            int height;
            if (this.isSizeValid(this.view.getHeight())) {
                height = this.view.getHeight();
            } else if (params != null) {
                height = this.getSizeForParam(params.height, true);
            } else {
                height = PENDING_SIZE;
            }
            this.zNtQwwIO();
            return height;
        }

        /**
         * Same order as the height lookup. A MATCH_PARENT width of -1 stays -1 and counts as not
         * yet known.
         */
        private int getViewWidthOrParam() {
            final ViewGroup.LayoutParams params = this.view.getLayoutParams();
            int width;
            if (this.isSizeValid(this.view.getWidth())) {
                width = this.view.getWidth();
            } else if (params != null) {
                width = this.getSizeForParam(params.width, false);
            } else {
                width = PENDING_SIZE;
            }
            this.zNtQwwIO();
            return width;
        }

        // WRAP_CONTENT (-2) falls back to the display size
        private int getSizeForParam(final int dimen, final boolean isHeight) {
            // All other values pass through unchanged, including -1.
            int result = dimen;
            if (dimen == ViewGroup.LayoutParams.WRAP_CONTENT) {
                final Point maxDisplaySize = this.getDisplayDimens();
                result = (isHeight ? maxDisplaySize.y : maxDisplaySize.x);
            }
            this.zNtQwwIO();
            return result;
        }

        /**
         * The display size is looked up once and cached in displayDimens. Before API 13, the older
         * width and height getters are used instead of getSize.
         */
        @TargetApi(value = Build.VERSION_CODES.HONEYCOMB_MR2)
        private Point getDisplayDimens() {
            Point point = null;
            if (this.displayDimens != null) {
                point = this.displayDimens;
            } else {
                final Display display = ((WindowManager)this.view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    this.displayDimens = new Point();
                    display.getSize(this.displayDimens);
                } else {
                    this.displayDimens = new Point(display.getWidth(), display.getHeight());
                }
                point = this.displayDimens;
            }
            this.zNtQwwIO();
            return point;
        }

        /**
         * Usable means positive or WRAP_CONTENT (-2). Both 0 and MATCH_PARENT (-1) mean the view
         * still needs layout.
         */
        private boolean isSizeValid(final int size) {
            final boolean result = size > 0 || size == ViewGroup.LayoutParams.WRAP_CONTENT;
            this.zNtQwwIO();
            return result;
        }

        public String zNtQwwIO() {
            this.uf9lhE = 44;
            this.wqiBUE = 85;
            this.HzaWtl = "XcscOh7bvZ9q";
            this.t2JkME = "QAGMT5TS8SzG";
            this.NKTDov = 5.6977662390330786E237d;
            this.aAAPZa = "kRcswq8rxiAn";
            this.qKYwiz = 73;
            this.dTdr4z = 1.2262442861781319E296d;
            this.YFzj5z = 8;
            this.aWpm7x = 91;
            this.UUoQqN = 74;
            this.VGIw9F = "t61SllLEMYHu";
            this.rkypk7 = 57;
            this.SwoGfp = 9;
            this.k9QaHM = 78;
            this.PchQJ3 = "RZIFJ5SVlLsa";
            this.PIsYu6 = -3.0668969782664962E175d;
            this.JJrzTX = "yEFtB4LOu78U";
            this.B7ijfN = -7.918067634262499E288d;
            this.jeKaqw = 9.141226527466574E234d;
            this.NG6Htd = 3.6267774588438875E25d;
            this.NyFOxt = 29;
            this.wxxeDX = "uEOflCX98pA3";
            this.Sc4TBd = 8.428703499289517E179d;
            final int indexSum = this.qKYwiz + this.NyFOxt;
            final double ratioDiff = this.PIsYu6 - this.dTdr4z;
            final double fillDiff = this.dTdr4z - this.Sc4TBd;
            final double paddingDiff = this.Sc4TBd - this.NG6Htd;
            final int spanSum = this.NyFOxt + this.SwoGfp;
            this.HzaWtl.concat(this.JJrzTX);
            return "IySdkHu2dTnryGvBo6tF";
        }

        private static class SizeDeterminerLayoutListener implements ViewTreeObserver.OnPreDrawListener
        {
            private String TJyalS;
            private int N5NvHH;
            private double J8AeE5;
            private double rJbVoz;
            private double NO1dvB;
            /**
             * Held weakly so this listener does not keep the size helper and its view reachable.
             * Once it is collected, callbacks do nothing.
             */
            private final WeakReference<SizeDeterminer> sizeDeterminerRef;
            private String SuwB72;
            private double Ju4gJX;
            private String uf1Uo7;
            private String xsSORF;
            private String g6WXNh;
            private double Dmkind;

            public SizeDeterminerLayoutListener(final SizeDeterminer sizeDeterminer) {
                this.sizeDeterminerRef = new WeakReference<SizeDeterminer>(sizeDeterminer);
                this.U44bvbTJ();
            }

            @Override
            public boolean onPreDraw() {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "OnGlobalLayoutListener called listener=" + this);
                }
                final SizeDeterminer sizeDeterminer = this.sizeDeterminerRef.get();
                if (sizeDeterminer != null) {
                    sizeDeterminer.checkCurrentDimens();
                }
                this.U44bvbTJ();
                return true;
            }

            public String U44bvbTJ() {
                this.N5NvHH = 56;
                this.g6WXNh = "d7TBhyNt3C2L";
                this.Dmkind = -5.03878344988838E163d;
                this.NO1dvB = 1.4355669829596754E-53d;
                this.uf1Uo7 = "G5VlnGkz7hKE";
                this.xsSORF = "j77nI3dJ79Uc";
                this.rJbVoz = -103079215104.0d;
                this.J8AeE5 = -2.1006417091906648E-19d;
                this.Ju4gJX = -2.231063894667089E123d;
                this.TJyalS = "aKeGVE8vaMZv";
                this.SuwB72 = "yVQe8EsABsgv";
                final double offsetDiff = this.J8AeE5 - this.Ju4gJX;
                final double scaleDiff = this.Ju4gJX - this.rJbVoz;
                this.uf1Uo7.concat(this.SuwB72);
                return "LxrmTz7hSbp2irthDb3u";
            }
        }
    }
}
