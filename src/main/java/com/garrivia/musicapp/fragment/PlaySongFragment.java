/*
 * Drives the now-playing screen: a two-page pager (album art and play queue), title and artist
 * labels in both the expanded layout and the collapsed control bar, play/pause, previous and next
 * buttons, and a seek bar. It reads song state from the static PlayQueue fields and sends commands
 * through PlaybackControl, or straight to the PlaybackController handler for seeking. The host
 * pushes changes in through loadCurrentSong, onPlaybackChanged, refreshPlayState, updateProgress
 * and setPanelState. Each of these writes to views found in initViews, so onCreateView must have
 * run first. Artwork is decoded on a background thread and kept in songThumb, so the album art
 * page gets it even if the pager creates that page later.
 */
package com.garrivia.musicapp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garrivia.musicapp.activity.MainActivity;
import com.garrivia.musicapp.playback.PlaybackControl;
import com.garrivia.musicapp.dialog.ArtworkLoader;
import com.garrivia.musicapp.dialog.DialogUtils;
import com.garrivia.musicapp.dialog.PlayQueue;
import com.garrivia.musicapp.dialog.PrefsHelper;
import com.garrivia.musicapp.model.SortableTrack;
import com.garrivia.musicapp.service.PlaybackController;
import com.garrivia.musicapp.service.PlaybackService;
import com.musicplayer.garrivia.mp3.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PlaySongFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * These values are pager positions and also indices into the adapter's fragments list, and
     * PAGE_COUNT fixes getCount at two pages.
     */
    public static final int FIRST_PAGE = 0;
    public static final int SECOND_PAGE = 1;
    public static final int PAGE_COUNT = 2;

    /**
     * Read from the arguments in onCreate; only true has an effect, forcing the expanded layout in
     * initViews.
     */
    private boolean panelExpanded = false;

    private ViewPager pager;
    private ImageView playPauseIcon;
    private ImageView playbackPlayPauseButton;
    private TextView songTitle, songArtist, playbackSongTitle, playbackSongArtist;
    private CircleImageView playbackThumbnail;
    private TextView currentDurationText, durationText;
    private AppCompatSeekBar seekBar;
    /**
     * Total length from the last updateProgress call, kept so onStopTrackingTouch can turn a seek
     * bar value back into a time; 0 until the first update.
     */
    private long songDuration = 0;
    private Animation rotateAnimation;
    private PlayerPagerAdapter pagerAdapter;
    /** The current song's art, for the album art page when the pager makes it later. */
    private Bitmap songThumb;
    /** The song whose art was asked for last; art of an earlier song that arrives later is dropped. */
    private SortableTrack artSong;
    private RelativeLayout background;
    private View playbackControlsLayout;
    private View playSongLayout;

    public static PlaySongFragment newInstance() {
        return new PlaySongFragment();
    }

    /**
     * The "panelExpanded" key must match the one read in onCreate; the no-argument factory sets no
     * arguments, so the flag stays false.
     */
    public static PlaySongFragment newInstance(boolean panelExpanded) {
        Bundle args = new Bundle();
        args.putBoolean("panelExpanded", panelExpanded);
        PlaySongFragment fragment = new PlaySongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the fragment came from the no-argument factory.
        if (getArguments() != null) {
            panelExpanded = getArguments().getBoolean("panelExpanded");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_song, container, false);

        initViews(view);

        return view;
    }

    /**
     * Order matters here: pagerAdapter, every view and rotateAnimation must exist before
     * loadCurrentSong, because it and updatePlayPauseIcons write to all of them.
     */
    private void initViews(View view) {

        background = view.findViewById(R.id.background);
        setWallpaperBackground();

        pager = view.findViewById(R.id.view_pager);

        // The child fragment manager nests the pages inside this fragment rather than the
        // activity.
        pagerAdapter = new PlayerPagerAdapter(getChildFragmentManager());

        assert pager != null;
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(FIRST_PAGE);

        CirclePageIndicator pageIndicator = view.findViewById(R.id.circle_page_indicator);
        // The indicator is bound after setAdapter so it can read the page count.
        pageIndicator.setViewPager(pager);

        playPauseIcon = view.findViewById(R.id.iv_play_pause);
        playbackPlayPauseButton = view.findViewById(R.id.btn_play_pause_playback);

        songTitle = view.findViewById(R.id.song_title);
        playbackSongTitle = view.findViewById(R.id.playback_song_title);
        songArtist = view.findViewById(R.id.song_artist);
        playbackSongArtist = view.findViewById(R.id.playback_song_artist);
        playbackThumbnail = view.findViewById(R.id.playback_song_thumbnail);
        currentDurationText = view.findViewById(R.id.text_current_duration);
        durationText = view.findViewById(R.id.text_duration);

        seekBar = view.findViewById(R.id.seek_bar_duration);
        playbackControlsLayout = view.findViewById(R.id.playback_controls_layout);
        playSongLayout = view.findViewById(R.id.play_song_layout);

        seekBar.setOnSeekBarChangeListener(this);

        playbackPlayPauseButton.setOnClickListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.btn_timer).setOnClickListener(this);
        view.findViewById(R.id.btn_next_song).setOnClickListener(this);
        view.findViewById(R.id.btn_play_pause).setOnClickListener(this);
        view.findViewById(R.id.btn_pre_song).setOnClickListener(this);

        view.findViewById(R.id.btn_next_song_playback).setOnClickListener(this);
        view.findViewById(R.id.btn_pre_song_playback).setOnClickListener(this);

        // Loaded before loadCurrentSong, which starts this animation on the thumbnail when
        // playback is not paused.
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate1);

        loadCurrentSong();

        // Only the expanded state is forced; otherwise the layouts keep the visibility the XML
        // gives them.
        if (panelExpanded) {
            setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    /**
     * A preference above 0 is a drawable resource id, 0 is the custom image, and anything else,
     * such as the -1 default when the key is missing, leaves the background as inflated. Both
     * image branches scale to the screen's height and width before setting the drawable.
     */
    public void setWallpaperBackground() {
        int resId = PrefsHelper.getPreferences(getActivity()).getInt("pref_wallpaper", -1);
        if (resId > 0) {
            Bitmap loadedBitmap = BitmapFactory.decodeResource(getResources(), resId);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Bitmap scaledBitmap = PrefsHelper.scaleBitmap(loadedBitmap, displayMetrics.heightPixels, displayMetrics.widthPixels);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(scaledBitmap);
            background.setBackgroundDrawable(bitmapDrawable);
        } else if (resId == 0) {
            // 0 means a custom wallpaper picked by the user
            Bitmap loadedBitmap = PrefsHelper.loadWallpaper(getActivity());
            if (loadedBitmap != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                Bitmap scaledBitmap = PrefsHelper.scaleBitmap(loadedBitmap, displayMetrics.heightPixels, displayMetrics.widthPixels);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(scaledBitmap);
                background.setBackgroundDrawable(bitmapDrawable);
            }
        }
    }

    /**
     * Does nothing until the pager has created the queue page.
     */
    public void refreshQueue() {
        MusicListFragment musicListFragment = pagerAdapter.getQueueFragment();
        if (musicListFragment != null) {
            musicListFragment.refreshList();
        }
    }

    /**
     * If the queue is empty or currentIndex is at or past its end, only the queue page is
     * refreshed and the labels keep their old song. Example: with 3 songs and currentIndex -1, the
     * index becomes 0, the service is started, and song 0 is shown; with currentIndex 3, nothing
     * is shown.
     */
    public void loadCurrentSong() {
        if (!PlayQueue.queue.isEmpty()) {
            if (PlayQueue.currentIndex < PlayQueue.queue.size()) {
                // Nothing selected yet: start from the first song and prepare the player
                if (PlayQueue.currentIndex < 0) {
                    // currentIndex and currentSongId are set before the service is started, so the
                    // init action sees the first song as the current one.
                    PlayQueue.currentIndex = 0;
                    PlayQueue.currentSongId = PlayQueue.queue.get(0).getMediaId();

                    Intent intent = new Intent(getActivity(), PlaybackService.class);
                    intent.setAction("action_init_player");
                    getActivity().startService(intent);
                }

                // Final so the background task can compare it with artSong when it finishes.
                final SortableTrack song = PlayQueue.queue.get(PlayQueue.currentIndex);

                songTitle.setText(song.getTitle());
                playbackSongTitle.setText(song.getTitle());
                songArtist.setText(song.getArtist());
                playbackSongArtist.setText(song.getArtist());

                updatePlayPauseIcons();

                // Artwork is decoded off the main thread. The thread pool lets loads for quickly
                // changing songs run in parallel instead of queueing behind each other, so only
                // the last song's art is shown.
                artSong = song;
                // The album id of the song is passed in as the task's only parameter.
                new AsyncTask<Long, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Long... params) {
                        return ArtworkLoader.loadArtwork(getActivity(), params[0].longValue());
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        // This compares references, so only the song object from the latest call
                        // passes; two calls with the same object both let their results through.
                        if (song != artSong) {
                            return;
                        }
                        // Null is stored too, so a page created later does not get an earlier
                        // song's art.
                        songThumb = bitmap;
                        if (bitmap != null) {
                            playbackThumbnail.setImageBitmap(bitmap);
                        } else {
                            playbackThumbnail.setImageResource(R.drawable.ic_music_thumbnail);
                        }

                        // The album art page may not have been created by the pager yet. In that
                        // case it takes songThumb when it is made.
                        PlaybackFragment albumArtFragment = pagerAdapter.getAlbumArtFragment();
                        if (albumArtFragment != null) {
                            // The like and shuffle icons are refreshed here, along with the art,
                            // once per loaded song.
                            albumArtFragment.setSongThumb(bitmap);
                            albumArtFragment.updateLikeIcon();
                            albumArtFragment.updateShuffleIcon();
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Long[]{song.getAlbumId()});
            }
        }

        // Runs even when the queue is empty or the index is out of range, so the list page still
        // shows the queue's current contents.
        MusicListFragment musicListFragment = pagerAdapter.getQueueFragment();
        if (musicListFragment != null) {
            musicListFragment.refreshList();
        }
    }

    /**
     * Unlike refreshPlayState, this also refreshes the shuffle icon on the album art page.
     */
    public void onPlaybackChanged() {
        updatePlayPauseIcons();
        PlaybackFragment albumArtFragment = pagerAdapter.getAlbumArtFragment();
        if (albumArtFragment != null) {
            albumArtFragment.updateShuffleIcon();
        }
    }

    public void refreshPlayState() {
        updatePlayPauseIcons();
    }

    /**
     * progress[0] is the current position and progress[1] the total, so the array needs at least
     * two entries; the total is kept in songDuration for later seeks.
     */
    public void updateProgress(long[] progress) {
        songDuration = progress[1];
        currentDurationText.setText(PrefsHelper.formatTime(progress[0]));
        durationText.setText(PrefsHelper.formatTime(songDuration));
        seekBar.setProgress(PrefsHelper.computeProgress(progress[0], songDuration));
    }

    /**
     * The album art page's rotation follows the same paused flag; getItem sets it too when that
     * page is created.
     */
    private void updatePlayPauseIcons() {
        // As for the service, notification and widget, while paused both buttons offer play and
        // the thumbnail stops turning.
        if (PlayQueue.paused) {
            playPauseIcon.setImageResource(R.drawable.ic_play);
            playbackPlayPauseButton.setImageResource(R.drawable.ic_play);
            playbackThumbnail.clearAnimation();
        } else {
            playPauseIcon.setImageResource(R.drawable.ic_pause);
            playbackPlayPauseButton.setImageResource(R.drawable.ic_pause);
            playbackThumbnail.startAnimation(rotateAnimation);
        }

        PlaybackFragment albumArtFragment = pagerAdapter.getAlbumArtFragment();
        if (albumArtFragment != null) {
            albumArtFragment.setThumbRotating(!PlayQueue.paused);
        }
    }

    /**
     * Only swaps which of the two layouts is visible and does not move the sliding panel; states
     * other than EXPANDED and COLLAPSED leave both layouts as they are.
     */
    public void setPanelState(SlidingUpPanelLayout.PanelState panelState) {
        if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            playbackControlsLayout.setVisibility(View.GONE);
            playSongLayout.setVisibility(View.VISIBLE);
        } else if (panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            playbackControlsLayout.setVisibility(View.VISIBLE);
            playSongLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The full layout and the collapsed bar each have their own buttons, and the paired cases
        // map each pair to one action.
        switch (view.getId()) {
            case R.id.btn_back:
                ((MainActivity) getActivity()).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            case R.id.btn_timer:
                DialogUtils.showTimerDialog(getActivity());
                break;
            case R.id.btn_pre_song:
            case R.id.btn_pre_song_playback:
                PlaybackControl.previous(getActivity());
                break;
            case R.id.btn_next_song:
            case R.id.btn_next_song_playback:
                PlaybackControl.next(getActivity());
                break;
            case R.id.btn_play_pause:
            case R.id.btn_play_pause_playback:
                // The choice uses PlayQueue.paused at click time; this only sends the command, and
                // the icons change when one of the public refresh methods runs
                // updatePlayPauseIcons again.
                if (PlayQueue.paused) {
                    PlaybackControl.play(getActivity());
                } else {
                    PlaybackControl.pause(getActivity());
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The touch is ignored while the service isn't ready. The parameter hides the field, so
        // the code names the field with the outer this; both refer to the same view, since the
        // listener is registered only on it.
        if (PlaybackController.isServiceReady) {
            PlaybackController.controlHandler.sendMessage(
                    PlaybackController.controlHandler.obtainMessage(
                            8,
                            PlaySongFragment.this.seekBar.getProgress(),
                            0));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PlaybackController.isServiceReady) {
            // Sent on release with the final seek bar value, using a different message code from
            // the one sent when the touch starts.
            PlaybackController.controlHandler.sendMessage(PlaybackController.controlHandler
                    .obtainMessage(7,
                            PlaySongFragment.this.seekBar.getProgress(),
                            0));
        }
        // The time label updates at once from the released value and songDuration, even when no
        // message was sent because the service wasn't ready.
        currentDurationText.setText(PrefsHelper.formatTime(PrefsHelper.progressToPosition(PlaySongFragment.this.seekBar.getProgress(), (int) songDuration)));
    }

    /**
     * Keeps its own references to the pages it creates so the parent fragment can push updates
     * into them.
     */
    class PlayerPagerAdapter extends FragmentPagerAdapter {

        /**
         * Indexed by page position: entry 0 is the album art page and entry 1 the queue page.
         */
        private List<Fragment> fragments = new ArrayList<>();

        public PlayerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The base adapter calls this only when it has no fragment for the position. The current
         * songThumb and paused state are passed in, so a page created after the art has loaded
         * still shows it.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;

            switch (i) {
                case FIRST_PAGE:
                    PlaybackFragment albumArtFragment = PlaybackFragment.newInstance();
                    albumArtFragment.setSongThumb(songThumb);
                    albumArtFragment.setThumbRotating(!PlayQueue.paused);
                    fragment = albumArtFragment;
                    fragments.add(i, fragment);
                    break;
                case SECOND_PAGE:
                    fragment = MusicListFragment.newInstance();
                    fragments.add(i, fragment);
                    break;
            }

            return fragment;
        }

        /** Pages that the fragment manager restores come back through here without getItem. */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns either a fragment restored by the fragment manager or one just made by
            // getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Fragments from getItem are already in the list, so this check keeps them from being
            // added twice.
            if (!fragments.contains(fragment)) {
                // Clamping keeps add from throwing when an earlier page isn't in the list yet.
                // Example: with an empty list, a restored position 1 goes in at index 0, and
                // getAlbumArtFragment's instanceof check then returns null instead of a wrongly
                // cast page.
                fragments.add(Math.min(position, fragments.size()), fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        /**
         * Returns null until a page exists, or when entry 0 holds a fragment of another type.
         */
        public PlaybackFragment getAlbumArtFragment() {
            PlaybackFragment fragment = null;
            if (fragments.size() > 0) {
                Fragment f0 = fragments.get(FIRST_PAGE);
                fragment = (f0 instanceof PlaybackFragment) ? (PlaybackFragment) f0 : null;
            }
            return fragment;
        }

        /**
         * Returns null until a page exists, or when entry 1 holds a fragment of another type.
         */
        public MusicListFragment getQueueFragment() {
            MusicListFragment fragment = null;
            if (fragments.size() > 0) {
                Fragment f1 = fragments.get(SECOND_PAGE);
                fragment = (f1 instanceof MusicListFragment) ? (MusicListFragment) f1 : null;
            }
            return fragment;
        }
    }
}
