/*
 * Maps P97 SDK models to the app's fuel store, product, car-wash and transaction types, and wraps
 * the app's fueling options as the SDK's input interface. toFuelStore drives most of it, handing
 * product lists to toFuelProducts and toCarWashProducts and coordinates to toLocation.
 * toFuelTransaction hands its car-wash line to toFuelCarWash. None of the functions keep state.
 */
package app.carwash

import android.location.Location

import com.seltatix.drabelio.sdk.p97.model.fuel.P97CarWashDetail
import com.seltatix.drabelio.sdk.p97.model.fuel.P97FuelTransactionResponse
import com.seltatix.drabelio.sdk.p97.model.fuel.P97InputFuelingOptions
import com.seltatix.drabelio.sdk.p97.model.store.P97CarWashItem
import com.seltatix.drabelio.sdk.p97.model.store.P97FuelProduct
import com.seltatix.drabelio.sdk.p97.model.store.P97Location
import com.seltatix.drabelio.sdk.p97.store.P97Store

import java.time.ZonedDateTime

// Values are copied once when the options object is created.
fun FuelingOptionsSource.toFuelingOptions(): P97InputFuelingOptions = object : P97InputFuelingOptions {
    // this@toFuelingOptions is needed because bare names here would resolve to the object's own
    // overriding properties.
    override val pumpNumber = this@toFuelingOptions.pumpNumber
    override val emailReceiptPreference = this@toFuelingOptions.emailReceiptPreference
    override val receiptPreference = this@toFuelingOptions.receiptPreference
    override val carWashProductId = this@toFuelingOptions.carWashProductId
    override val loyaltyId = this@toFuelingOptions.loyaltyId
    override val paymentSourceId = this@toFuelingOptions.paymentSourceId
    override val googlePayToken = this@toFuelingOptions.googlePayToken
    override val zipCode = this@toFuelingOptions.zipCode
    override val storeId = this@toFuelingOptions.storeId
    override val kountSessionId = this@toFuelingOptions.kountSessionId
    override val latitude = this@toFuelingOptions.latitude
    override val longitude = this@toFuelingOptions.longitude
}

/**
 * Only the first line item with a carWashDetail is mapped, using that item's unitPrice; later
 * car-wash items are ignored, and with none carWash is null.
 */
fun P97FuelTransactionResponse.toFuelTransaction() = FuelTransactionResult(
    transactionId = transactionId,
    carWash = lineItems.firstOrNull { it.carWashDetail != null }?.let { item ->
        item.carWashDetail?.toFuelCarWash(unitPrice = item.unitPrice)
    },
    storeNumber = storeNumber
)

/**
 * ZonedDateTime.parse throws DateTimeParseException unless the string is ISO-8601 with an offset
 * or zone; toLocalDateTime keeps the written wall-clock time and drops the zone without converting
 * it.
 */
fun P97CarWashDetail.toFuelCarWash(unitPrice: Double) = FuelCarWash(
    code = code,
    expiration = ZonedDateTime.parse(expiration).toLocalDateTime(),
    expires = expires,
    unitPrice = unitPrice
)

/**
 * Only the coordinates are set, on a Location whose provider name is "app".
 */
fun P97Location.toLocation() = Location("app").apply {
    longitude = this@toLocation.longitude
    latitude = this@toLocation.latitude
}

/**
 * services is copied into a new ArrayList, and null product or fueling-point lists become empty
 * lists.
 */
fun P97Store.toFuelStore() = FuelStore(
    storeId = storeId,
    storeName = storeName,
    storeNumber = storeNumber,
    services = services.toCollection(ArrayList()),
    fuelProducts = fuelService.fuelProducts?.toFuelProducts() ?: emptyList(),
    fuelingPoints = fuelService.fuelingPoints?.map { fuelPoint ->
        FuelPoint(
            pumpNumber = fuelPoint.pumpNumber,
            serviceLevel = fuelPoint.serviceLevel,
            pumpStatus = fuelPoint.pumpStatus,
            fuelProducts = fuelPoint.fuelProducts?.toFuelProducts() ?: emptyList()
        )
    } ?: emptyList(),
    carWashProducts = if (carWashService.status.equals("ENABLED", ignoreCase = true)) {
        // Car-wash items count only when the service status equals ENABLED ignoring case; any
        // other status gives an empty list even if items exist.
        carWashService.carWashItems.toCarWashProducts()
    } else emptyList(),
    fuelEnabled = fuelService.status.equals("ENABLED", ignoreCase = true),
    geoLocation = geoLocation.toLocation(),
    hardGeofenceEnforced = hardGeofenceEnforced,
    geofenceDistanceMeters = geofenceDistanceMeters,
    allowOutsidePayment = mobilePaymentStatus.allowOutsidePayment
)

/**
 * name and codePrefix are always empty strings from this mapping, so callers must not
 * rely on them here.
 */
fun List<P97CarWashItem>.toCarWashProducts() = map { carWashItem ->
    CarWashProduct(
        name = "",
        productId = carWashItem.standardProductCode,
        description = carWashItem.description,
        price = carWashItem.unitPrice,
        codePrefix = ""
    )
}

/**
 * Copies each field one to one, keeping the input order.
 */
fun List<P97FuelProduct>.toFuelProducts() = map { fuelProduct ->
    FuelProduct(
        key = fuelProduct.key,
        gradeType = fuelProduct.gradeType,
        name = fuelProduct.name,
        standardProductCode = fuelProduct.standardProductCode,
        cashPrice = fuelProduct.cashPrice,
        creditPrice = fuelProduct.creditPrice,
        octaneRating = fuelProduct.octaneRating,
        productCode = fuelProduct.productCode,
        uom = fuelProduct.uom,
        currencyCode = fuelProduct.currencyCode,
        formattedCreditPrice = fuelProduct.formattedCreditPrice
    )
}
