/*
 * Callback for discarding cached section layout when the adapter's data changes.
 */
package app.sections;

interface SectionResetListener {
	void reset();
}
