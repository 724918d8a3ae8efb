/*
 * Gives typed access to the promo interstitial's views: a close image, three animation views and
 * the get-now button. bind finds each one by id under the given root, checking them in field
 * order. It throws NullPointerException naming the first one that is absent, so a layout that
 * drops or renames an id fails as soon as the screen binds rather than later on a click. No
 * inflate method is offered, so the root must be inflated elsewhere and then passed to bind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;

/**
 * View binding of fragment_interstitial.xml, written in the form the Android build generates.
 */
public final class FragmentInterstitialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView closeButton;
    /**
     * The three animation views are typed as plain View, so any view class in the layout fits
     * them.
     */
    @NonNull
    public final View getNowAnimationView;
    @NonNull
    public final View getNowAnimationView2;
    @NonNull
    public final View getNowAnimationView3;
    @NonNull
    public final Button getNowButton;

    private FragmentInterstitialBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull View getNowAnimationView, @NonNull View getNowAnimationView2, @NonNull View getNowAnimationView3, @NonNull Button getNowButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.getNowAnimationView = getNowAnimationView;
        this.getNowAnimationView2 = getNowAnimationView2;
        this.getNowAnimationView3 = getNowAnimationView3;
        this.getNowButton = getNowButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is cast to FrameLayout only after every lookup succeeds, so a missing view is
     * reported before a wrong root type. findViewById searches the whole subtree.
     */
    @NonNull
    public static FragmentInterstitialBinding bind(@NonNull View rootView) {
        ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            // The check order decides which id is reported when several are missing: close_button
            // comes first, get_now_button last.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        View getNowAnimationView = rootView.findViewById(R.id.get_now_animation_view);
        if (getNowAnimationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.get_now_animation_view));
        }
        View getNowAnimationView2 = rootView.findViewById(R.id.get_now_animation_view2);
        if (getNowAnimationView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.get_now_animation_view2));
        }
        View getNowAnimationView3 = rootView.findViewById(R.id.get_now_animation_view3);
        if (getNowAnimationView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.get_now_animation_view3));
        }
        Button getNowButton = rootView.findViewById(R.id.get_now_button);
        if (getNowButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.get_now_button));
        }
        return new FragmentInterstitialBinding((FrameLayout) rootView, closeButton, getNowAnimationView, getNowAnimationView2, getNowAnimationView3, getNowButton);
    }
}
