/*
 * Connects AllNewHomeFragment's view fields to the views of an inflated layout, and later clears
 * them. bind looks up each id under source through the finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. The
 * fragment binds in initComp and unbinds in onDestroyView, so any code that may run after the view
 * is gone, such as delayed runnables or late callbacks, has to check these fields for null.
 */
package com.dalmelor.silknets.newproject.home;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.newproject.utils.HomeBannerDotView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's ViewBinder for any subtype T of the fragment, so the field writes below
 * resolve against fields declared on AllNewHomeFragment. Those fields must stay at least
 * package-visible, because this class assigns them directly from the same package.
 */
public class AllNewHomeFragment$$ViewBinder<T extends AllNewHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, which throws with the quoted field description when the
     * id is missing under source. So the inflated layout must contain all 39 ids listed here, or
     * binding stops at the first missing one and later fields stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each found view is stored on the target
        // before the next lookup overwrites it, so the order of the pairs below does not matter.
        View view;
        view = finder.findRequiredView(source, R.id.new_home_poi_menu_bg, "field 'newHomePoiMenuBg'");
        // castView checks the found view against the field's declared type and reports the id and
        // description on a mismatch. For example, it reports an error if new_home_poi_menu_bg were
        // not an ImageView.
        target.newHomePoiMenuBg = finder.castView(view, R.id.new_home_poi_menu_bg, "field 'newHomePoiMenuBg'");
        view = finder.findRequiredView(source, R.id.widget_carousel_view, "field 'widgetCarouselView'");
        target.widgetCarouselView = finder.castView(view, R.id.widget_carousel_view, "field 'widgetCarouselView'");
        view = finder.findRequiredView(source, R.id.fragment_home_menu_xrv, "field 'fragmentHomeMenuXrv'");
        target.fragmentHomeMenuXrv = finder.castView(view, R.id.fragment_home_menu_xrv, "field 'fragmentHomeMenuXrv'");
        view = finder.findRequiredView(source, R.id.fragment_home_menu_rl, "field 'fragmentHomeMenuRl'");
        target.fragmentHomeMenuRl = finder.castView(view, R.id.fragment_home_menu_rl, "field 'fragmentHomeMenuRl'");
        view = finder.findRequiredView(source, R.id.dotView, "field 'dotView'");
        target.dotView = finder.castView(view, R.id.dotView, "field 'dotView'");
        view = finder.findRequiredView(source, R.id.fragment_home_poi_menu_xrv, "field 'fragmentHomePoiMenuXrv'");
        target.fragmentHomePoiMenuXrv = finder.castView(view, R.id.fragment_home_poi_menu_xrv, "field 'fragmentHomePoiMenuXrv'");
        // textView10 later receives the weather text. textView11 and imgAdIcon are toggled per
        // carousel page, so these ids have to stay in the layout even when hidden.
        view = finder.findRequiredView(source, R.id.textView10, "field 'textView10'");
        target.textView10 = finder.castView(view, R.id.textView10, "field 'textView10'");
        view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
        target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
        view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5'");
        target.imageView5 = finder.castView(view, R.id.imageView5, "field 'imageView5'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_all_tv, "field 'homePoiMenuAllTv'");
        target.homePoiMenuAllTv = finder.castView(view, R.id.home_poi_menu_all_tv, "field 'homePoiMenuAllTv'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_all_line, "field 'homePoiMenuAllLine'");
        // The underline fields are declared as plain View, so the found view is assigned with no
        // cast. The other underline ids and banner_loading_bg are handled the same way.
        target.homePoiMenuAllLine = view;
        view = finder.findRequiredView(source, R.id.home_poi_menu_all_rl, "field 'homePoiMenuAllRl'");
        target.homePoiMenuAllRl = finder.castView(view, R.id.home_poi_menu_all_rl, "field 'homePoiMenuAllRl'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_play_tv, "field 'homePoiMenuPlayTv'");
        target.homePoiMenuPlayTv = finder.castView(view, R.id.home_poi_menu_play_tv, "field 'homePoiMenuPlayTv'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_play_line, "field 'homePoiMenuPlayLine'");
        target.homePoiMenuPlayLine = view;
        view = finder.findRequiredView(source, R.id.home_poi_menu_play_rl, "field 'homePoiMenuPlayRl'");
        target.homePoiMenuPlayRl = finder.castView(view, R.id.home_poi_menu_play_rl, "field 'homePoiMenuPlayRl'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_hotel_tv, "field 'homePoiMenuHotelTv'");
        target.homePoiMenuHotelTv = finder.castView(view, R.id.home_poi_menu_hotel_tv, "field 'homePoiMenuHotelTv'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_hotel_line, "field 'homePoiMenuHotelLine'");
        target.homePoiMenuHotelLine = view;
        view = finder.findRequiredView(source, R.id.home_poi_menu_hotel_rl, "field 'homePoiMenuHotelRl'");
        target.homePoiMenuHotelRl = finder.castView(view, R.id.home_poi_menu_hotel_rl, "field 'homePoiMenuHotelRl'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_food_tv, "field 'homePoiMenuFoodTv'");
        target.homePoiMenuFoodTv = finder.castView(view, R.id.home_poi_menu_food_tv, "field 'homePoiMenuFoodTv'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_food_line, "field 'homePoiMenuFoodLine'");
        target.homePoiMenuFoodLine = view;
        view = finder.findRequiredView(source, R.id.home_poi_menu_food_rl, "field 'homePoiMenuFoodRl'");
        target.homePoiMenuFoodRl = finder.castView(view, R.id.home_poi_menu_food_rl, "field 'homePoiMenuFoodRl'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_video_tv, "field 'homePoiMenuVideoTv'");
        target.homePoiMenuVideoTv = finder.castView(view, R.id.home_poi_menu_video_tv, "field 'homePoiMenuVideoTv'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_video_line, "field 'homePoiMenuVideoLine'");
        target.homePoiMenuVideoLine = view;
        view = finder.findRequiredView(source, R.id.home_poi_menu_video_rl, "field 'homePoiMenuVideoRl'");
        target.homePoiMenuVideoRl = finder.castView(view, R.id.home_poi_menu_video_rl, "field 'homePoiMenuVideoRl'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_note_tv, "field 'homePoiMenuNoteTv'");
        target.homePoiMenuNoteTv = finder.castView(view, R.id.home_poi_menu_note_tv, "field 'homePoiMenuNoteTv'");
        view = finder.findRequiredView(source, R.id.home_poi_menu_note_line, "field 'homePoiMenuNoteLine'");
        target.homePoiMenuNoteLine = view;
        view = finder.findRequiredView(source, R.id.home_poi_menu_note_rl, "field 'homePoiMenuNoteRl'");
        target.homePoiMenuNoteRl = finder.castView(view, R.id.home_poi_menu_note_rl, "field 'homePoiMenuNoteRl'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        // Right after binding, initListener reads this app bar's CoordinatorLayout params and
        // casts their behavior. The bound AppBarLayout must therefore sit in a CoordinatorLayout
        // that carries that behavior.
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.no_network_tv, "field 'noNetworkTv'");
        target.noNetworkTv = finder.castView(view, R.id.no_network_tv, "field 'noNetworkTv'");
        view = finder.findRequiredView(source, R.id.no_network_iv, "field 'noNetworkIv'");
        target.noNetworkIv = finder.castView(view, R.id.no_network_iv, "field 'noNetworkIv'");
        // The fragment shows noNetworkRl when offline and re-runs its data load when the panel is
        // tapped.
        view = finder.findRequiredView(source, R.id.no_network_rl, "field 'noNetworkRl'");
        target.noNetworkRl = finder.castView(view, R.id.no_network_rl, "field 'noNetworkRl'");
        view = finder.findRequiredView(source, R.id.fragment_home_poi_xrv, "field 'fragmentHomePoiXrv'");
        target.fragmentHomePoiXrv = finder.castView(view, R.id.fragment_home_poi_xrv, "field 'fragmentHomePoiXrv'");
        view = finder.findRequiredView(source, R.id.img_ad_icon, "field 'imgAdIcon'");
        target.imgAdIcon = finder.castView(view, R.id.img_ad_icon, "field 'imgAdIcon'");
        // topIv is shown or hidden from the accumulated feed scroll distance and scrolls the feed
        // back to its start when clicked.
        view = finder.findRequiredView(source, R.id.top_iv, "field 'topIv'");
        target.topIv = finder.castView(view, R.id.top_iv, "field 'topIv'");
        view = finder.findRequiredView(source, R.id.banner_loading_bg, "field 'bannerLoadingBg'");
        target.bannerLoadingBg = view;
    }

    /**
     * Clears the same 39 fields that bind set, in the same order, so the target keeps no
     * references to the destroyed view tree. After this call every bound field reads null until
     * bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.newHomePoiMenuBg = null;
        target.widgetCarouselView = null;
        target.fragmentHomeMenuXrv = null;
        target.fragmentHomeMenuRl = null;
        target.dotView = null;
        target.fragmentHomePoiMenuXrv = null;
        target.textView10 = null;
        target.textView11 = null;
        target.imageView5 = null;
        target.loading = null;
        target.toolbar = null;
        target.textView4 = null;
        target.homePoiMenuAllTv = null;
        target.homePoiMenuAllLine = null;
        target.homePoiMenuAllRl = null;
        target.homePoiMenuPlayTv = null;
        target.homePoiMenuPlayLine = null;
        target.homePoiMenuPlayRl = null;
        target.homePoiMenuHotelTv = null;
        target.homePoiMenuHotelLine = null;
        target.homePoiMenuHotelRl = null;
        target.homePoiMenuFoodTv = null;
        target.homePoiMenuFoodLine = null;
        target.homePoiMenuFoodRl = null;
        target.homePoiMenuVideoTv = null;
        target.homePoiMenuVideoLine = null;
        target.homePoiMenuVideoRl = null;
        target.homePoiMenuNoteTv = null;
        target.homePoiMenuNoteLine = null;
        target.homePoiMenuNoteRl = null;
        target.titleLayout = null;
        target.appBar = null;
        target.noNetworkTv = null;
        target.noNetworkIv = null;
        target.noNetworkRl = null;
        target.fragmentHomePoiXrv = null;
        target.imgAdIcon = null;
        target.topIv = null;
        target.bannerLoadingBg = null;
    }
}
