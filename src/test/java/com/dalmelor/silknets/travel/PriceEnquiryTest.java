/*
 * Robolectric tests of the seller's enquiry list in TripDemandActivity and the buyer's enquiry
 * detail in PriceConsultationDetailActivity, signed in as user u1 through GlobalVariable. The
 * Backend serves the travel/reward fixtures, or temporary copies that the tests rewrite to make a
 * page empty or failing. Assertions read backend.last and backend.requests to see which paths were
 * called and how often. RecyclerView rows are checked by binding holders directly with bind(), not
 * through the laid-out children.
 */
package com.dalmelor.silknets.travel;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.travel.activity.PriceConsultationDetailActivity;
import com.dalmelor.silknets.travel.activity.TravelPlanEditActivity;
import com.dalmelor.silknets.travel.activity.TripBuyerRewardListActivity;
import com.dalmelor.silknets.travel.activity.TripDemandActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enquiries waiting for guides, and the buyer's enquiry detail with its cancel. */
@RunWith(RobolectricTestRunner.class)
public class PriceEnquiryTest {

    /**
     * Replaced by tests that need rewritable files, so stop() always shuts down the current
     * instance.
     */
    private Backend backend;

    @Before
    public void signedIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setToken("tok-u1");
        // Set before any activity is built, since the lists are requested for the signed-in user.
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/travel/reward"));
        // Rows use Fresco drawee views, which need Fresco initialized before inflation.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        // Runs the main-thread tasks that are still pending while the user and backend still
        // exist, and only then clears them.
        shadowOf(Looper.getMainLooper()).idle();
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void aTappedEnquiryRowOpensThatBuyersList() throws Exception {
        final TripDemandActivity activity = Robolectric.buildActivity(TripDemandActivity.class, new Intent()).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.personal_trip_enquiryt_rv);
        // The fixture holds a single enquiry.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(backend.last("/trip/inquiry/price/seller/user/list"));

        RecyclerView.ViewHolder row = bind(list, 0);
        assertEquals("巴黎3日游", ((TextView) row.itemView.findViewById(R.id.item_trip_demand_title_tv)).getText().toString());
        // A tapped enquiry opens that buyer's list with the buyer's userId and isEnquiry true.
        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripBuyerRewardListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2", next.getStringExtra("userId"));
        assertTrue(next.getBooleanExtra("isEnquiry", false));
    }

    /** A next page that fails is asked for again at the next scroll to the end. */
    @Test
    public void aFailedNextPageOfEnquiriesIsAskedForAgain() throws Exception {
        File data = Files.createTempDirectory("enquiries").toFile();
        File page = new File(data, "trip/inquiry/price/seller/user/list.json");
        page.getParentFile().mkdirs();
        String row = "{\"title\":\"巴黎3日游\",\"count\":1,\"userInfo\":{\"userId\":\"u2\"}}";
        // Ten copies of the row joined by commas make up one full page.
        String full = "{\"code\":200,\"data\":[" + String.join(",", java.util.Collections.nCopies(10, row)) + "]}";
        Files.write(page.toPath(), full.getBytes(StandardCharsets.UTF_8));
        backend.shutdown();
        backend = Backend.start(data);
        TripDemandActivity activity = Robolectric.buildActivity(TripDemandActivity.class, new Intent()).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.personal_trip_enquiryt_rv);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);

        // The next page now answers with null data, so the attempt to load more fails.
        Files.write(page.toPath(), "{\"code\":200,\"data\":null}".getBytes(StandardCharsets.UTF_8));
        // Scrolls far past the end to trigger a load of the next page.
        list.scrollBy(0, 100000);
        // The second enquiry request is the failed page.
        Wait.until(() -> enquiryPages() == 2);
        // Lets the failure be handled before the file is restored, so the retry cannot race with
        // it.
        Wait.settle();
        Files.write(page.toPath(), full.getBytes(StandardCharsets.UTF_8));
        // Scrolls back a little and then to the end again, so the end is reached anew and another
        // load starts.
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
        Wait.until(() -> list.getAdapter().getItemCount() == 20);
        // Three requests: the first page, the failed page and the retry.
        assertEquals(3, enquiryPages());
    }

    /** After a rotation the second page still loads the rewards, not the enquiries again. */
    @Test
    public void aRotationKeepsTheRewardsPage() throws Exception {
        ActivityController<TripDemandActivity> screen = Robolectric.buildActivity(TripDemandActivity.class, new Intent()).setup();
        // Waits for the rewards list request, then settles, so the baseline below counts only the
        // first screen's requests.
        Wait.until(() -> backend.last("/trip/offer/reward/seller/user/list") != null);
        Wait.settle();
        final int before = backend.requests().size();
        screen.recreate();
        // The recreated screen has to send at least two new requests.
        Wait.until(() -> backend.requests().size() >= before + 2);
        Wait.settle();
        // Only the requests made after recreation; the string form of the list is searched for
        // their paths.
        String sent = backend.requests().subList(before, backend.requests().size()).toString();
        assertTrue(sent, sent.contains("/trip/offer/reward/seller/user/list") && sent.contains("/trip/inquiry/price/seller/user/list"));
    }

    /**
     * Counts every recorded request for the enquiry list path, whatever page it asked for.
     */
    private int enquiryPages() {
        int n = 0;
        for (Backend.Request r : backend.requests()) {
            if (r.path.endsWith("/trip/inquiry/price/seller/user/list")) n++;
        }
        return n;
    }

    @Test
    public void buyerSeesAndClosesHisEnquiry() throws Exception {
        // as the buyer's enquiry list starts it
        Intent intent = new Intent().putExtra("issues_detail_type_key", 17).putExtra("post_id_key", "ip1");
        final PriceConsultationDetailActivity activity = Robolectric.buildActivity(PriceConsultationDetailActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.price_consultation_rv);
        Wait.until(() -> rows.getAdapter() != null);
        // Row 0 is the head of the detail, holding the title and the meeting place.
        RecyclerView.ViewHolder head = bind(rows, 0);
        assertEquals("巴黎3日游", ((TextView) head.itemView.findViewById(R.id.item_issue_price_detial_title_tv)).getText().toString());
        assertEquals("戴高乐机场", ((TextView) head.itemView.findViewById(R.id.item_issue_price_detial_metting_palce_tv)).getText().toString());

        // The close button sits in the last row.
        bind(rows, rows.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.item_issue_close_btn).performClick();
        Wait.until(activity::isFinishing);
        // Cancelling is a GET with the enquiry id at the end of the path.
        assertEquals("GET", backend.last("/trip/inquiry/price/buyer/cancel/ip1").method);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
    }

    /** A reload that comes back empty, as when the edit screen returns, keeps the loaded enquiry on screen. */
    @Test
    public void anEmptyReloadKeepsTheLoadedEnquiry() throws Exception {
        File data = Files.createTempDirectory("enquiry").toFile();
        File detail = new File(data, "trip/inquiry/price/buyer/get/ip1.json");
        detail.getParentFile().mkdirs();
        // A copy is served, so the fixture itself is left untouched when the answer is rewritten
        // below.
        Files.copy(new File("src/test/resources/travel/reward/trip/inquiry/price/buyer/get/ip1.json").toPath(), detail.toPath());
        backend.shutdown();
        backend = Backend.start(data);
        Intent intent = new Intent().putExtra("issues_detail_type_key", 17).putExtra("post_id_key", "ip1");
        final PriceConsultationDetailActivity activity = Robolectric.buildActivity(PriceConsultationDetailActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.price_consultation_rv);
        Wait.until(() -> rows.getAdapter() != null);

        Files.write(detail.toPath(), "{\"code\":200,\"data\":null}".getBytes(StandardCharsets.UTF_8));
        // Using REFRESHTRAVELPLAN as both request and result code is how returning from the edit
        // screen asks for a reload.
        activity.onActivityResult(TravelPlanEditActivity.REFRESHTRAVELPLAN, TravelPlanEditActivity.REFRESHTRAVELPLAN, null);
        // The empty answer is reported as a network error.
        Wait.until(() -> "网络错误,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        Wait.settle();
        // The head row still shows the enquiry loaded first, so the empty reply did not clear the
        // data.
        assertEquals("巴黎3日游", ((TextView) bind(rows, 0).itemView.findViewById(R.id.item_issue_price_detial_title_tv)).getText().toString());
    }

    /**
     * Creates a holder of the view type at that position and binds it, so a row can be checked
     * without waiting for layout.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
