/*
 * Exercises the circle create and modify screens against a local backend that serves the create
 * fixtures, with a signed-in user set in setUp and cleared in tearDown. Both screens post to the
 * same circle path, and each test reads the last request recorded there to check its multipart
 * fields. The create test first shows that an incomplete form sends nothing. It then supplies a
 * picture through a faked album result and submits again.
 */
package com.dalmelor.silknets.jlkf.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.jlkf.circle.activity.CreateCricleActivity;
import com.dalmelor.silknets.jlkf.circle.activity.ModifiyCricleActivty;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Create and modify a circle: the submit button does nothing until a picture, a title and a
 * content are given, then the circle is posted with its picture; a modified circle is posted with
 * its id, new title and privacy, and each screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleEditTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-main/create"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void circleIsSubmittedOnlyWithPictureTitleAndContent() throws Exception {
        CreateCricleActivity activity = Robolectric.buildActivity(CreateCricleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCricleActivity.class)).setup().get();
        TextView submit = (TextView) activity.findViewById(R.id.image_view_right);
        ((EditText) activity.findViewById(R.id.et_title_createcricle)).setText("Lake Walkers");
        ((EditText) activity.findViewById(R.id.et_circle_content)).setText("Walks around the lakes");
        // With only the title and content filled in, nothing may be posted. The 200 ms sleep
        // leaves time for any request to reach the backend before the test asserts that none did.
        submit.performClick();
        Thread.sleep(200);
        Wait.until(() -> true);
        assertNull(backend.last("/wecir/wecircle"));

        // The picture comes from the album: the background opens the chooser, the album entry the
        // selector, whose answer carries the picked path.
        activity.findViewById(R.id.iv_backgro_createcricle).performClick();
        // The chooser is a dialog, and its album entry starts the selector for a result.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.openAlbmu).performClick();
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImgSelActivity.class.getName(), selector.getComponent().getClassName());
        // A real 40×30 PNG file is written so that the picked path points at a decodable image.
        File picture = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(picture.getAbsolutePath());
        // Delivers the selector's reply with result code 2 and the picked path in the "result"
        // string-list extra.
        shadowOf(activity).receiveResult(selector, 2, new Intent().putStringArrayListExtra("result", result));

        submit.performClick();
        // Submitting now posts, and the screen finishes once the reply arrives.
        Wait.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("commit success", shadowOf(activity).getResultIntent().getStringExtra("data"));
        Backend.Request request = backend.last("/wecir/wecircle");
        assertEquals("POST", request.method);
        assertTrue(request.body.contains("Lake Walkers"));
        assertTrue(request.body.contains("Walks around the lakes"));
        // Multipart parts are matched as raw text: the name header, a Content-Length equal to the
        // value's length (4 for "u-me"), a blank line, and then the value.
        assertTrue(request.body.contains("name=\"userId\"\r\nContent-Length: 4\r\n\r\nu-me"));
        // Only the filename prefix is checked for the uploaded picture.
        assertTrue(request.body.contains("filename=\"revision_"));
        assertNull(request.form.get("cTitle"));
    }

    @Test
    public void modifiedCircleIsSentWithItsPrivacy() throws Exception {
        // The extras HomePageActivity puts for the circle's owner.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifiyCricleActivty.class)
                .putExtra("cId", "7").putExtra("state", "2").putExtra("cricletitle", "Lake Walkers")
                .putExtra("description", "Walks").putExtra("url", "").putExtra("validate", "2");
        // The extras give id 7, state 2 and validate 2, with an empty url.
        ModifiyCricleActivty activity = Robolectric.buildActivity(ModifiyCricleActivty.class, intent).setup().get();
        EditText title = (EditText) activity.findViewById(R.id.et_title_modifycricle);
        assertEquals("Lake Walkers", title.getText().toString());
        title.setText("Lake and Hill Walkers");
        // After this tap the circle is posted with isValidate 1, although the extra was 2, while
        // cState keeps the 2 that was passed in.
        activity.findViewById(R.id.iv_start_modifycricle).performClick();
        activity.findViewById(R.id.image_view_right).performClick();
        Wait.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String body = backend.last("/wecir/wecircle").body;
        // Each one-character value gives Content-Length 1 in its part header.
        assertTrue(body.contains("name=\"cId\"\r\nContent-Length: 1\r\n\r\n7"));
        assertTrue(body.contains("Lake and Hill Walkers"));
        assertTrue(body.contains("name=\"isValidate\"\r\nContent-Length: 1\r\n\r\n1"));
        assertTrue(body.contains("name=\"cState\"\r\nContent-Length: 1\r\n\r\n2"));
    }
}
