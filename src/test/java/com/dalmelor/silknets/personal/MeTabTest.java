/*
 * Hosts PersonalFragment in a bare FragmentActivity and checks the Me tab in two states: with no
 * user, and with a user placed in GlobalVariable before the fragment is added. Text is read by
 * view id through text, and started screens are read through the host's shadow. The @Before method
 * clears both the global user and Constant.toNativeActivityFlag, because the signed-out test
 * expects its own tap to set that flag to 1.
 */
package com.dalmelor.silknets.personal;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.Constant;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.BoughtOrderActivity;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.personal.fragment.PersonalFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Me tab: PersonalFragment signed out and signed in, as the main screen holds it. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void signedOut() {
        GlobalVariable.setUserInfo(null);
        // This is reset here because the signed-out test asserts the value that the head tap sets.
        Constant.toNativeActivityFlag = 0;
    }

    private FragmentActivity meTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be looked up as soon as
        // meTab returns; the signed-in test therefore has to set the user before calling meTab.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        return host;
    }

    private static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutMeTabAsksToLogIn() {
        FragmentActivity host = meTab();
        assertEquals("未登录", text(host, R.id.txt_personal_user_name));
        // With no user, the id line is empty instead of showing the "EID:" prefix.
        assertEquals("", text(host, R.id.txt_personal_user_id));
        host.findViewById(R.id.relative_personal_head).performClick();
        // The login screen is started for a result, so it is read with
        // getNextStartedActivityForResult.
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, Constant.toNativeActivityFlag);
    }

    @Test
    public void signedInMeTabShowsTheUserAndTheirOrders() {
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setToken("tok-1001");
        user.setNickname("Lina");
        GlobalVariable.setUserInfo(user);
        FragmentActivity host = meTab();
        assertEquals("Lina", text(host, R.id.txt_personal_user_name));
        // The id line shows the user id after the "EID:" prefix.
        assertEquals("EID:u1001", text(host, R.id.txt_personal_user_id));

        host.findViewById(R.id.bought_order_rl).performClick();
        Intent bought = shadowOf(host).getNextStartedActivity();
        assertEquals(BoughtOrderActivity.class.getName(), bought.getComponent().getClassName());
        // Both order rows open BoughtOrderActivity and differ only in the "role" extra, 2 here and
        // 1 below; the default of 0 would show the extra was missing.
        assertEquals(2, bought.getIntExtra("role", 0));
        host.findViewById(R.id.seller_order_rl).performClick();
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("role", 0));
    }
}
