/*
 * Registers itself on the given adapter when constructed. On each whole-data change notification
 * it calls the listener's reset, so the cached section layout is dropped.
 */
package app.sections;

import androidx.recyclerview.widget.RecyclerView;

class SectionDataObserver extends RecyclerView.AdapterDataObserver {
	private final SectionResetListener listener;

	public SectionDataObserver(final SectionResetListener listener, final RecyclerView.Adapter adapter) {
		this.listener = listener;
		adapter.registerAdapterDataObserver(this);
	}

	@Override
	public void onChanged() {
		super.onChanged();
		// Only the whole-data onChanged is overridden; item-range notifications do not trigger a
		// reset.
		if (listener != null)
			listener.reset();
	}
}
