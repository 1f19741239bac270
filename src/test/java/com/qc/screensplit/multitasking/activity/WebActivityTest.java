/*
 * Builds WebActivity with a url and a title in its intent extras. It checks that the header shows
 * the title, the WebView loads the url, the progress bar follows the chrome client, and the back
 * button finishes the page.
 */
package com.qc.screensplit.multitasking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.qc.screensplit.multitasking.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsGivenTitleAndLoadsUrl() {
        // WebActivity reads the extras keys url and title; the dialog and mine-tab tests expect
        // other screens to open it with the same two keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://legal.example/upload/privacy.html")
                .putExtra("title", "Privacy Policy");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("https://legal.example/upload/privacy.html",
                shadowOf((WebView) activity.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // The bar is horizontal (determinate): it takes the page's progress and hides at 100.
        WebView web = activity.findViewById(R.id.wv_web);
        ProgressBar bar = activity.findViewById(R.id.pb_web);
        // Calling the chrome client the activity installed stands in for real page-load progress.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
