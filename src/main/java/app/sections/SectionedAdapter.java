/*
 * RecyclerView adapter base that lays subclass-defined sections, each with an optional header row,
 * into one flat list of positions. The layout is built lazily in getItemCount and again on attach.
 * reset discards it when the observer sees notifyDataSetChanged. findItem maps a position back to
 * a SectionItem, which drives view-type choice and binding. Header rows of type TYPE_HEADER get
 * the built-in title holder; other header types go to createItemViewHolder and bindFooter.
 */
package app.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.LayoutIds;

abstract public class SectionedAdapter extends RecyclerView.Adapter implements SectionResetListener
{
	/**
	 * Equals Section.UNSET_MAX; a section that returns this type gets the default title header.
	 */
	public static final int TYPE_HEADER = Section.UNSET_MAX;
	/**
	 * Equals Section.UNSET_MIN, which Section treats as no header; it is also returned for
	 * positions outside every section.
	 */
	public static final int TYPE_UNKNOWN = Section.UNSET_MIN;

	protected Section[] sections; // array of sections
	protected int itemCount; // total count
	/**
	 * Built during field initialisation, so the observer is registered on this adapter as soon as
	 * it is constructed.
	 */
	private final SectionDataObserver sectionObserver = new SectionDataObserver(this, this);

	private boolean hasSections() {
		return sections != null;
	}

	private void clearSections() {
		itemCount = 0;
		sections = null;
	}

	private void buildSections() {
		clearSections();
		// Negative totals and item counts from subclasses are clamped to zero.
		int sectionCount = Math.max(0, getSectionTotal());
		if (sectionCount > 0) {
			sections = new Section[sectionCount];
			int lastCount = 0, newCount;
			for (int i = 0; i < sectionCount; i++) {
				int sectionLength = Math.max(0, getSectionItemCount(i));
				int viewType = getSectionViewType(i);
				// Each section starts where the previous one ended. For example, counts 2 and 3,
				// both with headers, give starts 0 and 3 and a total of 7.
				Section s = new Section(lastCount, i, sectionLength, viewType);
				sections[i] = s;
				newCount = s.getCount();
				lastCount += newCount;
				itemCount += newCount;
			}
		}
	}

	// SectionResetListener
	@Override
	public void reset() {
		// Only clears the layout; the next getItemCount rebuilds it from fresh subclass counts.
		clearSections();
	}

	protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, final int viewType) {
		if (viewType == SectionedAdapter.TYPE_HEADER) {
			// The inflated root must be a TextView, because TitleViewHolder casts the item view to
			// one.
			final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.fragmentLayout, parent, false);
			return new TitleViewHolder(view);
		}
		return null;
	}

	@Override
	public int getItemCount() {
		// Lazy rebuild point after a reset.
		if (!hasSections())
			buildSections();
		return itemCount;
	}

	@Override
	public int getItemViewType(int i) {
		SectionItem item = findItem(i);
		if (item == null)
			return TYPE_UNKNOWN;

		// Header rows report their section's own viewType, which may be TYPE_HEADER or a custom
		// footer type.
		if (!item.isItem) {
			return sections[item.sectionIndex].viewType;
		}
		else
			return getItemType(item);
	}

	protected void onBindHeader(final TitleViewHolder vh, final int position) {
	}

	public SectionItem findItem(int i) {
		// Returns null until sections are built, so binding such a position does nothing.
		if (!hasSections())
			return null;

		int count = getSectionCount();
		// Linear scan, so each lookup costs time in proportion to the number of sections.
		for (int s = 0; s < count; s++) {
			SectionItem item = sections[s].locate(i);
			if (item != null)
				return item;
		}
		return null;
	}

	protected abstract int getSectionViewType(int section);

	protected abstract int getSectionItemCount(int section);

	protected abstract int getSectionTotal();

	protected abstract int getItemType(final SectionItem section);

	protected abstract void bindFooter(final RecyclerView.ViewHolder vh, final int position);

	protected abstract void bindItem(final RecyclerView.ViewHolder vh, final SectionItem item);

	protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup p, final int viewType);

	protected int getSectionCount() {
		if (sections != null)
			return sections.length;
		else
			return 0;
	}

	protected String getHeaderTitle(int section) {
		// The default title is 1-based; for example, section 0 shows "Section # 1".
		return "Section # " + (section + 1);
	}

	@Override
	public void onAttachedToRecyclerView(final RecyclerView rv) {
		super.onAttachedToRecyclerView(rv);
		// Rebuilds on attach so the layout reflects the data at that moment even if one was
		// cached.
		buildSections();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int i)
	{
		SectionItem item = findItem(i);
		if (item == null)
			return;

		if (item.isItem)
			bindItem(vh, item);
		else {
			int sectionIndex = item.sectionIndex;
			// The cast relies on createHeaderViewHolder having made a TitleViewHolder for
			// TYPE_HEADER. Other header types are handed to bindFooter with the section index.
			if (sections[sectionIndex].hasUnsetViewType()) {
				TitleViewHolder tv = (TitleViewHolder)vh;
				tv.titleView.setText(getHeaderTitle(sectionIndex));
				onBindHeader((TitleViewHolder)vh, sectionIndex);
			}
			else
				bindFooter(vh, sectionIndex);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, final int viewType)
	{
		// The header holder is tried first. Null means the type is not TYPE_HEADER, so the
		// subclass creates the holder.
		RecyclerView.ViewHolder vh = createHeaderViewHolder(p, viewType);
		if (vh == null)
			return createItemViewHolder(p, viewType);
		else
			return vh;
	}
}
