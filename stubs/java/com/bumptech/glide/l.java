/* Stand-in: Glide 3 under the ProGuard names the code calls, handing on to the served Glide 3.7.0. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.g.b.j;
import com.bumptech.glide.g.b.m;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

/** Glide: c(context) is with(context); a(target) clears a load. */
public class l {
    public static Manager c(Context context) {
        return new Manager(Glide.with(context));
    }

    /** The slice's stream and file-descriptor loaders are not wired to the served Glide. */
    public static <T> com.bumptech.glide.load.c.l<T, java.io.InputStream> a(Class<T> modelClass, Context context) {
        throw new UnsupportedOperationException("no stream loader for " + modelClass);
    }

    public static <T> com.bumptech.glide.load.c.l<T, android.os.ParcelFileDescriptor> b(Class<T> modelClass, Context context) {
        throw new UnsupportedOperationException("no file descriptor loader for " + modelClass);
    }

    public static void a(m<?> target) {
        if (target instanceof j && ((j<?>) target).bound instanceof Target) {
            Glide.clear((Target<?>) ((j<?>) target).bound);
        }
    }

    /** RequestManager: a(model) is load(model). */
    public static class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public Drawables a(Object model) {
            return new Drawables(manager.load(model));
        }
    }

    /** DrawableRequestBuilder: d(int) placeholder, j(int) error, d() centerCrop, f() crossFade, j() asBitmap, a(view) into. */
    public static class Drawables {
        private final DrawableTypeRequest<Object> request;
        private DrawableRequestBuilder<Object> builder;

        Drawables(DrawableTypeRequest<Object> request) {
            this.request = request;
            this.builder = request;
        }

        public Drawables d(int resourceId) {
            builder = builder.placeholder(resourceId);
            return this;
        }

        public Drawables j(int resourceId) {
            builder = builder.error(resourceId);
            return this;
        }

        public Drawables d() {
            builder = builder.centerCrop();
            return this;
        }

        public Drawables f() {
            builder = builder.crossFade();
            return this;
        }

        public Bitmaps j() {
            return new Bitmaps(request.asBitmap());
        }

        public void a(ImageView view) {
            builder.into(view);
        }
    }

    /** BitmapRequestBuilder: d(int) error, a(listener) listener, b(target) into. */
    public static class Bitmaps {
        private BitmapRequestBuilder<Object, Bitmap> builder;
        private j<Bitmap> target;

        Bitmaps(BitmapRequestBuilder<Object, Bitmap> builder) {
            this.builder = builder;
        }

        public Bitmaps d(int resourceId) {
            builder = builder.error(resourceId);
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Bitmaps a(final com.bumptech.glide.g.f listener) {
            builder = builder.listener(new RequestListener<Object, Bitmap>() {
                @Override
                public boolean onException(Exception e, Object model, Target<Bitmap> t, boolean isFirstResource) {
                    return listener.a(e, model, target, isFirstResource);
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> t,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    return listener.a(resource, model, target, isFromMemoryCache, isFirstResource);
                }
            });
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void b(final j target) {
            this.target = target;
            final int[] size = new int[2];
            target.a(new com.bumptech.glide.g.b.k() {
                @Override
                public void a(int width, int height) {
                    size[0] = width;
                    size[1] = height;
                }
            });
            SimpleTarget<Bitmap> served = new SimpleTarget<Bitmap>(size[0], size[1]) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    target.a(resource, null);
                }
            };
            target.bound = served;
            builder.into(served);
        }
    }
}
