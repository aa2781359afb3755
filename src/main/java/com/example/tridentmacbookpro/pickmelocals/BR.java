package com.example.tridentmacbookpro.pickmelocals;

/**
 * Variable and property ids for data binding. setVariable matches against these, and 0 (_all)
 * means "every property changed". The impl's field handlers only react to that id.
 */
public class BR {
  public static final int _all = 0;

  public static final int cartfootermodel = 1;

  public static final int cartviewmodel = 2;

  public static final int deal_model_list = 3;

  public static final int dealproductgroup = 4;

  public static final int dealproductlist = 5;

  public static final int exploremodel = 6;

  public static final int exploreviewmodel = 7;

  public static final int filterdetails = 8;

  public static final int filterexploresubCatdetails = 9;

  public static final int filtermasterdetails = 10;

  public static final int homedisplaymodel = 11;

  public static final int homescreenviewmodel = 12;

  /**
   * The id ActivityAddCardBindingImpl.setVariable accepts for its AddCardViewModel.
   */
  public static final int model = 13;

  public static final int nearmeviewmodel = 14;

  public static final int nearmodel = 15;

  public static final int nearmodelmore = 16;

  public static final int notificationviewmodel = 17;

  public static final int offersheadermodel = 18;

  public static final int orderdetailsmodel = 19;

  public static final int pocategorymodel = 20;

  public static final int premier_product_list = 21;

  public static final int premieroffermodel = 22;

  public static final int productdetails = 23;

  public static final int productmodel = 24;

  public static final int restaurantviewmodel = 25;

  public static final int settingviewmodel = 26;

  public static final int sortproductdetails = 27;

  public static final int subcategorydetails = 28;

  /**
   * Ids 29 and up are appended after the sorted names so the literal ids in the code stay valid.
   * The variable of activity_choose_delivery_add.
   */
  public static final int chooseDeliveryViewModel = 29;

  /**
   * The name SettingsActivity binds its SettingsViewModel under; fragment_settings takes it as
   * well as settingviewmodel.
   */
  public static final int settingsView = 30;
}
