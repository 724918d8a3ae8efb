/*
 * Shows the FAQ entries as a vertical list and opens a detail screen for the tapped entry.
 * onCreate inflates the layout, binds the views and sets up the toolbar. It then fills an item
 * store from FaqItem.load, builds the list adapter from that store and attaches the adapter to the
 * RecyclerView. A tap sends the item's title and description to FaqDescriptionActivity through its
 * createIntent helper.
 */
package com.ralvidor.connect.faq;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity;
import com.ralvidor.connect.faq.description.FaqDescriptionActivity;

import unnamed.EventTracker;
import unnamed.FaqItem;
import unnamed.ItemRecyclerAdapter;
import unnamed.ItemStore;
import unnamed.SubAdapter;

public class FaqListActivity extends BaseAppActivity {

    //region =============== ButterKnife Views ==============

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.faq_list_recycler_view)
    RecyclerView mRecycler;

    //endregion

    //region ================== Variables ==================

    private ItemRecyclerAdapter<FaqItem> fastAdapter;
    /**
     * Holds the loaded FaqItem entries. fastAdapter is built from this store, and fastAdapter is
     * what the RecyclerView uses.
     */
    private ItemStore<FaqItem> itemAdapter;

    //endregion

    //region ================== Listeners ==================

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    //endregion

    //region ==================== Adapter ====================


    private boolean onItemClick(View v, SubAdapter adapter, FaqItem item, int position) {
        // Only the title and description go to the detail screen. The item's number is shown in
        // the list but is not passed on.
        startActivity(FaqDescriptionActivity.createIntent(this, item.getTitle(), item.getDescription()));
        return true;
    }

    //endregion

    //region ==================== Adapter ====================

    private void setupRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(fastAdapter);
    }

    private void setupAdapter() {
        itemAdapter = new ItemStore<>();
        for (FaqItem item : FaqItem.load(this)) itemAdapter.addItem(item);
        fastAdapter = ItemRecyclerAdapter.of(itemAdapter);
        fastAdapter.setSelectable(true);
        fastAdapter.setOnItemClickListener(this::onItemClick);
    }

    //endregion

    //region ==================== Private Methods ====================

    private void setupExtras() {
    }

    //endregion

    //region ====================  Base Methods ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the inflated layout, so ButterKnife.bind has to come after
        // setContentView.
        setContentView(R.layout.activity_faq_list);
        ButterKnife.bind(this);
        // The toolbar has to be set as the support action bar before getSupportActionBar below can
        // return it.
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.activity_faq);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));


        // setupAdapter has to come first. setupRecycler hands fastAdapter to the RecyclerView, and
        // that field stays null until setupAdapter assigns it.
        setupAdapter();
        setupRecycler();
        setupExtras();

        // Runs on every creation of this activity, including recreation after a configuration
        // change.
        EventTracker.faqOpened();
    }

    //endregion

}
