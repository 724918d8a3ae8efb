/*
 * Shows a full-screen premium offer: a pager of three feature pages with a dot indicator that
 * scrolls itself every three seconds, plus skip, buy and close actions. show starts the
 * auto-scroll interval and logs the showing. onCreateDialog builds the pages only when a buy
 * listener has been set; otherwise it dismisses at once. Any touch on the pager ends
 * auto-scrolling, and onDismiss disposes it. Skip and buy log an event and hand off to their
 * listeners.
 */
package com.ralvidor.connect.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.custom.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.Analytics;
import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DotsNavigator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

public class VipDialog extends BaseDialog {

	/**
	 * Pages through a fixed list of prebuilt views. It adds each view to the container when the
	 * pager asks for it and removes it when the pager drops it, using the view itself as the page
	 * key.
	 */
	public static class VipPagerAdapter extends PagerAdapter {

		List<View> views = null;

		public VipPagerAdapter(List<View> views) {
			this.views = views;
		}

		// Adds the page view for the given position to the container
		@Override public Object instantiateItem(ViewGroup container, int position) {
			View view = views.get(position);
			container.addView(view, 0);
			return view;
		}

		// Removes a page view from the container
		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * This match works because instantiateItem returns the view itself as the key.
		 */
		@Override public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		// Number of pages
		@Override public int getCount() {
			// The same count bounds the wrap-around in scrollToNextPage.
			return views.size();
		}
	}

	@BindView(R.id.viewpager) CustomScrollViewPager mViewPager;
	@BindView(R.id.indicator) MagicIndicator mIndicator;

	private PagerAdapter pagerAdapter;

	private DialogClickListener<VipDialog> skipListener;
	private DialogClickListener<VipDialog> buyListener;

	private Disposable autoScrollSubscription;
	private int initialPage = 0;

	/**
	 * Advances one page and wraps past the last; with 3 pages and current page 2, the new index is
	 * 3, which resets to 0. It needs the pagerAdapter that onCreateDialog sets.
	 */
	private void scrollToNextPage(Long tick) throws Exception {
		int newItem = mViewPager.getCurrentItem() + 1;
		if (newItem >= pagerAdapter.getCount()){
			newItem = 0;
		}
		mViewPager.setCurrentItem(newItem, true);
	}

	/**
	 * Cancels auto-scroll for the rest of this showing; returning false lets the pager still
	 * handle the touch as a swipe.
	 */
	private boolean onPagerTouch(View v, MotionEvent event) {
		if (autoScrollSubscription != null) {
			autoScrollSubscription.dispose();
			autoScrollSubscription = null;
		}
		return false;
	}

	/**
	 * Builds three pages from one layout, with texts taken from the first three entries of the
	 * features array, so that array must hold at least three items. Only the third page has its
	 * image set; the first two keep the layout's image.
	 */
	private List<View> createPageViews() {

		LayoutInflater inflater = LayoutInflater.from(getContext());
		List<View> views = new ArrayList<>();

		String[] features = getResources().getStringArray(R.array.fatures_array);

		View itemView = inflater.inflate(R.layout.fragment_vip_item, null);
		TextView tip = itemView.findViewById(R.id.item_tip);
		ImageView vipImage = itemView.findViewById(R.id.vip_image);
		tip.setText(features[0]);
		views.add(itemView);

		itemView = inflater.inflate(R.layout.fragment_vip_item, null);
		tip = itemView.findViewById(R.id.item_tip);
		vipImage = itemView.findViewById(R.id.vip_image);
		tip.setText(features[1]);
		views.add(itemView);

		itemView = inflater.inflate(R.layout.fragment_vip_item, null);
		tip = itemView.findViewById(R.id.item_tip);
		vipImage = itemView.findViewById(R.id.vip_image);
		vipImage.setImageResource(R.drawable.premium1);
		tip.setText(features[2]);
		views.add(itemView);

		return views;
	}

	public VipDialog setSkipListener(DialogClickListener<VipDialog> skipListener) {
		this.skipListener = skipListener;
		return this;
	}

	/**
	 * The setters return this for chaining. The buy listener must be set before the dialog is
	 * created, or onCreateDialog dismisses instead of building the pages.
	 */
	public VipDialog setBuyListener(DialogClickListener<VipDialog> buyListener) {
		this.buyListener = buyListener;
		return this;
	}

	@Override public int getLayoutId() {
		return R.layout.vip_d;
	}

	/**
	 * Logs first, then hands off; the dialog stays open unless the listener dismisses it.
	 */
	@OnClick void skip() {
		Analytics.logSkipClick();
		if (skipListener != null) {
			skipListener.onClick(this);
		}
	}

	@OnClick void buy() {
		Analytics.logBuyClick();
		if (buyListener != null) {
			buyListener.onClick(this);
		}
	}

	/**
	 * Bound to the background view, so a tap outside the content closes the dialog.
	 */
	@OnClick void hideDialog() {
		dismiss();
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// With no buy listener, the dialog is dismissed and returned bare, with no pager set up.
		if (buyListener == null) {
			dismiss();
		} else {
			// Copies the current window attributes and widens them to fill the screen in both
			// directions.
			WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
			Window window = dialog.getWindow();
			wmlp.copyFrom(window.getAttributes());
			wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
			wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(wmlp);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			pagerAdapter = new VipPagerAdapter(createPageViews());
			mViewPager.setAdapter(pagerAdapter);
			mViewPager.setScrollDurationFactor(5);//Longer scroll duration
			mViewPager.setOnTouchListener(this::onPagerTouch);

			DotsNavigator dotsNavigator = new DotsNavigator(getActivity());
			// Three dots, matching the three pages that createPageViews builds.
			dotsNavigator.setCircleCount(3);
			dotsNavigator.setNormalCircleColor(ContextCompat.getColor(getContext(), R.color.indicator_unselected));
			dotsNavigator.setSelectedCircleColor(ContextCompat.getColor(getContext(), R.color.indicator_selected));
			dotsNavigator.setCircleSpacing(40);

			mIndicator.setNavigator(dotsNavigator);

			// Links the indicator to the pager
			ViewPagerHelper.bind(mIndicator, mViewPager);

			// Jumps without animation; initialPage is 0 in this class.
			mViewPager.setCurrentItem(initialPage, false);
		}
		return dialog;
	}

	/**
	 * Disposing here, after super, stops the interval so no more page changes are attempted on a
	 * dismissed dialog.
	 */
	@Override public void onDismiss(DialogInterface dialog) {

		super.onDismiss(dialog);
		if (autoScrollSubscription != null) {
			autoScrollSubscription.dispose();
			autoScrollSubscription = null;
		}

	}


	/**
	 * Subscribes after super.show, so the first scroll fires three seconds later.
	 */
	@Override public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);

		Analytics.logVipShown();

		// Moves to the next page every three seconds
		autoScrollSubscription = Observable.interval(3, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(this::scrollToNextPage)
				.subscribe();
	}
}
