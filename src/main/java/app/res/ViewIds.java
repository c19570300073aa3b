/*
 * Names view ids for Java callers and view bindings. The viewRes and viewResExtra fields are
 * integer literals in ascending order, while the counter, editText, frame, spaced, toolbar and
 * lottie fields read R.id and carry the same name as the id they hold. All fields are public
 * static and non-final, so reassigning one changes what every later reader sees.
 */
package app.res;

import com.seltatix.apps.stock.R;

public abstract class ViewIds {
  /**
   * These literals are not checked against R by the compiler, so a value that no longer matches an
   * id is noticed only at run time.
   */
  public static int viewRes01=0x7f0a00ce;
  public static int viewRes02=0x7f0a010a;
  public static int viewRes03=0x7f0a0218;
  public static int viewRes04=0x7f0a021b;
  public static int viewRes05=0x7f0a0220;
  public static int viewRes06=0x7f0a0221;
  public static int viewRes07=0x7f0a0222;
  public static int viewRes08=0x7f0a0223;
  public static int viewRes09=0x7f0a0265;
  public static int viewRes10=0x7f0a0275;
  public static int viewRes11=0x7f0a0276;
  public static int viewRes12=0x7f0a0277;
  public static int viewRes13=0x7f0a0278;
  public static int viewRes14=0x7f0a0279;
  public static int viewRes15=0x7f0a027a;
  public static int viewRes16=0x7f0a027b;
  public static int viewRes17=0x7f0a027c;
  public static int viewRes18=0x7f0a0282;
  public static int viewRes19=0x7f0a0283;
  public static int viewRes20=0x7f0a0284;
  public static int viewRes21=0x7f0a03b5;
  public static int viewRes22=0x7f0a04d7;
  public static int viewRes23=0x7f0a06b3;
  public static int viewRes24=0x7f0a0717;
  public static int viewRes25=0x7f0a071e;
  public static int viewRes26=0x7f0a076b;
  /**
   * viewResExtra01 to viewResExtra07 continue the ascending literals after viewRes26.
   */
  public static int viewResExtra01=0x7f0a076e;
  public static int viewResExtra02=0x7f0a0786;
  public static int viewResExtra03=0x7f0a0787;
  public static int viewResExtra04=0x7f0a0788;
  public static int viewResExtra05=0x7f0a078a;
  public static int viewResExtra06=0x7f0a078b;
  public static int viewResExtra07=0x7f0a078c;

  // Named members the view bindings read, valued from the app R class.
  public static int counterActionText = R.id.counterActionText;
  public static int counterFirstText = R.id.counterFirstText;
  public static int counterSecondText = R.id.counterSecondText;
  public static int editTextBarrier = R.id.editTextBarrier;
  public static int editTextHint = R.id.editTextHint;
  public static int editTextIcon = R.id.editTextIcon;
  public static int editTextInput = R.id.editTextInput;
  public static int frameFirstText = R.id.frameFirstText;
  public static int frameFooterText = R.id.frameFooterText;
  public static int frameImage = R.id.frameImage;
  public static int frameLeftButton = R.id.frameLeftButton;
  public static int frameRightButton = R.id.frameRightButton;
  public static int frameSecondText = R.id.frameSecondText;
  public static int spacedBottomSpacer = R.id.spacedBottomSpacer;
  public static int spacedContent = R.id.spacedContent;
  public static int spacedIcon = R.id.spacedIcon;
  public static int spacedPrimaryButton = R.id.spacedPrimaryButton;
  public static int spacedSecondaryButton = R.id.spacedSecondaryButton;
  public static int spacedSubtitle = R.id.spacedSubtitle;
  public static int spacedTitle = R.id.spacedTitle;
  public static int spacedTopSpacer = R.id.spacedTopSpacer;
  /**
   * The toolbar ids have no layout of the same prefix among LayoutIds.
   */
  public static int toolbar = R.id.toolbar;
  public static int toolbarContent = R.id.toolbarContent;
  public static int toolbarFooter = R.id.toolbarFooter;
  public static int toolbarIcon = R.id.toolbarIcon;
  public static int toolbarImage = R.id.toolbarImage;
  public static int toolbarSubtitle = R.id.toolbarSubtitle;
  public static int toolbarTitle = R.id.toolbarTitle;
  /**
   * The lottie ids share their prefix with LayoutIds.lottieOverlay.
   */
  public static int lottieAnimation = R.id.lottieAnimation;
  public static int lottieImage = R.id.lottieImage;
  public static int lottieOverlayAnimation = R.id.lottieOverlayAnimation;
}
