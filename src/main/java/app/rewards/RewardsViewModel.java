/*
 * Keeps a loading flag in MutableLiveData, starting at false, and exposes it only as read-only
 * LiveData. showLoading and hideLoading set it to true and false.
 */
package app.rewards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RewardsViewModel extends ViewModel {

    private final MutableLiveData loadingState = new MutableLiveData(false);
    /**
     * Same object as loadingState, typed as LiveData so observers cannot set values through it.
     */
    private final androidx.lifecycle.LiveData loading = loadingState;

    public final androidx.lifecycle.LiveData getLoading() {
        return loading;
    }

    public final void showLoading() {
        // postValue is asynchronous and safe from any thread; if two posts happen before the main
        // thread runs, observers see only the last value.
        loadingState.postValue(true);
    }

    public final void hideLoading() {
        loadingState.postValue(false);
    }
}
