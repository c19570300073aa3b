/*
 * Supplies one PageFragment for each page name, and every fragment is built from the shared
 * LocationSearchSetup. setPages replaces the page list and notifies the pager. getCount follows
 * the size of that list.
 */
package app.location.stores

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.location.model.LocationSearchSetup
import app.location.model.PageName
import com.seltatix.drabelio.feature.location.search.pages.PageFragment

internal class LocationPagerAdapter(fm: FragmentManager, private val locationSearchSetup: LocationSearchSetup) : FragmentStatePagerAdapter(fm) {
    private var pages: List<PageName?> = emptyList()

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): PageFragment {
        return PageFragment.newInstance(locationSearchSetup, pages[position])
    }

    fun setPages(value: List<PageName?>) {
        pages = value
        notifyDataSetChanged()
    }
}
