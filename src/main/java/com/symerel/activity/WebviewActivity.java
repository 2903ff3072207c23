package com.symerel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.symerel.R;
import com.symerel.databinding.ActivityViolationWebViewBinding;
import com.symerel.utils.Activities;
import com.symerel.utils.RevealAnimation;

/**
 * Shows the page of the "url" extra in a WebView under a header titled by the "title" extra,
 * which may be absent. Links open inside the same WebView.
 */
public class WebviewActivity extends AppCompatActivity {

    private ActivityViolationWebViewBinding binding;
    private Context context;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViolationWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        activity = this;

        binding.ivBack.setOnClickListener(view -> onBackPressed());
        binding.ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
        getBundles();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void getBundles() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            binding.headerTv.setText(title);
        }

        String url = getIntent().getStringExtra("url");
        // Some callers start this screen without a url (MainActivity.openWebview for an unknown
        // tag). The dialog's close button finishes the screen.
        if (url == null || url.isEmpty()) {
            binding.progressBar.setVisibility(View.GONE);
            Activities.showInfoDialog(activity, context, context.getString(R.string.not_available), R.drawable.ic_info_primary);
            return;
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // The progress bar shows from the start of each page load until it has finished.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(url);
    }

    /**
     * The device back key first steps back through the pages opened inside the WebView.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
