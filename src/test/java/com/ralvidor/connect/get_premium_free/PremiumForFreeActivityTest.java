/*
 * Builds the referral screen and checks its three texts and its share action. The shared text is
 * read from the SEND intent wrapped inside the chooser that the share button starts.
 */
package com.ralvidor.connect.get_premium_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class PremiumForFreeActivityTest {

    @Test
    public void showsTheDecoratedConditionsAndSharesTheReferralLink() {
        // A device has an ANDROID_ID; the test device gets one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "1a2b3c4d5e6f");
        PremiumForFreeActivity activity = Robolectric.buildActivity(PremiumForFreeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Invite 3 friends and get 7 days of premium",
                ((TextView) activity.findViewById(R.id.get_free_premium_title)).getText().toString());
        assertEquals("2. 3 friends install the app from your link",
                ((TextView) activity.findViewById(R.id.condition_2)).getText().toString());
        // A fresh test device shows 0 invited friends.
        assertEquals("You have invited 0 friends",
                ((TextView) activity.findViewById(R.id.refers_count)).getText().toString());

        activity.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The download link must be followed directly by "&referrer=", so the referrer is appended
        // to that link with '&'; the text itself is passed as the failure message.
        assertTrue(text, text.contains(activity.getString(R.string.download_link) + "&referrer="));
    }
}
