/*
 * Checks RedeemActivity's code field formatting and both outcomes of the redeem button. With a
 * network, the attempt ends in the invalid-code toast; with no active network, a dialog tagged
 * no_internet is added instead. Order matters: the progress dialog is observed before the main
 * looper is idled, and the offline case reuses the same activity after the first attempt.
 */
package com.ralvidor.connect.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class RedeemActivityTest {

    @Test
    public void codeIsFormattedAndNeverAcceptedAndOfflineShowsTheNoInternetDialog() {
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.enter_code);
        // Typed text is upper-cased and split into pairs with dashes, so six characters ab12cd
        // become AB-12-CD.
        code.setText("ab12cd");
        assertEquals("AB-12-CD", code.getText().toString());

        activity.findViewById(R.id.btn_redeem).performClick();
        // The progress dialog is shown by the click itself, before any queued work runs.
        assertTrue(activity.progressDialog.isShowing());
        // Running the queued main-thread work completes the attempt, which must hide the dialog
        // and show the toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.progressDialog.isShowing());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // The toast uses a custom view: a LinearLayout whose child at index 1 holds the message
        // text.
        TextView message = (TextView) ((LinearLayout) toast.getView()).getChildAt(1);
        assertEquals(activity.getString(R.string.toast_invalid_code), message.getText().toString());
        // With a network present, no no-internet dialog may have been added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("no_internet"));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device look offline, so the next click must take
        // the no-internet path.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_redeem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("no_internet"));
    }
}
