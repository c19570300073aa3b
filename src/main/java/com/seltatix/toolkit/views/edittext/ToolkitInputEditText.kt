package com.seltatix.toolkit.views.edittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The toolkit's text field, placed inside a [ToolkitTextInputLayout] so the layout can float the
 * hint and show errors for it.
 */
class ToolkitInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr)
