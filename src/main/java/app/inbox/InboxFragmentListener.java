/*
 * Callback through which an implementer is handed an InboxFragment instance.
 */
package app.inbox;

import com.seltatix.apps.stock.views.inbox.InboxFragment;

public interface InboxFragmentListener {
    void onInboxFragment(InboxFragment inboxFragment);
}
