package com.seltatix.apps.stock.views.home.order

import com.seltatix.drabelio.feature.location.search.ValidationError

import data.Resource

import storesearch.PageSetup

import user.UserProfile

// Keeps the current first page and appends the recent and favorite pages
internal class PageSetupMerger : Function2<PageSetup, Resource<out UserProfile>, PageSetup> {
    /**
     * The result always has exactly three pages. first() throws if oldSetup has no pages.
     */
    override fun invoke(oldSetup: PageSetup, user: Resource<out UserProfile>): PageSetup {
        val companion = ValidationError
        return PageSetup(
            oldSetup.pages.first(), companion.recentPage(), companion.favoritePage()
        )
    }
}
