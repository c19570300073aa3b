/*
 * Supplies two pager tabs: recent orders at position 0 and favorites at position 1. Any other
 * position gets a blank Fragment, though getItemCount limits positions to 0 and 1.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.favorites.FavoritesFragment
import app.order2.OrderRecentsFragment

class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OrderRecentsFragment.newInstance()
            1 -> FavoritesFragment.newInstance()
            else -> Fragment()
        }
    }

    companion object
}
