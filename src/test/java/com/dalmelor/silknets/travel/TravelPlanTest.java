/*
 * Drives the reward travel-plan screens under Robolectric against a local Backend that serves
 * canned responses from src/test/resources/travel/plan and records each request, which the tests
 * read back by path through backend.last. A guide is signed in through the static GlobalVariable
 * before each test and signed out after it. One path loads a plan into TravelPlanDetailActivity,
 * opens TravelPlanEditActivity from it with type 22 and checks the update request. Another opens
 * the editor directly with type 21 and checks the deliver request. The rest check how the editor's
 * rows react to deleted POIs and how TravelPlanEditBean counts its rows.
 */
package com.dalmelor.silknets.travel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.travel.activity.TravelPlanDetailActivity;
import com.dalmelor.silknets.travel.activity.TravelPlanEditActivity;
import com.dalmelor.silknets.travel.bean.City;
import com.dalmelor.silknets.travel.bean.DayInTrip;
import com.dalmelor.silknets.travel.bean.Poi;
import com.dalmelor.silknets.travel.bean.TravelPlanEditBean;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Plans: a guide's plan for a reward is shown, opened for editing and sent back. */
@RunWith(RobolectricTestRunner.class)
public class TravelPlanTest {

    /**
     * Started anew in signedIn and shut down in stop; a path it never received reads back as null,
     * which the waits and assertions below rely on.
     */
    private Backend backend;

    @Before
    public void signedIn() throws Exception {
        // GlobalVariable holds the user statically, so it is set before any activity is built and
        // cleared again in stop(); Fresco is initialized against the Robolectric application
        // before any layout is inflated.
        UserInfo user = new UserInfo();
        user.setUserId("g1");
        user.setToken("tok-g1");
        GlobalVariable.setUserInfo(user);
        backend = Backend.start(new File("src/test/resources/travel/plan"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        // Clearing the user keeps the signed-in state from carrying into other tests that share
        // the static GlobalVariable.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void showsThePlanAndSendsTheEditedOne() throws Exception {
        City paris = new City();
        paris.setId("c1");
        paris.setCnTitle("巴黎");
        // as the reward detail opens the seller's plan: destination, title, reward id
        Intent intent = new Intent().putExtra("post_data_city", paris)
                .putExtra("post_data_title", "巴黎3日游").putExtra("post_data_key", "r1");
        // setup() takes the activity through create, start and resume; the plan arrives
        // asynchronously, so the wait below polls until the adapter holds at least one row.
        final TravelPlanDetailActivity detail = Robolectric.buildActivity(TravelPlanDetailActivity.class, intent).setup().get();
        final RecyclerView plan = (RecyclerView) detail.findViewById(R.id.price_consultation_rv);
        Wait.until(() -> plan.getAdapter() != null && plan.getAdapter().getItemCount() > 0);
        assertNotNull(backend.last("/trip/offer/reward/seller/get/my/plan/r1"));
        // Position 0 is bound into a fresh holder of its own view type, so the header can be read
        // whether or not the list has laid it out; its title must match the post_data_title extra.
        RecyclerView.ViewHolder head = plan.getAdapter().createViewHolder(plan, plan.getAdapter().getItemViewType(0));
        plan.getAdapter().bindViewHolder(head, 0);
        assertEquals("巴黎3日游", ((TextView) head.itemView.findViewById(R.id.item_travel_plan_title_name_tv)).getText().toString());

        detail.findViewById(R.id.txt_travel_plan_edit).performClick();
        // The edit click only records the started intent; the editor is built from that intent, so
        // every extra the detail passes on, here type 22, reaches it unchanged.
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TravelPlanEditActivity.class.getName(), editIntent.getComponent().getClassName());
        assertEquals(22, editIntent.getIntExtra("post_type_key", 0));

        final TravelPlanEditActivity edit = Robolectric.buildActivity(TravelPlanEditActivity.class, editIntent).setup().get();
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.price_consultation_rv);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // The release button sits on the last row; for example, with three rows the row at
        // position 2 is bound and its issue button clicked.
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder release = adapter.createViewHolder(rows, adapter.getItemViewType(last));
        adapter.bindViewHolder(release, last);
        release.itemView.findViewById(R.id.item_price_consultation_issue_btn).performClick();
        Wait.until(edit::isFinishing);

        // The meet spot and the two days are never set by this test, so they reach the update body
        // from the plan the backend served to the detail, by way of the edit intent; productId r1
        // comes from post_data_key.
        JSONObject sent = new JSONObject(backend.last("/trip/offer/reward/seller/update/json/plan").body);
        assertEquals("r1", sent.getString("productId"));
        assertEquals("戴高乐机场", sent.getString("meetSpot"));
        assertEquals(2, sent.getJSONArray("daytrips").length());
        assertEquals(TravelPlanEditActivity.REFRESHTRAVELPLAN, shadowOf(edit).getResultCode());
    }

    @Test
    public void daysAddedToAShortTripFollowItsSavedDays() throws Exception {
        City paris = new City();
        paris.setId("c1");
        paris.setCnTitle("巴黎");
        DayInTrip saved = new DayInTrip();
        // Dates carry a +0000 offset; only their first ten characters, the calendar day, are
        // compared later.
        saved.setDate("2027-05-01T12:00:00+0000");
        // as the reward detail opens a new plan: one saved day of a 3-day reward
        TravelPlanEditBean plan = new TravelPlanEditBean();
        plan.setMeetSpot("戴高乐机场");
        plan.setMeetTime("2027-05-01T09:00:00+0000");
        plan.setDaytrips(new ArrayList<>(Arrays.asList(saved)));
        plan.setmDesitination(paris);
        plan.setProductId("r1");
        plan.setDepartureTime("2027-05-01T12:00:00+0000");
        plan.setmTravelTitle("巴黎3日游");
        // Three travel days against one saved day: the editor must add the two missing days, each
        // one calendar day after the one before, so 05-01 is followed by 05-02 and 05-03.
        plan.setmTravelDays(3);
        // Type 21 opens the editor for a new plan, and its release goes to the deliver path rather
        // than the update path used with type 22; here only that request is awaited, not the
        // editor finishing.
        final TravelPlanEditActivity edit = Robolectric.buildActivity(TravelPlanEditActivity.class,
                new Intent().putExtra("post_data_key", plan).putExtra("post_type_key", 21)).setup().get();
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.price_consultation_rv);
        RecyclerView.Adapter adapter = rows.getAdapter();
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder release = adapter.createViewHolder(rows, adapter.getItemViewType(last));
        adapter.bindViewHolder(release, last);
        release.itemView.findViewById(R.id.item_price_consultation_issue_btn).performClick();
        Wait.until(() -> backend.last("/trip/offer/reward/seller/deliver/json/plan") != null);

        JSONArray days = new JSONObject(backend.last("/trip/offer/reward/seller/deliver/json/plan").body).getJSONArray("daytrips");
        assertEquals(3, days.length());
        assertEquals("2027-05-02", days.getJSONObject(1).getString("date").substring(0, 10));
        assertEquals("2027-05-03", days.getJSONObject(2).getString("date").substring(0, 10));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aDeletedPoiIsGoneFromTheShownRows() throws Exception {
        DayInTrip day = new DayInTrip();
        day.setDate("2027-05-01T12:00:00+0000");
        for (String name : new String[]{"埃菲尔铁塔", "卢浮宫", "凯旋门"}) {
            Poi poi = new Poi();
            poi.setCnTitle(name);
            day.pois.add(poi);
        }
        TravelPlanEditActivity edit = editor(day);
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.price_consultation_rv);
        Wait.settle();
        assertEquals(Arrays.asList("埃菲尔铁塔", "卢浮宫", "凯旋门"), shownPois(rows));

        // Children run head, day 1, then the POIs, so child 2 is the first POI, 埃菲尔铁塔; after it is
        // deleted the other two must remain, in order.
        rows.getChildAt(2).findViewById(R.id.item_trip_detail_poi_delete_iv).performClick();
        Wait.settle();
        assertEquals(Arrays.asList("卢浮宫", "凯旋门"), shownPois(rows));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anAddRowBelowADeletedPoiAddsToItsOwnDay() throws Exception {
        DayInTrip first = new DayInTrip();
        first.setDate("2027-05-01T12:00:00+0000");
        for (String name : new String[]{"埃菲尔铁塔", "卢浮宫"}) {
            Poi poi = new Poi();
            poi.setCnTitle(name);
            first.pois.add(poi);
        }
        // The second day is empty, but its rows still follow day 1's add row, so an off-by-one
        // position would land on a row of the wrong day.
        TravelPlanEditActivity edit = editor(first, new DayInTrip());
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.price_consultation_rv);
        Wait.settle();
        // rows: plan head, day 1, two POIs, day 1's add row, day 2, its add row, ...
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_trip_detail_poi_delete_iv).performClick();
        Wait.settle();

        // With one POI deleted, adapter position 3 is day 1's add row: head at 0, day 1 at 1, 卢浮宫
        // at 2, add row at 3.
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_trip_detail_add_city_rl).performClick();
        // day 1's add row now stands at list index 2
        assertEquals(2, shadowOf(edit).getNextStartedActivityForResult().intent.getIntExtra("addPosition", -1));
    }

    @Test
    public void thePoiCountFollowsInsertedAndReplacedPois() {
        TravelPlanEditBean plan = new TravelPlanEditBean();
        plan.setDaytrips(new ArrayList<>(Arrays.asList(new DayInTrip())));
        // day 1's header and add row
        List<Poi> pois = plan.getAllPoiListFromTrip(21);
        assertEquals(2, plan.getAllPoiCount());
        // One POI inserted at index 1, between header and add row, raises the count to 3.
        plan.addPotInfo(1, new ArrayList<>(Arrays.asList(poi("卢浮宫"))));
        assertEquals(3, plan.getAllPoiCount());
        // Setting back a copy of the first two entries, header and add row, brings the count down
        // to 2, so the count follows the list set last, not the earlier insert.
        plan.setAllPoiListFromTrip(new ArrayList<>(pois.subList(0, 2)));
        assertEquals(2, plan.getAllPoiCount());
    }

    /** Opens the editor on these days, as a new plan for a reward in Paris opens it. */
    private static TravelPlanEditActivity editor(DayInTrip... days) {
        City paris = new City();
        paris.setCnTitle("巴黎");
        TravelPlanEditBean plan = new TravelPlanEditBean();
        // The given days become both the saved days and the travel-day count; the city carries
        // only a name, and no product id or meet spot is set.
        plan.setDaytrips(new ArrayList<>(Arrays.asList(days)));
        plan.setmDesitination(paris);
        plan.setDepartureTime("2027-05-01T12:00:00+0000");
        plan.setmTravelDays(days.length);
        return Robolectric.buildActivity(TravelPlanEditActivity.class,
                new Intent().putExtra("post_data_key", plan).putExtra("post_type_key", 21)).setup().get();
    }

    private static Poi poi(String name) {
        Poi poi = new Poi();
        poi.setCnTitle(name);
        // Only the count test uses this helper; poiType 2 is set on each POI it builds.
        poi.poiType = 2;
        return poi;
    }

    /** The POI names on the rows the list shows, top to bottom. */
    private static List<String> shownPois(RecyclerView rows) {
        // Only laid-out children are read, so rows off the screen are missed; children without the
        // POI name view are skipped.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.item_trip_detail_poi_info_name_tv);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }
}
