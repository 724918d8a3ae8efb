package com.ralvidor.connect.get_premium_free;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasavel.text.textdecor.PrettyText;
import com.drasavel.text.textdecor.TextDecor;
import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity;

import androidx.core.content.ContextCompat;
import unnamed.EventTracker;
import unnamed.PremiumForFreePresenter;
import unnamed.PremiumForFreeView;

/**
 * Renders the referral offer. The presenter supplies the counts and the link, and this screen
 * shows them and opens the share sheet.
 */
public class PremiumForFreeActivity extends BaseAppActivity implements PremiumForFreeView {

    //region =============== ButterKnife Views ==============

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.refers_count)
    PrettyText mRefersCount;
    @BindView(R.id.condition_1)
    PrettyText mCondition1;
    @BindView(R.id.condition_2)
    PrettyText mCondition2;
    @BindView(R.id.condition_3)
    PrettyText mCondition3;
    @BindView(R.id.get_free_premium_title)
    TextView mTitle;

    //endregion

    //region ==================== Presenter ====================

    public PremiumForFreePresenter presenter;

    //endregion

    //region ==================== Variables ====================

    private final String tag = "PremiumForFreeActivity";
    private final int requestCode = 1070;
    /**
     * Set only through setReferralLink. Until then, the share text formats it as "null".
     */
    private String referralLink;

    //endregion

    //region ==================== Listeners ====================

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_share)
    void share() {
        // Sharing goes through the presenter instead of opening the dialog directly.
        presenter.onShareClicked();
    }

    //endregion

    //region ==================== Private Methods ====================

    private String buildShareText() {
        // The format arguments fill the placeholders in order: app name, download link, referral
        // link.
        return getString(R.string.sms_share_text, getString(R.string.app_name),
                getString(R.string.download_link), referralLink);
    }

    //endregion

    //region ==================== Interface Methods ====================

    @Override
    public void showConditions(int referralCount, int daysCount) {
        // These are literal tokens swapped by replace, not format arguments. For example, 3
        // referrals and 7 days turn "friends_count" into "3" and "days_count" into "7".
        mTitle.setText(getString(R.string.get_premium_header)
                .replace("friends_count", referralCount + "")
                .replace("days_count", daysCount + ""));

        TextDecor textDecor = new TextDecor.Builder()
                .addDecoration(TextDecor.foregroundColor(ContextCompat.getColor(this, R.color.get_premium_list_number)))
                .build();
        // Only the number prefix is coloured. The condition text stays plain.
        mCondition1.setText(textDecor.addText("1. "), getString(R.string.get_free_condition_1));
        mCondition2.setText(textDecor.addText("2. "),
                getString(R.string.get_free_condition_2).replace("friends_count", referralCount + ""));
        mCondition3.setText(
                textDecor.addText("3. "),
                getString(R.string.get_free_condition_3)
                        .replace("friends_count", referralCount + "")
                        .replace("days_count", daysCount + ""));
    }

    @Override
    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    @Override
    public void showRefersCount(int refersCount) {
        TextDecor textDecor = new TextDecor.Builder()
                .addDecoration(TextDecor.foregroundColor(ContextCompat.getColor(this, R.color.get_premium_count_replace)))
                .build();
        // The count is padded with spaces so it stays apart from the surrounding text, for example
        // 5 becomes " 5 ".
        mRefersCount.setText(getString(R.string.refers_count1), textDecor.addText(" " + refersCount + " "), getString(R.string.refers_count2));
    }

    @Override
    public void openShareDialog() {
        EventTracker.shareClicked();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
        sendIntent.setType("text/plain");
        // The chooser asks the user to pick an app each time, instead of reusing a default.
        startActivity(Intent.createChooser(sendIntent, "Send to:"));
    }

    //endregion

    //region ==================== Base Methods ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_premium_free);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.get_premium_free_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    //endregion
}
