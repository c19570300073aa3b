package criteria

import app.location2.SearchCriteria

/**
 * A store search for a pickup order; its stores are not filtered by amenities.
 */
interface PickupCriteria : SearchCriteria
