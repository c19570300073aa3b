package app.delivery

/**
 * The error state the saved-address list can show in place of its rows (AddressAdapter's state).
 * Nothing in this version sets one, and ErrorViewHolder does not render its data.
 */
class FuelPump
