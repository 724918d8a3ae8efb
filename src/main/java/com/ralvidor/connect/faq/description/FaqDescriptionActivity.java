/*
 * Displays the title and description of one FAQ entry. Callers build the launch Intent with
 * createIntent, which stores both strings under private extra keys. onCreate sets up the layout,
 * views and toolbar, and setupExtras then reads the same keys back into the two text views.
 */
package com.ralvidor.connect.faq.description;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity;

public class FaqDescriptionActivity extends BaseAppActivity {

    //region =============== ButterKnife Views ==============

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.faq_title_text_view)
    TextView faqTitle;
    @BindView(R.id.faq_description_text_view)
    TextView faqDescription;

    //endregion

    //region ================== Variables ==================

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";

    //endregion

    //region ==================== Public Methods ====================

    public static Intent createIntent(Context context, String title, String description) {
        Intent intent = new Intent(context, FaqDescriptionActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        return intent;
    }

    //endregion

    //region ================== Listeners ==================

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    //endregion

    //region ====================  Base Methods ====================

    private void setupExtras() {
        Bundle extras = getIntent().getExtras();
        // If an extra is missing, the activity_faq string is shown in its place, for the title and
        // for the description.
        faqTitle.setText(extras.getString(EXTRA_TITLE, getString(R.string.activity_faq)));
        faqDescription.setText(extras.getString(EXTRA_DESCRIPTION, getString(R.string.activity_faq)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_description);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.activity_faq);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's navigation icon closes the screen the same way the back button does.
        mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        // Runs last because it writes into faqTitle and faqDescription, which are only set once
        // ButterKnife.bind has run.
        setupExtras();
    }

    //endregion
}
