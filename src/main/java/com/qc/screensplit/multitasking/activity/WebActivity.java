/*
 * Shows one web page in a WebView under a title bar. onCreate binds the views, then initView reads
 * the url and title extras from the launching Intent, loads the page and wires a progress bar, and
 * bindView makes the back icon close the activity.
 */
package com.qc.screensplit.multitasking.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qc.screensplit.multitasking.R;

public class WebActivity extends AppCompatActivity {
    private Context mContext = this;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.pb_web)
    ProgressBar pbWeb;

    String url, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must run before initView, since the binding fills tvName, wvWeb and pbWeb, which
        // initView dereferences.
        ButterKnife.bind(this);
        initView();
        bindView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tvName.setText(title);
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setUseWideViewPort(true);
        // JavaScript is turned on for every page this view loads, including links followed inside
        // it.
        webSettings.setJavaScriptEnabled(true);
        wvWeb.loadUrl(url);
        wvWeb.setWebViewClient(new WebViewClient() {
            //当点击链接时,希望覆盖而不是打开新窗口
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this WebView instead of being handed to another app.
                view.loadUrl(url);  //加载新的url
                return true;    //返回true,代表事件已处理,事件流到此终止
            }
        });
        wvWeb.setWebChromeClient(new WebChromeClient() {
            //获取网页加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below that it is shown again if hidden and set to the
                // value, so a 40 after a finished page brings the bar back at 40.
                if(newProgress == 100){
                    pbWeb.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (pbWeb.getVisibility() == View.GONE)
                        pbWeb.setVisibility(View.VISIBLE);
                    pbWeb.setProgress(newProgress);//设置进度值
                }
            }
        });
    }


    public void bindView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
