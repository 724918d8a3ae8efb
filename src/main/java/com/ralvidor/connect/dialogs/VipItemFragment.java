/*
 * Fragment form of one premium page: it inflates the same item layout, binds its image and text,
 * and fills the text from the features array at its position. onDestroyView releases the binding.
 */
package com.ralvidor.connect.dialogs;

import android.os.Bundle;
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

public class VipItemFragment extends Fragment {

	public static String ARG_POSITION = "position";

	Unbinder unbinder;

	@BindView(R.id.vip_image) ImageView mVipImage;
	@BindView(R.id.item_tip) TextView mVipTip;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		int position = 0;

		// Saved state takes precedence over arguments; with neither, position stays 0.
		if (savedInstanceState != null && savedInstanceState.containsKey(ARG_POSITION)) {
			position = savedInstanceState.getInt(ARG_POSITION);
		} else {
			if (getArguments() != null) {
				position = getArguments().getInt(ARG_POSITION);
			}
		}

		View view = inflater.inflate(R.layout.fragment_vip_item, container, false);
		unbinder = ButterKnife.bind(this, view);
		String[] features = getResources().getStringArray(R.array.fatures_array);
		// position must be a valid index into the features array, or this line throws.
		mVipTip.setText(features[position]);

		// Only position 0 swaps in the premium1 image; other positions keep the layout's image.
		switch (position) {
			case 0:
				mVipImage.setImageResource(R.drawable.premium1);
				break;
		}

		return view;
	}

	@Override public void onDestroyView() {
		// Unbinds before super so the bound fields are cleared along with the view.
		unbinder.unbind();
		super.onDestroyView();
	}
}
