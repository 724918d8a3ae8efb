/*
 * Displays a web page whose address arrives through the view model's pageUrlLiveData. initViews
 * fetches GetNowViewModel from the base class's factory, and initData then observes the live data.
 * Each emitted URL goes through loadUrl, which installs a new PageLoadClient, enables JavaScript
 * and starts loading. The client ties page progress to the fragment's loading indicator:
 * showLoading when a page starts and hideLoading when it finishes.
 */
package com.master.unblockweb.presentation.interstitial

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.master.unblockweb.R
import unnamed.BaseFragment
import unnamed.FragmentGetNowInterstitialBinding
import unnamed.FragmentViewBindings
import unnamed.GetNowViewModel
import unnamed.ViewBindingUtils

class GetNowInterstitialFragment : BaseFragment() {

    private val binding: FragmentGetNowInterstitialBinding by FragmentViewBindings.viewBinding(
        this,
        GetNowBindingFactory(),
        ViewBindingUtils.emptyCallback()
    )

    private var webViewClient: WebViewClient? = null

    /**
     * Lateinit, so initViews has to assign it before initData reads it, or the access throws.
     */
    private lateinit var viewModel: GetNowViewModel

    override fun getLayoutId(): Int = R.layout.fragment_get_now_interstitial

    override fun initViews() {
        super.initViews()
        viewModel = viewModelFactory.getFragmentViewModel(this, GetNowViewModel::class.java)
    }

    override fun initData() {
        super.initData()

        with(viewModel){
            // Observed with the fragment as lifecycle owner, so URLs are delivered only while the
            // fragment is at least started.
            pageUrlLiveData.observe(this@GetNowInterstitialFragment){
                loadUrl(it)
            }
        }

    }

    private fun loadUrl(url: String){
        webViewClient = PageLoadClient(this)
        with(binding){
            webView.webViewClient = webViewClient as WebViewClient
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.loadUrl(url)
        }
    }

    private class PageLoadClient(
        private val fragment: GetNowInterstitialFragment
    ) : WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            fragment.hideLoading()
        }

        override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            fragment.showLoading()
        }
    }

    private class GetNowBindingFactory : (Fragment) -> FragmentGetNowInterstitialBinding {

        override fun invoke(fragment: Fragment): FragmentGetNowInterstitialBinding {
            // requireView throws if the fragment has no view yet, so the binding can only be read
            // once the view exists.
            return FragmentGetNowInterstitialBinding.bind(fragment.requireView())
        }

    }

}
