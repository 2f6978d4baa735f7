/*
 * Loads the url extra in a WebView with JavaScript on and shows the title extra in the header.
 * When there is no title extra, the header takes each loaded page's own title as the page
 * finishes. The back view closes the activity.
 */
package com.talnevia.masxl.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 网页：extra "url" 为地址，"title" 为标题（没有时用网页自己的标题）
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The tvTitle check covers a page that finishes after the binding has set the
                // field to null.
                if (title == null && tvTitle != null) {
                    tvTitle.setText(view.getTitle());
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
