/*
 * Tests the start-live flow and the end screens under Robolectric, with a Backend on the start
 * resources directory and user u1, nicknamed Ann, set in GlobalVariable. The first test builds
 * PrepareLivingActivity and waits for a category tag to appear. It then watches the start button's
 * enabled state as tags and titles change, clicks start, and inspects the createStream request the
 * backend recorded. The second test builds CloseLivingActivity from intent extras, checks the
 * figures shown and where closing leads, then checks that LivedActivity's back text finishes it.
 */
package com.dalmelor.silknets.jlkf.live;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.JlkfMainActivity;
import com.dalmelor.silknets.jlkf.live.activity.CloseLivingActivity;
import com.dalmelor.silknets.jlkf.live.activity.LivedActivity;
import com.dalmelor.silknets.jlkf.live.activity.PrepareLivingActivity;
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

import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.layout;
import static com.dalmelor.silknets.jlkf.mv.LiveMvTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting a live: the categories load, starting needs a title and a category and then
 * asks the backend for the stream; the end screens show the live's figures and lead back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLiveTest {
    /**
     * Replaced in each setUp; tearDown shuts it down so the next test can start its own.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/live-mv/start"));
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.token = "t-1";
        user.nickname = "Ann";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void startNeedsTitleAndCategoryThenCreatesTheStream() throws Exception {
        final PrepareLivingActivity prepare = Robolectric.buildActivity(PrepareLivingActivity.class).setup().get();
        // Categories come from the backend asynchronously, so the test waits until a tag's text
        // shows in the laid-out tree before using the tag list.
        Wait.until(() -> texts(layout(prepare)).contains("旅行"));
        ViewGroup tags = (ViewGroup) prepare.findViewById(R.id.living_fl);
        // With no title and no category picked, start is off.
        assertFalse(prepare.findViewById(R.id.living_start_btn).isEnabled());

        // a category alone does not enable the start, a title with it does
        tags.getChildAt(1).performClick();
        assertFalse(prepare.findViewById(R.id.living_start_btn).isEnabled());
        ((EditText) prepare.findViewById(R.id.living_title_et)).setText("湖边散步");
        assertTrue(prepare.findViewById(R.id.living_start_btn).isEnabled());
        ((EditText) prepare.findViewById(R.id.living_title_et)).setText("");
        // Emptying the title turns start off again even though the category is still picked, so
        // the rule is checked again on every text change.
        assertFalse(prepare.findViewById(R.id.living_start_btn).isEnabled());
        ((EditText) prepare.findViewById(R.id.living_title_et)).setText("湖边散步");

        prepare.findViewById(R.id.living_start_btn).performClick();
        // The create call runs in the background, so the test polls until the request is recorded
        // rather than reading a null Request.
        Wait.until(() -> backend.last("/trip/liveStream/createStream") != null);
        Backend.Request create = backend.last("/trip/liveStream/createStream");
        assertEquals("POST", create.method);
        assertEquals("u1", create.param("userId"));
        assertEquals("湖边散步", create.param("liveName"));
        // The request carries sign 4 even though the clicked tag is child 1, so the sign sent does
        // not equal the tag's index.
        assertEquals("4", create.param("sign"));
        assertEquals("2", create.param("liveType"));
    }

    @Test
    public void endScreensShowFiguresAndLeadBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloseLivingActivity.class);
        // The expected text shows that 125000 is read as milliseconds: 125 seconds is 2 minutes
        // and 5 seconds, and the seconds are not zero-padded.
        intent.putExtra("time", 125000);
        intent.putExtra("prizeNo", 7);
        intent.putExtra("person", 30);
        intent.putExtra("money", 12);
        CloseLivingActivity close = Robolectric.buildActivity(CloseLivingActivity.class, intent).setup().get();
        assertEquals("2:5", ((TextView) close.findViewById(R.id.living_time_tv)).getText().toString());
        assertEquals("7", ((TextView) close.findViewById(R.id.living_prise_tv)).getText().toString());
        assertEquals("30", ((TextView) close.findViewById(R.id.living_person_tv)).getText().toString());
        assertEquals("12", ((TextView) close.findViewById(R.id.living_bi_tv)).getText().toString());
        // The nickname is not passed in the intent; it comes from the user set in setUp.
        assertEquals("Ann", ((TextView) close.findViewById(R.id.personnick)).getText().toString());
        close.findViewById(R.id.living_close_btn).performClick();
        layout(close);
        // Closing must start JlkfMainActivity as the next activity.
        assertEquals(JlkfMainActivity.class.getName(),
                shadowOf(close).getNextStartedActivity().getComponent().getClassName());

        // Built without extras; its back text must finish it.
        LivedActivity lived = Robolectric.buildActivity(LivedActivity.class).setup().get();
        lived.findViewById(R.id.lived_back_tv).performClick();
        layout(lived);
        assertTrue(lived.isFinishing());
    }
}
