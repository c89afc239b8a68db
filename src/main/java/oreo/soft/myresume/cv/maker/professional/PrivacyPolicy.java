/*
 * Shows the privacy policy page in a WebView with built-in zoom and JavaScript enabled, with its
 * page loads handled by the shared WebClient, and passes back presses to ExitHelper.
 */
package oreo.soft.myresume.cv.maker.professional;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import b.b.k.j;

import resume.app.ui.screens.shared.support.WebClient;

public class PrivacyPolicy extends j {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        y(toolbar);

        u().n(true);

        webView=findViewById(R.id.web1);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://sampleapps.example/p/blog-page.html");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen is left entirely to
        // ExitHelper.
        ExitHelper.handleBackPressed(this);
    }

}
