/*
 * Shows a screen where the user types a redeem code and sends it to the presenter. It implements
 * RedeemView, so the presenter can answer with a toast, a blocking spinner, a no-internet dialog
 * or by closing the screen. A TextWatcher is attached in onResume and removed in onPause. While it
 * is attached, it rewrites typed input as upper-case pairs joined by dashes, at most 8 characters
 * long. ButterKnife.bind in onCreate must run before any bound view field is touched. The public
 * presenter field is not assigned in this class, so it has to be set before redeem runs.
 */
package com.ralvidor.connect.redeem;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity;
import com.ralvidor.connect.dialogs.NoInternetDialog;

import androidx.fragment.app.DialogFragment;
import unnamed.RedeemPresenter;
import unnamed.RedeemView;
import unnamed.ToastBuilder;

public class RedeemActivity extends BaseAppActivity implements RedeemView {

    public RedeemPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.enter_code)
    EditText mEnterCodeField;

    ProgressDialog progressDialog;

    /**
     * Toolbar navigation handler, so the up arrow behaves exactly like the back key.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void showInvalidCodeToast() {
        new ToastBuilder(this)
                .setMessage(R.string.toast_invalid_code)
                .setIcon(R.drawable.alert_not_valid)
                .setBackgroundColor(R.color.toast_invalid_bg)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        mToolbarTitle.setText(R.string.redeem_title);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mToolbar.setNavigationOnClickListener((View view) -> onNavigationClick(view));


        // The spinner is built once and set non-cancelable, so a back press cannot dismiss it
        // while it shows; hideProgress below leaves it hidden until the presenter calls
        // showProgress.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // hideProgress only hides the dialog, so dismiss here releases it together with the
        // activity.
        progressDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing in onPause and adding in onResume keeps exactly one registration of the watcher
        // while the screen is in the foreground.
        mEnterCodeField.removeTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();

        mEnterCodeField.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void showSuccessToast() {
        new ToastBuilder(this)
                .setMessage(R.string.toast_success_code)
                .setIcon(R.drawable.alert_valid)
                .setBackgroundColor(R.color.toast_success_bg)
                .show();
    }

    /**
     * previousText holds the text seen on the last call, so afterTextChanged can tell typing from
     * deleting.
     */
    private TextWatcher codeTextWatcher = new TextWatcher() {

        private String currentText;
        private String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            currentText = editable.toString();
            // Formatting runs only when the text did not shrink, so deletions are left alone. For
            // example, deleting from "AB-" to "AB" keeps "AB"; formatting it would put the dash
            // straight back, and the user could never remove it.
            if (previousText.length() <= currentText.length()) {
                String resultText = formatCode(currentText);
                if (!TextUtils.isEmpty(resultText)) {
                    currentText = resultText;
                    // The watcher is detached around setText so its own rewrite does not call
                    // afterTextChanged again; it is re-attached as the same codeTextWatcher
                    // instance afterwards.
                    mEnterCodeField.removeTextChangedListener(this);
                    mEnterCodeField.setText(resultText);
                    // setText moves the caret, so it is put back at the end of the formatted code.
                    mEnterCodeField.setSelection(currentText.length());
                    mEnterCodeField.addTextChangedListener(codeTextWatcher);
                }
            }

            previousText = currentText;
        }

        // Strips dashes, then consumes two characters at a time and adds a dash after each pair
        // while the result is shorter than 8. An odd last character is appended as is. Trace for
        // "abcdefg": "ab-", "ab-cd-", "ab-cd-ef" (no dash, length is 8), then "ab-cd-efg", which
        // is cut to "AB-CD-EF". "ab" becomes "AB-"; empty input returns "".
        private String formatCode(String text) {
            String resultText = "";
            String input = text.replace("-", "");
            int inputSize = input.length();
            while (inputSize > 0) {
                if (inputSize > 1) {
                    String prefix = input.substring(0, 2);
                    resultText += prefix;
                    if (8 > resultText.length()) resultText += "-";
                    input = input.substring(2, input.length());
                    inputSize = input.length();

                } else {
                    // Just add char
                    resultText += input;
                    inputSize = 0;
                }
            }
            // The 8-character cap fits three pairs and two dashes; anything typed beyond that is
            // dropped.
            if (resultText.length() > 8) {
                resultText = resultText.substring(0, 8);
            }

            resultText = resultText.toUpperCase();

            return resultText;
        }
    };

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.hide();
    }

    @OnClick
    void redeem() {
        presenter.redeemCode(mEnterCodeField.getText().toString());
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showNoInternetDialog() {
        // The dialog's confirm action only dismisses the dialog; the activity stays open.
        new NoInternetDialog()
                .setConfirmListener(DialogFragment::dismiss)
                .show(getSupportFragmentManager(), "no_internet");
    }
}
