/*
 * Sets each grid cell's offsets so that gaps between columns and between rows equal spacing, with
 * optional outer margins. The offsets depend only on the item's adapter position.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // spanCount must be nonzero because it is the divisor here and below. Multiplying
            // before dividing keeps integer truncation small.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, the left offsets are 30, 20, 10 and the right
                // offsets are 10, 20, 30. Each inner gap is 10+20=30, and both outer edges get 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With the same numbers, the left offsets are 0, 10, 20 and the right offsets are
                // 20, 10, 0. The outer edges are zero and the inner gaps stay 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Rows after the first get top spacing, so the first row's top and every cell's
                // bottom stay zero.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
}
