/*
 * Drives LoginActivity under Robolectric against a Backend started from a data folder under
 * src/test/resources/personal, then reads the requests the backend recorded to check what the
 * screen sent. Each test opens the screen through open, which keeps the backend in a field so the
 * @After method can shut it down. The @Before method clears the global user so each test starts
 * with no one signed in. Asynchronous work is awaited with Wait.until on a condition or with
 * Wait.settle, and outcomes are read from GlobalVariable and the activity's shadow.
 */
package com.dalmelor.silknets.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.personal.fragment.LoginBindPhoneFragment;
import com.dalmelor.silknets.personal.util.CountryCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in on LoginActivity (SMS code, country code, refusals, binding a phone). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set only by open, so it stays null in a test that never calls it; stop checks for that.
     */
    private Backend backend;

    @Before
    public void signedOut() {
        // GlobalVariable holds the user statically, so it is cleared here to keep a login stored
        // by another test out of this one.
        GlobalVariable.setUserInfo(null);
    }

    @After
    public void stop() throws Exception {
        if (backend != null) backend.shutdown();
    }

    /**
     * The backend starts before the activity is built, so requests made during setup already reach
     * it; setup() takes the activity through create, start and resume.
     */
    private LoginActivity open(String data) throws Exception {
        backend = Backend.start(new File("src/test/resources/personal/" + data));
        return Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
    }

    @Test
    public void smsCodeLoginStoresTheUserAndReturns() throws Exception {
        final LoginActivity activity = open("login");
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("13812345678");
        // Asking for a code is the first of two requests; the login itself is posted only after
        // btn_start is clicked.
        activity.findViewById(R.id.btn_get_code).performClick();
        // The code request completes asynchronously, so the test polls the backend until it has
        // recorded it.
        Wait.until(() -> backend.last("/mtfy/user/login/send/sms") != null);
        String sms = backend.last("/mtfy/user/login/send/sms").body;
        // The code request carries the country code as bare digits ("86"), while the login request
        // below carries "+86"; both forms are checked.
        assertTrue(sms, sms.contains("\"countryCode\":\"86\"") && sms.contains("\"mobile\":\"13812345678\""));

        ((EditText) activity.findViewById(R.id.edt_code)).setText("1234");
        activity.findViewById(R.id.btn_start).performClick();
        // The activity finishing is the sign that the login reply has been handled.
        Wait.until(activity::isFinishing);

        String login = backend.last("/mtfy/user/login").body;
        assertTrue(login, login.contains("\"smsCode\":\"1234\"") && login.contains("\"countryCode\":\"+86\""));
        // The caller is expected to receive result code 16.
        assertEquals(16, shadowOf(activity).getResultCode());
        assertTrue(GlobalVariable.isLogined());
        // The user id comes from the backend's login reply, since the test started with no user
        // stored.
        assertEquals("u1001", GlobalVariable.getUserInfo().getUserId());
    }

    @Test
    public void wrongOrShortCodeIsRefused() throws Exception {
        // The login-refused data folder answers the login request without accepting it.
        LoginActivity activity = open("login-refused");
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("13812345678");
        Button start = (Button) activity.findViewById(R.id.btn_start);

        ((EditText) activity.findViewById(R.id.edt_code)).setText("123");
        // A three-digit code is rejected on the device, so after settling no login request exists
        // at all.
        start.performClick();
        Wait.settle();
        assertNull("a 3-digit code is not sent", backend.last("/mtfy/user/login"));

        ((EditText) activity.findViewById(R.id.edt_code)).setText("9999");
        start.performClick();
        // A four-digit code does reach the backend, which refuses it; the test waits for that
        // request and then lets the reply be handled.
        Wait.until(() -> backend.last("/mtfy/user/login") != null);
        Wait.settle();
        assertFalse(activity.isFinishing());
        assertFalse(GlobalVariable.isLogined());
        // After the refusal, the start button's label is login_start_zh again.
        assertEquals(activity.getString(R.string.login_start_zh), start.getText().toString());
    }

    @Test
    public void chosenCountryCodeIsSentWithTheLogin() throws Exception {
        LoginActivity activity = open("login");
        // Tapping the country code label starts the picker for a result instead of changing the
        // code in place.
        activity.findViewById(R.id.txv_number).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CountryCodeActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The picker is built from the exact intent the login screen started, as the system would
        // deliver it.
        Activity countries = Robolectric.buildActivity(CountryCodeActivity.class, picker.intent).setup().get();
        ListView list = (ListView) countries.findViewById(R.id.country_code_lv);
        // Position 4 of the picker is the entry that the label check below expects to read "+1".
        int us = 4;
        // The row view is taken from the adapter because the list has no laid-out children;
        // position and id are both 4.
        list.performItemClick(list.getAdapter().getView(us, null, list), us, us);
        assertEquals(9999, shadowOf(countries).getResultCode());
        // Robolectric does not carry the picker's result back on its own, so it is handed to the
        // login screen with the same code, 9999.
        shadowOf(activity).receiveResult(picker.intent, 9999, shadowOf(countries).getResultIntent());
        assertEquals("+1", ((TextView) activity.findViewById(R.id.txv_number)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("2025550123");
        ((EditText) activity.findViewById(R.id.edt_code)).setText("1234");
        // The number and code are entered after the country change, so the login must use the
        // picked code.
        activity.findViewById(R.id.btn_start).performClick();
        Wait.until(activity::isFinishing);
        String login = backend.last("/mtfy/user/login").body;
        // The picked code goes into the login request with its plus sign, beside the mobile
        // number.
        assertTrue(login, login.contains("\"countryCode\":\"+1\"") && login.contains("\"mobile\":\"2025550123\""));
    }

    @Test
    public void thirdPartyUserBindsAPhone() throws Exception {
        LoginActivity activity = open("login");
        UserInfo third = new UserInfo();
        third.setToken("third-token");
        third.setNickname("Sam");
        third.setIconUrl("http://img.example/sam.png");
        Bundle args = new Bundle();
        args.putSerializable("thirdInfo", third);
        // The bind page is opened directly through the page manager, with the third-party user
        // passed in its arguments under "thirdInfo".
        activity.mPageManager.switchFragment(LoginBindPhoneFragment.class, args, 1);
        Wait.settle();

        Button complete = (Button) activity.findViewById(R.id.btn_register_complete);
        ((EditText) activity.findViewById(R.id.edit_register_phoneNum)).setText("1381234");
        // A seven-digit number is refused on the device before any bind request is made.
        complete.performClick();
        Wait.settle();
        assertNull("a short number is refused", backend.last("/user/third/bindphone"));

        ((EditText) activity.findViewById(R.id.edit_register_phoneNum)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.edit_register_authcode)).setText("5678");
        complete.performClick();
        Wait.until(activity::isFinishing);
        Backend.Request bind = backend.last("/user/third/bindphone");
        // The bind request carries the number joined to the +86 prefix, together with the entered
        // code.
        assertTrue(bind.body, bind.body.contains("+8613812345678") && bind.body.contains("5678"));
        assertNotNull(GlobalVariable.getUserInfo());
        // After binding, a user is stored whose nickname matches the third-party info set above.
        assertEquals("Sam", GlobalVariable.getUserInfo().getNickname());
    }
}
