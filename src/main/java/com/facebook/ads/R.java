package com.facebook.ads;

public final class R {
    private R() {}

    public static final class attr {
        public static final int circleCrop = 2130837580;
        public static final int imageAspectRatio = 2130837650;
        public static final int imageAspectRatioAdjust = 2130837651;
        public static final int buttonSize = 2130837573;
        public static final int colorScheme = 2130837595;
        public static final int scopeUris = 2130837743;
        public static final int layoutManager = 2130837658;
        public static final int spanCount = 2130837755;
        public static final int reverseLayout = 2130837742;
        public static final int stackFromEnd = 2130837761;
        public static final int adSize = 2130837541;
        public static final int adSizes = 2130837542;
        public static final int adUnitId = 2130837543;

        private attr() {}
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130968618;
        public static final int common_google_signin_btn_text_light = 2130968623;
        public static final int common_google_signin_btn_text_light_focused = 2130968626;
        public static final int common_google_signin_btn_text_light_pressed = 2130968627;
        public static final int common_google_signin_btn_text_dark_focused = 2130968621;
        public static final int common_google_signin_btn_text_light_default = 2130968624;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968620;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968622;
        public static final int common_google_signin_btn_text_light_disabled = 2130968625;
        public static final int common_google_signin_btn_text_dark_default = 2130968619;

        private color() {}
    }

    public static final class drawable {
        public static final int common_google_signin_btn_text_dark_focused = 2131099764;
        public static final int common_google_signin_btn_text_light = 2131099768;
        public static final int common_google_signin_btn_icon_light_normal = 2131099761;
        public static final int common_google_signin_btn_text_light_normal = 2131099770;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099755;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099756;
        public static final int common_google_signin_btn_text_dark_normal = 2131099765;
        public static final int common_google_signin_btn_text_light_focused = 2131099769;
        public static final int common_full_open_on_phone = 2131099753;
        public static final int common_google_signin_btn_icon_dark = 2131099754;
        public static final int common_google_signin_btn_icon_light = 2131099759;
        public static final int common_google_signin_btn_icon_light_focused = 2131099760;
        public static final int common_google_signin_btn_text_dark = 2131099763;

        private drawable() {}
    }

    public static final class id {
        public static final int dark = 2131165256;
        public static final int light = 2131165279;
        public static final int icon_only = 2131165273;
        public static final int wide = 2131165357;
        public static final int standard = 2131165337;
        public static final int adjust_height = 2131165235;
        public static final int adjust_width = 2131165236;
        public static final int item_touch_helper_previous_elevation = 2131165278;
        public static final int wrap_content = 2131165360;
        public static final int none = 2131165290;
        public static final int normal = 2131165291;
        public static final int radio = 2131165308;
        public static final int text2 = 2131165343;
        public static final int text = 2131165342;
        public static final int auto = 2131165241;

        private id() {}
    }

    public static final class string {
        public static final int common_signin_button_text = 2131492912;
        public static final int common_google_play_services_update_button = 2131492906;
        public static final int common_google_play_services_wear_update_text = 2131492910;
        public static final int common_google_play_services_install_title = 2131492901;
        public static final int common_google_play_services_update_title = 2131492908;
        public static final int common_google_play_services_updating_text = 2131492909;
        public static final int common_open_on_phone = 2131492911;
        public static final int common_google_play_services_enable_button = 2131492896;
        public static final int common_google_play_services_install_text = 2131492900;
        public static final int common_signin_button_text_long = 2131492913;
        public static final int common_google_play_services_enable_title = 2131492898;
        public static final int common_google_play_services_install_button = 2131492899;
        public static final int common_google_play_services_enable_text = 2131492897;
        public static final int common_google_play_services_update_text = 2131492907;
        public static final int common_google_play_services_notification_ticker = 2131492903;
        public static final int common_google_play_services_unsupported_text = 2131492905;
        public static final int common_google_play_services_unknown_issue = 2131492904;

        private string() {}
    }

    public static final class dimen {
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034204;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034205;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034203;

        private dimen() {}
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131558732;

        private style() {}
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230724;

        private integer() {}
    }

    public static final class styleable {
        public static final int LoadingImageView_circleCrop = 0;
        public static final int[] LoadingImageView = new int[]{2130837580, 2130837650, 2130837651};
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = new int[]{2130837573, 2130837595, 2130837743};
        public static final int SignInButton_buttonSize = 0;

        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130837625, 2130837626, 2130837627, 2130837628, 2130837629, 2130837658, 2130837742, 2130837755, 2130837761};
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;

        public static final int AdsAttrs_adUnitId = 2;
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int[] AdsAttrs = new int[]{2130837541, 2130837542, 2130837543};

        private styleable() {}
    }
}
