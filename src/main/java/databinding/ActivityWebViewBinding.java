/*
 * Gives typed access to the web screen's page view and progress bar inside a FrameLayout root.
 * inflate inflates the layout and calls bind, which looks up both children and fails with a
 * NullPointerException naming one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of the web view screen (activity_web_view): the page and the progress shown until
 * it has loaded.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressView;

    private ActivityWebViewBinding(FrameLayout rootView, WebView webView, ProgressBar progressView) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressView = progressView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is left to the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // Both lookups run before either is checked. When both are missing, the conditional below
        // names web_view, since it tests webView first. With webView found and the progress bar
        // missing, it names web_view_progress instead.
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
        ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.web_view_progress);
        if (webView == null || progressView == null) {
            String missingId = rootView.getResources().getResourceName(webView == null ? R.id.web_view : R.id.web_view_progress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityWebViewBinding((FrameLayout) rootView, webView, progressView);
    }
}
