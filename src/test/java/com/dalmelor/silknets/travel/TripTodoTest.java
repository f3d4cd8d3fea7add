package com.dalmelor.silknets.travel;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.travel.activity.EditTodoActivity;
import com.dalmelor.silknets.travel.activity.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** To-do: a trip's to-do list, ticked items kept per trip. */
@RunWith(RobolectricTestRunner.class)
public class TripTodoTest {

    @Test
    public void tickedItemsAreKeptForTheirTripOnly() throws Exception {
        ActivityController<ToolsActivity> first = open("t1");
        View page = todoPage(first.get());
        assertEquals("旅行清单(0/17)", title(page));

        ExpandableListView list = (ExpandableListView) page.findViewById(R.id.list_toDo);
        // Expanding first puts the group's items into the flat positions, so position 1 is an item
        // rather than the next group.
        list.expandGroup(0);
        // flat position 1: the first item of the first group (the list has no header)
        list.performItemClick(new View(first.get()), 1, 0);
        assertEquals("旅行清单(1/17)", title(page));
        // The first activity is destroyed before reopening, so the 1/17 seen again for t1 comes
        // from what was stored, not from this instance.
        first.pause().stop().destroy();

        assertEquals("旅行清单(1/17)", title(todoPage(open("t1").get())));
        // Trip t2 shares no ticks with t1 and starts at 0/17.
        assertEquals("旅行清单(0/17)", title(todoPage(open("t2").get())));
    }

    @Test
    public void anExpandedGroupsButtonOpensItsItemEditor() throws Exception {
        ToolsActivity activity = open("t3").get();
        ExpandableListView list = (ExpandableListView) todoPage(activity).findViewById(R.id.list_toDo);
        list.expandGroup(1);
        // Measuring and laying out gives the list child views; getChildAt indexes only visible
        // rows, hence the subtraction of the first visible position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // flat position 1: the second group's row, below the collapsed first group
        list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.txt_todo_setting).performClick();

        // The click only records the intent; the editor is then built from it to check the group
        // title it shows.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTodoActivity.class.getName(), next.getComponent().getClassName());
        EditTodoActivity editor = Robolectric.buildActivity(EditTodoActivity.class, next).setup().get();
        assertEquals("证件/资金", ((TextView) editor.findViewById(R.id.txt_edit_todo_title)).getText().toString());
    }

    @Test
    public void backFromAnotherToolShowsTheToDoListAgain() throws Exception {
        ToolsActivity activity = open("t4").get();
        todoPage(activity);
        activity.findViewById(R.id.relative_translate).performClick();
        Wait.settle();
        // Back is expected to return from the translate page to the to-do page rather than leave
        // the screen.
        activity.onBackPressed();
        Wait.settle();
        assertEquals("旅行清单(0/17)", title(activity.pagerManager.getShowFragment().getView()));
    }

    private static ActivityController<ToolsActivity> open(String tripId) {
        // Returns the controller rather than the activity, so a caller can pause, stop and destroy
        // it.
        return Robolectric.buildActivity(ToolsActivity.class, new Intent().putExtra("tripId", tripId)).setup();
    }

    private static View todoPage(ToolsActivity activity) throws Exception {
        activity.findViewById(R.id.relative_toDo).performClick();
        Wait.settle();
        return activity.pagerManager.getShowFragment().getView();
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(R.id.txt_title)).getText().toString();
    }
}
