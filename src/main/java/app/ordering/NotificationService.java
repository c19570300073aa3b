package app.ordering;

/**
 * The sync manager's notifications service; the sync only creates it.
 */
public class NotificationService {
    public static NotificationService create() {
        return new NotificationService();
    }
}
