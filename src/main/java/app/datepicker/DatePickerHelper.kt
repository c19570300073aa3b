package app.datepicker

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.attrs.ColorRes
import app.attrs.DimenRes
import app.attrs.LayoutIds
import app.attrs.StringIds
import org.joda.time.LocalDate
import timber.log.Timber
import java.lang.reflect.Field

/**
 * Helper class for displaying a date picker dialog with custom styling.
 */
object DatePickerHelper {
    /**
     * Style NumberPickers to match the app's theme.
     */
    private fun styleNumberPickers(context: Context, picker: DatePicker) {
        // getIdentifier returns 0 when no such system id exists. findViewById then gives null,
        // which the nullable casts below allow.
        val day = Resources.getSystem().getIdentifier("day", "id", "android")
        val month = Resources.getSystem().getIdentifier("month", "id", "android")
        val year = Resources.getSystem().getIdentifier("year", "id", "android")

        val dayPickerTemplate = picker.findViewById(day) as NumberPicker?
        val monthPickerTemplate = picker.findViewById(month) as NumberPicker?
        val yearPickerTemplate = picker.findViewById(year) as NumberPicker?

        // Color the selection divider of each NumberPicker.
        setDividerColor(context, dayPickerTemplate)
        setDividerColor(context, monthPickerTemplate)
        setDividerColor(context, yearPickerTemplate)
    }

    /**
     * Set the divider color for a NumberPicker.
     */
    private fun setDividerColor(context: Context, picker: NumberPicker?) {
        // A null picker means that field was not found, and styling is skipped.
        picker ?: return

        // Set the divider color
        val count = picker.childCount
        for (i in 0 until count) {
            try {
                // From S on, searching the declared fields yields null instead of throwing. On
                // older versions, getDeclaredField throws NoSuchFieldException, which the catch
                // below handles.
                val dividerField: Field? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    picker.javaClass.declaredFields.find { f ->
                        f.name == "mSelectionDivider"
                    }
                } else {
                    picker.javaClass.getDeclaredField("mSelectionDivider")
                }
                // The field is private, so reflection must make it accessible before set().
                dividerField?.isAccessible = true
                val colorDrawable = ColorDrawable(ContextCompat.getColor(context, ColorRes.colorAccent))
                dividerField?.set(picker, colorDrawable)
                // Redraw so the replaced divider is shown.
                picker.invalidate()
            } catch (e: Exception) {
                // A failure is only logged, and the picker keeps its default divider.
                Timber.w("setDividerColor")
                Timber.w(e)
            }
        }
    }

    /**
     * Style the AlertDialog to match the app's theme.
     */
    private fun styleAlertDialog(context: Context, dialog: AlertDialog) {
        // Any failure here is logged, and the dialog stays shown without this styling.
        try {
            // Set the title divider color
            dialog.findViewById<View>(
                dialog.context.resources.getIdentifier(
                    "android:id/titleDivider",
                    null,
                    null
                )
            )?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.colorAccent))
            
            // Set the title text color and size
            dialog.findViewById<TextView>(Resources.getSystem().getIdentifier("alertTitle", "id", "android"))?.let { titleText ->
                titleText.setTextColor(ContextCompat.getColor(context, ColorRes.colorAccent))
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(DimenRes.toolbarElevation))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Handle date selection from the picker.
     */
    private fun onDatePicked(
        datePicker: DatePicker,
        listener: (DatePicker, LocalDate) -> Unit,
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        // DatePicker months are zero-based, so one is added. January arrives as 0 and is passed on
        // as 1.
        val localDate = LocalDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
        listener(datePicker, localDate)
    }

    /**
     * Apply field visibility from the config.
     */
    private fun applyFieldVisibility(picker: DatePicker, config: DatePickerConfig) {
        val day = Resources.getSystem().getIdentifier("day", "id", "android")
        val month = Resources.getSystem().getIdentifier("month", "id", "android")
        val year = Resources.getSystem().getIdentifier("year", "id", "android")
        // These casts are non-null. If any of the three fields is absent, this throws instead of
        // skipping.
        val dayPicker = picker.findViewById(day) as NumberPicker
        val monthPicker = picker.findViewById(month) as NumberPicker
        val yearPicker = picker.findViewById(year) as NumberPicker

        // Hide/show fields based on config
        monthPicker.visibility = if (config.showMonth) View.VISIBLE else View.GONE
        dayPicker.visibility = if (config.showDay) View.VISIBLE else View.GONE
        yearPicker.visibility = if (config.showYear) View.VISIBLE else View.GONE
    }

    /**
     * Shows a date picker dialog with the given configuration.
     * @param context Context to show the dialog in
     * @param listener Callback when a date is selected
     * @param title Resource ID of the dialog title
     * @param date Initial date to show in the picker
     * @param config Configuration for which fields to show (day, month, year)
     * @param allowFuture Whether to allow selecting future dates
     */
    fun showDatePicker(
        context: Context,
        listener: (DatePicker, LocalDate) -> Unit,
        title: Int,
        date: LocalDate,
        config: DatePickerConfig = DatePickerConfig(),
        allowFuture: Boolean = true,
    ): DatePicker {
        // Inflate and initialize DatePicker
        val picker =
            (LayoutInflater.from(context)
                .inflate(LayoutIds.toolbarLayout, null, false) as DatePicker).apply {
                // updateDate expects a zero-based month, hence one is subtracted.
                updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth)
                // The limit is the moment the dialog is built. Later dates cannot be picked.
                if (!allowFuture) maxDate = System.currentTimeMillis()
            }

        // Build AlertDialog
        val alertDialogBuilder = AlertDialog.Builder(context)
            .setView(picker)
            .setPositiveButton(context.getString(StringIds.labelClose)) { dialogInterface, i ->
                onDatePicked(
                    picker,
                    listener,
                    dialogInterface,
                    i
                )
            }
            .setNegativeButton(context.getString(StringIds.labelDismiss), null)
        val alertDialog = alertDialogBuilder.create()

        // Style NumberPickers
        styleNumberPickers(context, picker)

        // Display dialog with a title
        alertDialog.setTitle(title)
        // The dialog's views exist only after show(), so styling must come after it.
        alertDialog.show()
        // Field visibility is applied last, after the dialog is already on screen.
        styleAlertDialog(context, alertDialog)

        // Apply field visibility
        applyFieldVisibility(picker, config)

        // Return DatePicker
        return picker
    }

    /**
     * Configuration for which fields to show in the date picker.
     */
    data class DatePickerConfig(
        val showDay: Boolean = true,
        val showMonth: Boolean = true,
        val showYear: Boolean = true,
    )
}
