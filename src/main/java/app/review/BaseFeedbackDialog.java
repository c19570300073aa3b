package app.review;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the follow-up dialog shown after a positive answer; it has no injected fields, so it is
 * a plain dialog fragment.
 */
public abstract class BaseFeedbackDialog extends DialogFragment {
}
