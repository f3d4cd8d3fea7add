/*
 * Exercises the tools screen for trip t1 against a backend serving recorded answers. The translate
 * page sends the typed text with its source and target languages and shows the reply. The currency
 * page converts an amount with a rate that is fetched once and reused for the same pair. Each test
 * gets a fresh activity and backend, and the backend is shut down afterwards.
 */
package com.dalmelor.silknets.travel;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.travel.activity.ToolsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The tools screen (translate, currency conversion, to-do). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private Backend backend;
    private ToolsActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start(new File("src/test/resources/travel/tools"));
        Intent intent = new Intent().putExtra("tripId", "t1");
        activity = Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void translatesThroughTheTranslatorService() throws Exception {
        EditText word = (EditText) activity.findViewById(R.id.edit_comment);
        final TextView result = (TextView) activity.findViewById(R.id.txt_translate_result);

        // With the input empty, the screen answers with a toast instead of translating.
        activity.findViewById(R.id.txt_translate).performClick();
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/Translate"));

        word.setText("早上好");
        activity.findViewById(R.id.txt_translate).performClick();
        // The reply arrives asynchronously, so the result text is polled.
        Wait.until(() -> "Good morning".equals(result.getText().toString()));
        Backend.Request request = backend.last("/V2/Ajax.svc/Translate");
        assertEquals("早上好", request.param("text"));
        assertEquals("zh-CHS", request.param("from"));
        assertEquals("en", request.param("to"));
    }

    @Test
    public void convertsCurrencyAndKeepsTheLastRate() throws Exception {
        // Switches the pager to the currency page; settle lets the switch finish before the page's
        // view is read.
        activity.findViewById(R.id.relative_parities).performClick();
        Wait.settle();
        final View page = activity.pagerManager.getShowFragment().getView();
        // Looked up inside the shown page, because the currency page reuses the translate page's
        // ids edit_comment and txt_translate_result.
        EditText amount = (EditText) page.findViewById(R.id.edit_comment);
        final TextView result = (TextView) page.findViewById(R.id.txt_translate_result);

        amount.setText("100");
        page.findViewById(R.id.txt_translate).performClick();
        // An amount of 100 becomes 112.34 at the served rate, so that rate is 1.1234; the request
        // asks for rates with CNY as base.
        Wait.until(() -> "112.34".equals(result.getText().toString()));
        assertEquals("CNY", backend.last("/latest").param("base"));

        // same pair again: the cached rate answers, no second request
        amount.setText("10");
        page.findViewById(R.id.txt_translate).performClick();
        // No wait is needed: with the rate cached, 10 × 1.1234 = 11.234 is set within the click
        // itself.
        assertEquals("11.234", result.getText().toString());
        assertEquals(1, backend.requests().stream().filter(r -> r.path.equals("/latest")).count());

        // an amount typed with its unit is refused, not converted
        amount.setText("10元");
        page.findViewById(R.id.txt_translate).performClick();
        // The result is cleared rather than left at 11.234.
        assertEquals("", result.getText().toString());
    }
}
