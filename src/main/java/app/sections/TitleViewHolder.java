/*
 * Holder whose whole item view is a TextView, exposed as titleView so section header text can be
 * set.
 */
package app.sections;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TitleViewHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;

	public TitleViewHolder(View itemView) {
		super(itemView);
		titleView = (TextView)itemView;
	}
}
