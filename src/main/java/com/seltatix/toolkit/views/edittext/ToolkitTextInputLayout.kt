package com.seltatix.toolkit.views.edittext

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The toolkit's form field frame: a Material TextInputLayout, so error, helper text and hint
 * behave as the screens expect (error = null clears the message, isErrorEnabled toggles its space).
 */
class ToolkitTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr)
