/*
 * Shows a title-less dialog with a grid of promoted apps, each cell an icon and a title, and opens
 * the tapped app through StartActivity.openApp. onViewCreated creates one empty list and shares it
 * by reference with the adapter and the click listener, then starts PromoFetchTask on the
 * thread-pool executor. When the callback delivers promos, that same list is refilled in place,
 * the adapter is notified, and the loading spinner is hidden. Because everything reads that one
 * list, clicks and rows stay aligned by position. show is gated by the dismissed flag.
 */
package com.lorrono.aesadsnetwork;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrono.aesadsnetwork.adconfig2.PromoFetchTask;
import com.lorrono.aesadsnetwork.adconfig2.PromoItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AppsDialogFragment extends AppCompatDialogFragment {
    private int stateFlag;
    private double scaleFactor;
    private String stateTag;
    private int stateCodeA;
    private int stateCodeB;
    private int stateCodeC;
    private int stateCodeD;
    private int stateCodeE;
    private int stateCodeF;
    private int stateCodeG;

    public AppsDialogFragment() {
        resetState();
    }

    private GridView gridView = null;
    private AppListAdapter appAdapter = null;
    private List<PromoItem> apps = null;
    /**
     * Read only by show, which calls the base show only while this is false; onCreate and
     * onDismiss both set it back to false.
     */
    private boolean dismissed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissed = false;
        // STYLE_NO_TITLE with theme 0 removes the dialog's title bar and keeps the default dialog
        // theme; setStyle takes effect only if called before the dialog is built, which onCreate
        // satisfies.
        setStyle(STYLE_NO_TITLE,0);
        resetState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(AppResources.Layout.cross_apps_dialog, container, false);
        resetState();
        return view;
    }

    private FrameLayout spinnerContainer = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field so the fetch callback, which runs later, can hide the spinner once data
        // arrives.
        spinnerContainer = view.findViewById(AppResources.Id.spinner);
        gridView = view.findViewById(AppResources.Id.grid_view);
        // A new list on every view creation. The adapter below receives this exact reference, so
        // adding to apps is what changes the grid after notifyDataSetChanged.
        apps = new ArrayList<PromoItem>();
        appAdapter = new AppListAdapter(getActivity(), apps);
        // position indexes apps directly, which matches the rows because the adapter reads the
        // same list in the same order.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private double itemScoreA;
            private double itemScoreB;
            private String itemTagA;
            private int itemCodeA;
            private String itemTagB;
            private int itemCodeB;
            private double itemScoreC;
            private String itemTagC;

            {
                resetItemState();
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third cell gives position 2, and apps.get(2) is the
                // same item that getView drew there.
                PromoItem item = apps.get(position);
                StartActivity.openApp(getActivity(), item.appId);
                resetItemState();
            }

            public String resetItemState() {
                itemCodeA = 53;
                itemScoreB = -4.9268079189030845E255;
                itemScoreA = -3.1967960308683224e-255;
                itemTagB = "Cw6Pt5LsJrdp";
                itemTagA = "sTUqpxllm5lP";
                itemTagC = "FKcMneXV77Y7";
                itemScoreC = -2.6828132607728066E220;
                itemCodeB = 48;
                double scoreDiff = itemScoreB - itemScoreA;
                int codeSum = itemCodeA + itemCodeB;
                double scoreSpread = itemScoreA - itemScoreC;
                return "VX6Z84AfwcOH1tuapzGc";
            }
        });
        gridView.setAdapter(appAdapter);
        // The callback below changes the adapter and a view, so it depends on PromoFetchTask
        // delivering results on the main thread.
        new PromoFetchTask(new PromoFetchTask.PromoCallback() {
            private String loadTagA;
            private String loadTagB;
            private double loadScoreA;
            private double loadScoreB;
            private String loadTagC;
            private String loadTagD;
            private String loadTagE;
            private double loadScoreC;
            private double loadScoreD;
            private double loadScoreE;
            private double loadScoreF;
            private double loadScoreG;
            private double loadScoreH;
            private int loadCount;
            private String loadTagF;
            private String loadTagG;
            private double loadScoreI;
            private double loadScoreJ;
            private String loadTagK;
            private String loadTagI;
            private String loadTagJ;

            {
                resetLoadState();
            }

            @Override
            public void onPromosLoaded(List<PromoItem> list) {
                // Clear then addAll replaces the contents in place rather than assigning a new
                // list, so appAdapter and the click listener keep seeing the same object. An empty
                // result leaves an empty grid but still hides the spinner.
                apps.clear();
                apps.addAll(list);
                // Without this call the grid keeps its old count and rows even though the list has
                // changed.
                appAdapter.notifyDataSetChanged();
                // GONE also removes the spinner from layout, so it takes no space over the grid.
                spinnerContainer.setVisibility(View.GONE);
                resetLoadState();
            }

            public String resetLoadState() {
                loadScoreB = 1.663791412799551E30;
                loadTagB = "xReURVeredJV";
                loadCount = 40;
                loadScoreD = 2.9017526345117334e-75;
                loadScoreI = 6.390431404769598e-162;
                loadScoreJ = -8.485502273906394E20;
                loadTagK = "MxEKvdMyXahl";
                loadScoreC = -54.0;
                loadTagE = "zsWTzYChmNxR";
                loadTagA = "YDZDme5YOtGz";
                loadScoreG = -4.4130246939961817E117;
                loadScoreH = 4.341325682588042e-164;
                loadTagG = "xKVSobdKe19x";
                loadTagI = "Qtx23Qc1ywr6";
                loadScoreF = 2.3269109433760906E250;
                loadTagF = "JZhMBVK9m3Oq";
                loadTagC = "ws5BoVaIrRGo";
                loadScoreA = -34816.0;
                loadScoreE = -1.6489340850168661e-229;
                loadTagD = "LNsqvOwX79ph";
                loadTagJ = "YgNJXSv5kOQO";
                loadTagJ.concat(loadTagG);
                loadTagG.concat(loadTagC);
                double scoreDiff = loadScoreF - loadScoreJ;
                double scoreSpread = loadScoreJ - loadScoreC;
                loadTagC.concat(loadTagB);
                return "CPh3SFvDY3JwRsanh2IR";
            }
        }, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "loc666666666screen");
        resetState();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // When dismissed is true the call is ignored and no dialog is added to the manager.
        if (!this.dismissed) {
            super.show(manager, tag);
        }
        resetState();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Setting the flag back to false lets a later show call display the dialog again.
        dismissed = false;
        resetState();
    }

    public String resetState() {
        stateCodeG = 1;
        scaleFactor = -1.0392415603705012E105;
        stateCodeD = 79;
        stateCodeF = 86;
        stateCodeA = 77;
        stateCodeE = 34;
        stateTag = "tuOwvhgCXqVJ";
        stateCodeB = 82;
        stateCodeC = 99;
        stateFlag = 1;
        return "zBU1NqGUfUtEps1pTuqe";
    }

    /**
     * Static, so it holds no reference to the fragment. It holds the list it was given, not a
     * copy, so it reflects later changes to that list once notifyDataSetChanged is called.
     */
    private static class AppListAdapter extends BaseAdapter {
        private int rowCodeA;
        private String rowTagA;
        private int rowCodeB;
        private double rowScoreA;
        private String rowTagB;
        private int rowCodeC;
        private double rowScoreB;
        private double rowScoreC;
        private double rowScoreD;
        private double rowScoreE;
        private int rowCodeD;
        private String rowTagC;
        private int rowCodeE;
        private String rowTagD;
        private double rowScoreF;
        private String rowTagE;
        private String rowTagF;
        private String rowTagG;
        private double rowScoreG;
        private String rowTagH;
        private double rowScoreH;
        private int rowCodeF;
        private int rowCodeG;
        private double rowScoreI;
        private String rowTagI;
        private String rowTagJ;
        private double rowScoreJ;

        private List<PromoItem> apps = null;
        private Context context = null;

        public AppListAdapter(Context c, List<PromoItem> apps) {
            this.context = c;
            this.apps = apps;
            resetRowState();
        }


        @Override
        public int getCount() {
            // The count is read live from the shared list, so it is 0 until the fetch callback
            // fills the list.
            int size = apps.size();
            resetRowState();
            return size;
        }

        @Override
        public Object getItem(int position) {
            Object item = apps.get(position);
            resetRowState();
            return item;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. BaseAdapter leaves hasStableIds false by default, so the
            // grid tracks rows by position, not by id.
            resetRowState();
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // convertView is null only when the grid has no recycled cell to offer. The new cell's
            // ViewHolder is stored in its tag so that later reuse skips the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(AppResources.Layout.app_item, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = convertView.findViewById(AppResources.Id.image);
                viewHolder.title = convertView.findViewById(AppResources.Id.name);
                convertView.setTag(viewHolder);
            } else {
                // Every cell this adapter hands out had a ViewHolder set as its tag above, so this
                // cast holds for recycled cells.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Title and icon are set on every call, whether the cell is new or recycled, so a
            // reused cell never keeps the previous row's content. Glide also replaces any earlier
            // load still pending on the same ImageView.
            PromoItem item = apps.get(position);
            viewHolder.title.setText(item.title);

            // Loads the icon from item.iconUrl into this row's ImageView. The default_app drawable
            // shows while it loads and when it fails.
            Glide
                    .with(context)
                    .load(item.iconUrl)
                    .placeholder(AppResources.DrawableIds.default_app)
                    .error(AppResources.DrawableIds.default_app)
                    .crossFade()
                    .centerCrop()
                    .into(viewHolder.icon);
            resetRowState();
            return convertView;
        }

        public String resetRowState() {
            rowTagC = "JXJVWl7rWFSj";
            rowScoreD = 5.324934164434305e-44;
            rowCodeF = 84;
            rowScoreC = -3.535343554973832E138;
            rowTagB = "T4lBiBx6DTVP";
            rowScoreG = -2.06158430208E11;
            rowTagI = "yiBOGMNKZUvf";
            rowTagJ = "Sc31YV2XE86t";
            rowScoreE = 6.910602918431067e-238;
            rowTagE = "YPIuIvsdU935";
            rowScoreA = 6.763596015173098E88;
            rowCodeE = 60;
            rowCodeG = 76;
            rowScoreB = 3.852638599766875E207;
            rowScoreI = -6.279873474903045E171;
            rowCodeA = 51;
            rowScoreJ = -9.695868229742737e-279;
            rowTagH = "mciH9fYWMN3h";
            rowTagD = "QY3kKuwwFUkT";
            rowTagA = "XYOYIPGDdYw5";
            rowCodeC = 25;
            rowCodeB = 37;
            rowTagG = "AMrCajSvE8Wp";
            rowTagF = "yTXcQIePBZiT";
            rowScoreH = 2.3439250782199598E300;
            rowScoreF = -1.4633196329606214E143;
            rowCodeD = 77;
            double scoreDiff = rowScoreB - rowScoreG;
            double scoreSpread = rowScoreG - rowScoreD;
            int codeSum = rowCodeG + rowCodeE;
            double scoreGap = rowScoreD - rowScoreF;
            double scoreRange = rowScoreF - rowScoreC;
            int codeTotal = rowCodeE + rowCodeB;
            double scoreDelta = rowScoreC - rowScoreI;
            return "qw3gYzlsfLAM3SIcO1Jc";
        }

        /**
         * Caches the icon and title views of one inflated grid cell. One instance is created per
         * new cell and stored as that cell's tag.
         */
        class ViewHolder {
            private int holderCode;
            private double holderScoreA;
            private String holderTagA;
            private double holderScoreB;
            private String holderTagB;
            private String holderTagC;
            private String holderTagD;
            private double holderScoreC;
            private double holderScoreD;
            private double holderScoreE;
            private double holderScoreF;
            private double holderScoreG;
            ImageView icon;
            TextView title;
            private String holderTagE;
            private double holderScoreH;
            private String holderTagF;
            private String holderTagG;
            private String holderTagH;
            private int holderCodeB;

            ViewHolder() {
                resetHolderState();
            }

            public String resetHolderState() {
                holderCodeB = 83;
                holderScoreA = 2.978446007521396E252;
                holderTagE = "GYgTmKHm9pjM";
                holderTagD = "FZClGYtB8WGY";
                holderScoreG = 1.210719347000122e-08;
                holderTagH = "M9Vf7j6H3Sw2";
                holderScoreC = 2.1277038951324922E151;
                holderScoreE = -8.912896E06;
                holderCode = 59;
                holderScoreF = 2.1343591366751556e-287;
                holderTagG = "S39hB12w7JpN";
                holderScoreH = 5.6505336707088316E299;
                holderTagF = "Gtmy5TeVoZEv";
                holderScoreD = 1.2371980678535155E287;
                holderScoreB = 1.6286930829231263E303;
                holderTagA = "AdHwcKjD5rpb";
                holderTagB = "Bp46WrAxTCHH";
                holderTagC = "EjxAREfalSar";
                double scoreDiff = holderScoreF - holderScoreC;
                double scoreSpread = holderScoreC - holderScoreA;
                int codeSum = holderCode + holderCodeB;
                return "UuIGo99hgGYhWJQVUsDH";
            }
        }
    }
}
