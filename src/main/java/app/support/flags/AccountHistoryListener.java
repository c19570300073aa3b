/*
 * Binds an AccountHistoryFragment; the implementer receives the fragment instance.
 */
package app.support.flags;

import com.seltatix.apps.stock.views.history.AccountHistoryFragment;

public interface AccountHistoryListener {
    void bindAccountHistory(AccountHistoryFragment fragment);
}
