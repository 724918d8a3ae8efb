/*
 * Holds the get-now interstitial's root frame and its single WebView, found by bind in a root that
 * was already inflated elsewhere.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;

/**
 * View binding of fragment_get_now_interstitial.xml, written in the form the Android build generates.
 */
public final class FragmentGetNowInterstitialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebView webView;

    private FragmentGetNowInterstitialBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's root FrameLayout, since it is cast for the root field.
     * findViewById searches the whole subtree, rootView included.
     */
    @NonNull
    public static FragmentGetNowInterstitialBinding bind(@NonNull View rootView) {
        WebView webView = rootView.findViewById(R.id.web_view);
        if (webView == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
        }
        return new FragmentGetNowInterstitialBinding((FrameLayout) rootView, webView);
    }
}
