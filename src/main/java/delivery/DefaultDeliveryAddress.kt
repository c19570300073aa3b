/*
 * Holds one package's delivery address as an immutable record and exposes it through the
 * DeliveryDetails interface. The Builder collects values one at a time, either through chainable
 * methods or through plain setters. build() then turns any value that was never set into a
 * default.
 */
package delivery

import app.location2.DeliveryDetails

/** Information required to deliver a package. */
data class DefaultDeliveryAddress internal constructor(
  @JvmField val id: Long,
  @JvmField val building: String,
  @JvmField val streetAddress: String,
  @JvmField val city: String,
  @JvmField val zipCode: String,
  @JvmField val phoneNumber: String,
  @JvmField val specialInstructions: String
) : DeliveryDetails {
  override fun getId() = id
  override fun getBuilding() = building
  override fun getStreetAddress() = streetAddress
  override fun getCity() = city
  override fun getZipCode() = zipCode
  override fun getPhoneNumber() = phoneNumber
  override fun getSpecialInstructions() = specialInstructions


  /**
   * As a data class, two builders compare equal when all of their pending values match.
   */
  data class Builder(
    private var id: Long? = null,
    private var building: String? = null,
    private var streetAddress: String? = null,
    private var city: String? = null,
    private var zipCode: String? = null,
    private var phoneNumber: String? = null,
    private var specialInstructions: String? = null
  ) {

    fun id(id: Long) = apply { this.id = id }

    fun building(building: String) = apply { this.building = building }

    /**
     * Unlike building(), this returns nothing and accepts null, which clears the value back to its
     * build-time default.
     */
    fun setBuilding(building: String?) {
      this.building = building
    }

    fun streetAddress(streetAddress: String) = apply { this.streetAddress = streetAddress }

    fun setStreetAddress(streetAddress: String?) {
      this.streetAddress = streetAddress
    }

    fun city(city: String) = apply { this.city = city }

    fun setCity(city: String?) {
      this.city = city
    }

    fun zipCode(zipCode: String) = apply { this.zipCode = zipCode }

    fun setZipCode(zipCode: String?) {
      this.zipCode = zipCode
    }

    fun phoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }

    fun specialInstructions(specialInstructions: String) = apply {
      this.specialInstructions = specialInstructions
    }

    /**
     * Never fails on missing input: a builder given only a city yields id 0, and every other text
     * field is empty.
     */
    fun build(): DefaultDeliveryAddress {
      return DefaultDeliveryAddress(
        id = id ?: 0,
        building = building ?: "",
        streetAddress = streetAddress ?: "",
        city = city ?: "",
        zipCode = zipCode ?: "",
        phoneNumber = phoneNumber ?: "",
        specialInstructions = specialInstructions ?: ""
      )
    }
  }
}
