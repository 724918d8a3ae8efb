package com.ralvidor.connect.premium;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;

import unnamed.BaseActivity;
import unnamed.LocationPagerAdapter;

/**
 * Two-page tutorial. The continue button steps through the pages and closes the screen after the
 * last one.
 */
public class PremiumActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager vpPremiumTutorial;

    @OnClick
    public void continueClick() {
        // Page 0 advances with a smooth scroll and any other page finishes, so a third page would
        // need this check changed.
        if (vpPremiumTutorial.getCurrentItem() == 0) {
            vpPremiumTutorial.setCurrentItem(1, true);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        ButterKnife.bind(this);

        LocationPagerAdapter screenPagerAdapter = new LocationPagerAdapter(getSupportFragmentManager());
        // Pages follow the order of addFragment: this one is index 0 and the next is index 1.
        screenPagerAdapter.addFragment(PremiumTutorialFragment.newInstance(R.drawable.img_tutorial_one, R.string.premium_tutorial_title_one, R.string.premium_tutorial_message_one));
        screenPagerAdapter.addFragment(PremiumTutorialFragment.newInstance(R.drawable.img_tutorial_two, R.string.premium_tutorial_title_two, R.string.premium_tutorial_message_two));
        vpPremiumTutorial.setAdapter(screenPagerAdapter);

        vpPremiumTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
