/*
 * Each test drives one search screen against a backend served from the search fixture folder, with
 * a signed-in user set globally in setUp and cleared in tearDown. The search screen is fed key and
 * editor actions, then checked through its history and result lists and through the query
 * parameters the backend recorded. Rows are tapped, and the intent each tap records is turned into
 * the next activity by hand. From there the join button or the topic extras are checked, so each
 * test follows one path from a keyword to a circle or a topic.
 */
package com.dalmelor.silknets.jlkf.circle;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.jlkf.circle.activity.CricleDetialActivity;
import com.dalmelor.silknets.jlkf.circle.activity.HomePageActivity;
import com.dalmelor.silknets.jlkf.circle.activity.RealativeCriActivity;
import com.dalmelor.silknets.jlkf.circle.activity.RealativeTitActivity;
import com.dalmelor.silknets.jlkf.circle.activity.SearchInfoActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;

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

import com.dalmelor.silknets.Wait;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search with history: a searched word is kept once in the history, and the search shows
 * the circles and topics the server finds for it; a found circle opens with its title, and a
 * private one sends its join for approval. The related-topics screen lists the topics for
 * the word and opens one with the user's join state, which the topic's comment button needs; a
 * private circle opened from the related circles also sends its join for approval.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Every test reads its answers from this one folder, so the circle ids 7 and 8 and the
        // topic id 71 asserted below come from its fixtures.
        backend = Backend.start(new File("src/test/resources/jlkf-main/search"));
        UserInfo user = new UserInfo();
        user.token = "t-1";
        // The search requests and the join form are expected to carry this id as userId.
        user.userId = "u-me";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void searchKeepsHistoryOnceAndShowsCirclesAndTopics() throws Exception {
        SearchInfoActivity activity = Robolectric.buildActivity(SearchInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchInfoActivity.class)).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.et_input_search);
        shadowOf(activity).setCurrentFocus(input);
        input.setText("lake");
        // One key-down event is reused for both dispatches, since each dispatch only reads it.
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        input.dispatchKeyEvent(enter);
        // The second Enter repeats the same word, so a history count of 1 shows the word was not
        // stored twice.
        input.dispatchKeyEvent(enter);
        ListView history = (ListView) activity.findViewById(R.id.lv_history_search);
        assertEquals(1, history.getAdapter().getCount());

        // The server search is started through the editor's search action, after the history
        // checks.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView circles = (ListView) activity.findViewById(R.id.lv_searchcri_real);
        final ListView topics = (ListView) activity.findViewById(R.id.lv_searchtit_real);
        // Both lists are checked only once each has an adapter, so neither count is read before
        // its answer has been applied.
        Wait.until(() -> circles.getAdapter() != null && topics.getAdapter() != null);
        assertEquals(1, circles.getAdapter().getCount());
        assertEquals(1, topics.getAdapter().getCount());
        // The keyword and the user id both travel as query parameters of the title search.
        assertEquals("lake", backend.last("/wecir/wecircle/title").param("title"));
        assertEquals("u-me", backend.last("/wecir/wecircle/title").param("userId"));
    }

    @Test
    public void foundPrivateCircleShowsTitleAndAsksApproval() throws Exception {
        SearchInfoActivity search = Robolectric.buildActivity(SearchInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchInfoActivity.class)).setup().get();
        EditText input = (EditText) search.findViewById(R.id.et_input_search);
        input.setText("lake");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ListView circles = (ListView) search.findViewById(R.id.lv_searchcri_real);
        Wait.until(() -> circles.getAdapter() != null);
        // The adapter builds the first row's view, which is passed in as the clicked view together
        // with position 0.
        circles.performItemClick(circles.getAdapter().getView(0, null, circles), 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();

        // Robolectric only records the started intent, so the home page is built from it here to
        // follow the tap.
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        assertEquals("Lake Walkers", ((TextView) activity.findViewById(R.id.tv_title_crihomepage)).getText().toString());
        final TextView join = (TextView) activity.findViewById(R.id.join_iv);
        join.performClick();
        // The label change is the signal that the join answer has been handled, so the form and
        // the toast are read only after it.
        Wait.until(() -> "审核中".equals(join.getText().toString()));
        // The id 7 ties the join to the circle the search found.
        assertEquals("7", backend.last("/cirmem/circlemember").form.get("wcId"));
        assertEquals("已提交申请，请等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void relatedPrivateCircleAsksApproval() throws Exception {
        // As the search screen's "more circles" starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealativeCriActivity.class).putExtra("search", "lake");
        // The related-circles screen gets the keyword only through the search extra.
        RealativeCriActivity related = Robolectric.buildActivity(RealativeCriActivity.class, intent).setup().get();
        final ListView circles = (ListView) related.findViewById(R.id.lv_content_reacri);
        Wait.until(() -> circles.getAdapter() != null);
        circles.performItemClick(circles.getAdapter().getView(0, null, circles), 0, 0);

        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, shadowOf(related).getNextStartedActivity()).setup().get();
        final TextView join = (TextView) activity.findViewById(R.id.join_iv);
        join.performClick();
        // Waiting for any change away from the join label lets a wrong answer fail the assertion
        // below at once, instead of waiting for one exact text.
        Wait.until(() -> !"加入".equals(join.getText().toString()));
        assertEquals("审核中", join.getText().toString());
        // The first related circle is id 8, not the search result's id 7, so this join can only
        // come from the related list.
        assertEquals("8", backend.last("/cirmem/circlemember").form.get("wcId"));
    }

    @Test
    public void relatedTopicsOpenTopicWithJoinState() throws Exception {
        // As the search screen's "more topics" starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealativeTitActivity.class).putExtra("search", "lake");
        RealativeTitActivity activity = Robolectric.buildActivity(RealativeTitActivity.class, intent).setup().get();
        final ListView topics = (ListView) activity.findViewById(R.id.lv_content_reactit);
        Wait.until(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 1);
        // The related-topics list uses its own path but sends the same two parameters as the
        // circle search.
        assertEquals("lake", backend.last("/circleTopic/titlep").param("title"));
        assertEquals("u-me", backend.last("/circleTopic/titlep").param("userId"));

        topics.performItemClick(topics.getAdapter().getView(0, null, topics), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CricleDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("ctId"));
        // The join state travels as a string extra, next to the topic id, for the topic screen to
        // read.
        assertEquals("2", next.getStringExtra("joinState"));
    }
}
