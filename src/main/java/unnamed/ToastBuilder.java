/*
 * Setters store resource ids. show builds a horizontal row in code, an icon and then a white
 * message on the chosen background colour, and displays it as a short Toast with that custom view.
 * The message and background ids are resolved inside show, so they must name real resources by
 * then.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Short toast that shows an icon and a message on a coloured background (the redeem screen's
 * valid and invalid code notices).
 */
public class ToastBuilder {

    private final Context context;
    private int message;
    private int icon;
    private int backgroundColor;

    public ToastBuilder(Context context) {
        this.context = context;
    }

    public ToastBuilder setMessage(@StringRes int message) {
        this.message = message;
        return this;
    }

    public ToastBuilder setIcon(@DrawableRes int icon) {
        this.icon = icon;
        return this;
    }

    public ToastBuilder setBackgroundColor(@ColorRes int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public void show() {
        // Converts 12 density-independent pixels to physical pixels, for example 36 at density 3.0
        // or 18 at 1.5. Rounding avoids truncating at fractional densities.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        layout.addView(iconView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        // The message is padded only on its left, which spaces it from the icon without doubling
        // the row's outer padding.
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        // A new layout and Toast are made on every show, so one builder can be shown repeatedly.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
