/*
 * A Robolectric test that walks a guide service from LocalTripDetailActivity to
 * OrderReserveActivity and on to the payment screen, against a Backend over the places/local data.
 * setUp starts the server, initialises Fresco and installs a user with a token; tearDown clears
 * that user and stops the server. Robolectric records started intents rather than launching them,
 * so each step builds the next activity from the intent the previous one started.
 */
package com.dalmelor.silknets.local;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.local.activity.LocalTripDetailActivity;
import com.dalmelor.silknets.local.activity.OrderReserveActivity;
import com.dalmelor.silknets.local.bean.LocalTripDetailBean;
import com.dalmelor.silknets.personal.activity.PaymentActivity;
import com.dalmelor.silknets.personal.bean.PaymentRequest;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.facebook.drawee.backends.pipeline.Fresco;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Local guides: a guide service's detail comes from the server and is reserved: the
 * reservation refuses an empty phone, then sends the order and hands its number to the payment
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveTripTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/places/local"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.token = "t-1";
        // The user lives in static state, so tearDown sets it back to null for later tests.
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void showsTheTripAndOrdersIt() throws Exception {
        // as the guide's service list opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LocalTripDetailActivity.class)
                .putExtra(LocalTripDetailActivity.POSTTRIPID, "t1");
        final LocalTripDetailActivity detail = Robolectric.buildActivity(LocalTripDetailActivity.class, open).setup().get();
        final TextView price = (TextView) detail.findViewById(R.id.local_detail_price);
        // The price text fills in once the detail reply is bound; contains allows for other
        // characters around the number.
        Wait.until(() -> price.getText().toString().contains("300"));
        // The trip id from the intent goes into the JSON body of the detail request as guideId.
        assertTrue(backend.last("/guide/detail").body.contains("\"guideId\":\"t1\""));

        detail.findViewById(R.id.local_detail_pay).performClick();
        Intent reserve = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderReserveActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("西湖一日游", ((LocalTripDetailBean) reserve.getSerializableExtra(OrderReserveActivity.ORDER_DETAIL)).getTitle());

        final OrderReserveActivity order = Robolectric.buildActivity(OrderReserveActivity.class, reserve).setup().get();
        // The reserve screen reuses the local_detail_pay id for its submit button.
        order.findViewById(R.id.local_detail_pay).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // last returns null because nothing was sent to that path: the empty phone is refused
        // before any request.
        assertNull(backend.last("/order/buyer/ordering"));

        ((EditText) order.findViewById(R.id.reserve_phone_et)).setText("13800138000");
        order.findViewById(R.id.local_detail_pay).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still finds it; waiting on it means the order reply has come.
        Wait.until(() -> shadowOf(order).peekNextStartedActivity() != null);
        Backend.Request sent = backend.last("/order/buyer/ordering");
        // The order goes as form fields, unlike the JSON body of the detail request.
        assertEquals("t1", sent.form.get("productId"));
        // The typed 11 digits are sent with +86 put in front.
        assertEquals("+8613800138000", sent.form.get("phoneNumber"));
        assertEquals("1", sent.form.get("type"));
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The order number from the order reply is handed to the payment screen inside a
        // PaymentRequest.
        assertEquals("o-1", ((PaymentRequest) pay.getSerializableExtra(PaymentActivity.PAYMENTORDER)).getOrderNo());
    }
}
