/*
 * Holds view id values as public static int fields. A block of letter-named fields and a block of
 * slot fields are set to fixed literals, and the named fields are copied from the app R.id class
 * when this class first loads. None is final, so any code can reassign them, and every read
 * happens at run time.
 */
package app.location.stores;

import com.seltatix.apps.stock.R;

/**
 * These fields are not compile-time constants, so they cannot serve as case labels in a switch;
 * compare them with if chains instead.
 */
public abstract class IdIds {
    /**
     * The literal values are fixed in this source, so they do not follow changes to the R class;
     * the named block below does.
     */
    public static int idA = 2131363496;
    public static int idB = 2131363497;
    public static int idC = 2131363500;
    public static int idD = 2131363585;
    public static int idE = 2131363592;
    public static int idF = 2131363594;
    public static int idG = 2131363595;
    public static int idH = 2131363598;
    public static int idI = 2131363599;
    public static int idJ = 2131363627;
    public static int idK = 2131363630;
    public static int idL = 2131363700;
    public static int idM = 2131363726;
    /**
     * The slot fields run in ascending value order from A to Z, as do the letter fields above.
     */
    public static int idSlotA = 2131361978;
    public static int idSlotB = 2131361979;
    public static int idSlotC = 2131361980;
    public static int idSlotD = 2131361997;
    public static int idSlotE = 2131362029;
    public static int idSlotF = 2131362465;
    public static int idSlotG = 2131362492;
    public static int idSlotH = 2131362493;
    public static int idSlotI = 2131362494;
    public static int idSlotJ = 2131362495;
    public static int idSlotK = 2131362744;
    public static int idSlotL = 2131362745;
    public static int idSlotM = 2131362747;
    public static int idSlotN = 2131362748;
    public static int idSlotO = 2131362752;
    public static int idSlotP = 2131362779;
    public static int idSlotQ = 2131362780;
    public static int idSlotR = 2131362883;
    public static int idSlotS = 2131362928;
    public static int idSlotT = 2131363242;
    public static int idSlotU = 2131363345;
    public static int idSlotV = 2131363429;
    public static int idSlotW = 2131363437;
    public static int idSlotX = 2131363438;
    public static int idSlotY = 2131363453;
    public static int idSlotZ = 2131363468;

    // Named members the view bindings read, valued from the app R class.
    public static int actionButton = R.id.actionButton;
    /**
     * Each named field takes its R.id value when IdIds initializes, so changes to the layout
     * resources reach these fields without edits here.
     */
    public static int button = R.id.button;
    public static int checkBox = R.id.checkBox;
    public static int counterText = R.id.counterText;
    public static int detailText = R.id.detailText;
    public static int divider = R.id.divider;
    public static int endBarrier = R.id.endBarrier;
    public static int guideline = R.id.guideline;
    public static int headerImage = R.id.headerImage;
    public static int icon = R.id.icon;
    public static int image = R.id.image;
    public static int infoText = R.id.infoText;
    public static int label = R.id.label;
    public static int list = R.id.list;
    public static int overlayLayout = R.id.overlayLayout;
    public static int primaryButton = R.id.primaryButton;
    public static int secondaryButton = R.id.secondaryButton;
    public static int statusText = R.id.statusText;
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int text = R.id.text;
    public static int title = R.id.title;
    public static int titleText = R.id.titleText;
    public static int trailingImage = R.id.trailingImage;
    /**
     * LayoutIds has a field with the same name, emptyState, that holds a layout id instead, so
     * qualify it by class to keep the two apart.
     */
    public static int emptyState = R.id.emptyState;
    public static int appBar = R.id.appBar;
    public static int autocompleteContainer = R.id.autocompleteContainer;
    public static int backButton = R.id.backButton;
    public static int contentFrame = R.id.contentFrame;
    public static int emptyText = R.id.emptyText;
    public static int fab = R.id.fab;
    public static int listContainer = R.id.listContainer;
    public static int mapContainer = R.id.mapContainer;
    public static int mapFragmentContainer = R.id.mapFragmentContainer;
    public static int mapToggle = R.id.mapToggle;
    public static int recyclerView = R.id.recyclerView;
    public static int resultCountText = R.id.resultCountText;
    public static int tabLayout = R.id.tabLayout;
    public static int toolbarLayout = R.id.toolbarLayout;
    public static int toolbarTitle = R.id.toolbarTitle;
    public static int viewPager = R.id.viewPager;
    public static int searchThisAreaButton = R.id.searchThisAreaButton;
    public static int filterButton = R.id.filterButton;
    public static int filterBadgeText = R.id.filterBadgeText;
    /**
     * Keeps its underscore because the R.id entry is named optional_action; renaming one does not
     * rename the other.
     */
    public static int optional_action = R.id.optional_action;
}
