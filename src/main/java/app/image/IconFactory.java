/*
 * Builds a placeholder person icon as a drawable with fixed colours and dimensions.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.resources.ResourceIds;

import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;

import iconics.IconDrawable;

/**
 * Factory for pre-styled placeholder {@link Drawable} icons.
 */
public abstract class IconFactory {

    /**
     * Returns a person placeholder icon.
     */
    public static Drawable personIcon(Context context) {
        // Styles the person glyph with the primary colour id, a size of 56 and padding of 16, in
        // whatever units IconDrawable uses.
        return new IconDrawable(context, MaterialDrawerFont.Icon.mdf_person)
                .color(ResourceIds.colorPrimaryId)
                .backgroundColor(ResourceIds.stringDefaultId)
                .size(56)
                .padding(16);
    }
}
