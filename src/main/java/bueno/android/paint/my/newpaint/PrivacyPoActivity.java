package bueno.android.paint.my.newpaint;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import bueno.android.paint.my.R;
import bueno.android.paint.my.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows the privacy page in a web view, with a back button and a progress bar that PageListener
 * hides.
 */
public class PrivacyPoActivity extends BaseActivity {

    public AdvancedWebView webView;
    public ProgressBar progressBar;


    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_privacy);

        progressBar = (ProgressBar)findViewById(R.id.progressbarr);
        // The bar stays visible until PageListener.e runs, since nothing else hides it.
        progressBar.setVisibility(View.VISIBLE);

        ImageView back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView =  (findViewById(R.id.webview));
        webView.j(this, new PageListener());
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setMixedContentAllowed(false);
        webView.loadUrl("http://app-policy.example/");
    }

    public void onDestroy() {
        webView.e();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    public void onPause() {
        // The web view is paused before super.onPause and resumed only after super.onResume.
        webView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    public class PageListener implements AdvancedWebView.d {
        public void a(String str, Bitmap bitmap) {
        }

        public void b(String str, String str2, String str3, long j, String str4, String str5) {
        }

        public void c(int i, String str, String str2) {
        }

        public void d(String str) {
        }

        /**
         * This is the only place the bar is hidden, and nothing shows it again for later loads.
         */
        public void e(String str) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public class ChromeClient extends WebChromeClient {
        public ChromeClient(PrivacyPoActivity Privacy) {
        }

        /**
         * Progress updates are ignored, so the bar depends only on PageListener.e.
         */
        public void onProgressChanged(WebView webView, int i) {
        }
    }
}
