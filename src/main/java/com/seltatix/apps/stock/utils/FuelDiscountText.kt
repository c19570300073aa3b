/*
 * Builds the styled fuel-discount text and binds it to a label and a body view. Each builder joins
 * localized prefix, amount and suffix strings, then styles only the amount with one
 * TextAppearanceSpan, green or the default highlight. bindDiscountState picks the builder from the
 * session and loyalty state: Welcome gets the dated text, Member the shorter discount text, and
 * anything else or a null session hides both views.
 */
package com.seltatix.apps.stock.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import app.loyalty.UserStatus as FuelDiscountState
import app.res.StyleIds
import app.resources2.ResourceIds2
import app.session.UserSession
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object FuelDiscountText {

    /**
     * A null date gives an empty string, so the welcome text then ends right after the expiry
     * string; otherwise the date is moved 59 days later and printed as two-digit month, day and
     * year.
     */
    private fun formatDate(date: LocalDate?): String {
        if (date == null) return ""
        val adjustedDate = date.atStartOfDay().plusDays(59)
        val formatter = DateTimeFormatter.ofPattern("MM/dd/yy")
        return adjustedDate.format(formatter)
    }

    /**
     * Joins prefix, amount, welcome suffix, expiry string and the formatDate result in that order.
     */
    fun buildWelcomeText(
        context: Context,
        date: LocalDate?,
        doGreen: Boolean,
        plural: Boolean
    ): SpannableString {
        val start = context.getString(ResourceIds2.fuelDiscountPrefix)
        val mid = if (plural) {
            context.getString(ResourceIds2.fuelDiscountAmountPlural)
        } else {
            context.getString(ResourceIds2.fuelDiscountAmount)
        }
        val end = context.getString(ResourceIds2.fuelDiscountWelcomeSuffix)
        val endTwo = context.getString(ResourceIds2.fuelDiscountExpiry)
        val dateStr = formatDate(date)

        val style = if (doGreen) StyleIds.discountHighlightGreen else StyleIds.discountHighlight

        // The amount resource is a format string filled with 0.25 in the default locale, so its
        // length, and with it the span end, depends on the resource and locale.
        val centDiscount = String.format(mid, 0.25)
        val full = start + centDiscount + end + endTwo + dateStr
        return SpannableString(full).apply {
            // The span runs from the end of the prefix to the end of the amount; a 10-character
            // prefix and a 6-character amount style characters 10 up to 16, and exclusive ends
            // keep text inserted at either edge unstyled.
            setSpan(
                TextAppearanceSpan(context, style),
                start.length,
                start.length + centDiscount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Same layout as buildWelcomeText without the date parts, with the amount filled from 0.05.
     */
    fun buildDiscountText(
        context: Context,
        doGreen: Boolean = false,
        plural: Boolean = false
    ): SpannableString {
        val start = context.getString(ResourceIds2.fuelDiscountPrefix)
        val mid = if (plural) {
            context.getString(ResourceIds2.fuelDiscountAmountPlural)
        } else {
            context.getString(ResourceIds2.fuelDiscountAmount)
        }
        val end = context.getString(ResourceIds2.fuelDiscountSuffix)
        val centDiscount = String.format(mid, 0.05)
        val full = start + centDiscount + end

        val style = if (doGreen) StyleIds.discountHighlightGreen else StyleIds.discountHighlight

        return SpannableString(full).apply {
            setSpan(
                TextAppearanceSpan(context, style),
                start.length,
                start.length + centDiscount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Always uses the singular amount string, filled with 0.25.
     */
    fun buildMemberText(
        context: Context,
        doGreen: Boolean = false
    ): SpannableString {
        val start = context.getString(ResourceIds2.fuelDiscountPrefix)
        val mid = context.getString(ResourceIds2.fuelDiscountAmount)
        val end = context.getString(ResourceIds2.fuelDiscountSuffix)
        val centDiscount = String.format(mid, 0.25)
        val full = start + centDiscount + end

        val style = if (doGreen) StyleIds.discountHighlightGreen else StyleIds.discountHighlight

        return SpannableString(full).apply {
            setSpan(
                TextAppearanceSpan(context, style),
                start.length,
                start.length + centDiscount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Both views are always shown or hidden as a pair, and doLightning is passed on as the plural
     * flag.
     */
    fun bindDiscountState(
        context: Context,
        labelText: TextView,
        bodyText: TextView,
        fuelDiscountState: FuelDiscountState,
        userSession: UserSession?,
        doLightning: Boolean = false,
        doGreen: Boolean = false
    ) {
        if (userSession != null && fuelDiscountState == FuelDiscountState.Welcome) {
            labelText.text = context.getString(ResourceIds2.fuelDiscountWelcomeLabel)
            // A null profile gives a null date, which leaves the date off the welcome text.
            val userProfile = userSession.profileExtra
            bodyText.text = buildWelcomeText(context, userProfile?.createdAt, doGreen, doLightning)

            labelText.visibility = View.VISIBLE
            bodyText.visibility = View.VISIBLE
        } else if (userSession != null && fuelDiscountState == FuelDiscountState.Member) {
            labelText.text = context.getString(ResourceIds2.fuelDiscountMemberLabel)
            bodyText.text = buildDiscountText(context, doGreen, doLightning)

            labelText.visibility = View.VISIBLE
            bodyText.visibility = View.VISIBLE
        } else {
            labelText.visibility = View.GONE
            bodyText.visibility = View.GONE
        }
    }
}
