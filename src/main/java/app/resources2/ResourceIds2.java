/*
 * Gathers integer ids as public static int fields so other code can name string resources, and
 * through modifierName and modifierCost two view ids, from one class. Some fields copy an R.string
 * or R.id value during class initialization; the rest are fixed int literals that never consult R.
 * There are no methods and no logic: a caller simply reads a field. Because no field is final, any
 * code can reassign one, and every later reader then gets the new number rather than the one
 * written here.
 */
package app.resources2;

/**
 * Abstract with no declared constructor, so nothing creates it with new and every member is
 * reached statically. Since the fields are not final, javac treats none as a compile-time
 * constant: readers fetch the live field value, and no field can serve as a switch case label. The
 * first read of any field initializes the class, running all initializers top to bottom, the R
 * reads included.
 */
public abstract class ResourceIds2
{
    // start-order errors (app.dashboard.NavEventHandler, values/strings_dashboard.xml)
    public static int storeNotAvailableMessage = com.seltatix.apps.stock.R.string.store_not_available_message;
    /**
     * An initializer that names R copies the number the resource build generated for that name, so
     * it follows renumbering with no edit here, and a removed or renamed resource stops this line
     * from compiling instead of failing at run time. The copy happens once, at class
     * initialization; later changes to the field are not undone by re-reading R.
     */
    public static int startOrderErrorTitle = com.seltatix.apps.stock.R.string.start_order_error_title;
    public static int startOrderErrorMessage = com.seltatix.apps.stock.R.string.start_order_error_message;
    public static int startOrderErrorPositive = com.seltatix.apps.stock.R.string.start_order_error_positive;
    public static int startOrderErrorNegative = com.seltatix.apps.stock.R.string.start_order_error_negative;
    // fuel screens (views/fuel/FuelViewModel2, values/strings_fuelwash.xml)
    public static int fuel_discount = com.seltatix.apps.stock.R.string.fuel_discount;
    /**
     * Fields in this group repeat their resource names exactly in snake_case, while groups such as
     * the dashboard one below use camelCase names that differ from the resource; when tracing a
     * field to its XML, go by the name on the right-hand side, not the field name.
     */
    public static int fuel_instructions_title = com.seltatix.apps.stock.R.string.fuel_instructions_title;
    public static int fuel_instructions_station_text = com.seltatix.apps.stock.R.string.fuel_instructions_station_text;
    public static int fuel_instructions_station_highlight = com.seltatix.apps.stock.R.string.fuel_instructions_station_highlight;
    public static int fuel_confirm_dialog_title = com.seltatix.apps.stock.R.string.fuel_confirm_dialog_title;
    public static int fuel_confirm_dialog_confirm = com.seltatix.apps.stock.R.string.fuel_confirm_dialog_confirm;
    public static int fuel_confirm_dialog_cancel = com.seltatix.apps.stock.R.string.fuel_confirm_dialog_cancel;
    public static int fuel_error_dialog_title = com.seltatix.apps.stock.R.string.fuel_error_dialog_title;
    public static int fuel_error_dialog_button = com.seltatix.apps.stock.R.string.fuel_error_dialog_button;
    public static int fuel_error_dialog_secondary_button = com.seltatix.apps.stock.R.string.fuel_error_dialog_secondary_button;
    /**
     * The error and timeout dialogs each take their own title, button and secondary button
     * resources, so rewording one dialog's buttons leaves the other's untouched; the six fields
     * are independent of each other.
     */
    public static int fuel_timeout_dialog_title = com.seltatix.apps.stock.R.string.fuel_timeout_dialog_title;
    public static int fuel_timeout_dialog_button = com.seltatix.apps.stock.R.string.fuel_timeout_dialog_button;
    public static int fuel_timeout_dialog_secondary_button = com.seltatix.apps.stock.R.string.fuel_timeout_dialog_secondary_button;
    // dashboard home (views/dashboard/DashboardHomeFragment, values/strings_dashboard.xml)
    public static int ageVerificationTitle = com.seltatix.apps.stock.R.string.home_age_verification_title;
    /**
     * These field names drop the home_ prefix of their resources: orderTileEmptyMessage reads
     * home_order_tile_empty_message, and eaivVerifiedTitle reads home_eaiv_verified_title with the
     * eaiv part kept as it stands.
     */
    public static int ageVerificationSubtitle = com.seltatix.apps.stock.R.string.home_age_verification_subtitle;
    public static int eaivVerifiedTitle = com.seltatix.apps.stock.R.string.home_eaiv_verified_title;
    public static int eaivVerifiedSubtitle = com.seltatix.apps.stock.R.string.home_eaiv_verified_subtitle;
    public static int orderTileTitle = com.seltatix.apps.stock.R.string.home_order_tile_title;
    public static int orderTileAction = com.seltatix.apps.stock.R.string.home_order_tile_action;
    public static int orderTileEmptyMessage = com.seltatix.apps.stock.R.string.home_order_tile_empty_message;
    public static int orderTileEmptyAction = com.seltatix.apps.stock.R.string.home_order_tile_empty_action;
    public static int rewardsTileTitle = com.seltatix.apps.stock.R.string.home_rewards_tile_title;
    public static int rewardsTileAction = com.seltatix.apps.stock.R.string.home_rewards_tile_action;
    // core utilities' strings (pinned in values/public.xml, defined in values/strings_core.xml)
    public static int deliveryShortLabel = 2132019200;
    /**
     * Unlike the fields above, these 25 literals do not read R; they climb by exactly one per
     * field in declaration order, from deliveryShortLabel at 2132019200 to washTierThreeCode at
     * 2132019224. For example curbsideLabel is seventh, so it holds 2132019200 + 6 = 2132019206. A
     * field added here needs a literal equal to the id its string is pinned to, and nothing in
     * this class checks that the two agree.
     */
    public static int pickupShortLabel = 2132019201;
    public static int defaultShortLabel = 2132019202;
    public static int deliveryLabel = 2132019203;
    public static int dispatchLabel = 2132019204;
    public static int pickupLabel = 2132019205;
    public static int curbsideLabel = 2132019206;
    public static int driveThruLabel = 2132019207;
    public static int defaultModeLabel = 2132019208;
    public static int countPlaceholder = 2132019209;
    public static int drawerCardContentDescription = 2132019210;
    public static int debugPanelTitle = 2132019211;
    public static int sharedPrefsTitle = 2132019212;
    public static int productPriceFormat = 2132019213;
    public static int productCalorieRangeFormat = 2132019214;
    public static int productCaloriesFormat = 2132019215;
    /**
     * The wash tiers take three fields each, name, description and code, in that order, so in this
     * block tier n's name holds 2132019216 + 3 × (n − 1): tier two gives 2132019219 and tier three
     * 2132019222, matching washTierTwoName and washTierThreeName.
     */
    public static int washTierOneName = 2132019216;
    public static int washTierOneDescription = 2132019217;
    public static int washTierOneCode = 2132019218;
    public static int washTierTwoName = 2132019219;
    public static int washTierTwoDescription = 2132019220;
    public static int washTierTwoCode = 2132019221;
    public static int washTierThreeName = 2132019222;
    public static int washTierThreeDescription = 2132019223;
    public static int washTierThreeCode = 2132019224;

    /**
     * resIdLowerA and resIdLowerB are bare literals with no resource name beside them, so the
     * number is the only link to what they identify; renaming the field is invisible to a lookup,
     * while changing the number changes the id every reader gets.
     */
    public static int resIdLowerA = 2132017152;
    public static int resIdLowerB = 2132017154;
    
    /**
     * Within each lowercase letter the digit fields rise with the digit even where declaration
     * order differs: resIdLowerA0 comes after A8 in the source yet holds 2132017423, below A1 at
     * 2132017621 and A8 at 2132018713. Source order never changes values here, since each
     * initializer is a standalone literal.
     */
    public static int resIdLowerA1 = 2132017621;
    public static int resIdLowerA2 = 2132017795;
    public static int resIdLowerA3 = 2132017912;
    public static int resIdLowerA4 = 2132018208;
    public static int resIdLowerA5 = 2132018308;
    public static int resIdLowerA6 = 2132018494;
    public static int resIdLowerA7 = 2132018628;
    public static int resIdLowerA8 = 2132018713;
    public static int resIdLowerA0 = 2132017423;
    
    /**
     * Read by digit rather than by letter, the lowercase fields form strictly rising runs: all the
     * 0 fields from resIdLowerA0 to resIdLowerZ0 go from 2132017423 up to 2132017501, all the 1
     * fields from 2132017621 to 2132017712, and so on to digit 8, each run lying wholly above the
     * previous one.
     */
    public static int resIdLowerB0 = 2132017424;
    public static int resIdLowerB1 = 2132017622;
    public static int resIdLowerB2 = 2132017796;
    public static int resIdLowerB3 = 2132017913;
    public static int resIdLowerB4 = 2132018209;
    public static int resIdLowerB5 = 2132018309;
    public static int resIdLowerB6 = 2132018495;
    public static int resIdLowerB7 = 2132018629;
    public static int resIdLowerB8 = 2132018714;
    
    public static int resIdLowerC = 2132017163;
    
    /**
     * Because the source groups these fields by letter while their numbers rise by digit first,
     * neighbours in the source are far apart in value: resIdLowerC1 at 2132017623 follows
     * resIdLowerC at 2132017163 here, but in value it sits between resIdLowerB1 (2132017622) and
     * resIdLowerD1 (2132017627).
     */
    public static int resIdLowerC1 = 2132017623;
    public static int resIdLowerC2 = 2132017797;
    public static int resIdLowerC3 = 2132017915;
    public static int resIdLowerC4 = 2132018210;
    public static int resIdLowerC5 = 2132018310;
    public static int resIdLowerC6 = 2132018497;
    public static int resIdLowerC7 = 2132018630;
    public static int resIdLowerC8 = 2132018715;
    public static int resIdLowerC0 = 2132017425;
    
    public static int resIdLowerD = 2132017195;
    
    public static int resIdLowerD0 = 2132017426;
    public static int resIdLowerD1 = 2132017627;
    public static int resIdLowerD2 = 2132017798;
    public static int resIdLowerD3 = 2132017917;
    public static int resIdLowerD4 = 2132018211;
    public static int resIdLowerD5 = 2132018311;
    public static int resIdLowerD6 = 2132018498;
    public static int resIdLowerD7 = 2132018631;
    public static int resIdLowerD8 = 2132018719;
    
    public static int resIdLowerE = 2132017197;
    
    public static int resIdLowerE0 = 2132017435;
    public static int resIdLowerE1 = 2132017630;
    public static int resIdLowerE2 = 2132017799;
    public static int resIdLowerE3 = 2132017919;
    public static int resIdLowerE4 = 2132018212;
    public static int resIdLowerE5 = 2132018312;
    public static int resIdLowerE6 = 2132018499;
    public static int resIdLowerE7 = 2132018632;
    public static int resIdLowerE8 = 2132018720;
    
    public static int resIdLowerF = 2132017198;
    
    public static int resIdLowerF0 = 2132017445;
    public static int resIdLowerF1 = 2132017631;
    public static int resIdLowerF2 = 2132017801;
    public static int resIdLowerF3 = 2132017970;
    public static int resIdLowerF4 = 2132018213;
    public static int resIdLowerF5 = 2132018315;
    public static int resIdLowerF6 = 2132018504;
    public static int resIdLowerF7 = 2132018633;
    public static int resIdLowerF8 = 2132018721;
    
    public static int resIdLowerG = 2132017199;
    
    public static int resIdLowerG0 = 2132017446;
    public static int resIdLowerG1 = 2132017654;
    public static int resIdLowerG2 = 2132017802;
    public static int resIdLowerG3 = 2132018009;
    public static int resIdLowerG4 = 2132018214;
    public static int resIdLowerG5 = 2132018325;
    public static int resIdLowerG6 = 2132018505;
    /**
     * resIdLowerG8 is declared before G7, as are J8 and K8 further down; the order has no effect,
     * because static initializers that assign plain literals do not depend on each other, and G7
     * still holds the smaller number, 2132018634 against 2132018722.
     */
    public static int resIdLowerG8 = 2132018722;
    public static int resIdLowerG7 = 2132018634;
    
    public static int resIdLowerH = 2132017200;
    
    public static int resIdLowerH0 = 2132017447;
    public static int resIdLowerH1 = 2132017656;
    public static int resIdLowerH2 = 2132017806;
    public static int resIdLowerH3 = 2132018010;
    public static int resIdLowerH4 = 2132018215;
    public static int resIdLowerH5 = 2132018326;
    public static int resIdLowerH6 = 2132018506;
    public static int resIdLowerH7 = 2132018635;
    public static int resIdLowerH8 = 2132018723;
    
    public static int resIdLowerI = 2132017216;
    
    public static int resIdLowerI0 = 2132017448;
    public static int resIdLowerI1 = 2132017657;
    public static int resIdLowerI2 = 2132017811;
    public static int resIdLowerI3 = 2132018011;
    public static int resIdLowerI4 = 2132018216;
    public static int resIdLowerI5 = 2132018327;
    public static int resIdLowerI6 = 2132018508;
    public static int resIdLowerI7 = 2132018636;
    public static int resIdLowerI8 = 2132018724;
    
    public static int resIdLowerJ = 2132017217;
    
    public static int resIdLowerJ0 = 2132017449;
    public static int resIdLowerJ1 = 2132017658;
    public static int resIdLowerJ2 = 2132017812;
    public static int resIdLowerJ3 = 2132018012;
    public static int resIdLowerJ4 = 2132018217;
    public static int resIdLowerJ5 = 2132018328;
    public static int resIdLowerJ6 = 2132018509;
    public static int resIdLowerJ8 = 2132018726;
    public static int resIdLowerJ7 = 2132018637;
    
    public static int resIdLowerK = 2132017230;
    
    public static int resIdLowerK0 = 2132017450;
    public static int resIdLowerK1 = 2132017660;
    public static int resIdLowerK2 = 2132017820;
    public static int resIdLowerK3 = 2132018013;
    public static int resIdLowerK4 = 2132018222;
    public static int resIdLowerK5 = 2132018329;
    public static int resIdLowerK6 = 2132018510;
    public static int resIdLowerK8 = 2132018728;
    public static int resIdLowerK7 = 2132018638;
    
    public static int resIdLowerL = 2132017232;
    
    public static int resIdLowerL0 = 2132017457;
    public static int resIdLowerL1 = 2132017661;
    public static int resIdLowerL2 = 2132017823;
    public static int resIdLowerL3 = 2132018014;
    public static int resIdLowerL4 = 2132018236;
    public static int resIdLowerL5 = 2132018330;
    public static int resIdLowerL6 = 2132018514;
    public static int resIdLowerL7 = 2132018639;
    public static int resIdLowerL8 = 2132018729;
    
    public static int resIdLowerM = 2132017233;
    
    public static int resIdLowerM0 = 2132017458;
    public static int resIdLowerM1 = 2132017674;
    public static int resIdLowerM2 = 2132017824;
    public static int resIdLowerM3 = 2132018015;
    public static int resIdLowerM4 = 2132018237;
    public static int resIdLowerM5 = 2132018333;
    public static int resIdLowerM6 = 2132018515;
    public static int resIdLowerM7 = 2132018640;
    public static int resIdLowerM8 = 2132018730;
    
    public static int resIdLowerN = 2132017234;
    
    /**
     * Since each digit run rises strictly and sits above the one before, no two lowercase fields
     * share a value. For example resIdLowerN0 (2132017459) lies between resIdLowerM0 (2132017458)
     * and resIdLowerO0 (2132017465) and matches no other literal in this file; a new literal that
     * broke this order could give two names the same id.
     */
    public static int resIdLowerN0 = 2132017459;
    public static int resIdLowerN1 = 2132017679;
    public static int resIdLowerN2 = 2132017826;
    public static int resIdLowerN3 = 2132018033;
    public static int resIdLowerN4 = 2132018238;
    public static int resIdLowerN5 = 2132018336;
    public static int resIdLowerN6 = 2132018516;
    public static int resIdLowerN7 = 2132018643;
    public static int resIdLowerN8 = 2132018731;
    
    public static int resIdLowerO = 2132017235;
    
    public static int resIdLowerO0 = 2132017465;
    public static int resIdLowerO1 = 2132017680;
    public static int resIdLowerO2 = 2132017831;
    public static int resIdLowerO3 = 2132018069;
    public static int resIdLowerO4 = 2132018239;
    public static int resIdLowerO5 = 2132018345;
    public static int resIdLowerO6 = 2132018518;
    public static int resIdLowerO7 = 2132018648;
    public static int resIdLowerO8 = 2132018732;
    
    public static int resIdLowerP = 2132017236;
    
    public static int resIdLowerP0 = 2132017466;
    public static int resIdLowerP1 = 2132017689;
    public static int resIdLowerP2 = 2132017832;
    public static int resIdLowerP3 = 2132018078;
    public static int resIdLowerP4 = 2132018256;
    public static int resIdLowerP5 = 2132018352;
    public static int resIdLowerP6 = 2132018519;
    public static int resIdLowerP7 = 2132018659;
    public static int resIdLowerP8 = 2132018738;
    
    public static int resIdLowerQ = 2132017237;
    
    public static int resIdLowerQ0 = 2132017471;
    public static int resIdLowerQ1 = 2132017691;
    public static int resIdLowerQ2 = 2132017833;
    public static int resIdLowerQ3 = 2132018080;
    public static int resIdLowerQ4 = 2132018257;
    public static int resIdLowerQ5 = 2132018355;
    public static int resIdLowerQ6 = 2132018520;
    public static int resIdLowerQ7 = 2132018663;
    public static int resIdLowerQ8 = 2132018740;
    
    public static int resIdLowerR = 2132017238;
    public static int resIdLowerR0 = 2132017475;
    public static int resIdLowerR1 = 2132017696;
    public static int resIdLowerR2 = 2132017834;
    public static int resIdLowerR3 = 2132018081;
    public static int resIdLowerR4 = 2132018258;
    public static int resIdLowerR5 = 2132018356;
    public static int resIdLowerR6 = 2132018522;
    public static int resIdLowerR7 = 2132018664;
    public static int resIdLowerR8 = 2132018741;
    
    public static int resIdLowerS = 2132017239;
    
    public static int resIdLowerS0 = 2132017476;
    public static int resIdLowerS1 = 2132017697;
    public static int resIdLowerS2 = 2132017835;
    public static int resIdLowerS3 = 2132018082;
    public static int resIdLowerS4 = 2132018259;
    public static int resIdLowerS5 = 2132018367;
    public static int resIdLowerS6 = 2132018523;
    public static int resIdLowerS7 = 2132018670;
    public static int resIdLowerS8 = 2132018742;
    
    public static int resIdLowerT = 2132017240;
    
    public static int resIdLowerT0 = 2132017477;
    public static int resIdLowerT1 = 2132017698;
    public static int resIdLowerT2 = 2132017836;
    public static int resIdLowerT3 = 2132018084;
    public static int resIdLowerT4 = 2132018260;
    public static int resIdLowerT5 = 2132018368;
    public static int resIdLowerT6 = 2132018524;
    public static int resIdLowerT7 = 2132018671;
    public static int resIdLowerT8 = 2132018743;
    
    public static int resIdLowerU = 2132017241;
    
    public static int resIdLowerU0 = 2132017479;
    public static int resIdLowerU1 = 2132017700;
    public static int resIdLowerU2 = 2132017838;
    public static int resIdLowerU3 = 2132018088;
    public static int resIdLowerU4 = 2132018261;
    /**
     * resIdLowerU5 jumps to 2132018420 from resIdLowerT5 at 2132018368, and no literal in this
     * file holds a number in between; the digit-5 run still rises, ending at resIdLowerZ5 with
     * 2132018426.
     */
    public static int resIdLowerU5 = 2132018420;
    public static int resIdLowerU6 = 2132018525;
    public static int resIdLowerU7 = 2132018672;
    public static int resIdLowerU8 = 2132018744;
    
    public static int resIdLowerV = 2132017242;
    
    public static int resIdLowerV0 = 2132017493;
    public static int resIdLowerV1 = 2132017701;
    public static int resIdLowerV2 = 2132017843;
    public static int resIdLowerV3 = 2132018091;
    public static int resIdLowerV4 = 2132018262;
    public static int resIdLowerV5 = 2132018421;
    public static int resIdLowerV6 = 2132018526;
    public static int resIdLowerV7 = 2132018673;
    public static int resIdLowerV8 = 2132018745;
    
    public static int resIdLowerW = 2132017243;
    
    public static int resIdLowerW0 = 2132017494;
    public static int resIdLowerW1 = 2132017702;
    public static int resIdLowerW2 = 2132017844;
    public static int resIdLowerW3 = 2132018092;
    public static int resIdLowerW4 = 2132018263;
    public static int resIdLowerW5 = 2132018422;
    public static int resIdLowerW6 = 2132018527;
    public static int resIdLowerW7 = 2132018674;
    public static int resIdLowerW8 = 2132018751;
    
    public static int resIdLowerX = 2132017244;
    
    public static int resIdLowerX0 = 2132017495;
    public static int resIdLowerX1 = 2132017705;
    public static int resIdLowerX2 = 2132017845;
    public static int resIdLowerX3 = 2132018093;
    public static int resIdLowerX4 = 2132018264;
    public static int resIdLowerX5 = 2132018423;
    public static int resIdLowerX6 = 2132018528;
    public static int resIdLowerX7 = 2132018675;
    public static int resIdLowerX8 = 2132018752;
    
    public static int resIdLowerY = 2132017248;
    
    public static int resIdLowerY0 = 2132017500;
    public static int resIdLowerY1 = 2132017706;
    public static int resIdLowerY2 = 2132017846;
    public static int resIdLowerY3 = 2132018094;
    public static int resIdLowerY4 = 2132018265;
    public static int resIdLowerY5 = 2132018424;
    public static int resIdLowerY6 = 2132018549;
    public static int resIdLowerY7 = 2132018676;
    public static int resIdLowerY8 = 2132018754;
    
    public static int resIdLowerZ = 2132017249;
    
    public static int resIdLowerZ0 = 2132017501;
    public static int resIdLowerZ1 = 2132017712;
    public static int resIdLowerZ2 = 2132017847;
    public static int resIdLowerZ3 = 2132018095;
        public static int resIdLowerZ4 = 2132018266;
    public static int resIdLowerZ5 = 2132018426;
    public static int resIdLowerZ6 = 2132018562;
    public static int resIdLowerZ7 = 2132018677;
    /**
     * resIdLowerZ8, at 2132018755, is the largest lowercase value; resIdUpperA8 at 2132018757 is
     * the next literal above it.
     */
    public static int resIdLowerZ8 = 2132018755;
    
    
    
    
    /**
     * The uppercase base row spans 2132017250 to 2132017422 in alphabetical order, starting one
     * above resIdLowerZ, and resIdLowerA0 at 2132017423 continues right after resIdUpperZ.
     * Throughout, the numbers climb as lowercase base row, uppercase base row, lowercase digit-0
     * run, uppercase row 0, lowercase digit-1 run, and so on through 8.
     */
    public static int resIdUpperA = 2132017250;
    public static int resIdUpperB = 2132017267;
    public static int resIdUpperC = 2132017268;
    public static int resIdUpperD = 2132017269;
    public static int resIdUpperE = 2132017270;
    public static int resIdUpperF = 2132017281;
    public static int resIdUpperG = 2132017286;
    public static int resIdUpperH = 2132017289;
    public static int resIdUpperI = 2132017293;
    public static int resIdUpperJ = 2132017294;
    public static int resIdUpperK = 2132017295;
    public static int resIdUpperL = 2132017296;
    public static int resIdUpperM = 2132017297;
    /**
     * resIdUpperN jumps to 2132017403 from resIdUpperM at 2132017297; no literal in this file
     * holds a number in that gap, since the lowercase digit-0 run only begins at 2132017423.
     */
    public static int resIdUpperN = 2132017403;
    public static int resIdUpperO = 2132017410;
    public static int resIdUpperP = 2132017411;
    public static int resIdUpperQ = 2132017412;
    public static int resIdUpperR = 2132017413;
    public static int resIdUpperS = 2132017414;
    public static int resIdUpperT = 2132017416;
    public static int resIdUpperU = 2132017417;
    public static int resIdUpperV = 2132017418;
    public static int resIdUpperW = 2132017419;
    public static int resIdUpperX = 2132017420;
    public static int resIdUpperY = 2132017421;
    public static int resIdUpperZ = 2132017422;
    
    
    
    
    /**
     * Uppercase row 0 is declared in two pieces, A0 to M0 here and N0 to Z0 after the block of
     * R-based fields that follows, yet it forms one rising run from 2132017502 to 2132017620; the
     * fields in between do not affect these numbers.
     */
    public static int resIdUpperA0 = 2132017502;
    public static int resIdUpperB0 = 2132017504;
    public static int resIdUpperC0 = 2132017506;
    public static int resIdUpperD0 = 2132017507;
    public static int resIdUpperE0 = 2132017508;
    public static int resIdUpperF0 = 2132017509;
    public static int resIdUpperG0 = 2132017510;
    public static int resIdUpperH0 = 2132017513;
    public static int resIdUpperI0 = 2132017514;
    public static int resIdUpperJ0 = 2132017515;
    public static int resIdUpperK0 = 2132017516;
    public static int resIdUpperL0 = 2132017517;
    public static int resIdUpperM0 = 2132017518;
    // sign-in, sign-up, age verification and app review screens
    public static int birthDateHint = com.seltatix.apps.stock.R.string.profile_birth_date_hint;
    /**
     * Fields here drop the profile_ prefix of their resources and are declared in alphabetical
     * order of field name, from birthDateHint to phoneHint.
     */
    public static int emailHint = com.seltatix.apps.stock.R.string.profile_email_hint;
    public static int firstNameHint = com.seltatix.apps.stock.R.string.profile_first_name_hint;
    public static int invalidBirthDateError = com.seltatix.apps.stock.R.string.profile_invalid_birth_date_error;
    public static int invalidEmailError = com.seltatix.apps.stock.R.string.profile_invalid_email_error;
    public static int invalidPhoneError = com.seltatix.apps.stock.R.string.profile_invalid_phone_error;
    public static int lastNameHint = com.seltatix.apps.stock.R.string.profile_last_name_hint;
    public static int phoneHint = com.seltatix.apps.stock.R.string.profile_phone_hint;
    // complete profile (values/completeprofile7.xml)
    public static int profileCompleteHeader = com.seltatix.apps.stock.R.string.complete_profile_done_header;
    /**
     * The three completion fields read complete_profile_done_ resources, so the done part of the
     * name appears only on the resource side, not in the field names.
     */
    public static int profileCompleteMessage = com.seltatix.apps.stock.R.string.complete_profile_done_message;
    public static int profileCompleteButton = com.seltatix.apps.stock.R.string.complete_profile_done_button;
    /**
     * From city_state_zip to noTipLabel the fields read resources such as checkout_, fuel_,
     * handoff_, asap_, scheduled_, wash_ and order_ strings although they follow the
     * complete-profile heading; placement in this file has no effect on any value.
     */
    public static int city_state_zip = com.seltatix.apps.stock.R.string.city_state_zip;
    public static int customTipLabel = com.seltatix.apps.stock.R.string.checkout_custom_tip_label;
    public static int tipPercentageFormat = com.seltatix.apps.stock.R.string.checkout_tip_percentage_format;
    /**
     * fuelDiscountAmount and fuelDiscountAmountPlural, further down, are two separate R.string ids
     * rather than one quantity-string resource, so choosing the singular or plural text is up to
     * whoever reads them.
     */
    public static int fuelDiscountAmount = com.seltatix.apps.stock.R.string.fuel_discount_amount;
    public static int fuelDiscountSuffix = com.seltatix.apps.stock.R.string.fuel_discount_suffix;
    public static int fuelDiscountExpiry = com.seltatix.apps.stock.R.string.fuel_discount_expiry;
    public static int fuelDiscountMemberLabel = com.seltatix.apps.stock.R.string.fuel_discount_member_label;
    /**
     * orderModeAndTimeFormat reads handoff_mode_and_time, a resource name without the format
     * wording the field name carries.
     */
    public static int orderModeAndTimeFormat = com.seltatix.apps.stock.R.string.handoff_mode_and_time;
    public static int fuelDiscountWelcomeLabel = com.seltatix.apps.stock.R.string.fuel_discount_welcome_label;
    public static int fuelDiscountWelcomeSuffix = com.seltatix.apps.stock.R.string.fuel_discount_welcome_suffix;
    public static int product_content_description = com.seltatix.apps.stock.R.string.product_content_description;
    public static int asapDeliveryTitle = com.seltatix.apps.stock.R.string.asap_delivery_title;
    public static int asapReadyTimeRangeFormat = com.seltatix.apps.stock.R.string.asap_ready_time_range_format;
    public static int scheduledPickupTitle = com.seltatix.apps.stock.R.string.scheduled_pickup_title;
    /**
     * washCodeExpiryFormat here and washCodeExpiration in the wash code group read different
     * resources, wash_code_expiry_format and wash_code_expiration, so editing one string does not
     * change the other.
     */
    public static int washCodeExpiryFormat = com.seltatix.apps.stock.R.string.wash_code_expiry_format;
    public static int washCodeDetails = com.seltatix.apps.stock.R.string.wash_code_details;
    public static int washCodeDate = com.seltatix.apps.stock.R.string.wash_code_date;
    public static int washDescriptionFormat = com.seltatix.apps.stock.R.string.wash_description_format;
    public static int scheduledReadyTimeFormat = com.seltatix.apps.stock.R.string.scheduled_ready_time_format;
    public static int scheduledDeliveryTitle = com.seltatix.apps.stock.R.string.scheduled_delivery_title;
    public static int asapPickupTitle = com.seltatix.apps.stock.R.string.asap_pickup_title;
    public static int orderNumberFormat = com.seltatix.apps.stock.R.string.order_number_format;
    public static int fuelDiscountAmountPlural = com.seltatix.apps.stock.R.string.fuel_discount_amount_plural;
    public static int fuelDiscountPrefix = com.seltatix.apps.stock.R.string.fuel_discount_prefix;
    public static int noTipLabel = com.seltatix.apps.stock.R.string.checkout_no_tip_label;
    /**
     * resIdUpperN0 at 2132017521 resumes row 0 after resIdUpperM0 at 2132017518; resIdUpperZ0 at
     * 2132017620 ends one below resIdLowerA1 at 2132017621.
     */
    public static int resIdUpperN0 = 2132017521;
    public static int resIdUpperO0 = 2132017522;
    public static int resIdUpperP0 = 2132017523;
    public static int resIdUpperQ0 = 2132017524;
    public static int resIdUpperR0 = 2132017525;
    public static int resIdUpperS0 = 2132017526;
    public static int resIdUpperT0 = 2132017527;
    public static int resIdUpperU0 = 2132017586;
    public static int resIdUpperV0 = 2132017597;
    public static int resIdUpperW0 = 2132017608;
    public static int resIdUpperX0 = 2132017609;
    public static int resIdUpperY0 = 2132017617;
    public static int resIdUpperZ0 = 2132017620;
    
    
    
    
    /**
     * Uppercase row 1 starts at 2132017713, one above resIdLowerZ1 (2132017712), and ends at
     * resIdUpperZ1 with 2132017794, one below resIdLowerA2 (2132017795), so it fills the span
     * between the lowercase digit-1 and digit-2 runs.
     */
    public static int resIdUpperA1 = 2132017713;
    public static int resIdUpperB1 = 2132017716;
    public static int resIdUpperC1 = 2132017722;
    public static int resIdUpperD1 = 2132017723;
    public static int resIdUpperE1 = 2132017726;
    public static int resIdUpperF1 = 2132017729;
    public static int resIdUpperG1 = 2132017730;
    public static int resIdUpperH1 = 2132017747;
    public static int resIdUpperI1 = 2132017748;
    public static int resIdUpperJ1 = 2132017751;
    public static int resIdUpperK1 = 2132017752;
    public static int resIdUpperL1 = 2132017754;
    public static int resIdUpperM1 = 2132017755;
    public static int resIdUpperN1 = 2132017757;
    public static int resIdUpperO1 = 2132017762;
    public static int resIdUpperP1 = 2132017763;
    public static int resIdUpperQ1 = 2132017781;
    public static int resIdUpperR1 = 2132017782;
    public static int resIdUpperS1 = 2132017783;
    public static int resIdUpperT1 = 2132017785;
    public static int resIdUpperU1 = 2132017786;
    public static int resIdUpperV1 = 2132017787;
    public static int resIdUpperW1 = 2132017788;
    public static int resIdUpperX1 = 2132017791;
    public static int resIdUpperY1 = 2132017793;
    public static int resIdUpperZ1 = 2132017794;
    
    
    
    
    /**
     * Row 2 runs from 2132017848, just above resIdLowerZ2 at 2132017847, to 2132017911, just below
     * resIdLowerA3 at 2132017912; its first seven letters take consecutive numbers, A2 to G2
     * holding 2132017848 to 2132017854.
     */
    public static int resIdUpperA2 = 2132017848;
    public static int resIdUpperB2 = 2132017849;
    public static int resIdUpperC2 = 2132017850;
    public static int resIdUpperD2 = 2132017851;
    public static int resIdUpperE2 = 2132017852;
    public static int resIdUpperF2 = 2132017853;
    public static int resIdUpperG2 = 2132017854;
    public static int resIdUpperH2 = 2132017856;
    public static int resIdUpperI2 = 2132017857;
    public static int resIdUpperJ2 = 2132017858;
    public static int resIdUpperK2 = 2132017860;
    public static int resIdUpperL2 = 2132017861;
    public static int resIdUpperM2 = 2132017862;
    public static int resIdUpperN2 = 2132017869;
    public static int resIdUpperO2 = 2132017870;
    public static int resIdUpperP2 = 2132017871;
    public static int resIdUpperQ2 = 2132017875;
    public static int resIdUpperR2 = 2132017876;
    public static int resIdUpperS2 = 2132017880;
    public static int resIdUpperT2 = 2132017883;
    public static int resIdUpperU2 = 2132017884;
    public static int resIdUpperV2 = 2132017885;
    public static int resIdUpperW2 = 2132017902;
    public static int resIdUpperX2 = 2132017903;
    public static int resIdUpperY2 = 2132017910;
    public static int resIdUpperZ2 = 2132017911;
    
    
    
    
    /**
     * Row 3 starts at 2132018096, one above resIdLowerZ3, and jumps from resIdUpperF3 (2132018101)
     * to resIdUpperG3 (2132018165); it ends at 2132018207, one below resIdLowerA4 at 2132018208.
     */
    public static int resIdUpperA3 = 2132018096;
    public static int resIdUpperB3 = 2132018097;
    public static int resIdUpperC3 = 2132018098;
    public static int resIdUpperD3 = 2132018099;
    public static int resIdUpperE3 = 2132018100;
    public static int resIdUpperF3 = 2132018101;
    public static int resIdUpperG3 = 2132018165;
    public static int resIdUpperH3 = 2132018169;
    public static int resIdUpperI3 = 2132018172;
    public static int resIdUpperJ3 = 2132018179;
    public static int resIdUpperK3 = 2132018180;
    public static int resIdUpperL3 = 2132018181;
    public static int resIdUpperM3 = 2132018182;
    public static int resIdUpperN3 = 2132018189;
    public static int resIdUpperO3 = 2132018190;
    public static int resIdUpperP3 = 2132018191;
    public static int resIdUpperQ3 = 2132018192;
    public static int resIdUpperR3 = 2132018194;
    public static int resIdUpperS3 = 2132018200;
    public static int resIdUpperT3 = 2132018201;
    public static int resIdUpperU3 = 2132018202;
    public static int resIdUpperV3 = 2132018203;
    public static int resIdUpperW3 = 2132018204;
    public static int resIdUpperX3 = 2132018205;
    public static int resIdUpperY3 = 2132018206;
    public static int resIdUpperZ3 = 2132018207;
    
    
    
    
    /**
     * Row 4 spans 2132018267 to 2132018300; the next literal above it is resIdLowerA5 at
     * 2132018308, so the numbers 2132018301 to 2132018307 belong to no field in this file.
     */
    public static int resIdUpperA4 = 2132018267;
    public static int resIdUpperB4 = 2132018270;
    public static int resIdUpperC4 = 2132018271;
    public static int resIdUpperD4 = 2132018273;
    public static int resIdUpperE4 = 2132018274;
    public static int resIdUpperF4 = 2132018275;
    public static int resIdUpperG4 = 2132018276;
    public static int resIdUpperH4 = 2132018278;
    public static int resIdUpperI4 = 2132018279;
    public static int resIdUpperJ4 = 2132018281;
    public static int resIdUpperK4 = 2132018282;
    public static int resIdUpperL4 = 2132018283;
    public static int resIdUpperM4 = 2132018284;
    public static int resIdUpperN4 = 2132018285;
    public static int resIdUpperO4 = 2132018286;
    public static int resIdUpperP4 = 2132018287;
    public static int resIdUpperQ4 = 2132018288;
    public static int resIdUpperR4 = 2132018289;
    public static int resIdUpperS4 = 2132018290;
    public static int resIdUpperT4 = 2132018291;
    public static int resIdUpperU4 = 2132018293;
    public static int resIdUpperV4 = 2132018294;
    public static int resIdUpperW4 = 2132018295;
    public static int resIdUpperX4 = 2132018296;
    public static int resIdUpperY4 = 2132018297;
    public static int resIdUpperZ4 = 2132018300;
    
    
    
    
    /**
     * Row 5 starts at 2132018427, one above resIdLowerZ5 (2132018426), and jumps from resIdUpperM5
     * at 2132018452 to resIdUpperN5 at 2132018471 before closing at 2132018493, one below
     * resIdLowerA6.
     */
    public static int resIdUpperA5 = 2132018427;
    public static int resIdUpperB5 = 2132018428;
    public static int resIdUpperC5 = 2132018429;
    public static int resIdUpperD5 = 2132018430;
    public static int resIdUpperE5 = 2132018431;
    public static int resIdUpperF5 = 2132018432;
    public static int resIdUpperG5 = 2132018438;
    public static int resIdUpperH5 = 2132018446;
    public static int resIdUpperI5 = 2132018447;
    public static int resIdUpperJ5 = 2132018448;
    public static int resIdUpperK5 = 2132018450;
    public static int resIdUpperL5 = 2132018451;
    public static int resIdUpperM5 = 2132018452;
    public static int resIdUpperN5 = 2132018471;
    public static int resIdUpperO5 = 2132018472;
    public static int resIdUpperP5 = 2132018473;
    public static int resIdUpperQ5 = 2132018476;
    public static int resIdUpperR5 = 2132018477;
    public static int resIdUpperS5 = 2132018480;
    public static int resIdUpperT5 = 2132018481;
    public static int resIdUpperU5 = 2132018483;
    public static int resIdUpperV5 = 2132018484;
    public static int resIdUpperW5 = 2132018485;
    public static int resIdUpperX5 = 2132018486;
    public static int resIdUpperY5 = 2132018492;
    public static int resIdUpperZ5 = 2132018493;
    
    
    
    
    /**
     * Row 6 begins at 2132018563, right after resIdLowerZ6 at 2132018562; its spacing is uneven at
     * the start, resIdUpperB6 lying eleven above A6 at 2132018574, and it ends at 2132018627 just
     * below resIdLowerA7.
     */
    public static int resIdUpperA6 = 2132018563;
    public static int resIdUpperB6 = 2132018574;
    public static int resIdUpperC6 = 2132018576;
    public static int resIdUpperD6 = 2132018590;
    public static int resIdUpperE6 = 2132018596;
    public static int resIdUpperF6 = 2132018601;
    public static int resIdUpperG6 = 2132018602;
    public static int resIdUpperH6 = 2132018603;
    public static int resIdUpperI6 = 2132018604;
    public static int resIdUpperJ6 = 2132018605;
    public static int resIdUpperK6 = 2132018606;
    public static int resIdUpperL6 = 2132018609;
    public static int resIdUpperM6 = 2132018611;
    public static int resIdUpperN6 = 2132018612;
    public static int resIdUpperO6 = 2132018613;
    public static int resIdUpperP6 = 2132018615;
    public static int resIdUpperQ6 = 2132018616;
    public static int resIdUpperR6 = 2132018618;
    public static int resIdUpperS6 = 2132018619;
    public static int resIdUpperT6 = 2132018620;
    public static int resIdUpperU6 = 2132018622;
    public static int resIdUpperV6 = 2132018623;
    public static int resIdUpperW6 = 2132018624;
    public static int resIdUpperX6 = 2132018625;
    public static int resIdUpperY6 = 2132018626;
    public static int resIdUpperZ6 = 2132018627;
    
    
    
    
    /**
     * Row 7 runs from 2132018678 to 2132018711; resIdLowerA8 comes next at 2132018713, leaving
     * 2132018712 unheld by any literal here.
     */
    public static int resIdUpperA7 = 2132018678;
    public static int resIdUpperB7 = 2132018679;
    public static int resIdUpperC7 = 2132018680;
    public static int resIdUpperD7 = 2132018681;
    public static int resIdUpperE7 = 2132018682;
    public static int resIdUpperF7 = 2132018683;
    public static int resIdUpperG7 = 2132018684;
    public static int resIdUpperH7 = 2132018690;
    public static int resIdUpperI7 = 2132018691;
    public static int resIdUpperJ7 = 2132018692;
    public static int resIdUpperK7 = 2132018693;
    public static int resIdUpperL7 = 2132018694;
    public static int resIdUpperM7 = 2132018695;
    public static int resIdUpperN7 = 2132018696;
    public static int resIdUpperO7 = 2132018697;
    public static int resIdUpperP7 = 2132018698;
    public static int resIdUpperQ7 = 2132018699;
    public static int resIdUpperR7 = 2132018700;
    public static int resIdUpperS7 = 2132018701;
    public static int resIdUpperT7 = 2132018702;
    public static int resIdUpperU7 = 2132018703;
    public static int resIdUpperV7 = 2132018704;
    public static int resIdUpperW7 = 2132018705;
    public static int resIdUpperX7 = 2132018709;
    public static int resIdUpperY7 = 2132018710;
    public static int resIdUpperZ7 = 2132018711;
    
    
    
    
    /**
     * Row 8 starts two above resIdLowerZ8, at 2132018757, and rises to resIdUpperZ8 at 2132018802,
     * the largest value among the resIdLower and resIdUpper fields; the host fields and the core
     * block sit higher still.
     */
    public static int resIdUpperA8 = 2132018757;
    public static int resIdUpperB8 = 2132018758;
    public static int resIdUpperC8 = 2132018759;
    public static int resIdUpperD8 = 2132018760;
    public static int resIdUpperE8 = 2132018761;
    public static int resIdUpperF8 = 2132018762;
    public static int resIdUpperG8 = 2132018767;
    public static int resIdUpperH8 = 2132018773;
    public static int resIdUpperI8 = 2132018776;
    public static int resIdUpperJ8 = 2132018782;
    public static int resIdUpperK8 = 2132018783;
    public static int resIdUpperL8 = 2132018784;
    public static int resIdUpperM8 = 2132018786;
    public static int resIdUpperN8 = 2132018787;
    public static int resIdUpperO8 = 2132018788;
    public static int resIdUpperP8 = 2132018789;
    public static int resIdUpperQ8 = 2132018790;
    public static int resIdUpperR8 = 2132018791;
    public static int resIdUpperS8 = 2132018792;
    public static int resIdUpperT8 = 2132018793;
    public static int resIdUpperU8 = 2132018794;
    public static int resIdUpperV8 = 2132018795;
    public static int resIdUpperW8 = 2132018796;
    public static int resIdUpperX8 = 2132018797;
    public static int resIdUpperY8 = 2132018798;
    public static int resIdUpperZ8 = 2132018802;

    /** Host of the app's own backend (string drabelio_host, pinned in values/public.xml). */
    public static int drabelio_host = 2132018944;
    /** Host name of the P97 fuel platform (string p97_host, pinned in values/public.xml). */
    public static int p97_host = 2132018945;
    /**
     * Only this p97 field reads R; drabelio_host and p97_host above are literals at 2132018944 and
     * 2132018945, consecutive with each other, above resIdUpperZ8 (2132018802) and below the core
     * block starting at 2132019200.
     */
    public static int p97_app_name = com.seltatix.apps.stock.R.string.p97_app_name;
    /**
     * Every field from p97_app_name to favorite_store_page_title except questionNumberFormat
     * repeats its resource name letter for letter, so a resource rename has to be carried to the
     * right-hand side here while callers keep using the field name.
     */
    public static int dn_cannot_be_left_blank = com.seltatix.apps.stock.R.string.dn_cannot_be_left_blank;
    public static int dn_invalid_phone_number = com.seltatix.apps.stock.R.string.dn_invalid_phone_number;
    public static int enter_first_name = com.seltatix.apps.stock.R.string.enter_first_name;
    /**
     * last_name_hint reads a different resource from lastNameHint in the profile group, which
     * reads profile_last_name_hint; the two can hold different text.
     */
    public static int last_name_hint = com.seltatix.apps.stock.R.string.last_name_hint;
    public static int dn_please_enter_date = com.seltatix.apps.stock.R.string.dn_please_enter_date;
    public static int dn_under_21 = com.seltatix.apps.stock.R.string.dn_under_21;
    public static int enter_city_hint = com.seltatix.apps.stock.R.string.enter_city_hint;
    public static int dn_invalid_city = com.seltatix.apps.stock.R.string.dn_invalid_city;
    public static int enter_state_hint = com.seltatix.apps.stock.R.string.enter_state_hint;
    public static int dn_invalid_state = com.seltatix.apps.stock.R.string.dn_invalid_state;
    public static int enter_zipcode_hint = com.seltatix.apps.stock.R.string.enter_zipcode_hint;
    public static int dn_invalid_zipcode = com.seltatix.apps.stock.R.string.dn_invalid_zipcode;
    public static int dn_invalid_name = com.seltatix.apps.stock.R.string.dn_invalid_name;
    public static int dn_this_field = com.seltatix.apps.stock.R.string.dn_this_field;
    public static int verify_limit_reached_error = com.seltatix.apps.stock.R.string.verify_limit_reached_error;
    public static int enter_last_4_ssn_hint = com.seltatix.apps.stock.R.string.enter_last_4_ssn_hint;
    public static int enter_address_hint = com.seltatix.apps.stock.R.string.enter_address_hint;
    public static int dn_enter_ssn_or_address = com.seltatix.apps.stock.R.string.dn_enter_ssn_or_address;
    public static int dn_generic_error = com.seltatix.apps.stock.R.string.dn_generic_error;
    /**
     * questionNumberFormat reads eaiv_question_number_format, the one field in this stretch whose
     * name differs from its resource.
     */
    public static int questionNumberFormat = com.seltatix.apps.stock.R.string.eaiv_question_number_format;
    public static int select_favorite_store_title = com.seltatix.apps.stock.R.string.select_favorite_store_title;
    public static int favorite_store_page_title = com.seltatix.apps.stock.R.string.favorite_store_page_title;
    // dashboard greeting by time of day (values/strings_dashboard.xml)
    public static int morningLabel = com.seltatix.apps.stock.R.string.dashboard_morning_label;
    /**
     * These three labels have twins: greetingMorning, greetingAfternoon and greetingEvening in the
     * drawer group read the same resources and so start with equal numbers. The twins are separate
     * non-final fields, so reassigning one leaves its twin with the value read here.
     */
    public static int afternoonLabel = com.seltatix.apps.stock.R.string.dashboard_afternoon_label;
    public static int eveningLabel = com.seltatix.apps.stock.R.string.dashboard_evening_label;
    /**
     * addressFormat reads store_detail_address_format, a string separate from city_state_zip read
     * by the field of that name earlier.
     */
    public static int addressFormat = com.seltatix.apps.stock.R.string.store_detail_address_format;
    public static int changeStoreCancel = com.seltatix.apps.stock.R.string.change_store_cancel;
    public static int changeStoreConfirm = com.seltatix.apps.stock.R.string.change_store_confirm;
    public static int changeStoreMessage = com.seltatix.apps.stock.R.string.change_store_message;
    public static int changeStoreTitle = com.seltatix.apps.stock.R.string.change_store_title;
    public static int changeStoreBackLabel = com.seltatix.apps.stock.R.string.change_store_back_label;
    public static int handOffDialogTitle = com.seltatix.apps.stock.R.string.hand_off_dialog_title;
    public static int handOffDialogMessage = com.seltatix.apps.stock.R.string.hand_off_dialog_message;
    public static int handOffDialogConfirm = com.seltatix.apps.stock.R.string.hand_off_dialog_confirm;
    /**
     * closedLabel reads store_hours_closed while closedToday reads store_closed_today; the two
     * names are close but the resources are distinct.
     */
    public static int closedLabel = com.seltatix.apps.stock.R.string.store_hours_closed;
    public static int closedToday = com.seltatix.apps.stock.R.string.store_closed_today;
    public static int dialogOk = com.seltatix.apps.stock.R.string.dialog_ok;
    public static int distanceMiles = com.seltatix.apps.stock.R.string.store_distance_miles;
    public static int footerTitle = com.seltatix.apps.stock.R.string.store_hours_footer_title;
    public static int fuelBrandFormat = com.seltatix.apps.stock.R.string.fuel_brand_format;
    public static int genericError = com.seltatix.apps.stock.R.string.generic_error;
    public static int hoursRange = com.seltatix.apps.stock.R.string.store_hours_range;
    public static int loadHoursError = com.seltatix.apps.stock.R.string.load_hours_error;
    public static int loginRequiredAction = com.seltatix.apps.stock.R.string.login_required_action;
    public static int loginRequiredMessage = com.seltatix.apps.stock.R.string.login_required_message;
    public static int loginRequiredTitle = com.seltatix.apps.stock.R.string.login_required_title;
    public static int orderingUnavailable = com.seltatix.apps.stock.R.string.ordering_unavailable;
    /**
     * placesApiKey holds only the id of a string resource; the text behind it is obtained by
     * looking that id up, not stored in this class.
     */
    public static int placesApiKey = com.seltatix.apps.stock.R.string.places_api_key;
    public static int scheduleModeCurbside = com.seltatix.apps.stock.R.string.schedule_mode_curbside;
    /**
     * The five scheduleMode fields read schedule_mode_ resources and are distinct from
     * deliveryLabel, pickupLabel, curbsideLabel and driveThruLabel in the literal block near the
     * top; changing one set leaves the other as it is.
     */
    public static int scheduleModeDelivery = com.seltatix.apps.stock.R.string.schedule_mode_delivery;
    public static int scheduleModeDriveThru = com.seltatix.apps.stock.R.string.schedule_mode_drive_thru;
    public static int scheduleModeOther = com.seltatix.apps.stock.R.string.schedule_mode_other;
    public static int scheduleModePickup = com.seltatix.apps.stock.R.string.schedule_mode_pickup;
    public static int storeDetailNotice = com.seltatix.apps.stock.R.string.store_detail_notice;
    public static int storeDetailTitle = com.seltatix.apps.stock.R.string.store_detail_title;
    /**
     * The weekday fields are declared Sunday through Saturday, but nothing here ties them to day
     * numbers; code that picks one from a day of the week must supply its own mapping.
     */
    public static int sunday = com.seltatix.apps.stock.R.string.day_sunday;
    public static int monday = com.seltatix.apps.stock.R.string.day_monday;
    public static int tuesday = com.seltatix.apps.stock.R.string.day_tuesday;
    public static int wednesday = com.seltatix.apps.stock.R.string.day_wednesday;
    public static int thursday = com.seltatix.apps.stock.R.string.day_thursday;
    public static int friday = com.seltatix.apps.stock.R.string.day_friday;
    public static int saturday = com.seltatix.apps.stock.R.string.day_saturday;
    public static int error_cta_login_label = com.seltatix.apps.stock.R.string.error_cta_login_label;
    public static int error_details_cta_cancel = com.seltatix.apps.stock.R.string.error_details_cta_cancel;
    public static int error_details_cta_login = com.seltatix.apps.stock.R.string.error_details_cta_login;
    public static int error_location_blocked_cta_settings = com.seltatix.apps.stock.R.string.error_location_blocked_cta_settings;
    public static int error_location_blocked_subtitle = com.seltatix.apps.stock.R.string.error_location_blocked_subtitle;
    public static int error_location_blocked_title = com.seltatix.apps.stock.R.string.error_location_blocked_title;
    public static int favorites_empty_login_desc = com.seltatix.apps.stock.R.string.favorites_empty_login_desc;
    public static int favorites_logged_out_desc = com.seltatix.apps.stock.R.string.favorites_logged_out_desc;
    public static int location_favorites_empty = com.seltatix.apps.stock.R.string.location_favorites_empty;
    public static int login_to_favorite_desc = com.seltatix.apps.stock.R.string.login_to_favorite_desc;
    public static int login_to_favorite_title = com.seltatix.apps.stock.R.string.login_to_favorite_title;
    public static int nearby_empty_desc = com.seltatix.apps.stock.R.string.nearby_empty_desc;
    public static int nearby_empty_header = com.seltatix.apps.stock.R.string.nearby_empty_header;
    public static int recent_empty_header = com.seltatix.apps.stock.R.string.recent_empty_header;
    public static int recents_empty_desc = com.seltatix.apps.stock.R.string.recents_empty_desc;
    public static int recents_logged_out_desc = com.seltatix.apps.stock.R.string.recents_logged_out_desc;
    /**
     * remove_favorite_cta, remove_favorite_desc and remove_favorite_title here are different
     * resources from remove_favorite_message, remove_favorite_confirm and remove_favorite_cancel
     * in the orders group below; each field reads only the resource named on its right-hand side.
     */
    public static int remove_favorite_cta = com.seltatix.apps.stock.R.string.remove_favorite_cta;
    public static int remove_favorite_desc = com.seltatix.apps.stock.R.string.remove_favorite_desc;
    public static int remove_favorite_title = com.seltatix.apps.stock.R.string.remove_favorite_title;
    // orders page: recent and favourite orders (orders3.xml)
    public static int phone_unavailable = com.seltatix.apps.stock.R.string.phone_unavailable;
    public static int remove_favorite_message = com.seltatix.apps.stock.R.string.remove_favorite_message;
    public static int remove_favorite_confirm = com.seltatix.apps.stock.R.string.remove_favorite_confirm;
    public static int remove_favorite_cancel = com.seltatix.apps.stock.R.string.remove_favorite_cancel;
    public static int favorite_unavailable = com.seltatix.apps.stock.R.string.favorite_unavailable;
    /**
     * text_order_heading reads order_heading; only the field name carries the text_ prefix.
     */
    public static int text_order_heading = com.seltatix.apps.stock.R.string.order_heading;
    /**
     * back_icon and backIconLabel, at the end of this group, both read R.string.back_icon, so they
     * hold the same number at start-up; as separate non-final fields, reassigning one leaves the
     * other unchanged.
     */
    public static int back_icon = com.seltatix.apps.stock.R.string.back_icon;
    public static int heading_recent_orders = com.seltatix.apps.stock.R.string.heading_recent_orders;
    public static int favorite_orders = com.seltatix.apps.stock.R.string.favorite_orders;
    /**
     * storeNotAvailableForOrdering reads store_not_available_for_ordering, a resource separate
     * from store_not_available_message behind storeNotAvailableMessage at the top; likewise
     * storePhoneUnavailable and phone_unavailable read different strings.
     */
    public static int storeNotAvailableForOrdering = com.seltatix.apps.stock.R.string.store_not_available_for_ordering;
    public static int storePhoneUnavailable = com.seltatix.apps.stock.R.string.store_phone_unavailable;
    public static int errorDialogHeader = com.seltatix.apps.stock.R.string.error_dialog_header;
    public static int errorDialogCta = com.seltatix.apps.stock.R.string.error_dialog_cta;
    public static int addFavoriteTitle = com.seltatix.apps.stock.R.string.add_favorite_title;
    public static int backIconLabel = com.seltatix.apps.stock.R.string.back_icon;
    // drawer menu (widgets/drawer/AppDrawerMenuView, values/strings_dashboard.xml)
    public static int appVersionFormat = com.seltatix.apps.stock.R.string.drawer_app_version_format;
    /**
     * Each drawer title field reads a drawer_ resource named as its field in snake_case, for
     * example drawerEarnRewardsTitle reading drawer_earn_rewards_title; appVersionFormat, without
     * that prefix in its name, reads drawer_app_version_format.
     */
    public static int drawerFaqTitle = com.seltatix.apps.stock.R.string.drawer_faq_title;
    public static int drawerFaqContentDescription = com.seltatix.apps.stock.R.string.drawer_faq_content_description;
    public static int drawerContactTitle = com.seltatix.apps.stock.R.string.drawer_contact_title;
    public static int drawerContactContentDescription = com.seltatix.apps.stock.R.string.drawer_contact_content_description;
    public static int drawerOffersTitle = com.seltatix.apps.stock.R.string.drawer_offers_title;
    public static int drawerEditProfileTitle = com.seltatix.apps.stock.R.string.drawer_edit_profile_title;
    public static int drawerRecentOrdersTitle = com.seltatix.apps.stock.R.string.drawer_recent_orders_title;
    public static int drawerFavoriteOrdersTitle = com.seltatix.apps.stock.R.string.drawer_favorite_orders_title;
    public static int drawerAccountHistoryTitle = com.seltatix.apps.stock.R.string.drawer_account_history_title;
    public static int drawerEarnRewardsTitle = com.seltatix.apps.stock.R.string.drawer_earn_rewards_title;
    public static int greetingMorning = com.seltatix.apps.stock.R.string.dashboard_morning_label;
    public static int greetingAfternoon = com.seltatix.apps.stock.R.string.dashboard_afternoon_label;
    public static int greetingEvening = com.seltatix.apps.stock.R.string.dashboard_evening_label;
    /**
     * greetingDefault reads drawer_greeting_default; unlike the three greetings above it has no
     * twin field elsewhere in the class.
     */
    public static int greetingDefault = com.seltatix.apps.stock.R.string.drawer_greeting_default;
    // product page modifiers (values/strings_menu.xml)
    public static int selectedState = com.seltatix.apps.stock.R.string.modifier_selected_state;
    public static int notSelectedState = com.seltatix.apps.stock.R.string.modifier_not_selected_state;
    /**
     * Field names in this group mix styles: selectedState and notSelectedState are camelCase over
     * modifier_ resources, modifier_max_selected and its neighbours repeat their resource names,
     * and the subtitle_ fields drop the modifier_ prefix, as subtitle_single_choice reading
     * modifier_subtitle_single_choice.
     */
    public static int modifier_max_selected = com.seltatix.apps.stock.R.string.modifier_max_selected;
    public static int modifier_choose_one = com.seltatix.apps.stock.R.string.modifier_choose_one;
    public static int modifier_choose_at_least_one = com.seltatix.apps.stock.R.string.modifier_choose_at_least_one;
    public static int modifier_choose_up_to = com.seltatix.apps.stock.R.string.modifier_choose_up_to;
    public static int subtitle_single_choice = com.seltatix.apps.stock.R.string.modifier_subtitle_single_choice;
    public static int subtitle_multiple_choice = com.seltatix.apps.stock.R.string.modifier_subtitle_multiple_choice;
    public static int subtitle_max_choices = com.seltatix.apps.stock.R.string.modifier_subtitle_max_choices;
    public static int subtitle_required = com.seltatix.apps.stock.R.string.modifier_subtitle_required;
    // cost and calorie deltas (values/strings_menu.xml)
    public static int costFormat = com.seltatix.apps.stock.R.string.cost_format;
    /**
     * Positive and negative variants are separate resources for both cost and delta, so which
     * sign's string applies is decided by whoever reads these fields, not by this class.
     */
    public static int positiveCostFormat = com.seltatix.apps.stock.R.string.positive_cost_format;
    public static int negativeCostFormat = com.seltatix.apps.stock.R.string.negative_cost_format;
    public static int positiveDeltaFormat = com.seltatix.apps.stock.R.string.positive_delta_format;
    public static int negativeDeltaFormat = com.seltatix.apps.stock.R.string.negative_delta_format;
    // checkout payment list rows (CreditCardListAdapter, values/strings_checkout.xml)
    public static int addCreditCard = com.seltatix.apps.stock.R.string.title_add_credit_card;
    /**
     * addCreditCard reads title_add_credit_card while addGiftCard reads add_gift_card_title, with
     * the title word at opposite ends; cardExpiresOn reads expiring_card_message and cardExpired
     * reads card_expired_label.
     */
    public static int addGiftCard = com.seltatix.apps.stock.R.string.add_gift_card_title;
    public static int cardEndingIn = com.seltatix.apps.stock.R.string.card_ending_in;
    public static int cardExpired = com.seltatix.apps.stock.R.string.card_expired_label;
    public static int cardExpiresOn = com.seltatix.apps.stock.R.string.expiring_card_message;
    public static int giftCardBalance = com.seltatix.apps.stock.R.string.checkout_gift_card_balance;
    /**
     * giftCardBalance and giftCardDeduction read checkout_gift_card_ resources, and the two header
     * fields read checkout_ headers, so a search of the XML for the field names alone will not
     * find them.
     */
    public static int giftCardDeduction = com.seltatix.apps.stock.R.string.checkout_gift_card_deduction;
    public static int creditCardsHeader = com.seltatix.apps.stock.R.string.checkout_credit_cards_header;
    public static int giftCardsHeader = com.seltatix.apps.stock.R.string.checkout_gift_cards_header;
    // basket hand-off summaries (values/strings_basket.xml)
    public static int basket_items_unavailable = com.seltatix.apps.stock.R.string.basket_items_unavailable;
    public static int basket_time_changed = com.seltatix.apps.stock.R.string.basket_time_changed;
    public static int basket_items_not_transferred = com.seltatix.apps.stock.R.string.basket_items_not_transferred;

    // fuel discounts list
    public static int discountAmountFormat = com.seltatix.apps.stock.R.string.discount_amount_format;
    // car wash codes (app/wash/ui/WashCodeAdapter, values/strings_rewards.xml)
    public static int washCodeDescription = com.seltatix.apps.stock.R.string.wash_code_description;
    /**
     * washCodeDescription reads wash_code_description, separate from washCodeDetails and
     * washDescriptionFormat in the earlier block, which read wash_code_details and
     * wash_description_format.
     */
    public static int washCodeExpiration = com.seltatix.apps.stock.R.string.wash_code_expiration;
    public static int washCodeLabel = com.seltatix.apps.stock.R.string.wash_code_label;
    public static int washCodesHeader = com.seltatix.apps.stock.R.string.wash_codes_header;
    public static int inactiveWashCodesHeader = com.seltatix.apps.stock.R.string.inactive_wash_codes_header;
    // rewards store groups (app/rewards/RedeemableRewardsAdapter, values/strings_rewards.xml)
    public static int groupTitleDefault = com.seltatix.apps.stock.R.string.reward_group_dash_cash;
    /**
     * groupTitleDefault, just above, reads reward_group_dash_cash rather than a resource named for
     * a default, and the plural and single titles read reward_group_plural and
     * reward_group_single; picking between them is left to the reader of these ids.
     */
    public static int groupTitlePlural = com.seltatix.apps.stock.R.string.reward_group_plural;
    public static int groupTitleSingle = com.seltatix.apps.stock.R.string.reward_group_single;
    // car wash steps (app/wash/ui/DescriptionAdapter, values/strings_rewards.xml)
    public static int stepNumber = com.seltatix.apps.stock.R.string.wash_step_number;
    // rewards filter tabs (views/rewards/RewardFilterAdapter, values/strings_rewards.xml)
    public static int rewards_filter_not_activated = com.seltatix.apps.stock.R.string.rewards_filter_not_activated;
    public static int rewards_filter_all = com.seltatix.apps.stock.R.string.rewards_filter_all;
    // product page disclaimers (values/strings_menu.xml)
    public static int disclaimerImageKey = com.seltatix.apps.stock.R.string.disclaimer_image_key;
    public static int nestedModifierDone = com.seltatix.apps.stock.R.string.nested_modifier_done;
    public static int nestedModifierRequired = com.seltatix.apps.stock.R.string.nested_modifier_required;
    // product page header and summary rows (values/strings_menu.xml, layout/modifier_summary_item.xml)
    public static int midnight = com.seltatix.apps.stock.R.string.product_hours_midnight;
    /**
     * midnight, noon and the two hour suffixes are four independent string ids; nothing in this
     * class decides when midnight or noon replaces a number with a suffix.
     */
    public static int noon = com.seltatix.apps.stock.R.string.product_hours_noon;
    public static int hourSuffixAm = com.seltatix.apps.stock.R.string.product_hours_am;
    public static int hourSuffixPm = com.seltatix.apps.stock.R.string.product_hours_pm;
    /**
     * caloriesFormat reads product_calories_text_format through R and is a different field from
     * the literal productCaloriesFormat in the core block, which holds 2132019215; the two need
     * not name the same string.
     */
    public static int caloriesFormat = com.seltatix.apps.stock.R.string.product_calories_text_format;
    public static int availableHoursFormat = com.seltatix.apps.stock.R.string.product_available_hours_format;
    /**
     * modifierName and modifierCost read R.id, not R.string: they are the kind of id used to find
     * views, not string ids, even though they sit among string fields.
     */
    public static int modifierName = com.seltatix.apps.stock.R.id.modifierName;
    public static int modifierCost = com.seltatix.apps.stock.R.id.modifierCost;
    public static int productAddedFormat = com.seltatix.apps.stock.R.string.menu_product_added_format;
    // hand-off mode screens (values/strings_menu.xml)
    public static int startOrderHandOffModeTitle = com.seltatix.apps.stock.R.string.start_order_handoff_mode_title;
    public static int changeHandOffModeTitle = com.seltatix.apps.stock.R.string.change_handoff_mode_title;
    public static int changeHandOffModeDialogTitle = com.seltatix.apps.stock.R.string.change_handoff_mode_dialog_title;
    /**
     * The dialog's buttons read change_handoff_mode_dialog_keep for
     * changeHandOffModeDialogPrimaryCta and change_handoff_mode_dialog_change for
     * changeHandOffModeDialogDismissCta, so the primary field maps to keep and the dismiss field
     * to change, not the other way round.
     */
    public static int changeHandOffModeDialogPrimaryCta = com.seltatix.apps.stock.R.string.change_handoff_mode_dialog_keep;
    public static int changeHandOffModeDialogContent = com.seltatix.apps.stock.R.string.change_handoff_mode_dialog_content;
    public static int changeHandOffModeDialogDismissCta = com.seltatix.apps.stock.R.string.change_handoff_mode_dialog_change;
    public static int changeHandOffModeDialogHeader = com.seltatix.apps.stock.R.string.change_handoff_mode_dialog_header;
    // saved delivery addresses list (values/strings_menu.xml)
    public static int empty_addresses_header = com.seltatix.apps.stock.R.string.empty_addresses_header;
    public static int empty_addresses_description = com.seltatix.apps.stock.R.string.empty_addresses_description;
    // delivery store search's empty state (values/stores3.xml)
    public static int emtpy_nearby_no_location_header = com.seltatix.apps.stock.R.string.emtpy_nearby_no_location_header;
    /**
     * The emtpy_ spelling is part of both the field and resource names and must be matched exactly
     * on the right-hand side; callers use the field name as written.
     */
    public static int emtpy_nearby_no_location_description = com.seltatix.apps.stock.R.string.emtpy_nearby_no_location_description;
    public static int emtpy_nearby_no_location_btn_pickup_stores = com.seltatix.apps.stock.R.string.emtpy_nearby_no_location_btn_pickup_stores;
    // profile settings and addresses (values/strings_profile.xml)
    public static int settingsTitle = com.seltatix.apps.stock.R.string.settings_title;
    /**
     * settingsTitle, manageAddressesTitle and addressesEmptyCta read settings_title,
     * manage_addresses_title and addresses_empty_cta; addressesEmptyCta is separate from the
     * empty_addresses_ header and description fields above.
     */
    public static int manageAddressesTitle = com.seltatix.apps.stock.R.string.manage_addresses_title;
    public static int addressesEmptyCta = com.seltatix.apps.stock.R.string.addresses_empty_cta;

    // basket rows (values/basket.xml)
    public static int priceFormat = com.seltatix.apps.stock.R.string.basket_price_format;
    /**
     * The wash title fields here read wash_features_title and wash_product_title; they sit with
     * the basket rows but are independent of the wash tier literals in the core block.
     */
    public static int washFeaturesTitle = com.seltatix.apps.stock.R.string.wash_features_title;
    public static int washProductTitle = com.seltatix.apps.stock.R.string.wash_product_title;
    /**
     * removeItemDescription and addItemDescription read basket_remove_item_description and
     * basket_add_item_description, dropping the basket prefix in the field names.
     */
    public static int removeItemDescription = com.seltatix.apps.stock.R.string.basket_remove_item_description;
    public static int addItemDescription = com.seltatix.apps.stock.R.string.basket_add_item_description;

    // offer detail order buttons (values/strings_loyalty.xml)
    public static int orderWithIn = com.seltatix.apps.stock.R.string.offer_order_within;
    /**
     * orderWithIn, fuelWithIn and washWithIn read offer_order_within, offer_fuel_within and
     * offer_wash_within; the field names capitalise In, so a case-sensitive search for within in
     * field names will not match them.
     */
    public static int fuelWithIn = com.seltatix.apps.stock.R.string.offer_fuel_within;
    public static int washWithIn = com.seltatix.apps.stock.R.string.offer_wash_within;
    // change-time screen titles (values/basket.xml)
    public static int pickupTimeTitle = com.seltatix.apps.stock.R.string.pickup_time_title;
    /**
     * pickupTimeTitle and deliveryTimeTitle differ from scheduledPickupTitle and
     * scheduledDeliveryTitle earlier, which read scheduled_pickup_title and
     * scheduled_delivery_title; each pair points at separate strings.
     */
    public static int deliveryTimeTitle = com.seltatix.apps.stock.R.string.delivery_time_title;
    // basket loyalty rewards row (values/strings_home.xml)
    public static int pointsFormat = com.seltatix.apps.stock.R.string.basket_points_available;
    // recent order detail product rows (values/strings_mappers.xml)
    public static int frag_cart_unavailable = com.seltatix.apps.stock.R.string.frag_cart_unavailable;
    /**
     * The frag_cart_ fields repeat their resource names; frag_cart_price is one of several price
     * strings in this class, next to priceFormat, costFormat and the literal productPriceFormat,
     * each a separate id.
     */
    public static int frag_cart_qty = com.seltatix.apps.stock.R.string.frag_cart_qty;
    public static int frag_cart_price = com.seltatix.apps.stock.R.string.frag_cart_price;
    // basket reward cards (rewards/RewardViewHolder, values/rewards_page.xml)
    public static int rewardApplyButton = com.seltatix.apps.stock.R.string.reward_apply_button;
    /**
     * rewardApplyButton and rewardAppliedButton read reward_apply_button and
     * reward_applied_button, two separate resources; showing either text is a choice between two
     * fields.
     */
    public static int rewardAppliedButton = com.seltatix.apps.stock.R.string.reward_applied_button;
    // rewards program pages (views/rewards/RewardProgramFragment, values/rewards_page.xml)
    public static int rewardProgramFirstTitle = com.seltatix.apps.stock.R.string.reward_program_first_title;
    /**
     * Each of the three program pages takes a title and a body field, first to third, reading
     * reward_program_ resources of the same names in snake_case; another page would need both of
     * its fields added here.
     */
    public static int rewardProgramFirstBody = com.seltatix.apps.stock.R.string.reward_program_first_body;
    public static int rewardProgramSecondTitle = com.seltatix.apps.stock.R.string.reward_program_second_title;
    public static int rewardProgramSecondBody = com.seltatix.apps.stock.R.string.reward_program_second_body;
    public static int rewardProgramThirdTitle = com.seltatix.apps.stock.R.string.reward_program_third_title;
    /**
     * rewardProgramThirdBody is the last field the class initializes, since static initializers
     * run top to bottom; no field's value depends on another's, so moving this one changes
     * nothing.
     */
    public static int rewardProgramThirdBody = com.seltatix.apps.stock.R.string.reward_program_third_body;
}
