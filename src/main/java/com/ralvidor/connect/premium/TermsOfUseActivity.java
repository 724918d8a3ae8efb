package com.ralvidor.connect.premium;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;

/**
 * The terms of use, opened from the paywall; the back button closes it.
 */
public class TermsOfUseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        ButterKnife.bind(this);
    }

    @OnClick
    public void backClick() {
        finish();
    }
}
