/*
 * Holds the recent order detail screen's R.string ids as static int fields, set from R when the
 * class is initialised; being non-final, they are read at run time rather than inlined by callers.
 */
package resources;

import com.seltatix.apps.stock.R;

/**
 * String resource ids the recent order detail screen reads.
 */
public abstract class Strings {
    public static int orderNumber = R.string.order_number_format;
    public static int readyDateTime = R.string.order_detail_ready_date;
    /**
     * The completed and in-progress ids below are separate texts for each order state.
     */
    public static int completedPickupWindow = R.string.order_detail_completed_pickup_window;
    public static int completedReadyRelative = R.string.order_detail_completed_ready_relative;
    public static int inProgressReadyTime = R.string.order_detail_in_progress;
    public static int signInRequired = R.string.order_detail_sign_in_required;
    public static int orderAheadUnavailableTitle = R.string.order_ahead_unavailable_title;
    public static int orderAheadUnavailableMessage = R.string.order_ahead_unavailable_message;
    public static int dialogConfirm = R.string.order_detail_dialog_confirm;
    public static int orderDetailTitle = R.string.order_detail_title;
}
