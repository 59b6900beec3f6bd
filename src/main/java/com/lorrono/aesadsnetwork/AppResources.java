/*
 * Maps resource names used by the ad code onto the host app's generated R ids, so that code
 * reaches its layouts, views, drawable and strings through these nested classes. Each field is a
 * copy of one R id, and the nested classes only group the names: Layout and Id hold
 * cross_apps_dialog, app_item and plain view ids such as grid_view, while layout and id hold the
 * two ad layouts and their appinstall and contentad view ids.
 */
package com.lorrono.aesadsnetwork;

import com.musicplayer.garrivia.mp3.R;

/**
 * The ad library's resource ids, pointing at the host app's resources. Callers use both the
 * capitalised and the lower-case nested names.
 */
public final class AppResources {

    public static final class Layout {
        public static final int cross_apps_dialog = R.layout.cross_apps_dialog;
        public static final int app_item = R.layout.app_item;
    }

    public static final class layout {
        public static final int ad_app_install = R.layout.ad_app_install;
        public static final int ad_content = R.layout.ad_content;
    }

    public static final class Id {
        public static final int spinner = R.id.spinner;
        public static final int grid_view = R.id.grid_view;
        public static final int image = R.id.image;
        public static final int name = R.id.name;
    }

    public static final class id {
        public static final int appinstall_headline = R.id.appinstall_headline;
        public static final int appinstall_image = R.id.appinstall_image;
        public static final int appinstall_body = R.id.appinstall_body;
        public static final int appinstall_call_to_action = R.id.appinstall_call_to_action;
        public static final int appinstall_app_icon = R.id.appinstall_app_icon;
        public static final int appinstall_price = R.id.appinstall_price;
        public static final int appinstall_stars = R.id.appinstall_stars;
        public static final int appinstall_store = R.id.appinstall_store;
        public static final int contentad_headline = R.id.contentad_headline;
        public static final int contentad_image = R.id.contentad_image;
        public static final int contentad_body = R.id.contentad_body;
        public static final int contentad_call_to_action = R.id.contentad_call_to_action;
        public static final int contentad_logo = R.id.contentad_logo;
        public static final int contentad_advertiser = R.id.contentad_advertiser;
    }

    public static final class DrawableIds {
        /**
         * Used by MyInterstitialActivity as both placeholder and error image for the promoted
         * app's icon.
         */
        public static final int default_app = R.drawable.default_app;
    }

    public static final class StringIds {
        public static final int new_app = R.string.new_app;
        /**
         * The ad unit id is kept as a string resource of the host app.
         */
        public static final int ad_unit_id = R.string.ad_unit_id;
    }
}
