/*
 * Exercises bought orders and order details under Robolectric against a Backend that serves the
 * order resources: listing by tab, refreshing after a failure, paying an unpaid order, confirming
 * a service, revising a price, and showing a refund with its countdown. signedIn stores a user and
 * starts the backend, and stop resets the answer Pingpp gives in tests and shuts down the backend.
 * boughtOrders and detail open screens and lay out their lists so rows exist. payOnce presses pay
 * and builds the Pingpp payment activity that gets started, whose result each test feeds back to
 * the payment page.
 */
package com.dalmelor.silknets.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.activity.BoughtOrderActivity;
import com.dalmelor.silknets.personal.activity.BoughtOrderRefundDetailActivity;
import com.dalmelor.silknets.personal.activity.PaymentActivity;
import com.dalmelor.silknets.personal.activity.PaymentCompleteActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.personal.dialog.ConfirmServiceDialog;
import com.dalmelor.silknets.personal.dialog.RevisedDialog;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bought orders with their tabs and details, and paying an unpaid order (the payment stand-in never pays). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * pullToRefreshWorksAfterAFailedLoad reassigns this field, so stop shuts down the running
     * instance.
     */
    private Backend backend;

    @Before
    public void signedIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setToken("tok-1001");
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/personal/orders"));
    }

    @After
    public void stop() throws Exception {
        // Clears the answer paymentAnswersUnpaid sets, so later tests start from the default
        // answer.
        Pingpp.setTestAnswer(null, null, null);
        backend.shutdown();
    }

    private BoughtOrderActivity boughtOrders() throws Exception {
        // Role 2 with statusNo 0 is expected to request status "all" as a buyer, as
        // boughtOrdersAreListedByTab asserts.
        Intent intent = new Intent().putExtra("role", 2).putExtra("statusNo", 0);
        final BoughtOrderActivity activity = Robolectric.buildActivity(BoughtOrderActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.personal_order_bought_rv);
        // Waits for at least one row before laying out the list.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        // Without this layout, getChildAt returns null for the rows the tests click and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void boughtOrdersAreListedByTab() throws Exception {
        BoughtOrderActivity activity = boughtOrders();
        Backend.Request first = backend.last("/order/common/page/list");
        assertEquals("2", first.param("role"));
        assertEquals("all", first.param("status"));
        assertEquals("1", first.param("pageNo"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.personal_order_bought_rv);
        assertEquals("Old town walk", ((TextView) list.getChildAt(0).findViewById(R.id.item_order_info_name_tv)).getText().toString());

        // Taking the count before the tab change means only a request caused by the change can end
        // the wait.
        int before = backend.requests().size();
        ((TabLayout) activity.findViewById(R.id.tab_FindFragment_title)).getTabAt(1).select();
        Wait.until(() -> backend.requests().size() > before);
        assertEquals("needpay", backend.last("/order/common/page/list").param("status"));
    }

    @Test
    public void pullToRefreshWorksAfterAFailedLoad() throws Exception {
        // Stopping the backend before the activity is built makes its first load fail.
        backend.shutdown();
        Intent intent = new Intent().putExtra("role", 2).putExtra("statusNo", 0);
        BoughtOrderActivity activity = Robolectric.buildActivity(BoughtOrderActivity.class, intent).setup().get();
        Wait.until(() -> "网络错误,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        backend = Backend.start(new File("src/test/resources/personal/orders"));
        // The refresh listener is a private field of the activity, read by reflection to trigger a
        // pull without a gesture.
        Field refresh = BoughtOrderActivity.class.getDeclaredField("onRefreshListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(activity)).onRefresh();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.personal_order_bought_rv);
        // Rows appearing show that the refresh loaded again after the failure.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void paymentAnswersUnpaid() throws Exception {
        BoughtOrderActivity orders = boughtOrders();
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.personal_order_bought_rv);
        list.getChildAt(0).findViewById(R.id.item_order_info_pay_btn).performClick();
        // The payment page is started for a result, so it is read from the started-for-result
        // queue.
        Intent payIntent = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), payIntent.getComponent().getClassName());

        final PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
        // Pressing pay with no method chosen is expected to raise a toast and send nothing.
        pay.findViewById(R.id.to_payment_bt).performClick();
        Wait.settle();
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/order/buyer/pay"));

        // Choosing Alipay and accepting the rule clears both checks, so the next press sends the
        // pay request.
        pay.findViewById(R.id.alipay_rl).performClick();
        ((CheckBox) pay.findViewById(R.id.payment_rule_cb)).setChecked(true);
        Activity charge = payOnce(pay);
        Backend.Request request = backend.last("/order/buyer/pay");
        assertEquals("O100", request.param("orderno"));
        assertEquals("alipay", request.param("channel"));
        // The order number, channel and amount in the request come from the canned first order and
        // the chosen channel.
        assertEquals("11000", request.param("amount"));
        // the stand-in answers "cancel": the page stays and says so
        shadowOf(pay).receiveResult(charge.getIntent(), shadowOf(charge).getResultCode(), shadowOf(charge).getResultIntent());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // back asks first: the page stays until the user confirms
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pay.isFinishing());

        // From here the next charge answers "fail" with that error text. stop clears this answer
        // after the test.
        Pingpp.setTestAnswer("fail", "channel_returns_fail", null);
        charge = payOnce(pay);
        shadowOf(pay).receiveResult(charge.getIntent(), shadowOf(charge).getResultCode(), shadowOf(charge).getResultIntent());
        Intent complete;
        // Skips any other activities the page started until PaymentCompleteActivity or the end of
        // the queue. An empty queue leaves null for the assertion below.
        do {
            complete = shadowOf(pay).getNextStartedActivity();
        } while (complete != null && !PaymentCompleteActivity.class.getName().equals(complete.getComponent().getClassName()));
        assertNotNull("the unpaid result opens PaymentCompleteActivity", complete);
        Activity done = Robolectric.buildActivity(PaymentCompleteActivity.class, complete).setup().get();
        assertEquals("支付失败", ((TextView) done.findViewById(R.id.order_payment_name)).getText().toString());
        // The error text from the answer is shown as the detail.
        assertEquals("channel_returns_fail", ((TextView) done.findViewById(R.id.order_payment_detail)).getText().toString());
    }

    /** Opens a buyer's order detail with the extras an order row puts, and lays out its rows. */
    private BoughtOrderRefundDetailActivity detail(String orderNo, int status) throws Exception {
        // Carries the same extras an order row puts: the order number, the status code and role 2.
        Intent intent = new Intent().putExtra("orderNo", orderNo).putExtra("Status", status).putExtra("role", 2);
        BoughtOrderRefundDetailActivity activity = Robolectric.buildActivity(BoughtOrderRefundDetailActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.personal_order_bought_rv);
        Wait.until(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return activity;
    }

    @Test
    public void buyerConfirmsTheServiceOnTheDetail() throws Exception {
        BoughtOrderRefundDetailActivity activity = detail("O108", 8);
        TextView certain = (TextView) activity.findViewById(R.id.order_certain_btn);
        assertEquals("确认服务", certain.getText().toString());
        certain.performClick();
        // Runs the pending fragment transaction so findFragmentByTag can find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmServiceDialog dialog = (ConfirmServiceDialog) activity.getSupportFragmentManager().findFragmentByTag("confirmService");
        ((RadioButton) dialog.getDialog().findViewById(R.id.dialog_confirm_service_disagree_rbtn)).setChecked(true);
        dialog.getDialog().findViewById(R.id.dialog_confirm_service_btn).performClick();
        // The confirm address includes the order number and the role.
        Wait.until(() -> backend.last("/order/buyer/confirm/finished/O108/2") != null);
        // the answer reloads the detail
        Wait.until(() -> backend.requests().stream().filter(r -> r.path.equals("/order/common/detail/O108/2")).count() == 2);
    }

    @Test
    public void sellerRevisesThePriceToWholeCents() throws Exception {
        // Role 1 opens the detail as the seller, who gets the price edit button.
        Intent intent = new Intent().putExtra("orderNo", "O110").putExtra("Status", 1).putExtra("role", 1);
        BoughtOrderRefundDetailActivity activity = Robolectric.buildActivity(BoughtOrderRefundDetailActivity.class, intent).setup().get();
        View edit = activity.findViewById(R.id.item_order_info_edit_privce_btn);
        // The button becomes visible only after the detail loads, so the click waits for it.
        Wait.until(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RevisedDialog dialog = (RevisedDialog) activity.getSupportFragmentManager().findFragmentByTag("revised");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_revised_price_new_et)).setText("2.10");
        dialog.getDialog().findViewById(R.id.dialog_revised_confirm_btn).performClick();
        Wait.until(() -> backend.last("/order/seller/modify/locking/order/price") != null);
        assertEquals("210", backend.last("/order/seller/modify/locking/order/price").param("newPrice"));
    }

    @Test
    public void refundDetailShowsTheBuyersRefund() throws Exception {
        BoughtOrderRefundDetailActivity activity = detail("O109", 9);
        // A status 9 detail also fetches the refund detail for the order.
        assertNotNull(backend.last("/order/common/refund/detail/O109/2"));
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.personal_order_bought_rv);
        TextView reason = null;
        // Searches the laid-out rows for the first one that holds a reason view. If none does,
        // reason stays null and the assertion below fails with a NullPointerException.
        for (int i = 0; i < rows.getChildCount() && reason == null; i++) {
            reason = (TextView) rows.getChildAt(i).findViewById(R.id.item_refund_detail_reason_tv);
        }
        assertEquals("退款原因:  服务质量不满意", reason.getText().toString());
        assertEquals("确认退款", ((TextView) activity.findViewById(R.id.order_certain_btn)).getText().toString());
    }

    @Test
    public void refundCountdownStopsWhenTheDetailCloses() throws Exception {
        Intent intent = new Intent().putExtra("orderNo", "O109").putExtra("Status", 9).putExtra("role", 2);
        ActivityController<BoughtOrderRefundDetailActivity> controller = Robolectric.buildActivity(BoughtOrderRefundDetailActivity.class, intent).setup();
        final RecyclerView rows = (RecyclerView) controller.get().findViewById(R.id.personal_order_bought_rv);
        Wait.until(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // The countdown text is in the header row at adapter position 1.
        TextView time = (TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_refund_header_time_tv);
        // Advances the main looper's clock by two seconds so the countdown ticks at least once.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("确认退款限时:"));
        // The full close sequence, so the countdown is expected to be stopped by then.
        controller.pause().stop().destroy();
        String shown = time.getText().toString();
        // Three more seconds with an unchanged text show that no tick ran after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(shown, time.getText().toString());
    }

    /** Presses pay, waits for the charge and runs the payment screen Ping++ opens. */
    private Activity payOnce(final PaymentActivity pay) throws Exception {
        // Holds the shadow in a final local so the lambda below can read from it.
        final ShadowActivity shadow = shadowOf(pay);
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        pay.findViewById(R.id.to_payment_bt).performClick();
        // The charge request goes to the backend first, so the start of Pingpp's activity is
        // waited for rather than read once.
        Wait.until(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null);
        // The caller relies on this request code to send the result back to the payment page.
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started[0].requestCode);
        // Builds Pingpp's own PaymentActivity from the captured intent. Its result code and result
        // intent are then read by the caller.
        return Robolectric.buildActivity(com.pingplusplus.android.PaymentActivity.class, started[0].intent).setup().get();
    }
}
