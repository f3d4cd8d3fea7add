/*
 * Robolectric tests that drive SettingActivity and the personal screens it leads to, against a
 * Backend serving fixture files and recording each request. Each test starts with a signed-in
 * UserInfo in GlobalVariable and a resumed SettingActivity. It clicks views, waits for the
 * asynchronous replies with Wait.until or Wait.settle, and then checks toasts, the clipboard,
 * started intents, the fragment shown by mPageManager, and the request bodies from backend.last.
 * The user must be set before the activity is built, because the screen reads GlobalVariable while
 * it is being created.
 */
package com.dalmelor.silknets.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.newproject.personal.SetInfoActivity;
import com.dalmelor.silknets.newproject.personal.SetInfoNameActivty;
import com.dalmelor.silknets.personal.activity.LoginActivity;
import com.dalmelor.silknets.personal.activity.PublishServiceActivity;
import com.dalmelor.silknets.personal.activity.SettingActivity;
import com.dalmelor.silknets.personal.bean.UserInfo;
import com.dalmelor.silknets.personal.dialog.InvitePhoneContactsDialog;
import com.dalmelor.silknets.personal.dialog.QualificationNotifyDialog;
import com.dalmelor.silknets.personal.fragment.AboutFragment;
import com.dalmelor.silknets.personal.fragment.ResetPassWordFragment;
import com.dalmelor.silknets.personal.fragment.UserNicknameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: nickname and about, share link, reset password, logout, 去认证, the name editor, prompts after recreation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started fresh for every test and shut down in stop(), so recorded requests never carry over
     * between tests.
     */
    private Backend backend;
    /**
     * Built with setup(), so it is already created, started and resumed, and its views can be
     * found at once.
     */
    private SettingActivity activity;

    @Before
    public void signedIn() throws Exception {
        // The id, token and nickname set here are the values the tests later look for on screen
        // ("Lina") and in request bodies ("u1001").
        UserInfo user = new UserInfo();
        user.setUserId("u1001");
        user.setToken("tok-1001");
        user.setNickname("Lina");
        GlobalVariable.setUserInfo(user);
        // Answers requests from the files under this folder; the tests treat a null from
        // backend.last as proof that no request to that path was sent.
        backend = Backend.start(new File("src/test/resources/personal/settings"));
        activity = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
    }

    @After
    public void stop() throws Exception {
        // Clears the global login so the next test, or another test class, does not start signed
        // in.
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    /** Clicks a ButterKnife-bound view and runs the debouncer's re-enable post, as the device does next. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of a view tree for the first TextView whose whole text equals the given
     * string. contentEquals compares the characters, so styled text still matches a plain String.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Returns null when nothing matches; the logout test calls performClick on the result
        // directly, so a missing label fails that test with a NullPointerException.
        return null;
    }

    @Test
    public void settingsShowTheUserAndOpenTheirPages() throws Exception {
        // The decor view holds the activity's whole window, so the search also covers rows outside
        // the content layout.
        View root = activity.getWindow().getDecorView();
        assertTrue("nickname shown", findText(root, "Lina") != null);
        click(activity.findViewById(R.id.sc_about));
        // The about row does not start an activity; it swaps an AboutFragment into the page
        // manager.
        assertTrue(activity.mPageManager.getShowFragment() instanceof AboutFragment);
        // Returns to the settings list so that the share row is on screen for the next click.
        activity.goBack();
        click(activity.findViewById(R.id.sc_share));
        // Sharing opens a PopupWindow rather than a dialog, so its grid is taken from the
        // application shadow's latest popup.
        GridView grid = (GridView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.grid_share);
        assertEquals(9, grid.getAdapter().getCount());
        // Position 8 is the last of the 9 targets, and the assertion below expects it to copy the
        // share link to the clipboard.
        grid.performItemClick(null, 8, 8);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.shareapp.example/", clipboard.getText().toString());
    }

    @Test
    public void resetPasswordRefusesBadInputThenSends() throws Exception {
        click(activity.findViewById(R.id.sc_reset_pwd));
        assertTrue(activity.mPageManager.getShowFragment() instanceof ResetPassWordFragment);
        EditText oldPwd = (EditText) activity.findViewById(R.id.edit_old_pwd);
        EditText newPwd = (EditText) activity.findViewById(R.id.edit_new_pwd);
        View confirm = activity.findViewById(R.id.btn_confirm);

        // Both fields are still empty here, so the input is refused before any request is made.
        confirm.performClick();
        assertEquals("请输入合适的密码", ShadowToast.getTextOfLatestToast());
        oldPwd.setText("secret1");
        newPwd.setText("secret1");
        // Equal old and new passwords are refused with a different message.
        confirm.performClick();
        assertEquals("新旧密码相同，请重新输入密码!", ShadowToast.getTextOfLatestToast());
        // Lets any stray asynchronous work finish, so the null check below really proves that
        // neither refused attempt reached the server.
        Wait.settle();
        assertNull(backend.last("/user/password"));

        newPwd.setText("secret2");
        confirm.performClick();
        // A successful change finishes the settings activity, so waiting for that is the signal
        // that the reply has been handled.
        Wait.until(activity::isFinishing);
        Backend.Request sent = backend.last("/user/password");
        // The body is passed as the failure message so a mismatch prints what was actually sent.
        assertTrue(sent.body, sent.body.contains("secret2") && sent.body.contains("u1001"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordAnsweredAfterLeavingItsPageStillSendsToLogin() throws Exception {
        click(activity.findViewById(R.id.sc_reset_pwd));
        ((EditText) activity.findViewById(R.id.edit_old_pwd)).setText("secret1");
        ((EditText) activity.findViewById(R.id.edit_new_pwd)).setText("secret2");
        // Clicked without idling the looper, so the reply can only be handled after the page below
        // has been left.
        activity.findViewById(R.id.btn_confirm).performClick();
        // Leaves the reset page before the reply arrives; the test then expects the success toast
        // and the move to login anyway.
        click(activity.findViewById(R.id.ll_back_layout));
        Wait.until(activity::isFinishing);
        assertEquals("修改密码成功,请重新登陆!!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        // Logout first asks for confirmation; the dialog's buttons are found by their labels 取消
        // and 退出.
        click(activity.findViewById(R.id.txt_log_out));
        View root = activity.getWindow().getDecorView();
        findText(root, "取消").performClick();
        // Cancelling must leave GlobalVariable's user in place.
        assertTrue("cancel keeps the user", GlobalVariable.isLogined());
        click(activity.findViewById(R.id.txt_log_out));
        findText(root, "退出").performClick();
        assertFalse(GlobalVariable.isLogined());
        // Logging out sets result code 9 for whoever started the settings screen.
        assertEquals(9, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nicknameRowRenamesTheUser() throws Exception {
        click(activity.findViewById(R.id.sc_modify_nick));
        assertTrue(activity.mPageManager.getShowFragment() instanceof UserNicknameFragment);
        EditText name = (EditText) activity.findViewById(R.id.edit_nickname);
        // The editor opens already filled with the current nickname.
        assertEquals("Lina", name.getText().toString());
        name.setText("Lina M");
        click(activity.findViewById(R.id.txt_submit));
        // The new name reaches GlobalVariable only after the server replies, so the test polls for
        // it.
        Wait.until(() -> "Lina M".equals(GlobalVariable.getUserInfo().getNickname()));
        // The rename is sent to /travel/desplace with the new value in a JSON "name" field.
        assertTrue(backend.last("/travel/desplace").body.contains("\"name\":\"Lina M\""));
        // A successful rename closes the editor fragment.
        assertFalse(activity.mPageManager.getShowFragment() instanceof UserNicknameFragment);

        // leaving the editor before the reply: the settings page stays
        click(activity.findViewById(R.id.sc_modify_nick));
        ((EditText) activity.findViewById(R.id.edit_nickname)).setText("Lina W");
        // Submitted and then left at once, so the reply arrives while the settings list is shown.
        click(activity.findViewById(R.id.txt_submit));
        click(activity.findViewById(R.id.ll_back_layout));
        Wait.until(() -> "Lina W".equals(GlobalVariable.getUserInfo().getNickname()));
        // Settles after the rename lands, so a late finish() caused by the reply would be seen by
        // the assertion below.
        Wait.settle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goToAuthOpensTheUserInfoPage() throws Exception {
        // A separate screen offers two ways into the certification page: a direct link and a
        // prompt on an offline service.
        PublishServiceActivity services = Robolectric.buildActivity(PublishServiceActivity.class, new Intent()).setup().get();
        services.findViewById(R.id.txt_toqualification).performClick();
        // The intent started by the link, kept so it can be compared with the one started from the
        // dialog.
        Intent fromLink = shadowOf(services).getNextStartedActivityForResult().intent;
        // an offline service that may not go online yet: its 上线 asks to certify
        ViewPager pager = (ViewPager) services.findViewById(R.id.viewpager_personal_publish_service);
        // The pager's second page is the offline list.
        View offline = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        final ListView list = ((PullToRefreshListView) offline.findViewById(R.id.personal_publish_list)).getRefreshableView();
        // Waits until the list holds at least one data row besides its header and footer views.
        Wait.until(() -> list.getCount() > list.getFooterViewsCount() + list.getHeaderViewsCount());
        // Builds the view of the first data row, which comes right after the headers, and presses
        // its 上线 button.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.txt_publish_item_shelve).performClick();
        // Commits the dialog's pending show so findFragmentByTag can find it.
        services.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) services.getSupportFragmentManager().findFragmentByTag("goToAuthDialog"))
                .getDialog().findViewById(R.id.dialog_confirm_service_btn).performClick();
        Intent fromDialog = shadowOf(services).getNextStartedActivityForResult().intent;
        // Both paths must start SetInfoActivity, and that page must show the signed-in user's
        // nickname.
        for (Intent intent : new Intent[]{fromLink, fromDialog}) {
            assertEquals(SetInfoActivity.class.getName(), intent.getComponent().getClassName());
            SetInfoActivity page = Robolectric.buildActivity(SetInfoActivity.class, intent).setup().get();
            assertEquals("Lina", ((TextView) page.findViewById(R.id.set_info_name_tv)).getText().toString());
        }
    }

    @Test
    public void longNicknameOpensCutInItsEditor() throws Exception {
        // The nickname is 21 characters long; the editor is expected to show only its first 16,
        // "Lina of the Silk".
        GlobalVariable.getUserInfo().setNickname("Lina of the Silk Road");
        Intent intent = new Intent(activity, SetInfoActivity.class).putExtra("isFromUser", true);
        SetInfoActivity info = Robolectric.buildActivity(SetInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.set_info_name_rl).performClick();
        // The name row starts the editor for a result, and that intent is replayed to build the
        // editor.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        SetInfoNameActivty editor = Robolectric.buildActivity(SetInfoNameActivty.class, edit).setup().get();
        EditText name = (EditText) editor.findViewById(R.id.set_info_name_et);
        assertEquals("Lina of the Silk", name.getText().toString());
        // The cursor is placed at the end of the 16 characters that are shown.
        assertEquals(16, name.getSelectionEnd());
    }

    /** The invite and need-qualification prompts come back when their screen is recreated, and their buttons close them. */
    @Test
    public void promptsAreRebuiltWhenTheirScreenIsRecreated() throws Exception {
        // A plain FragmentActivity hosts both dialogs, so the test does not depend on any app
        // screen.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        InvitePhoneContactsDialog.newInstance().show(host.get().getSupportFragmentManager(), "inviteDialog");
        QualificationNotifyDialog.newInstance(() -> host.get().finish()).show(host.get().getSupportFragmentManager(), "qualificationNotifyDialog");
        // Adds both dialogs now, so they are already in the fragment manager's saved state when
        // the host is recreated.
        host.get().getSupportFragmentManager().executePendingTransactions();
        // Destroys the activity and builds a new one from its saved state, which is where the
        // dialogs have to be restored from.
        host.recreate();
        // Read after recreate(), because the controller now holds the new activity with its own
        // fragment manager.
        FragmentManager fragments = host.get().getSupportFragmentManager();
        click(((DialogFragment) fragments.findFragmentByTag("qualificationNotifyDialog")).getDialog().findViewById(R.id.dialog_confirm_service_btn));
        click(((DialogFragment) fragments.findFragmentByTag("inviteDialog")).getDialog().findViewById(R.id.btn_cancel));
        // Pressing each dialog's button removes its fragment, not just its window.
        assertNull(fragments.findFragmentByTag("qualificationNotifyDialog"));
        assertNull(fragments.findFragmentByTag("inviteDialog"));
    }
}
