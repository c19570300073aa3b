/*
 * Supplies attribute arrays and index positions into them, in the shape Android uses for styled
 * attributes. Each index field is the position of one attribute in the array it names; for
 * example, styleableIndexB_side = 3 selects the fourth entry of styleableAttrsB. The first four
 * arrays and their indices are literals. The EmptyStateView, ToolkitCommonScreenHeader and
 * OutlinedEditTextLikeView arrays and their indices come from R, so they stay consistent with each
 * other.
 */
package app.res;

import com.seltatix.apps.stock.R;

public abstract class StyleableIds {
  /**
   * This one-entry array has no index field; its only slot is 0.
   */
  public static int[] styleableAttrsA = {
    0x7f0402b1
  };
  public static int[] styleableAttrsB = {
    0x7f04003f,
    0x7f0401b6,
    0x7f0401b7,
    0x7f04026e,
    0x7f04028e
  };
  /**
   * Slot 2 of styleableAttrsB has no named index; the named ones are shadow 0, shadowSide 1, side
   * 3 and vertical 4.
   */
  public static int styleableIndexB_shadow=0;
  public static int styleableIndexB_shadowSide=1;
  public static int styleableIndexB_side=3;
  public static int styleableIndexB_vertical=4;
  public static int[] styleableAttrsG = {
    0x7f0401e6,
    0x7f0401e7,
    0x7f04027a,
    0x7f040530
  };
  /**
   * No initializer, so it takes Java's default 0, the first slot of styleableAttrsG.
   */
  public static int styleableIndexG_gradientColorEnd;
  public static int styleableIndexG_gradientColorStart=1;
  public static int styleableIndexG_gradientEnd=2;
  public static int styleableIndexG_gradientStart=3;
  public static int[] styleableAttrsL = {
    0x7f040341,
    0x7f040342,
    0x7f040343,
    0x7f04056f
  };
  /**
   * No initializer, so it takes Java's default 0, the first slot of styleableAttrsL.
   */
  public static int styleableIndexL_lottie_autoPlay;
  public static int styleableIndexL_lottie_colorFilter=1;
  public static int styleableIndexL_lottie_loop=2;
  public static int styleableIndexL_lottie_rawRes=3;
  /**
   * EmptyStateView's own attributes (res/values/attrs_ui.xml), valued from the app R class.
   */
  public static int[] emptyStateViewAttrs = R.styleable.EmptyStateView;
  /**
   * Because array and index both come from R.styleable, reordering the attributes in XML moves
   * them together.
   */
  public static int styleableIndexC = R.styleable.EmptyStateView_hasInverseColors;
  public static int styleableIndexD = R.styleable.EmptyStateView_emptyStateDescription;
  public static int styleableIndexE = R.styleable.EmptyStateView_emptyStateHeader;
  public static int styleableIndexF = R.styleable.EmptyStateView_emptyStateIcon;
  /**
   * ToolkitCommonScreenHeader's own attributes (res/values/attrs_ui.xml).
   */
  public static int[] screenHeaderAttrs = R.styleable.ToolkitCommonScreenHeader;
  /**
   * The M to P indices belong to screenHeaderAttrs and are not valid positions in the other
   * arrays.
   */
  public static int styleableIndexM = R.styleable.ToolkitCommonScreenHeader_screenHeaderTitle;
  public static int styleableIndexN = R.styleable.ToolkitCommonScreenHeader_screenHeaderSubtitle;
  public static int styleableIndexO = R.styleable.ToolkitCommonScreenHeader_screenHeaderAction;
  public static int styleableIndexP = R.styleable.ToolkitCommonScreenHeader_screenHeaderGravity;
  /**
   * OutlinedEditTextLikeView's own attributes (res/values/attrs_ui.xml).
   */
  public static int[] outlinedEditTextAttrs = R.styleable.OutlinedEditTextLikeView;
  /**
   * The H to K indices belong to outlinedEditTextAttrs only.
   */
  public static int styleableIndexH = R.styleable.OutlinedEditTextLikeView_endButtonIcon;
  public static int styleableIndexI = R.styleable.OutlinedEditTextLikeView_endButtonText;
  public static int styleableIndexJ = R.styleable.OutlinedEditTextLikeView_outlinedHint;
  public static int styleableIndexK = R.styleable.OutlinedEditTextLikeView_outlinedText;
}
