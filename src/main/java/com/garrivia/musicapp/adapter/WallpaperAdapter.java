/*
 * Shows a grid of wallpapers. Each list element goes to Glide's load(Integer), which treats it as
 * a drawable resource id. Every cell is inflated from item_wallpaper and sized from the current
 * display width on each bind, then its image is loaded with a center crop. A tap reports the
 * cell's position at click time to the SelectionListener.
 */
package com.garrivia.musicapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrivia.musicapp.ui.SelectionListener;
import com.musicplayer.garrivia.mp3.R;

import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, because bindWallpaper casts it to reach the window manager. Any other
     * Context throws ClassCastException there.
     */
    private Context context;
    private SelectionListener wallpaperClickListener;
    /**
     * The caller's list is kept by reference, and getItemCount and each bind read it directly.
     */
    private List<Integer> wallpapers;

    public WallpaperAdapter(Context context, List<Integer> wallpapers, SelectionListener itemClickListener) {
        this.context = context;
        this.wallpaperClickListener = itemClickListener;
        this.wallpapers = wallpapers;
        initWallpaperState();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one kind of cell, so viewType has no effect on what is created.
        WallpaperViewHolder viewHolder = createWallpaperHolder(parent, viewType);

        initWallpaperState();
        return viewHolder;
    }

    public WallpaperViewHolder createWallpaperHolder(ViewGroup parent, int viewType) {
        View wallpaperLayoutView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_wallpaper, parent, false);
        WallpaperViewHolder viewHolder = new WallpaperViewHolder(wallpaperLayoutView);
        initWallpaperState();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates WallpaperViewHolder.
        final WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;

        bindWallpaper(holder, position);
        initWallpaperState();
    }

    public void bindWallpaper(final WallpaperViewHolder holder, final int position) {

        // Each cell takes half the screen width at a 2:3 aspect ratio
        Point size = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(size);
        // Uses integer division. A 1080-pixel-wide screen gives width 540 and height (int)(1.5 *
        // 540) = 810. A 1081-pixel screen also gives 540.
        int width = size.x / 2;
        // Changes the ImageView's existing layout params in place, which relies on the view
        // already having params from being inflated into the parent.
        holder.wallpaperImage.getLayoutParams().width = width;
        holder.wallpaperImage.getLayoutParams().height = (int) (1.5 * width);

        // The image is reloaded on every bind, and centerCrop fills the fixed 2:3 box by trimming
        // whatever overflows it.
        Glide.with(context)
            .load(wallpapers.get(position))
            .centerCrop()
            .into(holder.wallpaperImage);

        // A new listener per bind replaces the old one. It reads getAdapterPosition at click time
        // and can pass NO_POSITION (-1) when the item has no current position.
        holder.wallpaperContainer.setOnClickListener(new View.OnClickListener() {
            private double applyRatio;
            private String applyLabel;
            private String previewTag;
            private double applyScale;
            private String previewLabel;
            private double cropFactor;
            private double frameRatio;
            private double applyOffset;
            private double previewScale;
            private String frameLabel;
            private String applyTag;
            private String cropTag;
            private String cropLabel;
            private String frameTag;
            private double previewAlpha;
            private int previewCount;
            private String frameNote;
            private double cropScale;
            private double cropOffset;

            {
                initWallpaperClickState();
            }

            @Override
            public void onClick(View view) {
                if (wallpaperClickListener != null) {
                    wallpaperClickListener.onPositionSelected(holder.getAdapterPosition());
                }
                initWallpaperClickState();
            }

            public String initWallpaperClickState() {
                previewTag = "wFSyFJvNTOcm";
                previewAlpha = 4.043174611952195e-174;
                previewScale = 4.6586787840836306E70;
                previewLabel = "dvuNeAzRBic9";
                previewCount = 14;
                cropFactor = -1.0594495698167714E99;
                cropScale = 9.434906062053853E169;
                cropTag = "IiaSSiD3o2cD";
                cropOffset = 1.377862155118275e-167;
                cropLabel = "DfPxsA1QIvIe";
                applyTag = "ce2zMAuwPaN6";
                applyRatio = 4.241447904199041e-54;
                applyScale = 3.6718796433503706E227;
                applyOffset = -2.3206684158876463e-214;
                applyLabel = "phlVWNRZhkoY";
                frameTag = "TPZ7YgoxQsWx";
                frameLabel = "h995BF9WoQ7A";
                frameRatio = -8.58306884765625e-06;
                frameNote = "otMcRaFJpuZb";
                double delta = applyOffset - applyRatio;
                cropTag.concat(applyTag);
                return "DzGdMD31emUAnnivUdiV";
            }
        });

        initWallpaperState();
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        int count = wallpapers.size();
        initWallpaperState();
        return count;
    }

    /**
     * The item_wallpaper layout must contain both iv_wallpaper and item_wallpaper, since
     * bindWallpaper uses the two fields without null checks.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {

        View wallpaperContainer;

        ImageView wallpaperImage;

        public WallpaperViewHolder(View itemView) {
            super(itemView);

            this.wallpaperImage = itemView.findViewById(R.id.iv_wallpaper);
            wallpaperContainer = itemView.findViewById(R.id.item_wallpaper);
            initWallpaperHolderState();
        }

        public String initWallpaperHolderState() {
            cellSpan = 98;
            cellRank = 79;
            cellMargin = 81;
            cellGap = 90;
            cellBias = 48;
            cellHeight = 74;
            cellDepth = 6;
            cellRadius = 35;
            cellWeight = 54;
            return "tfCcD7MEXD7G3RYteUmq";
        }

        private int cellSpan;
        private int cellDepth;
        private int cellBias;
        private int cellRadius;
        private int cellHeight;
        private int cellMargin;
        private int cellGap;
        private int cellWeight;
        private int cellRank;
    }

    private String emptyLabel;
    private int cardPadding;
    private int pageSize;
    private double aspectRatio;
    private int rowCount;
    private int cardCount;
    private int gridSpacing;

    public String initWallpaperState() {
        pageSize = 55;
        gridSpacing = 65;
        emptyLabel = "mfvnm5ERghF6";
        aspectRatio = 3.8685626227668134E27;
        cardPadding = 16;
        rowCount = 57;
        cardCount = 12;
        return "oOJghhEcOkmrIVUhF19D";
    }
}
