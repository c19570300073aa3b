package app.ordering;

/**
 * The sync manager's check-in history service; the sync only creates it.
 */
public class AccountService {
    public static AccountService create() {
        return new AccountService();
    }
}
