/*
 * Robolectric tests for LocalReleaseActivity and PublishServiceActivity. setUp initialises Fresco
 * before any activity is built, so that the library's image views can be inflated. The first test
 * runs against a Backend and reads the JSON body of the release request. The other two need no
 * server: they pass beans as intent extras and, through Robolectric shadows, read what the
 * activity shows, starts or returns.
 */
package com.dalmelor.silknets.local;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.local.activity.GuidePlanSettingActivity;
import com.dalmelor.silknets.local.activity.LocalReleaseActivity;
import com.dalmelor.silknets.local.activity.PublishServiceActivity;
import com.dalmelor.silknets.local.bean.GuidePlanSettingBean;
import com.dalmelor.silknets.local.bean.LocalTrip;
import com.dalmelor.silknets.local.bean.PublishLocalBean;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Release or edit a service: a filled form is released and the screen closes; an existing
 * service opens filled in with its plan marked complete and hands that plan to the plan settings;
 * a trip stop is refused until it has a name, a
 * description of at least 5 characters and a picture, then goes back to the release screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseServiceTest {

    @Before
    public void setUp() {
        // Robolectric gives each test a new application, so Fresco is initialised again for every
        // test.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void filledFormIsReleasedAndTheScreenCloses() throws Exception {
        // With no @After in this class, the try/finally shuts the server down even when an
        // assertion fails.
        Backend backend = Backend.start(new File("src/test/resources/places/local"));
        try {
            // as the local guide map and the personal page open it for a new service
            LocalReleaseActivity activity = Robolectric.buildActivity(LocalReleaseActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.eidt_service_title)).setText("西湖一日游");
            ((EditText) activity.findViewById(R.id.txt_service_content)).setText("带你走遍西湖十景");
            ((EditText) activity.findViewById(R.id.eidt_service_price)).setText("300");

            activity.findViewById(R.id.release_local_trip).performClick();
            // Polling isFinishing waits out the release request; the screen only closes after it.
            Wait.until(activity::isFinishing);

            Backend.Request request = backend.last("/guide/add");
            assertEquals("POST", request.method);
            // The body is matched as JSON text, and passing it as the message prints it on
            // failure. The price appears as the number 300, not the string "300", so the typed
            // text is sent as a number.
            assertTrue(request.body, request.body.contains("\"title\":\"西湖一日游\""));
            assertTrue(request.body, request.body.contains("\"price\":300"));
            assertTrue(request.body, request.body.contains("\"productType\":1"));
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void editOpensTheServiceAndItsCompletePlan() {
        PublishLocalBean bean = new PublishLocalBean();
        bean.setGuideId("g1");
        bean.setProductType(1);
        bean.setTitle("西湖一日游");
        bean.setDescription("带你走遍西湖十景");
        bean.setPrice(300);
        bean.setPreDays(2);
        bean.setMeetPlace("断桥");
        bean.setFeeContain("门票");
        bean.setFeeNotContain("餐饮");
        bean.setCity("杭州");
        // as PublishServiceAdapter opens it after loading the service
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalReleaseActivity.class)
                .putExtra(LocalReleaseActivity.EDITLOCALTRIPBEAN, bean);
        // Given the bean as an extra, the activity fills its form from it without asking any
        // server.
        LocalReleaseActivity activity = Robolectric.buildActivity(LocalReleaseActivity.class, intent).setup().get();

        assertEquals("西湖一日游", ((EditText) activity.findViewById(R.id.eidt_service_title)).getText().toString());
        assertEquals("300", ((EditText) activity.findViewById(R.id.eidt_service_price)).getText().toString());
        // For a bean that carries the plan's fields, the plan row reads complete.
        assertEquals("已完成", ((TextView) activity.findViewById(R.id.txt_service_plan_setting_iscomplete)).getText().toString());

        activity.findViewById(R.id.relative_service_plan_setting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuidePlanSettingActivity.class.getName(), next.getComponent().getClassName());
        // The plan handed on carries the bean's preDays as its aheadDay and its meetPlace as its
        // mettingAddress.
        GuidePlanSettingBean plan = (GuidePlanSettingBean) next.getSerializableExtra(LocalReleaseActivity.LOCALPLANBEAN);
        assertEquals(2, plan.getAheadDay());
        assertEquals("断桥", plan.getMettingAddress());
        assertTrue(plan.isPlanComplete());
    }

    @Test
    public void tripStopIsValidatedBeforeItGoesBack() {
        LocalTrip stop = new LocalTrip();
        stop.setPointName("断桥");
        stop.setPointDesc("断桥");
        stop.setImageUrl(new ArrayList<>(Arrays.asList("http://img.example/1.png")));
        // as LocalAddTripAdapter opens an existing stop
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishServiceActivity.class)
                .putExtra("localAddTrip", stop);
        PublishServiceActivity activity = Robolectric.buildActivity(PublishServiceActivity.class, intent).setup().get();
        EditText title = (EditText) activity.findViewById(R.id.eidt_trip_title);
        EditText content = (EditText) activity.findViewById(R.id.txt_trip_content);
        assertEquals("断桥", title.getText().toString());

        // A name of one space is refused like an empty one, so a blank name counts as missing.
        title.setText(" ");
        activity.findViewById(R.id.txt_local_trip_finish).performClick();
        assertEquals("请输入景点名称", ShadowToast.getTextOfLatestToast());

        title.setText("断桥残雪");
        activity.findViewById(R.id.txt_local_trip_finish).performClick();
        // The description "断桥" has 2 characters, below the 5-character minimum; the checks run
        // name first, then description.
        assertEquals("请至少输入5个字的描述", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This description has 9 characters, so it passes, and the picture from the bean meets the
        // last check.
        content.setText("冬天雪后的断桥最美");
        activity.findViewById(R.id.txt_local_trip_finish).performClick();
        assertTrue(activity.isFinishing());
        // The result code and the LocalTrip extra are what the release screen receives back.
        assertEquals(PublishServiceActivity.ADDLOCALTRIP, shadowOf(activity).getResultCode());
        LocalTrip result = (LocalTrip) shadowOf(activity).getResultIntent().getSerializableExtra(PublishServiceActivity.LOCALTRIP);
        assertEquals("断桥残雪", result.getPointName());
        assertEquals("冬天雪后的断桥最美", result.getPointDesc());
        assertEquals(1, result.getImageUrl().size());
    }
}
