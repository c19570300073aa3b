package app.sections;

public class SectionItem {
	public final int sectionIndex; // our section index
	public final int itemPosition; // data position is -1 for headers/footers

	protected final boolean isItem;

	/**
	 * Any negative position becomes -1 and marks a header or footer row instead of a data item.
	 */
	public SectionItem(final int section, final int position) {
		sectionIndex = section;
		if (position < 0) {
			isItem = false;
			itemPosition = -1;
		}
		else {
			isItem = true;
			itemPosition = position;
		}
	}
}
