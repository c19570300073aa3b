/*
 * Declares batch writes, a full wipe and a single-row read for UserSession records.
 */
package app.session;

public interface UserDao {
    void insert(UserSession... userSession);

    void update(UserSession... userSession);

    void deleteAll();

    UserSession get();
}
