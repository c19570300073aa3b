/*
 * Names layout ids: six integer literals, then five layouts read from the app R class.
 */
package app.res;

import com.seltatix.apps.stock.R;

public abstract class LayoutIds {
  /**
   * Unlike the R-backed fields below, these literals are not checked by the compiler, so a stale
   * value fails only at run time.
   */
  public static int layoutRes01=0x7f0d006c;
  public static int layoutRes02=0x7f0d0199;
  public static int layoutRes03=0x7f0d019a;
  public static int layoutRes04=0x7f0d019b;
  public static int layoutRes05=0x7f0d019c;
  public static int layoutRes06=0x7f0d019d;

  // Named members the view bindings read, valued from the app R class.
  public static int counterText = R.layout.counter_text;
  public static int editText = R.layout.edit_text;
  public static int frameButtons = R.layout.frame_buttons;
  public static int spacedButtons = R.layout.spaced_buttons;
  public static int lottieOverlay = R.layout.lottie_overlay;
}
