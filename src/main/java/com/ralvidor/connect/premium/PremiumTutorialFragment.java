package com.ralvidor.connect.premium;

import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.master.unblockweb.R;

/**
 * One page of the premium tutorial: an image, a title and a message, all given as resource ids.
 */
public class PremiumTutorialFragment extends Fragment {

    private static final String ARG_ICON = "icon";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    Unbinder unbinder;

    @BindView(R.id.fragment_tutorial_icon_image_view)
    ImageView ivIcon;
    @BindView(R.id.fragment_tutorial_title_text_view)
    TextView tvTitle;
    @BindView(R.id.fragment_tutorial_message_text_view)
    TextView tvMessage;

    public static PremiumTutorialFragment newInstance(@DrawableRes int icon, @StringRes int title, @StringRes int message) {
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, icon);
        args.putInt(ARG_TITLE, title);
        args.putInt(ARG_MESSAGE, message);
        PremiumTutorialFragment fragment = new PremiumTutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = requireArguments();
        ivIcon.setImageResource(args.getInt(ARG_ICON));
        tvTitle.setText(args.getInt(ARG_TITLE));
        tvMessage.setText(args.getInt(ARG_MESSAGE));
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
