/*
 * Shows one web page in a WebView under a toolbar with a back icon. Both come from the launching
 * intent's extras: the page address from "url" and the toolbar text from "title". The back icon
 * goes through onBackPressed, so it acts like the system Back key.
 */
package com.milavan.daimaniu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.base.MvpView;
import com.milavan.daimaniu.ui.mvpview.HtmlMvpView;
import com.milavan.daimaniu.ui.presenter.HtmlPresenter;
import com.milavan.daimaniu.util.SnackUtil;

/**
 * Shows the page under the extra "url", titled with the extra "title".
 */
public class HtmlActivity extends BaseActivity<MvpView, HtmlPresenter> implements HtmlMvpView {

    private Toolbar toolbar;

    private WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        webView = (WebView) findViewById(R.id.webView);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With no extras at all, only a tip is shown and the toolbar title and page stay empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showTipMessage("页面地址错误");
            return;
        }
        toolbar.setTitle(bundle.getString("title"));
        // JavaScript is turned on before the page loads, so the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("url"));
    }

    @Override
    protected MvpView obtainMvpView() {
        return this;
    }

    @Override
    protected HtmlPresenter obtainPresenter() {
        mPresenter = new HtmlPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String msg) {
        SnackUtil.show(findViewById(R.id.rootView), msg);
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }

    @Override
    public void onClick(View v) {
    }
}
