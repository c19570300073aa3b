package app.callback;

/**
 * Click listener of the data bindings: forwards a click to the binding's Callback together with
 * the source id it was created with, so one binding can tell its clickable views apart.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public ClickHandler(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
