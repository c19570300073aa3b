package db;

import delivery.DeliveryModeType;

/**
 * Hand-off modes of an order; val is the mode name the ordering API takes and sends, and the key
 * stores file their schedules under.
 */
public enum DeliveryMode2 {
    Unknown("", DeliveryModeType.UNKNOWN),
    Pickup("pickup", DeliveryModeType.PICKUP),
    Curbside("curbside", DeliveryModeType.CURBSIDE),
    DriveThru("drivethru", DeliveryModeType.DRIVE_THRU),
    Dispatch("dispatch", DeliveryModeType.DISPATCH),
    Delivery("delivery", DeliveryModeType.DELIVERY);

    public final String val;
    private final DeliveryModeType deliveryModeType;

    DeliveryMode2(String val, DeliveryModeType deliveryModeType) {
        this.val = val;
        this.deliveryModeType = deliveryModeType;
    }

    public DeliveryModeType getDeliveryModeType() {
        return deliveryModeType;
    }

    /**
     * Case-insensitive; null or an unknown name gives Unknown.
     */
    public static DeliveryMode2 fromString(String mode) {
        if (mode != null) {
            for (DeliveryMode2 deliveryMode : values()) {
                if (deliveryMode.val.equalsIgnoreCase(mode)) {
                    return deliveryMode;
                }
            }
        }
        return Unknown;
    }

    public static DeliveryMode2 fromType(DeliveryModeType type) {
        for (DeliveryMode2 deliveryMode : values()) {
            if (deliveryMode.deliveryModeType == type) {
                return deliveryMode;
            }
        }
        return Unknown;
    }
}
