/*
 * Classifies a packed color int as light or dark using a weighted brightness threshold.
 */
package app.ui.resources;

import android.graphics.Color;

public abstract class ColorUtils
{
  // Perceived brightness from weighted RGB components
  public static boolean isLightColor(int color)
  {
    double lightness=Math.sqrt((Color.red(color)*Color.red(color)*0.241)+
                                 (Color.green(color)*Color.green(color)*0.691)+
                                 (Color.blue(color)*Color.blue(color)*0.068));
    // Alpha is ignored. White gives sqrt(255²·1.0)=255, which is light; pure blue gives
    // sqrt(65025·0.068)≈66.5, which is dark.
    return lightness>130;
  }
}
