/*
 * Tests the coin screens with Robolectric, against a Backend on the coins resources directory,
 * with user u1 set in GlobalVariable. The recharge test works through RechargeActivity's grid of
 * amounts. The custom-amount cell, a preset cell, the agreement box and the Alipay box decide
 * whether pay is enabled. Clicking pay sends an order to the backend, whose answer is handed to
 * Ping++'s PaymentActivity and whose result is fed back. The records test checks that
 * WeMoneyDetailActivity puts a month header over the first record of each month. The last test
 * follows the agreement link into RechargeRuleActivity.
 */
package com.dalmelor.silknets.jlkf.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.mine.activitys.RechargeActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.RechargeRuleActivity;
import com.dalmelor.silknets.jlkf.mine.activitys.WeMoneyDetailActivity;
import com.pingplusplus.android.PaymentActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.pingplusplus.android.Pingpp;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coins: a recharge needs a picked or typed amount and the agreement; its order goes to
 * Ping++, which answers unpaid; coin records are listed under their month; the rules page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    /**
     * Started in each setUp and shut down in tearDown, so each test gets answers from the coins
     * directory only.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/coins"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u1";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /**
     * GridView makes child views only during layout, so the grid is measured 1080 wide and at most
     * 1920 high, then laid out, before a child is read. getChildAt counts from the first visible
     * cell, so the adapter position is shifted by getFirstVisiblePosition; on a fresh grid that is
     * 0, and position 5 is child 5. A position outside the laid-out children gives null.
     */
    private static View cell(GridView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    @Test
    public void amountRulesAndUnpaidOrder() throws Exception {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup().visible().get();
        Button pay = (Button) activity.findViewById(R.id.recharge_btn);
        GridView grid = (GridView) activity.findViewById(R.id.recharge_gv);
        // Nothing is picked yet, so pay starts disabled.
        assertFalse(pay.isEnabled());

        // a typed amount that is cleared again leaves nothing to pay
        EditText custom = (EditText) cell(grid, 5).findViewById(R.id.rmbMoney_tv);
        custom.setText("50");
        custom.setText("");
        assertFalse(pay.isEnabled());

        // a preset amount can be paid, but not without the agreement
        View preset = cell(grid, 2);
        // Preset amounts show the price with two decimals; position 2 is the preset whose price of
        // 98 the order below carries.
        assertEquals("￥98.00", ((TextView) preset.findViewById(R.id.rmbMoney_tv)).getText().toString());
        preset.findViewById(R.id.recharge_item_ll).performClick();
        // Picking the preset alone enables pay, so the agreement box starts checked; unchecking it
        // then disables pay.
        assertTrue(pay.isEnabled());
        ((CheckBox) activity.findViewById(R.id.agree_cbx)).setChecked(false);
        assertFalse(pay.isEnabled());

        // paid with Alipay: the order goes to the backend, its answer to Ping++, which answers unpaid
        ((CheckBox) activity.findViewById(R.id.agree_cbx)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.aliPay_cbx)).setChecked(true);
        // Pending main-looper work is run before the click so that the click goes through as a tap
        // would.
        shadowOf(Looper.getMainLooper()).idle();
        pay.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The order request and its answer are asynchronous. peek polls without taking the started
        // intent, and the next call takes it.
        Wait.until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
        JSONObject order = new JSONObject(backend.last("/trip/reco/rechargeorder").body);
        // The order carries 980 coins for a price of 98, ten coins per unit of price in this case,
        // and roWay 1 with Alipay checked.
        assertEquals("980", order.getString("coinsNum"));
        assertEquals("98", order.getString("price"));
        assertEquals("1", order.getString("roWay"));
        assertEquals("u1", order.getString("userId"));
        // the whole charge of the answer goes to Ping++, not only its order number
        JSONObject charge = new JSONObject(started.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
        assertEquals("R20251215001", charge.getString("orderNo"));
        assertEquals("o1", charge.getJSONObject("credential").getJSONObject("alipay").getString("orderInfo"));

        // Building PaymentActivity from the same intent lets Ping++ produce its own result code
        // and intent. These are fed back as if the payment screen had returned.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        shadow.receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // That result must show the asserted toast and leave the recharge page open.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void coinRecordsAreGroupedByMonth() throws Exception {
        WeMoneyDetailActivity activity = Robolectric.buildActivity(WeMoneyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeMoneyDetailActivity.class)).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.inteLv);
        // The list fills asynchronously; three rows are expected from the first page, which is
        // requested with pageId 1.
        Wait.until(() -> list.getAdapter().getCount() == 3);
        assertEquals("1", backend.last("/trip/coinsdetail").param("pageId"));

        View first = list.getAdapter().getView(0, null, list);
        // The first row of a month shows the month header with its income title, and each amount
        // carries its sign.
        assertEquals("2025-12", ((TextView) first.findViewById(R.id.title_date_tv)).getText().toString());
        assertEquals("收入980币", ((TextView) first.findViewById(R.id.income_Coin_title)).getText().toString());
        assertEquals("+980", ((TextView) first.findViewById(R.id.useCount)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        // The second row is in the same month, so its header view is GONE; the third row starts a
        // new month and shows its header again.
        assertEquals(View.GONE, second.findViewById(R.id.titleView).getVisibility());
        assertEquals("-60", ((TextView) second.findViewById(R.id.useCount)).getText().toString());
        View third = list.getAdapter().getView(2, null, list);
        assertEquals("2025-11", ((TextView) third.findViewById(R.id.title_date_tv)).getText().toString());
        assertEquals("提现", ((TextView) third.findViewById(R.id.detial_type_tv)).getText().toString());
    }

    @Test
    public void rulesPageOpensTheRechargeAgreement() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup().get();
        activity.findViewById(R.id.recharge_agreement_tv).performClick();
        // The agreement link must start the rules page with from 0; the default of -1 makes a
        // missing extra fail the check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("from", -1));
        RechargeRuleActivity rules = Robolectric.buildActivity(RechargeRuleActivity.class, next).setup().get();
        // With from 0, the rules page must load the recharge agreement into its WebView and set
        // the matching bar title.
        assertEquals("http://m.provider.example/agreement/recharge.html",
                shadowOf((android.webkit.WebView) rules.findViewById(R.id.wb_recharge)).getLastLoadedUrl());
        assertEquals("用户充值协议", ((TextView) rules.findViewById(R.id.acBarTitle_Tv)).getText().toString());
    }
}
