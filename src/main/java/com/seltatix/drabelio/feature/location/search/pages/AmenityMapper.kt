/*
 * Turns a list of amenity strings into display items for the amenities grid on a store card; each
 * item pairs a label with a drawable id. Known strings get a fixed label and icon, and aliases
 * share one icon. Anything unknown keeps its own text and gets the gas icon. Wash entries are
 * moved to the front, and a Car Wash entry is dropped when a Tunnel Wash entry is also present.
 */
package com.seltatix.drabelio.feature.location.search.pages

import app.location.model.AmenityViewItem
import app.res.DrawableIds

abstract class AmenityMapper {
    companion object {
        /**
         * Returns a new mutable list on each call, and empty input gives an empty list.
         * useAlternateCarWashIcon picks the icon for all three wash labels. Example: ["Gas",
         * "carwash", "Tunnel Wash"] becomes [Car Wash, Gas], then [Tunnel Wash, Car Wash, Gas],
         * and finally [Tunnel Wash, Gas] once the Car Wash entry is removed.
         */
        fun toAmenityItems(
            amenityStrings: List<String>,
            useAlternateCarWashIcon: Boolean = false,
        ): MutableList<AmenityViewItem> {
            val items = mutableListOf<AmenityViewItem>()

            // Chosen once before the loop, so the Car Wash, carwash and Tunnel Wash entries all
            // share the same icon.
            val carwashRes =
                if (useAlternateCarWashIcon) DrawableIds.alternateCarWashIcon else DrawableIds.carWashIcon

            for (string in amenityStrings) {
                // Matching is exact and case-sensitive. The alias "carwash" is normalised to the
                // label "Car Wash", while paired aliases such as "Air" and "Free Air" keep their
                // incoming text.
                val item = when (string) {
                    "Gas" -> AmenityViewItem("Gas", DrawableIds.gasIcon)
                    "Diesel" -> AmenityViewItem("Diesel", DrawableIds.dieselIcon)
                    "Propane" -> AmenityViewItem("Propane", DrawableIds.propaneIcon)
                    "EV Chargers 24 Hours", "EV Charging" -> AmenityViewItem(
                        string, DrawableIds.evChargingIcon
                    )

                    "Car Wash" -> AmenityViewItem("Car Wash", carwashRes)
                    "carwash" -> AmenityViewItem("Car Wash", carwashRes)
                    "Tunnel Wash" -> AmenityViewItem("Tunnel Wash", carwashRes)
                    "ATM" -> AmenityViewItem("ATM", DrawableIds.paymentIcon)
                    "Kerosene" -> AmenityViewItem("Kerosene", DrawableIds.keroseneIcon)
                    "Public Restroom" -> AmenityViewItem("Public Restroom", DrawableIds.restroomIcon)
                    "Vacuum" -> AmenityViewItem("Vacuum", DrawableIds.vacuumIcon)
                    "Beer & Wine" -> AmenityViewItem("Beer & Wine", DrawableIds.beerWineIcon)
                    "Air", "Free Air" -> AmenityViewItem(string, DrawableIds.airIcon)
                    "Seating", "Indoor Seating" -> AmenityViewItem(
                        string,
                        DrawableIds.seatingIcon
                    )

                    "Lottery" -> AmenityViewItem("Lottery", DrawableIds.lotteryIcon)
                    "Food", "Made to Order Food" -> AmenityViewItem(string, DrawableIds.foodIcon)
                    "Mobile Payment" -> AmenityViewItem("Mobile Payment", DrawableIds.paymentIcon)
                    "EBT" -> AmenityViewItem("EBT", DrawableIds.ebtIcon)
                    "Fueling" -> AmenityViewItem("Fueling", DrawableIds.gasIcon)
                    else -> AmenityViewItem(string, DrawableIds.gasIcon)
                }

                // Wash amenities go to the front of the list, without duplicates
                if (item.name.contains("Car Wash") || item.name.contains("Tunnel Wash")) {
                    // Each wash item is inserted at index 0, so later wash entries end up ahead of
                    // earlier ones, and a wash item equal to one already in the list is skipped.
                    // Other items are appended in input order, and their duplicates are kept.
                    if (!items.contains(item))
                        items.add(0, item)
                } else {
                    items.add(item)
                }
            }

            if (items.isEmpty()) return items

            // if Car Wash / Tunnel Wash both are present then remove the Car Wash entry.
            for (item in items) {
                // Only the first Car Wash entry is examined; if no Tunnel Wash entry exists, the
                // list is returned unchanged.
                if (item.name == "Car Wash") {
                    if (items.isEmpty()) return items
                    val isTunnelWashExists = items.any { it.name == "Tunnel Wash" }
                    if (!isTunnelWashExists) return items

                    val existingCarWashAmenity = items.first { it.name == "Car Wash" }
                    items.remove(existingCarWashAmenity)

                    // The loop stops right after the removal, so iteration does not continue over
                    // the list it has just modified.
                    break
                }
            }

            return items
        }
    }
}
