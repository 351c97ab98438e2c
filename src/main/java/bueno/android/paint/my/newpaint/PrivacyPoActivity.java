/*
 * Shows a privacy policy page in an AdvancedWebView with a back button and a progress bar.
 * onCreate wires a page listener and a chrome client and starts the load. PageListener hides the
 * bar once the page finishes, and the lifecycle overrides pass pause, resume and destroy on to the
 * web view.
 */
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

public class PrivacyPoActivity extends BaseActivity {

    public AdvancedWebView webView;
    public ProgressBar progressBar;


    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_privacy);

        progressBar = findViewById(R.id.progressbarr);
        // The bar stays visible until PageListener.onPageFinished runs, since nothing else hides it.
        progressBar.setVisibility(View.VISIBLE);

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image behaves the same as the system back key.
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webview);
        webView.setListener(this, new PageListener());
        webView.setWebChromeClient(new ChromeClient(this));
        // Mixed HTTP and HTTPS content is turned off for this web view before the page is
        // requested.
        webView.setMixedContentAllowed(false);
        webView.loadUrl("http://app-policy.example/");
    }

    public void onDestroy() {
        // The web view is destroyed before super.onDestroy runs, while the activity is still
        // alive.
        webView.onDestroy();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    public void onPause() {
        // Paused before super.onPause and resumed after super.onResume, so the web view is active
        // only while the activity is in the foreground.
        webView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    public class PageListener implements AdvancedWebView.Listener {
        public void onPageStarted(String url, Bitmap favicon) {
        }

        public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                String contentDisposition, String userAgent) {
        }

        public void onPageError(int errorCode, String description, String failingUrl) {
        }

        public void onExternalPageRequest(String url) {
        }

        public void onPageFinished(String url) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public class ChromeClient extends WebChromeClient {
        /**
         * The activity argument is not stored, because this inner class already reaches the
         * activity through its outer instance.
         */
        public ChromeClient(PrivacyPoActivity activity) {
        }

        /**
         * Progress updates are ignored, so the bar depends only on PageListener.onPageFinished.
         */
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }
}
