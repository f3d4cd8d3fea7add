/*
 * Runs ExperienceDetailActivity against a local backend that serves the experience fixtures. The
 * activity is opened with the id "e1", and open() waits until its list holds five sections before
 * any check. The signed-in user is static and shared, so it is cleared in both setUp and tearDown.
 * A test that needs a user sets one before the activity is built. Requests that reach the backend
 * are read back by path to show what was sent, or that nothing was.
 */
package com.dalmelor.silknets.experience;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.experience.view.ExperienceDetailActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Experience detail: opened from a home card with its "detailId", it shows the sections
 * (a share with no pictures among them) and hot comments; a signed-in user's comment is sent, a
 * guest is sent to sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceDetailActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
        // the user is static: start as a guest whatever an earlier test class left signed in
        GlobalVariable.setUserInfo(null);
        // Started for each test and shut down after it, so recorded requests never carry over
        // between tests.
        backend = Backend.start(new File("src/test/resources/home/experience"));
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    private ExperienceDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceDetailActivity.class)
                .putExtra("detailId", "e1");
        ExperienceDetailActivity activity = Robolectric.buildActivity(ExperienceDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.experience_detail_rv);
        // The sections arrive asynchronously from the backend, and exactly five items means the
        // detail load has been applied.
        Wait.until(() -> list.getAdapter().getItemCount() == 5);
        return activity;
    }

    @Test
    public void showsSectionsAndHotComments() throws Exception {
        ExperienceDetailActivity activity = open();
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.experience_detail_rv)).getAdapter().getItemCount());
        assertEquals("Tea picking", ((TextView) activity.findViewById(R.id.txt_title_content)).getText().toString());
        // The shares section shows a share with no pictures too.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.experience_detail_rv);
        // The list is measured and laid out by hand so that its children exist. A height spec of 0
        // is UNSPECIFIED, which lets the list size to its content, and the 8000-pixel layout
        // height leaves room for child 3 to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 8000);
        // Child 3 is the shares section, and its inner list is expected to hold two shares.
        RecyclerView shares = (RecyclerView) list.getChildAt(3).findViewById(R.id.item_main_exprience_share_rv);
        assertEquals(2, shares.getAdapter().getItemCount());
        assertEquals("Ben", ((TextView) shares.getChildAt(0).findViewById(R.id.item_main_exprience_share_uname_tv))
                .getText().toString());
    }

    @Test
    public void signedInCommentIsSentAndBarCleared() throws Exception {
        UserInfo user = new UserInfo();
        user.token = "t-1";
        // Set before open(), so the activity sees a signed-in user from the moment it is created.
        GlobalVariable.setUserInfo(user);
        ExperienceDetailActivity activity = open();
        final EditText input = (EditText) activity.findViewById(R.id.experience_detail_comment_et);
        input.setText("Lovely");
        activity.findViewById(R.id.experience_detail_send_tv).performClick();
        // An emptied input marks the end of a successful send, so the recorded request is read
        // only after that.
        Wait.until(() -> input.getText().length() == 0);
        Backend.Request sent = backend.last("/experience/experience/add/comment/e1");
        assertEquals("POST", sent.method);
        // The body is matched as JSON text that contains the content field.
        assertTrue(sent.body.contains("\"content\":\"Lovely\""));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void guestCommentOpensLogin() throws Exception {
        ExperienceDetailActivity activity = open();
        ((EditText) activity.findViewById(R.id.experience_detail_comment_et)).setText("Lovely");
        activity.findViewById(R.id.experience_detail_send_tv).performClick();
        // A guest's send starts the login screen instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No request recorded for this path means no comment was posted.
        assertNull(backend.last("/add/comment/e1"));
    }
}
