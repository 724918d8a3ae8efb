/*
 * Opens two dialog fragments on a Robolectric FragmentActivity and presses their buttons. The VIP
 * test swaps RxJava's computation scheduler for a TestScheduler, so the page auto-advance can be
 * stepped by hand, and it resets the plugins once that step is done. Every show and click is
 * followed by idling the main looper, where the fragment transaction and click results run.
 */
package com.ralvidor.connect.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;

import unnamed.DotsNavigator;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class VipDialogTest {

    @Test
    public void pagesTheFeaturesWithItsDotsAndBuyCallsBack() {
        // The auto-advance interval counts on the computation scheduler: the test moves its clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<VipDialog> bought = new ArrayList<>();
        VipDialog dialog = new VipDialog().setBuyListener(bought::add);
        dialog.show(host.getSupportFragmentManager(), "vip");
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = dialog.getDialog().findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        DotsNavigator dots = (DotsNavigator) ((MagicIndicator) dialog.getDialog().findViewById(R.id.indicator)).getNavigator();

        // Three seconds on the test clock move exactly one page, and the dots follow the pager to
        // index 1.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Reset before the asserts, so a failure below doesn't leave the test clock in place for
        // other tests.
        RxJavaPlugins.reset();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, dots.getSelected());

        dialog.getDialog().findViewById(R.id.buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bought.size());
        // The listener gets the dialog once, and the dialog stays shown after a buy.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void theBanDialogsConfirmCallsBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<InvalidAppDialog> confirmed = new ArrayList<>();
        InvalidAppDialog dialog = new InvalidAppDialog().setConfirmListener(confirmed::add);
        dialog.show(host.getSupportFragmentManager(), "ban");
        shadowOf(Looper.getMainLooper()).idle();

        // The confirm button hands the dialog to the listener once.
        dialog.getDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.size());
    }
}
