/*
 * Shows store-hours sections in a RecyclerView, each with a title, an open/closed badge and one
 * row per weekday, followed by a single footer row. addItems replaces the data and forces a full
 * rebind, and bind fills either the footer or a schedule section and then wires the header tap.
 * Sections expand and collapse through their holders. The adapter tracks the one holder last
 * selected, so tapping another section collapses that one first. Every row is expanded again each
 * time it is bound.
 */
package app.nav.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils
import app.location.stores.StringIds
import app.map.deliveryStatusText
import app.map.isAllDay
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StyleIds
import app.resources2.IconIds
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.ui.binding2.ItemRowBinding
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Uses this context, not each parent's, for strings, colors, drawables and the inflater for the
 * per-day rows.
 */
class StoreHoursAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder last expanded by a header tap. A new tap collapses it before expanding another,
     * and bind clears it when that holder is reused.
     */
    private var selectedHolder: StoreHoursViewHolder? = null

    private val items = mutableListOf<StoreHoursItem>()

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // Adds one slot for the footer, so three schedule items give a count of four with the
        // footer at position three; an empty list still shows the footer.
        return items.size + 1
    }

    /**
     * The last position is the footer row (view type 1); every other position
     * is a schedule row (view type 0).
     *
     * @param position position to query
     * @return integer value identifying the type of the view at `position`.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            1
        } else {
            0
        }
    }

    /**
     * Replaces the rows (the store shown again lists its hours again). A full refresh is used
     * because the footer's position moves with every change.
     */
    fun addItems(schedules: List<StoreHoursItem>) {
        items.clear()
        items.addAll(schedules)
        this.notifyDataSetChanged()
    }

    // Called by RecyclerView when it needs a new ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHoursViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        val binding = ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // View type 1 marks the footer holder, which keeps the day list hidden even when expanded
        // and animates the footer text into view.
        return StoreHoursViewHolder(binding, viewType == 1)
    }

    // Called by RecyclerView to bind data to a ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only creates StoreHoursViewHolder, so
        // this cast matches.
        bind(holder as StoreHoursViewHolder, position)
    }

    /**
     * Fills the footer row with fixed strings and all-day badge styling, using no schedule data.
     */
    private fun showClosedState(holder: StoreHoursViewHolder) {
        holder.titleText.text = context.getString(ResourceIds2.footerTitle)
        holder.hoursOpenLabel.background = null
        holder.hoursOpenLabel.setTextColor(ContextCompat.getColor(context, ColorIds.hoursLabelText))
        holder.hoursOpenLabel.text = context.getString(StringIds.openAllDay)
    }

    private fun bindSchedule(holder: StoreHoursViewHolder, item: StoreHoursItem) {
        val inflater = LayoutInflater.from(context)
        val title = item.title
        val schedule = item.schedule
        holder.titleText.text = title

        // The item's Schedulable must be a StoreSchedule; any other type makes this cast throw.
        val storeSchedule = item.storeSchedule as StoreSchedule
        // Badge styling follows the same order as deliveryStatusText: all day first, then open
        // now, and otherwise the closed label with the closed background.
        if (storeSchedule.isAllDay) {
            holder.hoursOpenLabel.background = null
            holder.hoursOpenLabel.setTextColor(
                ContextCompat.getColor(
                    context, ColorIds.hoursLabelText
                )
            )
            holder.hoursOpenLabel.text = storeSchedule.deliveryStatusText(context, item.deliveryMode)
        } else if (storeSchedule.isOpenNow) {
            holder.hoursOpenLabel.background = ContextCompat.getDrawable(
                context, DrawableIds.openLabelBackground
            )
            holder.hoursOpenLabel.setTextColor(
                ContextCompat.getColor(
                    context, ColorIds.openLabelText
                )
            )
            holder.hoursOpenLabel.text = storeSchedule.deliveryStatusText(context, item.deliveryMode)
        } else {
            holder.hoursOpenLabel.text = context.getString(ResourceIds2.closedLabel)
            holder.hoursOpenLabel.background = ContextCompat.getDrawable(
                context, DrawableIds.closedLabelBackground
            )
            holder.hoursOpenLabel.setTextColor(
                ContextCompat.getColor(
                    context, ColorIds.hoursLabelText
                )
            )
        }

        // Clears the day rows left in a recycled holder before adding this item's, so rows never
        // pile up across binds.
        holder.hoursLayout.removeAllViews()
        for (hour in schedule) {
            val day = hour.first
            val time = hour.second
            val isCurrent = hour.third
            // A US-locale 12-hour pattern that is then lowercased, so an end of 9:00 PM shows as
            // 9:00pm.
            val timeFormat: DateFormat = SimpleDateFormat("h:mma", Locale.US)
            val start = timeFormat.format(
                time.startTime
            ).lowercase(Locale.US)
            val end = timeFormat.format(
                time.endTime
            ).lowercase(Locale.US)

            val rowView =
                inflater.inflate(LayoutIds.storeHoursRow, holder.hoursLayout, false)
            val dayText =
                rowView.findViewById<TextView>(ResourceIds.dayName)
            val timeText =
                rowView.findViewById<TextView>(ResourceIds.dayHours)

            // The third value of each triple marks the day to highlight.
            if (isCurrent) {
                timeText.setTextAppearance(StyleIds.currentDayTextAppearance)
                dayText.setTextAppearance(StyleIds.currentDayTextAppearance)
            } else {
                timeText.setTextAppearance(StyleIds.dayTextAppearance)
                dayText.setTextAppearance(StyleIds.dayTextAppearance)
            }

            val dayStr: String
            // Day values follow java.util.Calendar constants; any other value leaves the day label
            // empty.
            dayStr = when (day) {
                Calendar.SUNDAY -> context.getString(ResourceIds2.sunday)
                Calendar.MONDAY -> context.getString(ResourceIds2.monday)
                Calendar.TUESDAY -> context.getString(ResourceIds2.tuesday)
                Calendar.WEDNESDAY -> context.getString(ResourceIds2.wednesday)
                Calendar.THURSDAY -> context.getString(ResourceIds2.thursday)
                Calendar.FRIDAY -> context.getString(ResourceIds2.friday)
                Calendar.SATURDAY -> context.getString(ResourceIds2.saturday)
                else -> ""
            }

            dayText.text = dayStr
            timeText.text = context.getString(ResourceIds2.hoursRange, start, end)
            holder.hoursLayout.addView(rowView)
        }
    }

    /**
     * Tracks one section at a time. Tapping the tracked section flips it, while tapping another
     * collapses the tracked one, then expands and tracks the tapped one.
     */
    private fun toggleSelection(
        holder: StoreHoursViewHolder,
        adapter: StoreHoursAdapter,
        view: View
    ) {
        if (holder === adapter.selectedHolder) {
            // Tapped the already selected one
            holder.toggle()
        } else {
            // Collapse previously selected if exists
            adapter.selectedHolder?.collapse()

            // Select new item
            holder.expand()
            adapter.selectedHolder = holder
        }
    }

    /**
     * The holder keeps its expanded flag across positions, so a reused holder is dropped from the
     * selection and expanded again.
     */
    fun bind(holder: StoreHoursViewHolder, position: Int) {
        if (holder === selectedHolder) {
            selectedHolder = null
        }
        holder.expand()
        // Compares against itemCount, so the last position is always the footer and never indexes
        // into items.
        if (position == itemCount - 1) {
            showClosedState(holder)
        } else {
            val item = items[position]
            bindSchedule(holder, item)
        }
        // Expands the tapped row and collapses the previously selected one
        holder.setHeaderClickListener { view ->
            toggleSelection(
                holder,
                this,
                view
            )
        }
    }

    /**
     * An inner class, so it belongs to its adapter; whether it is the footer is fixed when it is
     * created, from the view type.
     */
    inner class StoreHoursViewHolder(private val binding: ItemRowBinding, private val footer: Boolean) :
        RecyclerView.ViewHolder(binding.root) {
        val titleText: TextView
        val hoursLayout: LinearLayout
        val hoursOpenLabel: AppCompatTextView
        private val disclaimerText: TextView
        /**
         * Rows start expanded. The flag lives on the holder, and bind resets it to expanded.
         */
        private var isExpanded = true

        init {
            titleText = binding.textDescription
            hoursLayout = binding.layoutLeft
            hoursOpenLabel = binding.textTitle
            disclaimerText = binding.textFooter
        }

        fun collapse() {
            isExpanded = false
            updateView()
        }

        /**
         * Only the header part of the row takes taps; the adapter sets a new listener on every
         * bind, replacing the one from the last position.
         */
        fun setHeaderClickListener(listener: View.OnClickListener) {
            binding.layoutRight.setOnClickListener(listener)
        }

        fun expand() {
            isExpanded = true
            updateView()
        }

        fun toggle() {
            isExpanded = !isExpanded
            updateView()
        }

        /**
         * Applies the flag to the views. Expanded shows the badge and, for schedule rows, the day
         * list, and animates the footer text to visible only for the footer. Collapsed hides all
         * three and swaps the icon.
         */
        private fun updateView() {
            if (isExpanded) {
                binding.imageIcon.setImageResource(IconIds.expandedIcon)
                // The footer never shows the day list, even when expanded.
                if (!footer) {
                    binding.layoutLeft.visibility = View.VISIBLE
                }
                binding.textTitle.visibility = View.VISIBLE
                ViewAnimUtils.animateVisibility(binding.textFooter, footer)
            } else {
                binding.imageIcon.setImageResource(IconIds.collapsedIcon)
                binding.layoutLeft.visibility = View.GONE
                binding.textTitle.visibility = View.GONE
                binding.textFooter.visibility = View.GONE
            }
        }
    }
}
