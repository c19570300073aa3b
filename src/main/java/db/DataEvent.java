package db;

/**
 * Local broadcast events about app data; val is the Intent action that carries the event.
 */
public enum DataEvent {
    BasketUpdated("BasketUpdated"),
    BasketDeleted("BasketDeleted"),
    OrdersUpdated("OrdersUpdated"),
    OrderCancelled("OrderCancelled"),
    StoresUpdated("StoresUpdated"),
    MenuDownloaded("MenuDownloaded"),
    DataDownloaded("DataDownloaded"),
    ModifierMaxSelectsExceeded("ModifierMaxSelectsExceeded"),
    AuthFailure("AuthFailure"),
    BasketSubmitted("BasketSubmitted");

    public final String val;

    DataEvent(String val) {
        this.val = val;
    }
}
