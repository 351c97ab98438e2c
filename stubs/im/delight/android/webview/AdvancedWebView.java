// Stand-in for the AdvancedWebView library, which is not served here, under the short names the app
// calls: a WebView that reports page start, error and finish to its listener.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    /** Page started, download, page error, external page, page finished. */
    public interface d {
        void a(String url, Bitmap favicon);

        void b(String url, String suggestedFilename, String mimeType, long contentLength,
                String contentDisposition, String userAgent);

        void c(int errorCode, String description, String failingUrl);

        void d(String url);

        void e(String url);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener. */
    public void j(Activity activity, final d listener) {
        setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.a(url, favicon);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.c(errorCode, description, failingUrl);
            }

            public void onPageFinished(WebView view, String url) {
                listener.e(url);
            }
        });
    }

    /** Destroys the view. */
    public void e() {
        destroy();
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
