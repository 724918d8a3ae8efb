/*
 * View binding for the home screen layout. bind finds thirteen child views by id under the root in
 * a fixed order and stores them, along with the root, in final fields. The first lookup that
 * returns null stops the chain, and the method throws with that view's resource name. The binding
 * is built only when all thirteen are found, and the root view fills both rootView and
 * contentLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.master.unblockweb.R;

public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ImageView btnConnect;
    @NonNull
    public final ImageView circleInnerConnecting;
    @NonNull
    public final ImageView circleOutConnecting;
    @NonNull
    public final TextView connectionState;
    /**
     * Refers to the same object as rootView, because bind passes the root view for both arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout containerCurrentServerLayout;
    @NonNull
    public final LinearLayout containerTimerConnectLinearLayout;
    @NonNull
    public final LinearLayout currentLocationLayout;
    @NonNull
    public final TextView currentServer;
    /**
     * The root of the bound layout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView serverCountryFlag;
    @NonNull
    public final ImageView fragmentHomeHeaderBackground;
    /**
     * Filled from the view with id fragment_home_timer_connect_text_view.
     */
    @NonNull
    public final TextView timerText;

    /**
     * Parameter order differs from field order: the second-to-last argument is the content layout
     * and the last is the country flag image.
     */
    public HomeFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AdView adView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull ImageView imageView4, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView5) {
        this.rootView = constraintLayout;
        this.adView = adView;
        this.bannerContainer = frameLayout;
        this.btnConnect = imageView;
        this.circleInnerConnecting = imageView2;
        this.circleOutConnecting = imageView3;
        this.connectionState = textView;
        this.containerCurrentServerLayout = frameLayout2;
        this.containerTimerConnectLinearLayout = linearLayout;
        this.currentLocationLayout = linearLayout2;
        this.currentServer = textView2;
        // The header background and the timer text come from the two fragment_home ids looked up
        // in bind.
        this.fragmentHomeHeaderBackground = imageView4;
        this.timerText = textView3;
        this.contentLayout = constraintLayout2;
        this.serverCountryFlag = imageView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        // i tracks the id being looked up so the exception can name whichever view was missing.
        int i = R.id.adView;
        // Each result is cast to its expected widget type, so a view with the right id but another
        // class fails with ClassCastException instead of the missing-view error.
        AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.adView);
        if (adView != null) {
            i = R.id.banner_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.banner_container);
            if (frameLayout != null) {
                i = R.id.btn_connect;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_connect);
                if (imageView != null) {
                    i = R.id.circle_inner_connecting;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.circle_inner_connecting);
                    if (imageView2 != null) {
                        i = R.id.circle_out_connecting;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.circle_out_connecting);
                        if (imageView3 != null) {
                            i = R.id.connection_state;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.connection_state);
                            if (textView != null) {
                                i = R.id.container_current_server_layout;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_current_server_layout);
                                if (frameLayout2 != null) {
                                    i = R.id.container_timer_connect_linear_layout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_timer_connect_linear_layout);
                                    if (linearLayout != null) {
                                        i = R.id.current_location_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.current_location_layout);
                                        if (linearLayout2 != null) {
                                            i = R.id.current_server;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.current_server);
                                            if (textView2 != null) {
                                                i = R.id.fragment_home_header_background;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.fragment_home_header_background);
                                                if (imageView4 != null) {
                                                    i = R.id.fragment_home_timer_connect_text_view;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.fragment_home_timer_connect_text_view);
                                                    if (textView3 != null) {
                                                        // The root is cast to ConstraintLayout before the
                                                        // last lookup and is passed below as both rootView
                                                        // and contentLayout.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        i = R.id.server_country_flag;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.server_country_flag);
                                                        if (imageView5 != null) {
                                                            // The argument order must match the constructor's
                                                            // parameter order, not the order the fields are
                                                            // declared in.
                                                            return new HomeFragmentBinding(constraintLayout, adView, frameLayout, imageView, imageView2, imageView3, textView, frameLayout2, linearLayout, linearLayout2, textView2, imageView4, textView3, constraintLayout, imageView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if current_server is absent, i was set to that id just before its lookup, so
        // the message names it and no later id is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
