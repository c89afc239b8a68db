package resume.app.ui.screens.shared.support;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages that links lead to inside the same WebView.
 */
public class WebClient extends WebViewClient {

    public WebClient(Activity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
