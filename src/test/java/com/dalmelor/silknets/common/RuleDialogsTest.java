/*
 * Shows each dialog fragment in a plain host activity and reads back what its list adapter
 * renders. The row texts are compared with bundled strings or with texts saved under
 * shared-preference keys. The rows helper flattens a list into strings. The show helper attaches a
 * dialog and settles pending transactions and looper work before returning the dialog's root view.
 * Stored texts are saved before a new dialog is shown, and a dialog already shown is not re-read.
 */
package com.dalmelor.silknets.common;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.dialog.RefundRuleDialog;
import com.dalmelor.silknets.common.dialog.ScoreRuleDialog;
import com.dalmelor.silknets.common.dialog.UpdateAppDialog;
import com.dalmelor.silknets.common.utils.ShareprefUtils;
import com.dalmelor.silknets.home.bean.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rule pages (refund and score rule dialogs) and the update dialog: the rules come from the
 * texts the start screen stored, else from the bundled defaults; the update dialog hands the
 * download to its listener, and a forced update has no close button.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleDialogsTest {

    /**
     * A bare Activity is enough as host, because only its fragment manager and string resources
     * are used.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Renders every adapter position with a null convertView and collects the text, so rows count
     * even if the list has never been laid out.
     */
    private static List<String> rows(View root, int listId) {
        ListView list = (ListView) root.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // A row is either a TextView itself or a layout. For a layout, the title view is read
            // when the row has one and the content view otherwise, so title and body rows come out
            // in adapter order. For example, stored "buyer 1\nbuyer 2" yields the buyer title row
            // followed by two content rows.
            TextView text = (TextView) (row instanceof TextView ? row : row.findViewById(
                    row.findViewById(R.id.item_update_title_tv) != null ? R.id.item_update_title_tv : R.id.item_update_content_tv));
            rows.add(text.getText().toString());
        }
        return rows;
    }

    /**
     * Takes the framework DialogFragment because the dialogs are shown through
     * host.getFragmentManager().
     */
    private View show(android.app.DialogFragment dialog) {
        dialog.show(host.getFragmentManager(), "dialog");
        // Executing the pending transaction right away creates the dialog now, so getDialog()
        // below is not null.
        host.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // All three dialogs here have a view with the confirm button's id, so that id serves as an
        // anchor for reaching the dialog's root view.
        return dialog.getDialog().findViewById(R.id.dialog_update_confirm_btn).getRootView();
    }

    @Test
    public void refundRulesUseDefaultsThenStoredTextAndConfirmCloses() {
        RefundRuleDialog dialog = RefundRuleDialog.newInstance();
        View root = show(dialog);
        // With nothing stored, each title is followed by its bundled default text.
        assertEquals(Arrays.asList(host.getString(R.string.txt_refund_rule_title_buyer), host.getString(R.string.default_rule_refund_customer),
                host.getString(R.string.txt_refund_rule_title_seller), host.getString(R.string.default_rule_refund_seller)),
                rows(root, R.id.dialog_refund_rule_buyer_lv));
        root.findViewById(R.id.dialog_update_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        // Stored text split on newlines gives one row per line.
        ShareprefUtils.saveString(host, "customerRefundRule", "buyer 1\nbuyer 2");
        ShareprefUtils.saveString(host, "sellerRefundRule", "seller 1");
        assertEquals(Arrays.asList(host.getString(R.string.txt_refund_rule_title_buyer), "buyer 1", "buyer 2",
                host.getString(R.string.txt_refund_rule_title_seller), "seller 1"),
                rows(show(RefundRuleDialog.newInstance()), R.id.dialog_refund_rule_buyer_lv));
    }

    @Test
    public void refundRulesShowOnlyTheTitlesOfEmptyStoredTexts() {
        // Empty stored strings produce no content rows and are not replaced by the defaults, so
        // only the two titles remain.
        ShareprefUtils.saveString(host, "customerRefundRule", "");
        ShareprefUtils.saveString(host, "sellerRefundRule", "");
        assertEquals(Arrays.asList(host.getString(R.string.txt_refund_rule_title_buyer), host.getString(R.string.txt_refund_rule_title_seller)),
                rows(show(RefundRuleDialog.newInstance()), R.id.dialog_refund_rule_buyer_lv));
    }

    @Test
    public void scoreRulesShowTheStoredLines() {
        ShareprefUtils.saveString(host, "integrationRule", "one point a comment\nten points a trip");
        assertEquals(Arrays.asList("one point a comment", "ten points a trip"),
                rows(show(ScoreRuleDialog.newInstance()), R.id.dialog_update_content_rv));
    }

    @Test
    public void updateDialogHandsDownloadToListenerAndForcedUpdateCannotClose() {
        UpdateInfo info = new UpdateInfo();
        info.setVersion("2.1.0");
        info.setInfoTitle("New version");
        info.setInfos(new String[]{"faster maps", "new comments"});
        info.setUrl("http://download.api.example/silknets-2.1.0.apk");
        info.setFileSize(1234L);
        // With update type 2, the close view is expected to be GONE below.
        info.setUpdateType(2);
        UpdateAppDialog dialog = UpdateAppDialog.newInstance(info);
        final List<Object> clicked = new ArrayList<Object>();
        dialog.setListener(new UpdateAppDialog.UpdateAppClickListener() {
            @Override
            public void onDownButtonClick(String downUrl, String version, long fileSize) {
                clicked.addAll(Arrays.<Object>asList(downUrl, version, fileSize));
            }
        });
        View root = show(dialog);
        // The version is shown with a prefix, so "2.1.0" becomes "V 2.1.0".
        assertEquals("V 2.1.0", ((TextView) root.findViewById(R.id.dialog_update_version_tv)).getText().toString());
        assertEquals(Arrays.asList("faster maps", "new comments"), rows(root, R.id.dialog_update_content_rv));
        assertEquals(View.GONE, root.findViewById(R.id.dialog_update_close_tv).getVisibility());
        // Confirm hands the URL, the version and the file size to the listener in that order, then
        // dismisses the dialog.
        root.findViewById(R.id.dialog_update_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList("http://download.api.example/silknets-2.1.0.apk", "2.1.0", 1234L), clicked);
        assertTrue(!dialog.isAdded());
    }
}
