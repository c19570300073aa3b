package criteria

import app.location2.SearchCriteria

/**
 * A store search for a delivery order; its stores are not filtered by amenities.
 */
interface DeliveryCriteria : SearchCriteria
