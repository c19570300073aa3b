/*
 * Holds layout ids as public static ints for views and adapters to read. Initialisers are either
 * integer literals in the letter series or references to R.layout. Those references are written
 * through the import or with the full com.seltatix.apps.stock.R name, and both name the same
 * class. Values are set in textual order when the class is first initialised. No initialiser reads
 * another field here, so moving declarations changes nothing. No field is final, so none can serve
 * as a switch case label, and the many names that copy one R.layout entry are each their own
 * variable.
 */
package app.resources2;

import com.seltatix.apps.stock.R;

public abstract class LayoutIds {

    /**
     * The Big series has one field per letter from A to Z plus a 0 and a 1 variant each. All are
     * literals written here rather than read from R.layout, so a change to R.layout leaves them as
     * they are.
     */
    public static int layoutIdBigA = 2131558462;

    public static int layoutIdBigA0 = 2131558565;

    public static int layoutIdBigA1 = 2131558771;

    public static int layoutIdBigB = 2131558463;

    public static int layoutIdBigB0 = 2131558566;

    public static int layoutIdBigB1 = 2131558772;

    public static int layoutIdBigC = 2131558464;

    public static int layoutIdBigC0 = 2131558567;

    public static int layoutIdBigC1 = 2131558774;

    public static int layoutIdBigD = 2131558473;

    public static int layoutIdBigD0 = 2131558568;

    public static int layoutIdBigD1 = 2131558775;

    public static int layoutIdBigE = 2131558477;

    public static int layoutIdBigE0 = 2131558569;

    public static int layoutIdBigE1 = 2131558777;

    public static int layoutIdBigF = 2131558481;

    public static int layoutIdBigF0 = 2131558570;

    public static int layoutIdBigF1 = 2131558778;

    public static int layoutIdBigG = 2131558482;

    public static int layoutIdBigG0 = 2131558571;

    public static int layoutIdBigG1 = 2131558779;

    public static int layoutIdBigH = 2131558483;

    public static int layoutIdBigH0 = 2131558572;

    public static int layoutIdBigH1 = 2131558780;

    public static int layoutIdBigI = 2131558484;

    public static int layoutIdBigI0 = 2131558573;

    public static int layoutIdBigI1 = 2131558781;

    public static int layoutIdBigJ = 2131558485;

    public static int layoutIdBigJ0 = 2131558574;

    public static int layoutIdBigJ1 = 2131558782;

    public static int layoutIdBigK = 2131558486;

    public static int layoutIdBigK0 = 2131558575;

    public static int layoutIdBigK1 = 2131558783;

    public static int layoutIdBigL = 2131558487;

    public static int layoutIdBigL0 = 2131558576;

    public static int layoutIdBigL1 = 2131558786;

    public static int layoutIdBigM = 2131558492;

    public static int layoutIdBigM0 = 2131558577;

    public static int layoutIdBigM1 = 2131558787;

    public static int layoutIdBigN = 2131558493;

    public static int layoutIdBigN0 = 2131558578;

    public static int layoutIdBigN1 = 2131558788;

    public static int layoutIdBigO = 2131558494;

    public static int layoutIdBigO0 = 2131558579;

    public static int layoutIdBigO1 = 2131558789;

    public static int layoutIdBigP = 2131558496;

    public static int layoutIdBigP0 = 2131558582;

    public static int layoutIdBigP1 = 2131558791;

    public static int layoutIdBigQ = 2131558497;

    public static int layoutIdBigQ0 = 2131558583;

    public static int layoutIdBigQ1 = 2131558792;

    public static int layoutIdBigR = 2131558498;

    public static int layoutIdBigR0 = 2131558584;

    public static int layoutIdBigR1 = 2131558793;

    public static int layoutIdBigS = 2131558500;

    public static int layoutIdBigS0 = 2131558585;

    public static int layoutIdBigS1 = 2131558794;

    public static int layoutIdBigT = 2131558513;

    public static int layoutIdBigT0 = 2131558586;

    public static int layoutIdBigT1 = 2131558795;

    public static int layoutIdBigU = 2131558529;

    public static int layoutIdBigU0 = 2131558587;

    public static int layoutIdBigU1 = 2131558796;

    public static int layoutIdBigV = 2131558530;

    public static int layoutIdBigV0 = 2131558588;

    public static int layoutIdBigV1 = 2131558797;

    public static int layoutIdBigW = 2131558532;

    public static int layoutIdBigW0 = 2131558589;

    public static int layoutIdBigW1 = 2131558798;

    public static int layoutIdBigX = 2131558533;

    public static int layoutIdBigX0 = 2131558590;

    public static int layoutIdBigX1 = 2131558802;

    public static int layoutIdBigY = 2131558535;

    public static int layoutIdBigY0 = 2131558591;

    public static int layoutIdBigY1 = 2131558806;

    public static int layoutIdBigZ = 2131558537;

    public static int layoutIdBigZ0 = 2131558592;

    public static int layoutIdBigZ1 = 2131558814;

    /**
     * The plain letter series runs A to Z. Letters up to T carry suffixes 0, 1 and 2, while U to Z
     * stop at suffix 1. Code that names layoutIdU2 or any later letter with a 2 will not compile.
     */
    public static int layoutIdA = 2131558428;

    public static int layoutIdA0 = 2131558538;

    public static int layoutIdA1 = 2131558593;

    public static int layoutIdA2 = 2131558815;

    public static int layoutIdB = 2131558429;

    public static int layoutIdB0 = 2131558539;

    public static int layoutIdB1 = 2131558594;

    public static int layoutIdB2 = 2131558816;

    public static int layoutIdC = 2131558430;

    public static int layoutIdC0 = 2131558540;

    public static int layoutIdC1 = 2131558595;

    public static int layoutIdC2 = 2131558817;

    public static int layoutIdD = 2131558431;

    public static int layoutIdD0 = 2131558541;

    public static int layoutIdD1 = 2131558596;

    public static int layoutIdD2 = 2131558818;

    public static int layoutIdE = 2131558432;

    public static int layoutIdE0 = 2131558542;

    public static int layoutIdE1 = 2131558597;

    public static int layoutIdE2 = 2131558819;

    public static int layoutIdF = 2131558433;

    public static int layoutIdF0 = 2131558543;

    public static int layoutIdF1 = 2131558598;

    public static int layoutIdF2 = 2131558820;

    public static int layoutIdG = 2131558434;

    public static int layoutIdG0 = 2131558544;

    public static int layoutIdG1 = 2131558599;

    public static int layoutIdG2 = 2131558821;

    public static int layoutIdH = 2131558435;

    public static int layoutIdH0 = 2131558545;

    public static int layoutIdH1 = 2131558600;

    public static int layoutIdH2 = 2131558822;

    public static int layoutIdI = 2131558436;

    public static int layoutIdI0 = 2131558546;

    public static int layoutIdI1 = 2131558601;

    public static int layoutIdI2 = 2131558823;

    public static int layoutIdJ = 2131558437;

    public static int layoutIdJ0 = 2131558547;

    public static int layoutIdJ1 = 2131558602;

    public static int layoutIdJ2 = 2131558825;

    public static int layoutIdK = 2131558438;

    public static int layoutIdK0 = 2131558548;

    public static int layoutIdK1 = 2131558603;

    public static int layoutIdK2 = 2131558826;

    public static int layoutIdL = 2131558439;

    public static int layoutIdL0 = 2131558549;

    public static int layoutIdL1 = 2131558604;

    public static int layoutIdL2 = 2131558827;

    public static int layoutIdM = 2131558440;

    public static int layoutIdM0 = 2131558550;

    public static int layoutIdM1 = 2131558605;

    public static int layoutIdM2 = 2131558828;

    public static int layoutIdN = 2131558443;

    public static int layoutIdN0 = 2131558551;

    public static int layoutIdN1 = 2131558614;

    public static int layoutIdN2 = 2131558829;

    public static int layoutIdO = 2131558444;

    public static int layoutIdO0 = 2131558552;

    public static int layoutIdO1 = 2131558690;

    public static int layoutIdO2 = 2131558831;

    public static int layoutIdP = 2131558445;

    public static int layoutIdP0 = 2131558553;

    public static int layoutIdP1 = 2131558723;

    public static int layoutIdP2 = 2131558832;

    public static int layoutIdQ = 2131558446;

    public static int layoutIdQ0 = 2131558554;

    public static int layoutIdQ1 = 2131558739;

    public static int layoutIdQ2 = 2131558833;

    public static int layoutIdR = 2131558447;

    public static int layoutIdR0 = 2131558555;

    public static int layoutIdR1 = 2131558741;

    public static int layoutIdR2 = 2131558834;

    /**
     * layoutIdS is followed by a block of named fields before the series resumes at layoutIdS0.
     */
    public static int layoutIdS = 2131558448;
    // sign-in, sign-up, age verification and app review screens
    public static int profileItemViewValue = R.layout.profile_item_view_value;
    public static int authLayoutId = R.layout.auth_form;
    /**
     * orderTotal and order_total_view both read order_total_view. Each is a separate copy, so
     * reassigning orderTotal leaves order_total_view holding the R.layout value.
     */
    public static int orderTotal = com.seltatix.apps.stock.R.layout.order_total_view;
    public static int offerItemA = com.seltatix.apps.stock.R.layout.offer_item_a;
    public static int favoriteStoreForm = com.seltatix.apps.stock.R.layout.favorite_store_form;
    public static int storeSelectionForm = com.seltatix.apps.stock.R.layout.store_selection_form;
    public static int basketOrderDetails = com.seltatix.apps.stock.R.layout.basket_order_details;
    public static int menuScreen = com.seltatix.apps.stock.R.layout.menu_screen;
    public static int menuSheet = com.seltatix.apps.stock.R.layout.menu_sheet;
    public static int orderDetails = com.seltatix.apps.stock.R.layout.order_details;
    public static int fragmentWashFeatures = com.seltatix.apps.stock.R.layout.fragment_wash_features;
    /**
     * favoriteStoreSelection reads favorite_store_selection. That is a different entry from
     * favorite_store_selection_view, which both favorite_store_selection_view and
     * favoriteStoreSelectionView copy.
     */
    public static int favoriteStoreSelection = com.seltatix.apps.stock.R.layout.favorite_store_selection;
    public static int modifierCategory = com.seltatix.apps.stock.R.layout.modifier_category;
    public static int fuelStationList = com.seltatix.apps.stock.R.layout.fuel_station_list;
    public static int fragmentFuelHome = R.layout.fragment_fuel_home;
    public static int row_basket_recommendation = com.seltatix.apps.stock.R.layout.row_basket_recommendation;
    public static int favorite_store_selection_view = com.seltatix.apps.stock.R.layout.favorite_store_selection_view;
    /**
     * fragment_order_detail and orderDetail share one entry, so code testing an id against either
     * name matches the other too.
     */
    public static int fragment_order_detail = com.seltatix.apps.stock.R.layout.fragment_order_detail;
    public static int orderDetail = com.seltatix.apps.stock.R.layout.fragment_order_detail;
    public static int row_reorder_order_view = com.seltatix.apps.stock.R.layout.row_reorder_order_view;
    /**
     * dataRow duplicates row_basket_recommendation from a few lines up, and both are read through
     * the full package name.
     */
    public static int dataRow = com.seltatix.apps.stock.R.layout.row_basket_recommendation;
    public static int order_total_view = com.seltatix.apps.stock.R.layout.order_total_view;
    public static int checkout_user_layout = com.seltatix.apps.stock.R.layout.checkout_user_layout;
    public static int favoriteStoreSelectionView = R.layout.favorite_store_selection_view;

    /**
     * The letter series resumes here after the named block; layoutIdS0 to layoutIdS2 belong with
     * layoutIdS above.
     */
    public static int layoutIdS0 = 2131558556;

    public static int layoutIdS1 = 2131558742;

    public static int layoutIdS2 = 2131558836;

    public static int layoutIdT = 2131558449;

    /**
     * The only letter-series field read from R.layout instead of a literal. layoutIdT0 takes
     * fragment_handoff_selection's value at class initialisation, so it follows that entry while
     * its neighbours stay fixed.
     */
    public static int layoutIdT0 = R.layout.fragment_handoff_selection;

    public static int layoutIdT1 = 2131558743;

    public static int layoutIdT2 = 2131558838;

    public static int layoutIdU = 2131558450;

    public static int layoutIdU0 = 2131558558;

    public static int layoutIdU1 = 2131558744;

    public static int layoutIdV = 2131558451;

    public static int layoutIdV0 = 2131558560;

    public static int layoutIdV1 = 2131558762;

    public static int layoutIdW = 2131558452;

    public static int layoutIdW0 = 2131558561;

    public static int layoutIdW1 = 2131558766;

    public static int layoutIdX = 2131558453;

    public static int layoutIdX0 = 2131558562;

    public static int layoutIdX1 = 2131558767;

    public static int layoutIdY = 2131558454;

    public static int layoutIdY0 = 2131558563;

    public static int layoutIdY1 = 2131558768;

    public static int layoutIdZ = 2131558461;

    public static int layoutIdZ0 = 2131558564;

    public static int layoutIdZ1 = 2131558770;

    // Named members the view bindings read, valued from the app R class.
    public static int fuelItem = R.layout.fuel_item;
    /**
     * These fields read R.layout through the import. If a layout is removed from R.layout, this
     * class fails to compile at that reference.
     */
    public static int actionButtons = R.layout.action_buttons;
    public static int actionRow = R.layout.action_row;
    public static int badge = R.layout.badge;
    public static int buttonGrid = R.layout.button_grid;
    public static int buttonRow = R.layout.button_row;
    // product list and product page (menu)
    public static int fragmentProductList = R.layout.fragment_product_list;
    public static int disclaimerItem = R.layout.disclaimer_item;
    public static int modifierSummaryItem = R.layout.modifier_summary_item;
    public static int menuCategoryItem = R.layout.menu_category_item;
    public static int caption = R.layout.caption;
    public static int cardAction = R.layout.card_action;
    public static int cardItem = R.layout.card_item;
    public static int cartItem = R.layout.cart_item;
    public static int checkboxRow = R.layout.checkbox_row;
    public static int checkout = R.layout.checkout;
    public static int constraintBarrier = R.layout.constraint_barrier;
    public static int containerPair = R.layout.container_pair;
    public static int detailPanel = R.layout.detail_panel;
    public static int detailScreen = R.layout.detail_screen;
    public static int dualLabel = R.layout.dual_label;
    public static int fragmentContainerLayout = R.layout.fragment_container_layout;
    public static int frameIconText = R.layout.frame_icon_text;
    public static int fragment_fuel_instructions = R.layout.fragment_fuel_instructions;
    public static int frameImageText = R.layout.frame_image_text;
    public static int guidelineText = R.layout.guideline_text;
    public static int header = R.layout.header;
    public static int iconDetailsItem = R.layout.icon_details_item;
    public static int iconTextItem = R.layout.icon_text_item;
    public static int iconTextPairLayoutId = R.layout.icon_text_pair_layout;
    public static int image = R.layout.image;
    public static int imageIconLayoutId = R.layout.image_icon_layout;
    public static int imageRow = R.layout.image_row;
    public static int imageText = R.layout.image_text;
    /**
     * imageTextButton reads image_text_button2, so its field name and entry name differ; search by
     * the entry name to find where it comes from.
     */
    public static int imageTextButton = R.layout.image_text_button2;
    public static int infoCard = R.layout.info_card;
    public static int itemDetails = R.layout.item_details;
    public static int itemRow = R.layout.item_row;
    public static int itemRow2 = R.layout.item_row2;
    public static int labelledIcon = R.layout.labelled_icon;
    public static int list = R.layout.list;
    public static int listContainer = R.layout.list_container;
    public static int listItemText = R.layout.list_item_text;
    public static int materialCard = R.layout.material_card;
    public static int multiCard = R.layout.multi_card;
    public static int optionRow = R.layout.option_row;
    public static int orderFooter = R.layout.order_footer;
    public static int orderItem = R.layout.order_item;
    public static int orderList = R.layout.order_list;
    // orders page (OrderFragment, its recent orders tab, adding a favourite order)
    public static int fragment_orders = R.layout.tab_pager3;
    public static int fragmentOrderList = R.layout.list_container;
    public static int fragmentChooseFavoriteOrder = R.layout.fragment_choose_favorite_order;
    public static int orderOptions = R.layout.order_options;
    public static int orderStatus = R.layout.order_status;
    public static int orderSummary = R.layout.order_summary;
    public static int orderSummary2 = R.layout.order_summary2;
    public static int productCard = R.layout.product_card;
    public static int productCard3 = R.layout.product_card3;
    public static int productCardExtended = R.layout.product_card_extended;
    public static int productList = R.layout.product_list;
    public static int profileHeaderLayoutId = R.layout.profile_header_layout;
    public static int quadTextLayoutId = R.layout.quad_text_layout;
    public static int receipt = R.layout.receipt;
    public static int recyclerCard = R.layout.recycler_card;
    public static int recyclerContainer = R.layout.recycler_container;
    /**
     * recyclerList reads recycler_list2, while recyclerList3 reads recycler_list3; recyclerView,
     * recyclerContainer and recyclerPanel each read their own entry.
     */
    public static int recyclerList = R.layout.recycler_list2;
    public static int recyclerList3 = R.layout.recycler_list3;
    public static int recyclerPanel = R.layout.recycler_panel;
    public static int recyclerPanelLayoutId = R.layout.recycler_panel_layout;
    public static int recyclerView = R.layout.recycler_view;
    public static int screenDetail = R.layout.screen_detail;
    public static int scrollContent = R.layout.scroll_content;
    public static int scrollDetails = R.layout.scroll_details;
    public static int settingsForm = R.layout.settings_form;
    public static int summaryRow = R.layout.summary_row;
    public static int tabPagerLayoutId = R.layout.tab_pager_layout;
    public static int textImageLayoutId = R.layout.text_image_layout;
    public static int textOnly = R.layout.text_only;
    public static int textPairItem = R.layout.text_pair_item;
    public static int threeText = R.layout.three_text;
    public static int threeTextRow = R.layout.three_text_row;
    public static int thumbnailCard = R.layout.thumbnail_card;
    public static int timelineItem = R.layout.timeline_item;
    public static int title = R.layout.title;
    public static int titleButton = R.layout.title_button;
    public static int titleSubtitle = R.layout.title_subtitle;
    public static int toggleItem = R.layout.toggle_item;
    public static int toggleOption = R.layout.toggle_option;
    public static int twoText = R.layout.two_text;
    public static int twoTextGroupLayoutId = R.layout.two_text_group_layout;
    public static int animatedStatus = R.layout.animated_status;
    public static int fuelButtons = R.layout.fuel_buttons;
    public static int fuelActions = R.layout.fuel_actions;
    public static int cardImageText = R.layout.card_image_text;
    public static int cardItemLayoutId = R.layout.card_item_layout;
    public static int cardRowLayoutId = R.layout.card_row_layout;
    /**
     * checkBoxText, editForm and editTextAction are also read, under other names, by the three
     * pref row fields near the end of the class.
     */
    public static int checkBoxText = R.layout.check_box_text;
    public static int checkoutForm = R.layout.checkout_form;
    public static int content = R.layout.content;
    public static int editForm = R.layout.edit_form;
    public static int editTextAction = R.layout.edit_text_action;
    public static int inputFieldLayoutId = R.layout.input_field_layout;
    public static int textInput = R.layout.text_input;
    public static int includeSummary = R.layout.include_summary;
    public static int checkoutForm2 = R.layout.checkout_form2;
    public static int itemCard = R.layout.item_card;
    /**
     * Each of these six fields copies an entry that a snake_case field further down also reads.
     * listCard, summary, lottieAnimation, tabbedScreen, formInput and viewRecommendations match
     * row_favorite_order_view, row_order_product, reward_program_header_item,
     * fragment_rewards_program, row_checkout_guest and basket_recommendation_view, in that order.
     */
    public static int listCard = R.layout.row_favorite_order_view;
    public static int summary = R.layout.row_order_product;
    public static int lottieAnimation = R.layout.reward_program_header_item;
    public static int tabbedScreen = R.layout.fragment_rewards_program;
    public static int formInput = R.layout.row_checkout_guest;
    public static int viewRecommendations = R.layout.basket_recommendation_view;
    /**
     * emptyState reads empty_state2. The empty-row fields below, row_no_favorite_orders,
     * item_no_history and row_no_order, read separate entries.
     */
    public static int emptyState = R.layout.empty_state2;
    public static int listScreen = R.layout.list_screen;
    public static int refreshRecycler = R.layout.refresh_recycler;
    public static int refreshableList = R.layout.refreshable_list;
    /**
     * choiceButtonLayout and questionItemLayout read the eaiv_ entries; their field names drop
     * that prefix.
     */
    public static int choiceButtonLayout = R.layout.eaiv_choice_button;
    public static int questionItemLayout = R.layout.eaiv_question_item;
    public static int row_start_new_order = R.layout.row_start_new_order;
    public static int row_no_favorite_orders = R.layout.row_no_favorite_orders;
    public static int item_no_history = R.layout.item_no_history;
    public static int row_no_order = R.layout.row_no_order;
    /**
     * These snake_case fields use the entry name as the field name. Their camelCase partners
     * higher up hold the same values as separate variables.
     */
    public static int row_favorite_order_view = R.layout.row_favorite_order_view;
    public static int row_order_product = R.layout.row_order_product;
    public static int reward_program_header_item = R.layout.reward_program_header_item;
    public static int row_checkout_guest = R.layout.row_checkout_guest;
    public static int fragment_rewards_program = R.layout.fragment_rewards_program;
    public static int basket_recommendation_view = R.layout.basket_recommendation_view;
    public static int activityOtpEntry = R.layout.activity_otp_entry;
    public static int activityOtp = R.layout.activity_otp;
    public static int autocompleteOverlay = R.layout.autocomplete_overlay;
    public static int storeHoursRow = R.layout.store_hours_row;
    public static int drawerScreen = R.layout.drawer_screen;
    public static int fragmentDashboardHome = R.layout.fragment_dashboard_home;
    // debug panel shared-prefs rows (app/prefs/PrefsAdapter view types)
    public static int prefBooleanItem = R.layout.check_box_text;
    public static int prefNumberItem = R.layout.edit_text_action;
    public static int prefTextItem = R.layout.edit_form;

    // basket (layout/fragment_temp_empty_basket.xml)
    public static int fragment_temp_empty_basket = R.layout.fragment_temp_empty_basket;

    // checkout payment list rows (CreditCardListAdapter)
    public static int addPaymentMethodItem = R.layout.add_payment_method_item;
    public static int addCardSpaceItem = R.layout.add_card_space_item;
    // the dashboard's order page (layout/fragment_order_home.xml)
    public static int fragment_order_home = R.layout.fragment_order_home;

    // pay at pump (views/fuel/FuelFragment)
    public static int fragmentFuel = R.layout.fragment_fuel;
}
