/*
 * Maps Android layout resource ids and layout tag strings to the data binding classes that wrap
 * inflated views, for the androidx data binding framework. getDataBinder first turns a resource id
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number
 * and checks the root view's tag string before building the matching binding class. getLayoutId
 * goes the other way, from tag string back to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding-variable number into its name through InnerBrLookup. Every
 * table is static, filled once during class initialization and only read afterward, and
 * collectDependencies gives the framework one more mapper to consult.
 */
package com.example.tridentmacbookpro.pickmelocals;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityAddCardBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityCardDetailBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityChatBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityChooseDeliveryAddBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityConfirmDeliveryAddressBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityDealOfferDetailVcBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityHomeScreenBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityOrderDetailBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityProfileBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityRestaurantBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivitySearchRestaurantBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ActivityYourOrdersBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.CartFooterBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.CartFragmentBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ConfirmDeliveryAddressToolbarBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ContentChooseDeliveryBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ContentConfirmDeliveryAddBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ContentDealOfferDetailBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ContentExploreBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ContentExploreDetailBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ContentPremierOfferBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.DealOfferBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.DealOfferBindingNewImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.DealProductGroupBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.DealProductListBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreDetailBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreDetailHeaderBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreDetailProductBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreDetailToolbarBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreFragmentBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ExploreToolbarBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.FilterDetailsBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.FilterExploreDetailsBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.FilterMasterBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.FragmentNotificationBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.FragmentSettingsBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.HeaderBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.HomeBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.HomeDisplayBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.NearMeBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.NearMeBindingmoreImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.NearMeFragmentBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.OffersHeaderBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.OrderContentBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.OrderDetailsBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.PoCategoryBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.PoDealOfferToolbarBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.PoToolbarBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.PremierOfferBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductsDealsBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ProductsDealsBindingnewImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.PromoOfferDetailBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.RestaurantBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.RestaurantSearchBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.SignupBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.SortProductBindingImpl;
import com.example.tridentmacbookpro.pickmelocals.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 59 layouts handled here appears in four places that must agree: a LAYOUT_ constant,
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and an
 * entry in InnerLayoutIdLookup. A layout added to only some of them is either not recognized (null
 * from getDataBinder, 0 from getLayoutId) or has a constant that no lookup ever produces. Tags are
 * compared as literal strings, so a tag spelled one way in a case and another way in
 * InnerLayoutIdLookup lets getLayoutId succeed while getDataBinder throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 59 with no gaps, in alphabetical order of the layout
   * names. Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here". These are compile-time constants, which
   * lets them serve as case labels in the switch.
   */
  private static final int LAYOUT_ACTIVITYADDCARD = 1;

  private static final int LAYOUT_ACTIVITYCARDDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCHOOSEDELIVERYADD = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMDELIVERYADDRESS = 5;

  private static final int LAYOUT_ACTIVITYDEALOFFERDETAILVC = 6;

  private static final int LAYOUT_ACTIVITYEXPLOREDETAIL = 7;

  private static final int LAYOUT_ACTIVITYHOMESCREEN = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYPREMIEROFFER = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYRESTAURANT = 12;

  private static final int LAYOUT_ACTIVITYSEARCHRESTAURANT = 13;

  private static final int LAYOUT_ACTIVITYYOURORDERS = 14;

  private static final int LAYOUT_CONFIRMDELIVERYADDRESSTOOLBAR = 15;

  private static final int LAYOUT_CONTENTCHOOSEDELIVERY = 16;

  private static final int LAYOUT_CONTENTCONFIRMDELIVERYADD = 17;

  private static final int LAYOUT_CONTENTDEALOFFERDETAIL = 18;

  private static final int LAYOUT_CONTENTEXPLORE = 19;

  private static final int LAYOUT_CONTENTEXPLOREDETAIL = 20;

  private static final int LAYOUT_CONTENTPREMIEROFFER = 21;

  private static final int LAYOUT_EXPLOREDETAILTOOLBAR = 22;

  private static final int LAYOUT_EXPLORETOOLBAR = 23;

  private static final int LAYOUT_FRAGMENTCARTMAIN = 24;

  private static final int LAYOUT_FRAGMENTEXPLORE = 25;

  private static final int LAYOUT_FRAGMENTNEARME = 26;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 27;

  private static final int LAYOUT_FRAGMENTSETTINGS = 28;

  private static final int LAYOUT_ORDERCONTENT = 29;

  private static final int LAYOUT_PODEALOFFERTOOLBAR = 30;

  private static final int LAYOUT_POTOOLBAR = 31;

  /**
   * The row_ layouts begin at this number and run up to 57; only signup and toolbar follow them.
   */
  private static final int LAYOUT_ROWCARTCELL = 32;

  private static final int LAYOUT_ROWCARTFOOTER = 33;

  private static final int LAYOUT_ROWCATEGORYCELL = 34;

  private static final int LAYOUT_ROWCATEGORYCELLWITHMORE = 35;

  private static final int LAYOUT_ROWEXPLORECATEGORYCELL = 36;

  private static final int LAYOUT_ROWEXPLOREDETAIL = 37;

  private static final int LAYOUT_ROWEXPLOREDETAILSECTION = 38;

  private static final int LAYOUT_ROWFILTERBYDETAIL = 39;

  private static final int LAYOUT_ROWFILTERBYDETAILEXPLORE = 40;

  private static final int LAYOUT_ROWFILTERBYMASTER = 41;

  private static final int LAYOUT_ROWHOMECARDDETAILCELL = 42;

  private static final int LAYOUT_ROWHOMECARDDETAILCELLNEW = 43;

  private static final int LAYOUT_ROWHOMECELL = 44;

  private static final int LAYOUT_ROWHOMEDISPLAYCELL = 45;

  private static final int LAYOUT_ROWOFFERSCELL = 46;

  private static final int LAYOUT_ROWOFFERSHEADER = 47;

  private static final int LAYOUT_ROWPOCARDDETAILCELL = 48;

  private static final int LAYOUT_ROWPOCATEGORYCELL = 49;

  private static final int LAYOUT_ROWPODEALCARDDETAILCELL = 50;

  private static final int LAYOUT_ROWPODEALCARDDETAILCELLNEW = 51;

  private static final int LAYOUT_ROWPODEALOFFERHEADERCELL = 52;

  private static final int LAYOUT_ROWPODEALOFFERROWCELL = 53;

  private static final int LAYOUT_ROWPRODUCTCELL = 54;

  private static final int LAYOUT_ROWSORTBYCELL = 55;

  private static final int LAYOUT_ROWVIEWRESTAURANT = 56;

  private static final int LAYOUT_ROWVIEWSEARCHRESTAURANT = 57;

  private static final int LAYOUT_SIGNUP = 58;

  /**
   * This is the highest internal number and equals the entry count, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities
   * are sizing hints, so a layout added as number 60 would still work; the tables would simply
   * grow.
   */
  private static final int LAYOUT_TOOLBAR = 59;

  /**
   * Keys are this app's R.layout resource ids, and values are the LAYOUT_ constants above.
   * SparseIntArray keeps int keys in a sorted array and finds them by binary search, with no
   * Integer boxing; the 59 passed in is only its starting capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Filled once when DataBinderMapperImpl is first initialized, so it is complete before any
    // method can read it. Keys come from the R.layout fields themselves rather than fixed numbers,
    // so the table follows whatever ids the resource build assigns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_card_detail, LAYOUT_ACTIVITYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_choose_delivery_add, LAYOUT_ACTIVITYCHOOSEDELIVERYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_confirm_delivery_address, LAYOUT_ACTIVITYCONFIRMDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_deal_offer_detail_vc, LAYOUT_ACTIVITYDEALOFFERDETAILVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_explore_detail, LAYOUT_ACTIVITYEXPLOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_home_screen, LAYOUT_ACTIVITYHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_premier_offer, LAYOUT_ACTIVITYPREMIEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_restaurant, LAYOUT_ACTIVITYRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_search_restaurant, LAYOUT_ACTIVITYSEARCHRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.activity_your_orders, LAYOUT_ACTIVITYYOURORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.confirm_delivery_address_toolbar, LAYOUT_CONFIRMDELIVERYADDRESSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.content_choose_delivery, LAYOUT_CONTENTCHOOSEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.content_confirm_delivery_add, LAYOUT_CONTENTCONFIRMDELIVERYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.content_deal_offer_detail, LAYOUT_CONTENTDEALOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.content_explore, LAYOUT_CONTENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.content_explore_detail, LAYOUT_CONTENTEXPLOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.content_premier_offer, LAYOUT_CONTENTPREMIEROFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.explore_detail_toolbar, LAYOUT_EXPLOREDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.explore_toolbar, LAYOUT_EXPLORETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_cart_main, LAYOUT_FRAGMENTCARTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_near_me, LAYOUT_FRAGMENTNEARME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.order_content, LAYOUT_ORDERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.po_deal_offer_toolbar, LAYOUT_PODEALOFFERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.po_toolbar, LAYOUT_POTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_cart_cell, LAYOUT_ROWCARTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_cart_footer, LAYOUT_ROWCARTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_category_cell, LAYOUT_ROWCATEGORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_category_cell_with_more, LAYOUT_ROWCATEGORYCELLWITHMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_explore_category_cell, LAYOUT_ROWEXPLORECATEGORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_explore_detail, LAYOUT_ROWEXPLOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_explore_detail_section, LAYOUT_ROWEXPLOREDETAILSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_filter_by_detail, LAYOUT_ROWFILTERBYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_filter_by_detail_explore, LAYOUT_ROWFILTERBYDETAILEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_filter_by_master, LAYOUT_ROWFILTERBYMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_card_detail_cell, LAYOUT_ROWHOMECARDDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_card_detail_cell_new, LAYOUT_ROWHOMECARDDETAILCELLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_cell, LAYOUT_ROWHOMECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_display_cell, LAYOUT_ROWHOMEDISPLAYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_offers_cell, LAYOUT_ROWOFFERSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_offers_header, LAYOUT_ROWOFFERSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_card_detail_cell, LAYOUT_ROWPOCARDDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_category_cell, LAYOUT_ROWPOCATEGORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_card_detail_cell, LAYOUT_ROWPODEALCARDDETAILCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_card_detail_cell_new, LAYOUT_ROWPODEALCARDDETAILCELLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_offer_header_cell, LAYOUT_ROWPODEALOFFERHEADERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_offer_row_cell, LAYOUT_ROWPODEALOFFERROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_product_cell, LAYOUT_ROWPRODUCTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_sort_by_cell, LAYOUT_ROWSORTBYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_view_restaurant, LAYOUT_ROWVIEWRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.row_view_search_restaurant, LAYOUT_ROWVIEWSEARCHRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.signup, LAYOUT_SIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.tridentmacbookpro.pickmelocals.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding object for one inflated layout whose root is view. It turns the resource id
   * into an internal number and rejects an untagged root. It then picks the case for that number
   * and accepts the root only if its tag exactly equals the expected "layout/<name>_0" string.
   * Returns null for any layoutId not in the table, so a caller holding several mappers can try
   * another; throws when the layout is known but the tag is absent or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0 here, not an exception. Example:
    // R.layout.row_cart_cell gives 32 (LAYOUT_ROWCARTCELL), while any id not listed gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. For 0 the method jumps to the final return null without
    // touching view, so a null view passes unnoticed in that case and throws NullPointerException
    // at getTag otherwise.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name string that every case checks; reading it once
      // here serves all of them.
      final Object tag = view.getTag();
      // Without this check a null tag would still fail each case's equals test, but it would
      // surface as that layout's IllegalArgumentException with "Received: null". Checking here
      // reports every untagged root with one distinct RuntimeException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the one string that layout's root must
      // carry, build the paired binding class on a match, otherwise throw. No case falls through,
      // since each branch ends in return or throw. Many binding classes are not named after their
      // layout, so read the pairs below rather than inferring a class from a layout name.
      switch(localizedLayoutId) {
        // Example: a view tagged "layout/activity_add_card_0" yields an
        // ActivityAddCardBindingImpl, while "layout/activity_add_card" (no suffix) or
        // "layout/activity_chat_0" reaches the throw. equals is called on the literal, so a tag
        // that is not a String just fails the test instead of causing a ClassCastException.
        case  LAYOUT_ACTIVITYADDCARD: {
          if ("layout/activity_add_card_0".equals(tag)) {
            return new ActivityAddCardBindingImpl(component, view);
          }
          // The message names the layout, not the binding class, and appends the received tag
          // through string concatenation, which prints any tag object through its toString.
          throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDETAIL: {
          if ("layout/activity_card_detail_0".equals(tag)) {
            return new ActivityCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEDELIVERYADD: {
          if ("layout/activity_choose_delivery_add_0".equals(tag)) {
            return new ActivityChooseDeliveryAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_delivery_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMDELIVERYADDRESS: {
          if ("layout/activity_confirm_delivery_address_0".equals(tag)) {
            return new ActivityConfirmDeliveryAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALOFFERDETAILVC: {
          if ("layout/activity_deal_offer_detail_vc_0".equals(tag)) {
            return new ActivityDealOfferDetailVcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_offer_detail_vc is invalid. Received: " + tag);
        }
        // activity_explore_detail is paired with ExploreDetailBindingImpl, not with an
        // Activity-prefixed class like most cases above; the tag string still uses the layout
        // name.
        case  LAYOUT_ACTIVITYEXPLOREDETAIL: {
          if ("layout/activity_explore_detail_0".equals(tag)) {
            return new ExploreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESCREEN: {
          if ("layout/activity_home_screen_0".equals(tag)) {
            return new ActivityHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        // activity_premier_offer builds PremierOfferBindingImpl, while content_premier_offer
        // further down has its own ContentPremierOfferBindingImpl.
        case  LAYOUT_ACTIVITYPREMIEROFFER: {
          if ("layout/activity_premier_offer_0".equals(tag)) {
            return new PremierOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premier_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTAURANT: {
          if ("layout/activity_restaurant_0".equals(tag)) {
            return new ActivityRestaurantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESTAURANT: {
          if ("layout/activity_search_restaurant_0".equals(tag)) {
            return new ActivitySearchRestaurantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURORDERS: {
          if ("layout/activity_your_orders_0".equals(tag)) {
            return new ActivityYourOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDELIVERYADDRESSTOOLBAR: {
          if ("layout/confirm_delivery_address_toolbar_0".equals(tag)) {
            return new ConfirmDeliveryAddressToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_delivery_address_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHOOSEDELIVERY: {
          if ("layout/content_choose_delivery_0".equals(tag)) {
            return new ContentChooseDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_choose_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCONFIRMDELIVERYADD: {
          if ("layout/content_confirm_delivery_add_0".equals(tag)) {
            return new ContentConfirmDeliveryAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_confirm_delivery_add is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDEALOFFERDETAIL: {
          if ("layout/content_deal_offer_detail_0".equals(tag)) {
            return new ContentDealOfferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_deal_offer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEXPLORE: {
          if ("layout/content_explore_0".equals(tag)) {
            return new ContentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEXPLOREDETAIL: {
          if ("layout/content_explore_detail_0".equals(tag)) {
            return new ContentExploreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_explore_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPREMIEROFFER: {
          if ("layout/content_premier_offer_0".equals(tag)) {
            return new ContentPremierOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_premier_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREDETAILTOOLBAR: {
          if ("layout/explore_detail_toolbar_0".equals(tag)) {
            return new ExploreDetailToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_detail_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLORETOOLBAR: {
          if ("layout/explore_toolbar_0".equals(tag)) {
            return new ExploreToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_toolbar is invalid. Received: " + tag);
        }
        // fragment_cart_main builds CartFragmentBindingImpl, and the next two cases likewise put
        // the feature name first (ExploreFragmentBindingImpl, NearMeFragmentBindingImpl), whereas
        // fragment_notification and fragment_settings keep the Fragment prefix.
        case  LAYOUT_FRAGMENTCARTMAIN: {
          if ("layout/fragment_cart_main_0".equals(tag)) {
            return new CartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new ExploreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARME: {
          if ("layout/fragment_near_me_0".equals(tag)) {
            return new NearMeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERCONTENT: {
          if ("layout/order_content_0".equals(tag)) {
            return new OrderContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PODEALOFFERTOOLBAR: {
          if ("layout/po_deal_offer_toolbar_0".equals(tag)) {
            return new PoDealOfferToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for po_deal_offer_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_POTOOLBAR: {
          if ("layout/po_toolbar_0".equals(tag)) {
            return new PoToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for po_toolbar is invalid. Received: " + tag);
        }
        // row_cart_cell builds OrderDetailsBindingImpl, and the next case builds
        // CartFooterBindingImpl for row_cart_footer; from here on most row_ layouts map to classes
        // not named after the layout.
        case  LAYOUT_ROWCARTCELL: {
          if ("layout/row_cart_cell_0".equals(tag)) {
            return new OrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTFOOTER: {
          if ("layout/row_cart_footer_0".equals(tag)) {
            return new CartFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_footer is invalid. Received: " + tag);
        }
        // row_category_cell builds NearMeBindingImpl, and row_category_cell_with_more builds
        // NearMeBindingmoreImpl. The two tags differ only by "_with_more", and equals matches
        // whole strings, so neither tag can select the other's class.
        case  LAYOUT_ROWCATEGORYCELL: {
          if ("layout/row_category_cell_0".equals(tag)) {
            return new NearMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCATEGORYCELLWITHMORE: {
          if ("layout/row_category_cell_with_more_0".equals(tag)) {
            return new NearMeBindingmoreImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category_cell_with_more is invalid. Received: " + tag);
        }
        // The explore rows pair up as follows: row_explore_category_cell to ExploreBindingImpl,
        // row_explore_detail to ExploreDetailProductBindingImpl, and row_explore_detail_section to
        // ExploreDetailHeaderBindingImpl. ExploreDetailBindingImpl, built for
        // activity_explore_detail, is a different class from all three.
        case  LAYOUT_ROWEXPLORECATEGORYCELL: {
          if ("layout/row_explore_category_cell_0".equals(tag)) {
            return new ExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_explore_category_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEXPLOREDETAIL: {
          if ("layout/row_explore_detail_0".equals(tag)) {
            return new ExploreDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_explore_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEXPLOREDETAILSECTION: {
          if ("layout/row_explore_detail_section_0".equals(tag)) {
            return new ExploreDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_explore_detail_section is invalid. Received: " + tag);
        }
        // The filter rows pair up as follows: row_filter_by_detail to FilterDetailsBindingImpl,
        // row_filter_by_detail_explore to FilterExploreDetailsBindingImpl, and
        // row_filter_by_master to FilterMasterBindingImpl.
        case  LAYOUT_ROWFILTERBYDETAIL: {
          if ("layout/row_filter_by_detail_0".equals(tag)) {
            return new FilterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_by_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTERBYDETAILEXPLORE: {
          if ("layout/row_filter_by_detail_explore_0".equals(tag)) {
            return new FilterExploreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_by_detail_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTERBYMASTER: {
          if ("layout/row_filter_by_master_0".equals(tag)) {
            return new FilterMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_by_master is invalid. Received: " + tag);
        }
        // row_home_card_detail_cell builds ProductsDealsBindingImpl, and its _new variant in the
        // next case builds ProductsDealsBindingnewImpl.
        case  LAYOUT_ROWHOMECARDDETAILCELL: {
          if ("layout/row_home_card_detail_cell_0".equals(tag)) {
            return new ProductsDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_card_detail_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMECARDDETAILCELLNEW: {
          if ("layout/row_home_card_detail_cell_new_0".equals(tag)) {
            return new ProductsDealsBindingnewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_card_detail_cell_new is invalid. Received: " + tag);
        }
        // row_home_cell builds HomeBindingImpl, and row_home_display_cell in the next case builds
        // HomeDisplayBindingImpl.
        case  LAYOUT_ROWHOMECELL: {
          if ("layout/row_home_cell_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEDISPLAYCELL: {
          if ("layout/row_home_display_cell_0".equals(tag)) {
            return new HomeDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_display_cell is invalid. Received: " + tag);
        }
        // row_offers_cell builds OffersHeaderBindingImpl, while row_offers_header builds
        // HeaderBindingImpl. The class with "OffersHeader" in its name therefore serves the cell
        // layout, not the header layout.
        case  LAYOUT_ROWOFFERSCELL: {
          if ("layout/row_offers_cell_0".equals(tag)) {
            return new OffersHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_offers_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOFFERSHEADER: {
          if ("layout/row_offers_header_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_offers_header is invalid. Received: " + tag);
        }
        // row_po_card_detail_cell builds PromoOfferDetailBindingImpl, and row_po_category_cell in
        // the next case builds PoCategoryBindingImpl.
        case  LAYOUT_ROWPOCARDDETAILCELL: {
          if ("layout/row_po_card_detail_cell_0".equals(tag)) {
            return new PromoOfferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_po_card_detail_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOCATEGORYCELL: {
          if ("layout/row_po_category_cell_0".equals(tag)) {
            return new PoCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_po_category_cell is invalid. Received: " + tag);
        }
        // row_po_deal_card_detail_cell builds DealOfferBindingImpl, and its _new variant builds
        // DealOfferBindingNewImpl. That class has a capital N, unlike ProductsDealsBindingnewImpl
        // above.
        case  LAYOUT_ROWPODEALCARDDETAILCELL: {
          if ("layout/row_po_deal_card_detail_cell_0".equals(tag)) {
            return new DealOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_po_deal_card_detail_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODEALCARDDETAILCELLNEW: {
          if ("layout/row_po_deal_card_detail_cell_new_0".equals(tag)) {
            return new DealOfferBindingNewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_po_deal_card_detail_cell_new is invalid. Received: " + tag);
        }
        // row_po_deal_offer_header_cell builds DealProductGroupBindingImpl, and
        // row_po_deal_offer_row_cell in the next case builds DealProductListBindingImpl.
        case  LAYOUT_ROWPODEALOFFERHEADERCELL: {
          if ("layout/row_po_deal_offer_header_cell_0".equals(tag)) {
            return new DealProductGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_po_deal_offer_header_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODEALOFFERROWCELL: {
          if ("layout/row_po_deal_offer_row_cell_0".equals(tag)) {
            return new DealProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_po_deal_offer_row_cell is invalid. Received: " + tag);
        }
        // row_product_cell builds ProductBindingImpl, and row_sort_by_cell in the next case builds
        // SortProductBindingImpl.
        case  LAYOUT_ROWPRODUCTCELL: {
          if ("layout/row_product_cell_0".equals(tag)) {
            return new ProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSORTBYCELL: {
          if ("layout/row_sort_by_cell_0".equals(tag)) {
            return new SortProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sort_by_cell is invalid. Received: " + tag);
        }
        // row_view_restaurant builds RestaurantBindingImpl and row_view_search_restaurant builds
        // RestaurantSearchBindingImpl. Both are separate from ActivityRestaurantBindingImpl and
        // ActivitySearchRestaurantBindingImpl, which the activity layouts use.
        case  LAYOUT_ROWVIEWRESTAURANT: {
          if ("layout/row_view_restaurant_0".equals(tag)) {
            return new RestaurantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_view_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVIEWSEARCHRESTAURANT: {
          if ("layout/row_view_search_restaurant_0".equals(tag)) {
            return new RestaurantSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_view_search_restaurant is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUP: {
          if ("layout/signup_0".equals(tag)) {
            return new SignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup is invalid. Received: " + tag);
        }
        // Last case, internal number 59. A layout given a constant and a table entry but no case
        // here would leave the switch without a match and return null.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, or for a number with no case. A
    // known layout with a case never gets here, since each case returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated with several root views passed as an array. Null or empty input
   * returns null. Otherwise it runs the same id lookup and tag check as the single-view version,
   * but reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here before any indexing means an empty array never reaches views[0], so it cannot
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-unknown rule as the single-view overload. An unknown
    // id falls through to return null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null first element makes getTag throw NullPointerException,
      // and later elements are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so once the tag check passes, control goes on to return null.
      // For a known layout this overload therefore either throws the RuntimeException above for an
      // untagged first view or returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root view tag such as "layout/signup_0"
   * into R.layout.signup. Returns 0 for null or for any string not in the table, including a name
   * without the suffix such as "layout/signup".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means a null call never touches InnerLayoutIdLookup, so it does not
    // trigger that class's initialization either.
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup here runs its static initializer. The 59-entry
    // map is therefore built on the first non-null call, not when DataBinderMapperImpl itself
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for an unknown tag
    // would unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable number into its name through InnerBrLookup. Example: 13 gives "model"
   * and 0 gives "_all". Numbers outside 0 to 28, negatives included, give null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the further mappers the framework should also consult; here there is exactly one, the
   * mapper from the androidx data binding base adapters library. Each call creates a new list and
   * a new instance, and the list is sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by number. Because the table lives in a nested class, it is
   * built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Holds 29 entries with keys 0 to 28 and no gaps, so the capacity passed in matches the count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Key 0 is "_all"; the other names follow in alphabetical order from 1 to 28. Keys are put
      // in ascending order, so each put lands at the end of SparseArray's sorted key array.
      sKeys.put(0, "_all");
      sKeys.put(1, "cartfootermodel");
      sKeys.put(2, "cartviewmodel");
      sKeys.put(3, "deal_model_list");
      sKeys.put(4, "dealproductgroup");
      sKeys.put(5, "dealproductlist");
      sKeys.put(6, "exploremodel");
      sKeys.put(7, "exploreviewmodel");
      sKeys.put(8, "filterdetails");
      sKeys.put(9, "filterexploresubCatdetails");
      sKeys.put(10, "filtermasterdetails");
      sKeys.put(11, "homedisplaymodel");
      sKeys.put(12, "homescreenviewmodel");
      sKeys.put(13, "model");
      sKeys.put(14, "nearmeviewmodel");
      sKeys.put(15, "nearmodel");
      sKeys.put(16, "nearmodelmore");
      sKeys.put(17, "notificationviewmodel");
      sKeys.put(18, "offersheadermodel");
      sKeys.put(19, "orderdetailsmodel");
      sKeys.put(20, "pocategorymodel");
      sKeys.put(21, "premier_product_list");
      sKeys.put(22, "premieroffermodel");
      sKeys.put(23, "productdetails");
      sKeys.put(24, "productmodel");
      sKeys.put(25, "restaurantviewmodel");
      sKeys.put(26, "settingviewmodel");
      sKeys.put(27, "sortproductdetails");
      sKeys.put(28, "subcategorydetails");
    }
  }

  /**
   * Maps tag strings to R.layout resource ids and backs getLayoutId. Its 59 keys are the same
   * strings the single-view getDataBinder cases compare against. Its values are the same resource
   * ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so a tag can be followed to a resource id here
   * and then to its internal number there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 59 is the initial capacity handed to HashMap, not a size limit. With the default load
     * factor the map may resize while the puts below run, which changes no lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", and each value is the
      // R.layout field with that same name.
      sKeys.put("layout/activity_add_card_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_add_card);
      sKeys.put("layout/activity_card_detail_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_card_detail);
      sKeys.put("layout/activity_chat_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_chat);
      sKeys.put("layout/activity_choose_delivery_add_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_choose_delivery_add);
      sKeys.put("layout/activity_confirm_delivery_address_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_confirm_delivery_address);
      sKeys.put("layout/activity_deal_offer_detail_vc_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_deal_offer_detail_vc);
      sKeys.put("layout/activity_explore_detail_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_explore_detail);
      sKeys.put("layout/activity_home_screen_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_home_screen);
      sKeys.put("layout/activity_order_detail_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_order_detail);
      sKeys.put("layout/activity_premier_offer_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_premier_offer);
      sKeys.put("layout/activity_profile_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_profile);
      sKeys.put("layout/activity_restaurant_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_restaurant);
      sKeys.put("layout/activity_search_restaurant_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_search_restaurant);
      sKeys.put("layout/activity_your_orders_0", com.example.tridentmacbookpro.pickmelocals.R.layout.activity_your_orders);
      sKeys.put("layout/confirm_delivery_address_toolbar_0", com.example.tridentmacbookpro.pickmelocals.R.layout.confirm_delivery_address_toolbar);
      sKeys.put("layout/content_choose_delivery_0", com.example.tridentmacbookpro.pickmelocals.R.layout.content_choose_delivery);
      sKeys.put("layout/content_confirm_delivery_add_0", com.example.tridentmacbookpro.pickmelocals.R.layout.content_confirm_delivery_add);
      sKeys.put("layout/content_deal_offer_detail_0", com.example.tridentmacbookpro.pickmelocals.R.layout.content_deal_offer_detail);
      sKeys.put("layout/content_explore_0", com.example.tridentmacbookpro.pickmelocals.R.layout.content_explore);
      sKeys.put("layout/content_explore_detail_0", com.example.tridentmacbookpro.pickmelocals.R.layout.content_explore_detail);
      sKeys.put("layout/content_premier_offer_0", com.example.tridentmacbookpro.pickmelocals.R.layout.content_premier_offer);
      sKeys.put("layout/explore_detail_toolbar_0", com.example.tridentmacbookpro.pickmelocals.R.layout.explore_detail_toolbar);
      sKeys.put("layout/explore_toolbar_0", com.example.tridentmacbookpro.pickmelocals.R.layout.explore_toolbar);
      sKeys.put("layout/fragment_cart_main_0", com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_cart_main);
      sKeys.put("layout/fragment_explore_0", com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_explore);
      sKeys.put("layout/fragment_near_me_0", com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_near_me);
      sKeys.put("layout/fragment_notification_0", com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_notification);
      sKeys.put("layout/fragment_settings_0", com.example.tridentmacbookpro.pickmelocals.R.layout.fragment_settings);
      sKeys.put("layout/order_content_0", com.example.tridentmacbookpro.pickmelocals.R.layout.order_content);
      sKeys.put("layout/po_deal_offer_toolbar_0", com.example.tridentmacbookpro.pickmelocals.R.layout.po_deal_offer_toolbar);
      sKeys.put("layout/po_toolbar_0", com.example.tridentmacbookpro.pickmelocals.R.layout.po_toolbar);
      sKeys.put("layout/row_cart_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_cart_cell);
      sKeys.put("layout/row_cart_footer_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_cart_footer);
      sKeys.put("layout/row_category_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_category_cell);
      sKeys.put("layout/row_category_cell_with_more_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_category_cell_with_more);
      sKeys.put("layout/row_explore_category_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_explore_category_cell);
      sKeys.put("layout/row_explore_detail_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_explore_detail);
      sKeys.put("layout/row_explore_detail_section_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_explore_detail_section);
      sKeys.put("layout/row_filter_by_detail_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_filter_by_detail);
      sKeys.put("layout/row_filter_by_detail_explore_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_filter_by_detail_explore);
      sKeys.put("layout/row_filter_by_master_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_filter_by_master);
      sKeys.put("layout/row_home_card_detail_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_card_detail_cell);
      sKeys.put("layout/row_home_card_detail_cell_new_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_card_detail_cell_new);
      sKeys.put("layout/row_home_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_cell);
      sKeys.put("layout/row_home_display_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_home_display_cell);
      sKeys.put("layout/row_offers_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_offers_cell);
      sKeys.put("layout/row_offers_header_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_offers_header);
      sKeys.put("layout/row_po_card_detail_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_card_detail_cell);
      sKeys.put("layout/row_po_category_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_category_cell);
      sKeys.put("layout/row_po_deal_card_detail_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_card_detail_cell);
      sKeys.put("layout/row_po_deal_card_detail_cell_new_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_card_detail_cell_new);
      sKeys.put("layout/row_po_deal_offer_header_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_offer_header_cell);
      sKeys.put("layout/row_po_deal_offer_row_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_po_deal_offer_row_cell);
      sKeys.put("layout/row_product_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_product_cell);
      sKeys.put("layout/row_sort_by_cell_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_sort_by_cell);
      sKeys.put("layout/row_view_restaurant_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_view_restaurant);
      sKeys.put("layout/row_view_search_restaurant_0", com.example.tridentmacbookpro.pickmelocals.R.layout.row_view_search_restaurant);
      sKeys.put("layout/signup_0", com.example.tridentmacbookpro.pickmelocals.R.layout.signup);
      // Last entry. Its tag is also the one checked by the LAYOUT_TOOLBAR case, internal number
      // 59.
      sKeys.put("layout/toolbar_0", com.example.tridentmacbookpro.pickmelocals.R.layout.toolbar);
    }
  }
}
