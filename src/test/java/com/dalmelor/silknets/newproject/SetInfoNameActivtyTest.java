/*
 * Opens the profile edit screen with a type and a current value as extras, edits the text and
 * presses the title's right button. It then checks the request, the stored user and the returned
 * result. setUp signs in a user with a token, nickname and email so the screen has values to edit.
 * tearDown signs out so the static user does not leak into other test classes. In these tests type
 * 0 edits the nickname and type 1 the email.
 */
package com.dalmelor.silknets.newproject;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.newproject.personal.SetInfoNameActivty;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile info: the nickname is sent and stored for the signed-in user; an email shorter
 * than five characters is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class SetInfoNameActivtyTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Rx 1 looks up Build.VERSION by reflection on its own threads; initialise it here first.
        Class.forName("android.os.Build$VERSION", true, getClass().getClassLoader());
        backend = Backend.start(new File("src/test/resources/home/setinfo"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.nickname = "Ann";
        user.email = "ann@example.com";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /**
     * type selects the field and content is the value the input shows when the screen opens.
     */
    private SetInfoNameActivty open(int type, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetInfoNameActivty.class)
                .putExtra("SetInfoType", type).putExtra("SetInfoContent", content);
        return Robolectric.buildActivity(SetInfoNameActivty.class, intent).setup().get();
    }

    @Test
    public void nicknameIsSentStoredAndReturned() throws Exception {
        SetInfoNameActivty activity = open(0, "Ann");
        EditText input = (EditText) activity.findViewById(R.id.set_info_name_et);
        // The input starts out holding the passed content.
        assertEquals("Ann", input.getText().toString());
        input.setText("Lake Walker");
        activity.findViewById(R.id.title_right).performClick();
        // Polls up to 100 times at 50 ms, about five seconds, running main-thread posts each
        // round. The screen finishes only after the update response is handled.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // The update body is JSON carrying the new nickname.
        assertTrue(backend.last("/mtfy/user/info/update").body.contains("\"nickname\":\"Lake Walker\""));
        assertEquals("Lake Walker", GlobalVariable.getUserInfo().getNickname());
        assertEquals("Lake Walker", shadowOf(activity).getResultIntent().getStringExtra("SetInfoContent"));
    }

    @Test
    public void shortEmailIsRefusedWithoutRequest() throws Exception {
        SetInfoNameActivty activity = open(1, "ann@example.com");
        ((EditText) activity.findViewById(R.id.set_info_name_et)).setText("a@b");
        activity.findViewById(R.id.title_right).performClick();
        // With no request expected there is no state to wait on. A fixed pause followed by idle
        // lets any posted work run, including the toast.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请检测邮箱地址是否正确填写！", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/mtfy/user/info/update"));
        // The screen stays open after the refusal, so the user can correct the address.
        assertFalse(activity.isFinishing());
    }
}
