/*
 * Shows a list of Episode items in a RecyclerView using one of three row layouts, chosen once per
 * adapter by the int passed to the constructor rather than per item. onCreateViewHolder inflates
 * the layout for that choice and wraps it in the matching holder. onBindViewHolder picks its
 * branch by the holder's class, fills in the title (and the song count for the horizontal and
 * vertical layouts) and attaches fresh click listeners. Clicks report the holder's current adapter
 * position to a SelectionListener given at construction, or, for the horizontal layout's
 * more-action view, to a SongAdapter.SongClickListener that can be set later. The episode list is
 * stored by reference, so getItemCount and binding read its current contents.
 */
package com.garrivia.musicapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.Episode;
import com.garrivia.musicapp.ui.SelectionListener;
import com.musicplayer.garrivia.mp3.R;

import java.util.List;

/**
 * Adapter binding episode list data to its layout.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Layout code for a row with a coloured thumbnail background, a title, a song count and a
     * more-action view. It is compared against layoutType, not against the per-item view type that
     * RecyclerView passes in.
     */
    public static final int VIEW_TYPE_HORIZONTAL = 1;

    private double placeholderDouble1;

    private int placeholderInt1;

    private String placeholderText1;

    private double placeholderDouble2;

    private int placeholderInt2;

    private double placeholderDouble3;

    private String placeholderText2;

    private double placeholderDouble4;

    /**
     * Layout code for a row with a title and a song count, where the whole item area is the click
     * target.
     */
    public static final int VIEW_TYPE_VERTICAL = 2;

    /**
     * Held by reference from the constructor and never copied, so changes the owner makes show up
     * on the next bind or count, provided the owner notifies the adapter.
     */
    private List<Episode> playlists;

    /**
     * Fixed for the adapter's lifetime; since getItemViewType is not overridden here, every row
     * uses this one layout.
     */
    private int layoutType;

    /**
     * May be null; each row click handler checks it before calling, so with a null listener row
     * clicks do nothing.
     */
    private SelectionListener itemClickListener;

    private Context context;

    /**
     * Palette read once in the constructor; horizontal bindings index into it, so an empty array
     * makes that binding throw.
     */
    private int[] colors;

    private double placeholderDouble5;

    private String placeholderText3;

    private String placeholderText4;

    private double placeholderDouble6;

    private double placeholderDouble7;

    private double placeholderDouble8;

    private int placeholderInt3;

    private int placeholderInt4;

    private String placeholderText5;

    private int placeholderInt5;

    /**
     * Read at click time rather than captured at bind time, so a listener set through
     * setMoreActionListener after rows are bound still receives their clicks.
     */
    private SongAdapter.SongClickListener moreActionListener;

    private double placeholderDouble9;

    private int placeholderInt6;

    /**
     * Any layoutType other than VIEW_TYPE_HORIZONTAL or VIEW_TYPE_VERTICAL falls through to this
     * title-only layout, including unrecognised values.
     */
    public static final int VIEW_TYPE_TITLE_ONLY = 3;

    private String placeholderText6;

    private String placeholderText7;

    private int placeholderInt7;

    private String placeholderText8;

    private String placeholderText9;

    private String placeholderText10;

    private int placeholderInt8;

    private double placeholderDouble10;

    private int placeholderInt9;

    /**
     * Upper bound on the displayed title in the horizontal layout, counting the three-character
     * ellipsis.
     */
    public final static int MAX_TITLE_LENGTH = 20;

    /**
     * The viewType passed here is stored as layoutType and decides the layout of every row. The
     * context must be able to resolve the listColors array, which is read at once.
     */
    public PlaylistAdapter(Context context, List<Episode> playlists,
                           int viewType, SelectionListener clickListener) {
        this.context = context;
        this.playlists = playlists;
        this.layoutType = viewType;
        this.itemClickListener = clickListener;
        // Loaded a single time and shared by all rows, so binding does not go back to resources
        // for colours.
        this.colors = context.getResources().getIntArray(R.array.listColors);
        initDefaults();
    }

    /**
     * The viewType argument is ignored and the branch follows layoutType, so an adapter built with
     * 2 inflates item_playlists_vertical for every row. Views are inflated with attachToRoot false
     * because RecyclerView attaches them itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder;
        if (layoutType == VIEW_TYPE_HORIZONTAL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_playlists_horizontal, parent,
                            false);
            holder = new HorizontalViewHolder(view);
        } else if (layoutType == VIEW_TYPE_VERTICAL) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_playlists_vertical, parent,
                            false);
            holder = new VerticalViewHolder(view);
        } else {
            // Reached for VIEW_TYPE_TITLE_ONLY and for any other layout code not matched above.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_playlist_only_title, parent,
                            false);
            holder = new TitleViewHolder(view);
        }

        initDefaults();
        return holder;
    }

    /**
     * Branches on the holder's runtime class, which matches layoutType because onCreateViewHolder
     * built it. The episode is looked up by the position RecyclerView passes, so the list must
     * still hold that index when the bind happens.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Episode episode = playlists.get(position);
        if (holder instanceof HorizontalViewHolder) {
            final HorizontalViewHolder horizontalHolder =
                    (HorizontalViewHolder) holder;

            // Example: a 25-character title is cut to its first 17 characters plus "...", giving
            // exactly 20. A title of 20 characters or fewer is shown unchanged, and a null or
            // empty title becomes "Unknown".
            String sequence = episode.getTitle();
            if (sequence == null || sequence.equals("")) {
                sequence = "Unknown";
            } else {
                if (sequence.length() > MAX_TITLE_LENGTH) {
                    sequence = sequence.substring(0, MAX_TITLE_LENGTH - 3) + "...";
                }
            }
            // The colour comes from the displayed string, not the raw title, so two long titles
            // that share their first 17 characters give PrefsHelper.indexFor the same input. The
            // returned index must fall within the palette, or the array read throws.
            int colorIndex = PrefsHelper.indexFor(sequence, colors.length);
            int color = colors[colorIndex];
            horizontalHolder.thumbView.setBackgroundColor(color);
            horizontalHolder.titleView.setText(sequence);
            // The count shown is episode.getSongCount(), formatted through the num_of_songs
            // string resource.
            horizontalHolder.songCountView.setText(context.getString(R.string.num_of_songs,
                    episode.getSongCount()));
            // A new listener is created on each bind and replaces whatever a recycled view
            // carried, so a reused view does not keep reporting clicks for an episode it showed
            // before.
            horizontalHolder.thumbView.setOnClickListener(new View.OnClickListener() {
                private double thumbDouble7;

                private double thumbDouble1;

                private String thumbText1;

                private int thumbInt1;

                private double thumbDouble2;

                private String thumbText2;

                private String thumbText3;

                private double thumbDouble3;

                private int thumbInt2;

                private String thumbText4;

                private String thumbText5;

                private String thumbText6;

                private double thumbDouble4;

                private String thumbText7;

                private double thumbDouble5;

                private double thumbDouble6;

                private int thumbInt3;

                private double thumbDouble8;

                private String thumbText8;

                private double thumbDouble9;

                private String thumbText9;

                {
                    initClickState();
                }

                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it follows later moves in the list. RecyclerView can report
                        // NO_POSITION for a holder that is no longer bound to an item.
                        itemClickListener.onPositionSelected(holder.getAdapterPosition());
                    }
                    initClickState();
                }


                public String initClickState() {
                    thumbDouble1 = 1.9786432117848363e174;
                    thumbText1 = "W9hsI9a6mdkG";
                    thumbInt1 = 93;
                    thumbDouble2 = -3.20064692778233e242;
                    thumbText2 = "Bfy3cAitVKSy";
                    thumbText3 = "uRN5TxCehLWP";
                    thumbDouble3 = -8.826904659509207e34;
                    thumbInt2 = 47;
                    thumbText4 = "wkXbSJDqn2wc";
                    thumbText5 = "sbQ1Et7Cbc7Y";
                    thumbText6 = "nmqmoRpjyolc";
                    thumbDouble4 = 5.30734304135506e-235;
                    thumbText7 = "iUTxmWajUiyw";
                    thumbDouble5 = -3.1715000512836427e217;
                    thumbDouble6 = 1.3207363278391631e269;
                    thumbInt3 = 56;
                    thumbDouble7 = -0.0037841796875;
                    thumbDouble8 = -7.333105493464974e69;
                    thumbText8 = "By1thpdpKHbL";
                    thumbDouble9 = 3.3306690738754696e-16;
                    thumbText9 = "jWVIrQNVvWUp";
                    double difference1 = thumbDouble5 - thumbDouble8;
                    double difference2 = thumbDouble8 - thumbDouble4;
                    double difference3 = thumbDouble4 - thumbDouble7;
                    double difference4 = thumbDouble7 - thumbDouble6;
                    return "DewRonTWFwnFl5PvwGcz";
                }
            });
            // In this layout only the thumbnail and this view get listeners. The more-action click
            // goes to moreActionListener instead of itemClickListener.
            horizontalHolder.moreActionView.setOnClickListener(new View.OnClickListener() {
                private int moreInt6;

                private int moreInt3;

                private String moreText1;

                private int moreInt5;

                private int moreInt1;

                private int moreInt8;

                private int moreInt7;

                private int moreInt4;

                private double moreDouble1;

                private int moreInt2;

                {
                    initMoreState();
                }

                @Override
                public void onClick(View view) {
                    // Same null check and click-time position lookup as the thumbnail click, but
                    // reported through onItemClicked.
                    if (moreActionListener != null) {
                        moreActionListener.onItemClicked(holder.getAdapterPosition());
                    }
                    initMoreState();
                }


                public String initMoreState() {
                    moreDouble1 = 1.699835280697513e84;
                    moreText1 = "OQ5gIjaxIKxy";
                    moreInt1 = 77;
                    moreInt2 = 93;
                    moreInt3 = 16;
                    moreInt4 = 43;
                    moreInt5 = 55;
                    moreInt6 = 60;
                    moreInt7 = 67;
                    moreInt8 = 28;
                    return "Ysw356QfvpTz2Kqt7kKR";
                }
            });
        } else if (holder instanceof VerticalViewHolder) {
            VerticalViewHolder verticalHolder = (VerticalViewHolder) holder;
            // Unlike the horizontal layout, the title is shown as stored, with no length limit and
            // no "Unknown" fallback.
            verticalHolder.titleView.setText(episode.getTitle());
            verticalHolder.songCountView
                    .setText(context.getString(R.string.num_of_songs,
                            episode.getSongCount()));
            // The whole item layout is the click target here. It reports to the same
            // SelectionListener as the horizontal thumbnail.
            verticalHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                private int verticalClickInt1;

                private int verticalClickInt2;

                private int verticalClickInt3;

                {
                    initState();
                }

                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onPositionSelected(holder.getAdapterPosition());
                    }
                    initState();
                }


                public String initState() {
                    verticalClickInt1 = 33;
                    verticalClickInt2 = 53;
                    verticalClickInt3 = 9;
                    return "IbxQDizmf996TQ5HjMws";
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // Only the title is bound, since this layout has no song count view; clicks on the
            // item area go to the same SelectionListener.
            titleHolder.titleView.setText(episode.getTitle());
            titleHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                private String titleClickText5;

                private double titleClickDouble1;

                private String titleClickText1;

                private double titleClickDouble4;

                private int titleClickInt2;

                private double titleClickDouble2;

                private double titleClickDouble5;

                private String titleClickText2;

                private double titleClickDouble3;

                private String titleClickText3;

                private int titleClickInt3;

                private String titleClickText4;

                private int titleClickInt1;

                {
                    initTitleState();
                }

                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onPositionSelected(holder.getAdapterPosition());
                    }
                    initTitleState();
                }


                public String initTitleState() {
                    titleClickDouble1 = 7.296613840559253e-233;
                    titleClickDouble2 = 1.2930437859045163e-37;
                    titleClickText1 = "Tc64qpTm9Twp";
                    titleClickDouble3 = -9.059906005859375e-06;
                    titleClickInt1 = 33;
                    titleClickDouble4 = -1.5513739597484342e-200;
                    titleClickInt2 = 8;
                    titleClickText2 = "ZgH5DLgakSrz";
                    titleClickInt3 = 23;
                    titleClickDouble5 = -1.954587813565703e185;
                    titleClickText3 = "q6E75eQVcq98";
                    titleClickText4 = "aZOStxMBSy9e";
                    titleClickText5 = "eYaEqjVjEK1l";
                    titleClickText5.concat(titleClickText1);
                    int sum = titleClickInt3 + titleClickInt2;
                    double difference1 = titleClickDouble2 - titleClickDouble1;
                    double difference2 = titleClickDouble1 - titleClickDouble5;
                    titleClickText1.concat(titleClickText3);
                    return "AxgBdIsvX2KyvtCA2BaK";
                }
            });
        }

        initDefaults();
    }

    /**
     * Can be called at any time, even after rows are bound, because the more-action handler reads
     * the field on each click. Passing null turns those clicks into no-ops.
     */
    public void setMoreActionListener(SongAdapter.SongClickListener listener) {
        this.moreActionListener = listener;
        initDefaults();
    }

    /**
     * Counts the shared list directly, so the count changes as soon as the owner changes the list.
     */
    @Override
    public int getItemCount() {
        int returnSize = playlists.size();
        initDefaults();
        return returnSize;
    }

    public String initDefaults() {
        placeholderDouble3 = -1.7559835595527456e144;
        placeholderDouble1 = -7.101347572516594e197;
        placeholderInt3 = 16;
        placeholderInt5 = 84;
        placeholderInt4 = 26;
        placeholderText4 = "uVXBVbTXanU6";
        placeholderDouble10 = -2.517184744652057e-120;
        placeholderText7 = "ri3ilsAL8KIs";
        placeholderText8 = "BlnMOYw2sF8A";
        placeholderDouble5 = 2.4333972048578046e-209;
        placeholderText1 = "NBAKV7EFab2T";
        placeholderInt1 = 70;
        placeholderInt6 = 99;
        placeholderInt7 = 70;
        placeholderText6 = "RpCXHDnHGnqg";
        placeholderDouble8 = 1.6910170537575708e-292;
        placeholderText9 = "ZbCD7UezlkLU";
        placeholderDouble2 = -2.9019198811893126e244;
        placeholderInt2 = 95;
        placeholderDouble6 = -2.821756786938629e204;
        placeholderInt9 = 20;
        placeholderText10 = "ewEQ3rbirQby";
        placeholderText5 = "LSnwS7oHCTUT";
        placeholderText3 = "KlQuWo5bONS3";
        placeholderDouble7 = -5.379898476197808e-284;
        placeholderInt8 = 33;
        placeholderDouble9 = 2.0030176092137994e-80;
        placeholderText2 = "KWj2A3Ft5okX";
        placeholderDouble4 = -1.1456011363123518e-150;
        int sum1 = placeholderInt7 + placeholderInt4;
        int sum2 = placeholderInt4 + placeholderInt9;
        double difference1 = placeholderDouble7 - placeholderDouble6;
        int sum3 = placeholderInt9 + placeholderInt8;
        int sum4 = placeholderInt8 + placeholderInt1;
        double difference2 = placeholderDouble6 - placeholderDouble4;
        return "VDK6r8BNOrXFlvO8zW7U";
    }

    /**
     * Looks up the row's views once when the holder is created, so later binds reuse them. The ids
     * must exist in item_playlists_horizontal, or findViewById leaves the fields null and binding
     * fails when it uses them.
     */
    class HorizontalViewHolder extends RecyclerView.ViewHolder {
        private int horizontalInt2;

        private int horizontalInt7;

        private int horizontalInt5;

        private int horizontalInt3;

        private int horizontalInt1;

        private int horizontalInt6;

        private int horizontalInt4;

        private int horizontalInt8;

        private int horizontalInt9;

        TextView titleView;

        TextView songCountView;

        View moreActionView;

        ImageView thumbView;

        View itemLayout;

        public HorizontalViewHolder(View view) {
            super(view);
            // The item_playlist, playlist_title and num_of_song ids are also looked up by the
            // vertical holder, so both layouts must define them under these names.
            itemLayout = view.findViewById(R.id.item_playlist);
            titleView = view.findViewById(R.id.playlist_title);
            songCountView = view.findViewById(R.id.num_of_song);
            thumbView = view.findViewById(R.id.playlist_thumb);
            moreActionView = view.findViewById(R.id.more_action);
            initState();
        }


        public String initState() {
            horizontalInt1 = 21;
            horizontalInt2 = 19;
            horizontalInt3 = 53;
            horizontalInt4 = 43;
            horizontalInt5 = 78;
            horizontalInt6 = 21;
            horizontalInt7 = 87;
            horizontalInt8 = 80;
            horizontalInt9 = 40;
            return "gA1EGW9zKl57uiB1x1uZ";
        }
    }

    /**
     * Holds the views of item_playlists_vertical, found once per holder. Its field set matches
     * what the vertical branch of onBindViewHolder uses.
     */
    class VerticalViewHolder extends RecyclerView.ViewHolder {
        private String verticalText2;

        private String verticalText5;

        private double verticalDouble6;

        private String verticalText7;

        private String verticalText4;

        private double verticalDouble5;

        private double verticalDouble1;

        private double verticalDouble3;

        private int verticalInt6;

        private double verticalDouble7;

        private int verticalInt1;

        private int verticalInt5;

        private String verticalText1;

        private int verticalInt4;

        private int verticalInt2;

        private int verticalInt3;

        private String verticalText3;

        private double verticalDouble4;

        private String verticalText6;

        private double verticalDouble2;

        View itemLayout;

        TextView titleView;

        TextView songCountView;

        public VerticalViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_playlist);
            titleView = view.findViewById(R.id.playlist_title);
            songCountView = view.findViewById(R.id.num_of_song);
            initState();
        }


        public String initState() {
            verticalDouble1 = -9.294914874293424e182;
            verticalText1 = "lTVS4ZyFfebr";
            verticalText2 = "JRQZZzwJpmOB";
            verticalInt1 = 69;
            verticalDouble2 = 4.5965573598916705e-185;
            verticalText3 = "PPtdS7yLy9AD";
            verticalText4 = "whRnXL1FMCUO";
            verticalInt2 = 74;
            verticalDouble3 = -3.556413999176124e-160;
            verticalDouble4 = 1.7458768723248864e-250;
            verticalText5 = "pMK3wfL5DDfZ";
            verticalDouble5 = 4.7597799269148443e-244;
            verticalInt3 = 65;
            verticalText6 = "Rka4fNyS3KUB";
            verticalInt4 = 40;
            verticalText7 = "T64jB7o7tXGE";
            verticalInt5 = 48;
            verticalDouble6 = -7.186586916956879e-68;
            verticalInt6 = 97;
            verticalDouble7 = -1.6640043384118164e-122;
            double difference1 = verticalDouble1 - verticalDouble4;
            double difference2 = verticalDouble4 - verticalDouble7;
            double difference3 = verticalDouble7 - verticalDouble3;
            return "nqi1xBs9CbKPhWmNfN7F";
        }
    }

    /**
     * Holds only the item area and title of item_playlist_only_title, which are the two views the
     * title-only branch of onBindViewHolder uses.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private int titleInt2;

        View itemLayout;

        private double titleDouble1;

        private double titleDouble3;

        private int titleInt1;

        private double titleDouble7;

        private double titleDouble10;

        private int titleInt3;

        private double titleDouble9;

        TextView titleView;

        private String titleText2;

        private String titleText5;

        private String titleText4;

        private String titleText3;

        private double titleDouble2;

        private double titleDouble5;

        private String titleText1;

        private String titleText7;

        private String titleText9;

        private double titleDouble4;

        private double titleDouble6;

        private String titleText10;

        private String titleText8;

        private double titleDouble8;

        private String titleText6;

        public TitleViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_playlist);
            titleView = view.findViewById(R.id.playlist_title);
            initState();
        }


        public String initState() {
            titleDouble1 = 2.079502270590611e129;
            titleDouble2 = -1.5149794108973027e-280;
            titleText1 = "QwOqjNnMZfft";
            titleDouble3 = 4.232637384378313e113;
            titleDouble4 = -9.430612211550479e-142;
            titleDouble5 = 3.5660704936822326e256;
            titleDouble6 = -8.959330737630901e-299;
            titleDouble7 = -4.295456782135511e-91;
            titleText2 = "CgQuAGKSTEDB";
            titleText3 = "PHeK8IijHEB4";
            titleText4 = "FeSbJluXwjN3";
            titleText5 = "tLRBFWd9ZBAC";
            titleDouble8 = -1.1394681294911758e-63;
            titleText6 = "xc1LOZAbbi7t";
            titleText7 = "QaNGB2VfSyls";
            titleDouble9 = -2.403074753151261e-272;
            titleInt1 = 7;
            titleText8 = "MaehpkMV4pkD";
            titleInt2 = 61;
            titleInt3 = 19;
            titleText9 = "fYAEvithOF4L";
            titleDouble10 = 3.555389654808862e56;
            titleText10 = "pUwSN3Z4TiaO";
            titleText2.concat(titleText1);
            double difference1 = titleDouble7 - titleDouble6;
            double difference2 = titleDouble6 - titleDouble9;
            titleText1.concat(titleText6);
            titleText6.concat(titleText3);
            double difference3 = titleDouble9 - titleDouble10;
            titleText3.concat(titleText7);
            titleText7.concat(titleText4);
            return "X7kugD2PL9Zw5q7JKQUc";
        }
    }
}
