/*
 * Drives the buyer's reward-guide screen against a backend that serves recorded answers from a
 * resource folder. A signed-in user is placed in GlobalVariable before each test and removed after
 * it. The test opens the screen the way the inquiry detail does and waits for the guide list to
 * load. It then binds rows by hand, clicks their buttons, and checks the toasts and request paths
 * the screen produced.
 */
package com.dalmelor.silknets.travel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.travel.activity.RewardGuideActivity;
import com.dalmelor.silknets.travel.bean.IssuePriceInfo;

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

/** The buyer answers the guides who responded to an inquiry. */
@RunWith(RobolectricTestRunner.class)
public class RewardGuideTest {

    private Backend backend;

    @Before
    public void signedIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setToken("tok-u1");
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/travel/reward"));
    }

    @After
    public void stop() throws Exception {
        // Cleared so that later tests in the same run don't start signed in.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void buyerAgreesToOneGuideAndAFailedRefusalIsShown() throws Exception {
        IssuePriceInfo info = new IssuePriceInfo();
        info.setId("ip1");
        info.setTitle("巴黎3日游");
        // as the inquiry detail starts it: inquiry flag, post id, post data
        Intent intent = new Intent().putExtra("issues_detail_type_key", true)
                .putExtra("post_id_key", "ip1").putExtra("post_data_key", info);
        RewardGuideActivity activity = Robolectric.buildActivity(RewardGuideActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.reward_guide_rv);
        // The list fills asynchronously from the backend, so the test polls until the two served
        // guides are there.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("巴黎3日游", ((TextView) activity.findViewById(R.id.txt_title_content)).getText().toString());
        assertEquals("GET", backend.last("/trip/inquiry/price/buyer/get/ip1/guiders").method);

        // Rows are created and bound by hand instead of taken from the list's children, so the
        // test doesn't depend on the list having laid out. View type 0 is used for both rows.
        RecyclerView.ViewHolder second = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(second, 1);
        assertEquals("导游小李", ((TextView) second.itemView.findViewById(R.id.item_reward_guide_name_tv)).getText().toString());
        // Refusing the guide at position 1 is expected to fail here, so the screen shows its
        // failure toast.
        second.itemView.findViewById(R.id.item_reward_guide_refuse_btn).performClick();
        Wait.until(() -> "操作失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        first.itemView.findViewById(R.id.item_reward_guide_agree_btn).performClick();
        Wait.until(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        // Agreeing to the guide at position 0 sends a GET whose path carries post id ip1 and guide
        // id g1.
        assertEquals("GET", backend.last("/trip/inquiry/price/buyer/handle/ip1/g1/1").method);
    }
}
