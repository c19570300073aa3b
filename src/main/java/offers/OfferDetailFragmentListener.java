package offers;

import com.seltatix.apps.stock.views.offers.OfferDetailFragment;

/**
 * The fragment component's injector for the offer detail screen (OfferDetailFragmentBase).
 */
public interface OfferDetailFragmentListener {
    void bindOfferDetail(OfferDetailFragment fragment);
}
