/*
 * Fragment that just inflates the layout passed to its constructor.
 */
package com.seltatix.apps.stock.views.order.basket

import androidx.fragment.app.Fragment
import app.resources2.LayoutIds

class TempEmptyBasketFragment : Fragment(LayoutIds.fragment_temp_empty_basket)
