/*
 * Callback interface delivering a ModifierEvent through onProductSelected.
 */
package app.basket7;

import app.menu.modifiers.ModifierEvent;

public interface ProductSelectedListener {

    void onProductSelected(ModifierEvent event);
}
