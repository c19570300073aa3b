/*
 * Lists wash codes in up to two sections, active codes and then inactive ones, each under a fixed
 * header, on top of a sectioned adapter that asks for section counts, item counts and view types.
 * setData replaces both lists together. The view type of a row decides both its holder and which
 * list it reads from.
 */
package app.wash.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils.animateVisibility
import app.resources2.ResourceIds2
import app.sections.SectionItem
import app.sections.SectionedAdapter
import app.ui.binding2.TextOnlyBinding
import app.ui.binding2.ThreeTextRowBinding
import com.seltatix.apps.stock.AppWashCode
import java.time.format.DateTimeFormatter

class WashCodeAdapter : SectionedAdapter() {

    private val washCodes: MutableList<AppWashCode> = mutableListOf()
    private val inactiveCodes: MutableList<AppWashCode> = mutableListOf()

    /**
     * Decides whether a section index is the active-codes section. If both lists are filled,
     * section 0 is active and section 1 inactive. If there are only inactive codes, the single
     * section 0 is inactive. If there are only active codes, or both lists are empty, the single
     * section 0 is active, with zero rows when empty.
     */
    private fun isWashHeaderPosition(position: Int): Boolean {
        return position == 0 && (washCodes.isNotEmpty() || inactiveCodes.isEmpty())
    }

    override fun bindFooter(holder: RecyclerView.ViewHolder, sectionIndex: Int) {
        // We have no footer
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, indexPath: SectionItem) {
        // The list is chosen by the holder's showExpiration flag, which createItemViewHolder sets
        // from the item view type, so the holder and the list index stay matched.
        val holder = (holder as WashCodeViewHolder)
        if (holder.showExpiration) {
            holder.bindWashCode(washCodes[indexPath.itemPosition])
        } else {
            holder.bindWashCode(inactiveCodes[indexPath.itemPosition])
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Both item types share one row layout, and only active codes show the expiration
            // line. Any other view type, meaning one of the two header types, gets a header
            // holder.
            WashSection.WASH_CODES.ordinal, WashSection.INACTIVE_CODES.ordinal -> {
                WashCodeViewHolder(
                    ThreeTextRowBinding.inflate(inflater, parent, false),
                    showExpiration = viewType == WashSection.WASH_CODES.ordinal
                )
            }
            else -> WashHeaderViewHolder(TextOnlyBinding.inflate(inflater, parent, false), viewType == WashSection.WASH_HEADER.ordinal)
        }
    }

    override fun getItemType(indexPath: SectionItem): Int {
        // This takes the section index from the path, so every row in a section shares one view
        // type.
        return if (isWashHeaderPosition(indexPath.sectionIndex)) {
            WashSection.WASH_CODES.ordinal
        } else {
            WashSection.INACTIVE_CODES.ordinal
        }
    }

    override fun getSectionViewType(sectionIndex: Int): Int {
        return if (isWashHeaderPosition(sectionIndex)) {
            WashSection.WASH_HEADER.ordinal
        } else {
            WashSection.INVALID_HEADER.ordinal
        }
    }

    override fun getSectionItemCount(sectionIndex: Int): Int {
        return if (isWashHeaderPosition(sectionIndex)) {
            washCodes.size
        } else {
            inactiveCodes.size
        }
    }

    /**
     * There are two sections only when both lists are non-empty. Otherwise there is one, which is
     * the active section when both lists are empty.
     */
    override fun getSectionTotal(): Int {
        return if (inactiveCodes.isNotEmpty() && washCodes.isNotEmpty()) {
            2
        } else {
            1
        }
    }

    fun setData(data: List<AppWashCode>, inactiveData: List<AppWashCode>) {
        washCodes.clear()
        washCodes.addAll(data)

        inactiveCodes.clear()
        inactiveCodes.addAll(inactiveData)
        notifyDataSetChanged()
    }

    class WashCodeViewHolder(private val binding: ThreeTextRowBinding, val showExpiration: Boolean) : RecyclerView.ViewHolder(binding.root) {

        fun bindWashCode(data: AppWashCode) {
            binding.apply {
                thirdText.text = root.context.getString(ResourceIds2.washCodeDescription, data.description)

                if (showExpiration) {
                    // A missing expiry date leaves the expiration line empty rather than hidden.
                    secondText.text = data.expiryDate?.let {
                        root.context.getString(ResourceIds2.washCodeExpiration, it.format(WashCodeAdapter.formatter))
                    } ?: ""
                }

                animateVisibility(secondText, showExpiration)

                firstText.text = root.context.getString(ResourceIds2.washCodeLabel, data.code)
                animateVisibility(firstText, showExpiration)
            }
        }
    }

    class WashHeaderViewHolder(
        private val binding: TextOnlyBinding,
        isWashHeader: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The header text is set once at creation, since the view type alone fixes which header a
         * holder shows.
         */
        init {
            binding.apply {
                messageText.text = if (isWashHeader) {
                    root.context.getString(ResourceIds2.washCodesHeader)
                } else {
                    root.context.getString(ResourceIds2.inactiveWashCodesHeader)
                }
            }
        }
    }

    /**
     * The ordinals serve as view-type numbers. Items use WASH_CODES and INACTIVE_CODES, and
     * headers use WASH_HEADER and INVALID_HEADER.
     */
    private enum class WashSection {
        WASH_CODES,
        INACTIVE_CODES,
        WASH_HEADER,
        INVALID_HEADER
    }

    companion object {
        /**
         * The pattern gives the full month name, a two-digit day and a four-digit year in the
         * default locale. The formatter is immutable, so one instance serves every row.
         */
        private val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")

        val formatter: DateTimeFormatter get() = DATE_FORMATTER
    }
}
