package db;

import delivery.DeliveryModeType;

/**
 * Hand-off modes of an order: the int keys stores file their schedules under and the mode names
 * the ordering API sends.
 */
public enum DeliveryMode2 {
    Unknown(0, "", DeliveryModeType.UNKNOWN),
    Pickup(1, "pickup", DeliveryModeType.PICKUP),
    Curbside(2, "curbside", DeliveryModeType.CURBSIDE),
    DriveThru(3, "drivethru", DeliveryModeType.DRIVE_THRU),
    Dispatch(4, "dispatch", DeliveryModeType.DISPATCH),
    Delivery(5, "delivery", DeliveryModeType.DELIVERY);

    public final int val;
    public final String mode;
    private final DeliveryModeType deliveryModeType;

    DeliveryMode2(int val, String mode, DeliveryModeType deliveryModeType) {
        this.val = val;
        this.mode = mode;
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
                if (deliveryMode.mode.equalsIgnoreCase(mode)) {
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
