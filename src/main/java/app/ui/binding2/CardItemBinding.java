/*
 * Data-binding implementation for a card row that shows a ProductItem. setItem stores the item,
 * marks it dirty and schedules a rebind. executeBindings later writes the formatted price, the
 * name and the image into the text views and the icon inherited from DataRowBinding. A dirtyFlags
 * bit mask, guarded by synchronized(this), records what changed between setItem or invalidateAll
 * and the next executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.InboxItemListener;
import app.location2.ProductItem;
import app.ui.pager.ProductUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardItemBinding extends DataRowBinding {
	private static final SparseIntArray includedIds = null;

	/**
	 * Bit 2 marks a new item and bit 4 a full invalidation. The initial -1 is replaced by 4 when
	 * the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;

	private final CardView rootCard;

	public CardItemBinding(DataBindingComponent component, View root) {
		// mapBindings fills four slots from the root's tags: 0 is the root card, 1 the icon, 2 the
		// subtitle and 3 the title, matching the casts in the private constructor.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, includedIds));
	}

	@Override
	public void setItem(ProductItem item) {
		this.item = item;
	synchronized(this) {
			// Setting bit 2 makes the next executeBindings pass its (flags & 6) test and redraw
			// from the new item.
			this.dirtyFlags |= 2L;
		}

		// Property ID 1 is the same ID that setVariable maps to the item.
		this.notifyPropertyChanged(1);

		super.requestRebind();
	}

	@Override
	public void setPresenter(InboxItemListener presenter) {
		// Only stores the presenter; no dirty bit is set and no rebind is requested.
		this.presenter = presenter;
	}

	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;

		synchronized(this) {
			// Flags are copied and cleared under the lock. A setItem arriving during binding then
			// sets a fresh bit and triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ProductItem item = super.item;
		String itemTitle = null;
		String itemName = null;

		// The mask 6 covers both the item bit (2) and the invalidate-all bit (4); with neither bit
		// set, the views keep their current values.
		if ((dirtyFlags & 6L) != 0L) {
			if(item != null) {
				itemTitle = item.getName();
			}

			itemName = ProductUtils.formatPrice(item);
		}

		if ((dirtyFlags & 6L) != 0L) {
			// titleText receives the result of ProductUtils.formatPrice and subtitleText receives
			// the item's getName value. With a null item, the name stays null.
			TextViewBindingAdapter.setText(super.titleText, itemName);
			ProductUtils.loadImage(super.icon, item);
			TextViewBindingAdapter.setText(super.subtitleText, itemTitle);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}

			return false;
		}
	}

	private CardItemBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (AppCompatTextView)bindings[3], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2]);
        this.rootCard = (CardView) bindings[0];
        // The tags on the root and the three child views are cleared once the views are stored.
        this.rootCard.setTag((Object)null);

		super.titleText.setTag((Object)null);
		super.icon.setTag((Object)null);
		super.subtitleText.setTag((Object)null);

		super.setRootTag(root);

		this.invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (1 == variableId) {
			setItem((ProductItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
}
