/*
 * Binds a list of SortableTrack items to RecyclerView rows. The row shape is fixed by the viewType
 * given at construction: either a horizontal card or a vertical row. A vertical row's layout
 * depends on the transparent flag and the saved grid preference. onCreateViewHolder inflates the
 * layout and wraps it in a matching holder. onBindViewHolder then fills in title and artist and
 * hands off to bindSongState, bindSongColors or bindHorizontalItem. Rows mark the track whose
 * media id equals PlayQueue.currentSongId. Row taps go to the SelectionListener and more-button
 * taps go to the SongClickListener, each with the position read at click time.
 */
package com.garrivia.musicapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.ui.SelectionListener;
import com.musicplayer.garrivia.mp3.R;

import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values for the constructor's viewType argument. Only VIEW_TYPE_HORIZONTAL is
     * tested, so any other value, VIEW_TYPE_VERTICAL included, gives the vertical row.
     */
    public static final int VIEW_TYPE_HORIZONTAL = 1;
    public static final int VIEW_TYPE_VERTICAL = 2;
    private Context context;

    /**
     * Set only by the five-argument constructor. When true it wins over gridMode in both rowLayout
     * and onBindViewHolder.
     */
    private boolean transparent = false;

    /**
     * Null until setSongClickListener is called, and more-button taps are dropped while it is
     * null.
     */
    private SongClickListener songClickListener;

    /**
     * Starts true and no method in this class changes it, so every bind makes the more button
     * visible.
     */
    private boolean showMoreButton = true;
    /**
     * Public so callers can change it. bindSongColors reads it to choose between the plain Glide
     * request and the one with a placeholder and cross-fade.
     */
    public boolean roundedThumbs = true;

    private SelectionListener itemClickListener;
    /**
     * This is the caller's list object itself, not a copy, so later changes to that list are seen
     * by getItemCount and onBindViewHolder. It must not be null.
     */
    private List<SortableTrack> songs;

    /**
     * Fixed at construction and applied to every row, because onCreateViewHolder checks this field
     * rather than its own viewType parameter.
     */
    private int viewType;

    private boolean gridMode;

    /**
     * Palette loaded from R.array.listColors. Each track's thumbnail background is picked from it
     * with an index from PrefsHelper.indexFor.
     */
    private int[] mColors;

    public SongAdapter(Context context, List<SortableTrack> songs, int viewType,
            SelectionListener itemClickListener) {
        this.context = context;
        this.songs = songs;
        this.viewType = viewType;
        this.itemClickListener = itemClickListener;
        // Reads the saved grid preference once, giving false when the key is absent. After this it
        // changes only through setGridMode.
        this.gridMode = PrefsHelper.getPreferences(context).getBoolean("pref_is_grid", false);
        mColors = context.getResources().getIntArray(R.array.listColors);
        initSongState();
    }

    public SongAdapter(Context context, List<SortableTrack> songs, int viewType,
                       boolean isSongDetailTransparentMode,
                       SelectionListener itemClickListener) {
        // Delegates first so that every field is set, then overrides the default transparent value
        // of false.
        this(context, songs, viewType, itemClickListener);
        this.transparent = isSongDetailTransparentMode;
        initSongState();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // The field decides here, not the parameter. RecyclerView passes 0 as the parameter
        // because getItemViewType is not overridden, so every row gets the same holder class.
        if (this.viewType == VIEW_TYPE_HORIZONTAL) {
            View songLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_horizontal, parent, false);
            viewHolder = new HorizontalSongViewHolder(songLayoutView);
        } else {
            // A holder keeps the layout in force when it was created. A later setGridMode does not
            // reshape rows that were already inflated.
            int layout = rowLayout();
            View songLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
            viewHolder = new SongViewHolder(songLayoutView);
        }

        initSongState();
        return viewHolder;
    }

    /**
     * Stores the flag only. rowLayout and onBindViewHolder read it the next time they run.
     */
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        initSongState();
    }

    /**
     * Transparent takes priority over gridMode. Otherwise gridMode true picks item_song_grid
     * and false picks item_song_vertical.
     */
    private int rowLayout() {
        return transparent ? R.layout.item_song_vertical_trans : this.gridMode

                ? R.layout.item_song_grid : R.layout.item_song_vertical;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Fetched up front for the vertical branch. The horizontal branch looks the track up again
        // by the same position.
        final SortableTrack song = songs.get(position);
        // The holder class matches the viewType chosen at creation, so one branch applies to the
        // whole list.
        if (viewHolder instanceof HorizontalSongViewHolder) {
            bindHorizontalItem(viewHolder, position);
        } else if (viewHolder instanceof SongViewHolder) {
            SongViewHolder holder = (SongViewHolder) viewHolder;
            holder.titleView.setText(song.getTitle());
            holder.artistView.setText(song.getArtist());

            // Transparent and grid rows get a divider and a selected-track icon. Plain vertical
            // rows instead get a colored title and thumbnail artwork.
            if (transparent) {
                bindSongState((SongViewHolder) viewHolder, song, position);
            } else if (gridMode) {
                bindSongState((SongViewHolder) viewHolder, song, position);
            } else {
                bindSongColors((SongViewHolder) viewHolder, song);
            }
            if (showMoreButton) {
                holder.moreButton.setVisibility(View.VISIBLE);
            } else {
                holder.moreButton.setVisibility(View.GONE);
            }
            // A new listener is set on every bind and replaces the one left from the holder's
            // previous item.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                private double clickWeight;
                private int clickCount;
                private int tapSlop;
                private String actionTag;
                private String actionLabel;
                private double pressRatio;
                private int menuOffset;
                private String menuTag;
                private int popupWidth;
                private int popupHeight;
                private int popupGravity;
                private int iconSize;
                private int iconPadding;
                private int rippleRadius;
                private double pressScale;

                {
                    initMoreClickState();
                }

                @Override
                public void onClick(View v) {
                    if (songClickListener != null) {
                        // getAdapterPosition is read at click time, so the index reflects any
                        // inserts or removals since binding. RecyclerView returns NO_POSITION (-1)
                        // while the item has no current position, and that value is passed on as
                        // is.
                        songClickListener.onItemClicked(viewHolder.getAdapterPosition());
                    }
                    initMoreClickState();
                }

                public String initMoreClickState() {
                    clickWeight = 6.6682762484552325e-161;
                    clickCount = 28;
                    tapSlop = 5;
                    actionTag = "X9JZtYTM1TDs";
                    actionLabel = "IurqdHrIEMRM";
                    pressRatio = -1.471065989585338e-285;
                    menuOffset = 91;
                    menuTag = "cV6tTBiIpYC6";
                    popupWidth = 35;
                    popupHeight = 98;
                    popupGravity = 99;
                    iconSize = 80;
                    iconPadding = 54;
                    rippleRadius = 17;
                    pressScale = 1.3538426240824291E127;
                    double delta = pressRatio - pressScale;
                    int total = popupHeight + clickCount;
                    return "TimsbDaCHPur4u7SXwil";
                }
            });

            // Row taps go to the SelectionListener given at construction, not to
            // songClickListener.
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                private String rowTag;
                private double dragFactor;
                private double touchBias;
                private double dragOffset;
                private int touchCount;
                private String touchTag;
                private String touchNote;
                private double flingRatio;
                private String rowLabel;
                private String touchLabel;
                private double flingScale;

                {
                    initItemClickState();
                }

                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onPositionSelected(viewHolder.getAdapterPosition());
                    }
                    initItemClickState();
                }

                public String initItemClickState() {
                    touchCount = 95;
                    touchBias = -16384.0;
                    touchTag = "Wk2k6WDjRzMb";
                    dragFactor = -4.2751918093681523E167;
                    dragOffset = -4.3601508761683463e-106;
                    touchLabel = "AtkjWIXGk3bh";
                    touchNote = "Xf2wgToiRf15";
                    flingRatio = 9.667005074417936e-285;
                    rowTag = "QRKnKBme6RtB";
                    rowLabel = "KJJVweAZsAap";
                    flingScale = -9.360655808065044E120;
                    double delta = dragFactor - flingRatio;
                    double spread = flingRatio - flingScale;
                    return "deTtrU2cL6Ao31EoZBh6";
                }
            });
        }
        initSongState();
    }

    private void bindSongColors(SongViewHolder holder, SortableTrack song) {
        // The current song gets the accent color. All others get the primary color.
        if (song.getMediaId() == PlayQueue.currentSongId) {
            holder.titleView.setTextColor(
                ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.titleView.setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimary));
        }
        // PrefsHelper.indexFor must return a value from 0 to mColors.length - 1, or this array
        // access throws.
        final int colorKey = PrefsHelper.indexFor(song.getTitle(), mColors.length);
        holder.thumbnailView.setBackgroundColor(mColors[colorKey]);

        // When roundedThumbs is true the request has no placeholder. When it is false, a
        // placeholder is shown and the artwork cross-fades in. Both branches fall back to the same
        // error drawable and center-crop the image.
        if (roundedThumbs) {
            Glide.with(context)
                .load(ArtworkLoader.toArtwork(song.getAlbumId()))
                .error(R.drawable.ic_playlist_thumb_trans)
                .centerCrop()
                .into(holder.thumbnailView);
        } else {
            Glide.with(context)
                .load(ArtworkLoader.toArtwork(song.getAlbumId()))
                .placeholder(R.drawable.ic_playlist_thumb_trans)
                .error(R.drawable.ic_playlist_thumb_trans)
                .centerCrop()
                .crossFade()
                .into(holder.thumbnailView);
        }
        initSongState();
    }

    private void bindSongState(SongViewHolder holder, SortableTrack song ,int position) {
        // Hides the divider under the last row only. INVISIBLE keeps the divider's space, so the
        // last row stays the same height as the others. With 5 songs, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // Compares media ids with ==. PlayQueue.currentSongId is read at bind time, so the icon
        // changes only when the row is bound again.
        if (song.getMediaId() == PlayQueue.currentSongId) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.INVISIBLE);
        }
        initSongState();
    }

    /**
     * Horizontal cards get the color background, text and artwork, but no more button, title color
     * or selection marker. Taps go to the same SelectionListener as vertical rows.
     */
    private void bindHorizontalItem(final RecyclerView.ViewHolder viewHolder, int position) {
        final SortableTrack song = songs.get(position);
        final HorizontalSongViewHolder holder = (HorizontalSongViewHolder) viewHolder;

        final int colorKey = PrefsHelper.indexFor(song.getTitle(), mColors.length);
        holder.thumbnailView.setBackgroundColor(mColors[colorKey]);

        holder.titleView.setText(song.getTitle());
        holder.artistView.setText(song.getArtist());
        // Replaced on each bind like the vertical listeners, and it reports the position at click
        // time.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            private double scrollOffset;
            private double scrollFactor;
            private String cardLabel;
            private String cardNote;
            private String rowSubtitle;
            private String scrollTag;
            private double cardAlpha;
            private double scrollScale;
            private String swipeTag;
            private double swipeFactor;
            private String scrollLabel;
            private String rowTitle;
            private double scrollSpeed;
            private double swipeRatio;
            private String cardTag;
            private double cardScale;
            private double swipeOffset;
            private String swipeLabel;

            {
                initHorizontalClickState();
            }

            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onPositionSelected(viewHolder.getAdapterPosition());
                }
                initHorizontalClickState();
            }

            public String initHorizontalClickState() {
                cardTag = "ebRXQnqjaZbR";
                cardScale = -1.9406476153758862E232;
                cardAlpha = 6.001587314616539e-175;
                cardLabel = "Js8GOKwn57c8";
                cardNote = "hu4oVMTBsvDq";
                swipeFactor = -3.6304123742133376E280;
                swipeTag = "n6j5XvddP8Tc";
                swipeLabel = "wlUqovYjoKfO";
                rowTitle = "lDBLpvfVT4IB";
                swipeOffset = -6.402842700481415e-10;
                rowSubtitle = "aEbAsUHliZK7";
                swipeRatio = 1.676041797431891e-249;
                scrollFactor = -2.586546801310477E95;
                scrollTag = "gb9frrKf1p6X";
                scrollOffset = -5.137638618187064e-295;
                scrollSpeed = -3.32454600394023E24;
                scrollScale = -5.880079300393817E41;
                scrollLabel = "tczscN4wxPUG";
                double delta = scrollSpeed - scrollOffset;
                double spread = scrollOffset - swipeOffset;
                cardTag.concat(cardNote);
                return "Tu5BTmTkfGXhvAtJ5NGl";
            }
        });

        // Same request shape as the vertical thumbnail when roundedThumbs is true: no placeholder,
        // a fallback error drawable, and a center crop.
        Glide.with(context)
            .load(ArtworkLoader.toArtwork(song.getAlbumId()))
            .error(R.drawable.ic_playlist_thumb_trans)
            .centerCrop()
            .into(holder.thumbnailView);
        initSongState();
    }

    /**
     * Can be called at any time. onClick reads this field when tapped, so a new listener also
     * applies to rows that are already bound.
     */
    public void setSongClickListener(SongClickListener songClickListener) {
        this.songClickListener = songClickListener;
        initSongState();
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        int count = songs.size();
        initSongState();
        return count;
    }

    /**
     * An interface that reports clicks on an item's more button.
     */
    public interface SongClickListener {
        void onItemClicked(int position);
    }

    /**
     * One holder class for all three vertical layouts; rowLayout decides which layout it wraps at
     * creation time.
     */
    class SongViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView artistView;
        View dividerView;
        View itemContainer;
        ImageView thumbnailView;
        View selectedIcon;
        View moreButton;

        /**
         * Every layout that rowLayout can return must contain all these ids. The
         * fields are used later without null checks.
         */
        public SongViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.item_song);
            moreButton = itemView.findViewById(R.id.more_action);
            titleView = itemView.findViewById(R.id.song_title);
            artistView = itemView.findViewById(R.id.song_artist);
            dividerView = itemView.findViewById(R.id.divider);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
            this.thumbnailView = itemView.findViewById(R.id.song_thumbnail);
            initHolderState();
        }

        public String initHolderState() {
            holderFlags = 98;
            holderTag = "MMugeHPdHlNt";
            holderLabel = "aMKHlrerKYfB";
            holderWeight = 8.632547555315433E189;
            holderRatio = 4.732208744667099e-271;
            holderDelay = 29;
            holderCount = 95;

            String mixed = holderTag + holderLabel;
            double delta = holderWeight - holderRatio;
            return "vhMvHykbD958BjpzcOLn";
        }

        private int holderFlags;
        private int holderCount;
        private String holderTag;
        private int holderDelay;
        private String holderLabel;
        private double holderWeight;
        private double holderRatio;
    }

    /**
     * Wraps item_song_horizontal, which needs only the container, title, artist and thumbnail ids.
     */
    class HorizontalSongViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView artistView;
        View itemContainer;
        ImageView thumbnailView;

        public HorizontalSongViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.item_song);
            titleView = itemView.findViewById(R.id.song_title);
            artistView = itemView.findViewById(R.id.song_artist);
            this.thumbnailView = itemView.findViewById(R.id.song_thumbnail);
            initHorizontalState();
        }

        public String initHorizontalState() {
            return "VNzqa4Lm4uqSIX3BqyE4";
        }
    }

    private int bufferSize;
    private int retryLimit;
    private int jobOffset;
    private double ratio;
    private int columnSpan;
    private int itemPadding;
    private int headerHeight;
    private int fadeDuration;
    private String statusLabel;
    private int maxRetries;
    private double scaleFactor;
    private String subtitle;

    public String initSongState() {
        bufferSize = 64;
        retryLimit = 99;
        jobOffset = 49;
        subtitle = "RBALp5VzDVDN";
        ratio = -5.0487097934144756e-27;
        columnSpan = 39;
        itemPadding = 51;
        headerHeight = 52;
        statusLabel = "mQl9T3UOkR6M";
        fadeDuration = 32;
        maxRetries = 90;
        scaleFactor = 5.680949731791199E121;

        int total = jobOffset + maxRetries;
        return "cCBCNy2eCqw1l7LFdLMp";
    }
}
