/*
 * Position bookkeeping for one section of a flat adapter list. It records where the section
 * starts, how many data rows it has, and whether its first row is a header. A viewType of
 * UNSET_MIN means no header. Any other value, including UNSET_MAX, adds one header row at start.
 */
package app.sections;

public class Section {
	public static int UNSET_MAX = Integer.MAX_VALUE;
	public static int UNSET_MIN = Integer.MIN_VALUE;

	public final int start; // 0 based, physical start position
	public final int sectionIndex; // 0 based, our section index
	public final int count; // number of visible array items
	public final int viewType; // view type for header/footer

	public Section(int start, int section, int count, int type) {
		this.start = start;
		this.sectionIndex = section;
		this.count = count;
		this.viewType = type;
	}

	public SectionItem locate(int position) {
		if (!containsPosition(position))
			return null;

		if (isHeaderPosition(position))
			return new SectionItem(sectionIndex, -1);

		// For example, with start 5 and a header, position 5 is the header and position 6 maps to
		// data row 0.
		int dataPosition = position - getFirstPosition(); // adjust to relative data position
		if (hasHeader()) dataPosition--;

		return new SectionItem(sectionIndex, dataPosition);
	}

	public int getCount() {
		// Rows spanned including any header. The max keeps the value non-negative even if count is
		// negative.
		return Math.max(0, getLastPosition() - getFirstPosition() + 1);
	}

	public int getLastPosition() {
		// A header adds one row past the data. For example, start 5, count 3 and a header give a
		// last position of 8.
		int lastPosition = (start + count) - 1;
		if (hasHeader())
			lastPosition++;
		return lastPosition;
	}

	public int getFirstPosition() {
		return start;
	}

	/**
	 * UNSET_MAX still counts as having a header; it marks the default title header and not a
	 * custom type.
	 */
	public boolean hasUnsetViewType() {
		return viewType == UNSET_MAX;
	}

	public boolean hasHeader() {
		return viewType != UNSET_MIN;
	}

	public boolean containsPosition(int i) {
		return (i >= getFirstPosition()) && (i <= getLastPosition());
	}

	public boolean isHeaderPosition(int i) {
		if (hasHeader() && (i == getFirstPosition()))
			return true;
		return false;
	}
}
