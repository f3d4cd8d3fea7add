/*
 * Runs the captcha dialog inside a Robolectric host activity against a local Backend that serves
 * answers from the authcode resource folder. Each test shows the dialog, applies the pending
 * fragment transaction and drains the main looper, and only then looks up the dialog's controls.
 * Requests are checked with backend.last, which these tests expect to be null for a path that got
 * no request. setUp starts the backend and Fresco before any dialog is shown. tearDown drains the
 * main looper before shutting the backend down.
 */
package com.dalmelor.silknets.common;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.common.dialog.AuthorCodeCallBack;
import com.dalmelor.silknets.common.dialog.AuthorCodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image-captcha dialog: the typed code is posted with the phone and type, and an accepted
 * code tells the caller and closes the dialog; an empty or blank code is refused with a message
 * and no request, and the dialog stays open; an answer that comes after the host was stopped
 * still closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorCodeDialogTest {

    /**
     * A fresh server for each test, so backend.last sees only that test's requests. It is started
     * in setUp and shut down in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(new File("src/test/resources/core/authcode"));
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife's click debouncing is static; its re-enable waits on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        backend.shutdown();
    }

    @Test
    public void emptyOrBlankCodeIsRefusedWithoutRequest() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final AuthorCodeDialog dialog = AuthorCodeDialog.newInstance("13800000000", 1);
        dialog.show(host.getSupportFragmentManager(), "code");
        // Applies the show() transaction at once so the fragment is attached and getDialog()
        // returns its dialog two lines below; the idle then runs whatever the dialog posted while
        // being created.
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the root of the confirm button's window; every control below is looked up from it.
        View root = dialog.getDialog().findViewById(R.id.dialog_author_confirm_btn).getRootView();

        // Nothing has been typed yet, so this click must show the message and send nothing, which
        // the null from backend.last confirms.
        root.findViewById(R.id.dialog_author_confirm_btn).performClick();
        TextView message = (TextView) root.findViewById(R.id.dialog_result_message_tv);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("请填写动态验证码", message.getText().toString());
        assertNull(backend.last("/authcode"));

        // A code of blanks counts as empty too.
        ((EditText) root.findViewById(R.id.dialog_author_code_et)).setText("   ");
        // Three spaces get the same message and still no request, so the code is trimmed before
        // the empty check.
        root.findViewById(R.id.dialog_author_confirm_btn).performClick();
        assertEquals("请填写动态验证码", message.getText().toString());
        assertNull(backend.last("/authcode"));
        // isAdded still true means the refusal did not dismiss the dialog.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void codeIsPostedWithThePhoneAndAnAcceptedCodeClosesTheDialog() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final AuthorCodeDialog dialog = AuthorCodeDialog.newInstance("13800000000", 2);
        // A one-element array lets the anonymous callback set a flag that the test reads
        // afterwards. A captured local must be effectively final, so a plain boolean could not be
        // assigned here.
        final boolean[] accepted = {false};
        dialog.setCallBack(new AuthorCodeCallBack() {
            @Override
            public void onSuccess() {
                accepted[0] = true;
            }
        });
        dialog.show(host.getSupportFragmentManager(), "code");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().findViewById(R.id.dialog_author_confirm_btn).getRootView();

        ((EditText) root.findViewById(R.id.dialog_author_code_et)).setText(" 4k7p ");
        // The click starts an asynchronous request. Wait.until polls until the fragment is
        // removed, and the test takes that removal as the accepted answer.
        root.findViewById(R.id.dialog_author_confirm_btn).performClick();
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                return !dialog.isAdded();
            }
        });
        Backend.Request post = backend.last("/authcode");
        // The phone and type 2 come from newInstance. The typed " 4k7p " arrives as "4k7p", so the
        // spaces around the code are trimmed before it is posted.
        assertTrue(post.body.contains("\"phoneNumber\":\"13800000000\""));
        assertTrue(post.body.contains("\"type\":2"));
        assertTrue(post.body.contains("\"imageCode\":\"4k7p\""));
        assertTrue(accepted[0]);
    }

    @Test
    public void anAnswerAfterTheHostWasStoppedClosesTheDialog() throws Exception {
        // The controller is kept so the host can be paused and stopped after the click, while the
        // request is still out.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        final AuthorCodeDialog dialog = AuthorCodeDialog.newInstance("13800000000", 2);
        dialog.show(controller.get().getSupportFragmentManager(), "code");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().findViewById(R.id.dialog_author_confirm_btn).getRootView();

        ((EditText) root.findViewById(R.id.dialog_author_code_et)).setText("4k7p");
        root.findViewById(R.id.dialog_author_confirm_btn).performClick();
        // the user switches apps while the request is out
        controller.pause().stop();
        // Passes only if the dialog is removed even though its host was stopped before the answer
        // arrived.
        Wait.until(new Wait.Condition() {
            @Override
            public boolean holds() {
                return !dialog.isAdded();
            }
        });
    }
}
