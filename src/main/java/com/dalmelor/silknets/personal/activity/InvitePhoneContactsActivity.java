/*
 * Lists the phone's contacts, lets the user select some, and opens an SMS app addressed to the
 * selected numbers with an invite text. Contacts load at once if READ_CONTACTS is already granted.
 * Otherwise the permission is requested and loading happens in the permission callback. The
 * adapter shares listData and reports selection changes back through chooseNotify (the
 * InvitePhoneContactsCallBack), which recounts the selected entries for the button label and
 * refreshes the list.
 */
package com.dalmelor.silknets.personal.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.activity.BaseActivity;
import com.dalmelor.silknets.common.utils.ToastUtils;
import com.dalmelor.silknets.personal.adapter.InvitePhoneContactsAdapter;
import com.dalmelor.silknets.personal.bean.SortModel;
import com.dalmelor.silknets.personal.interfaces.InvitePhoneContactsCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请通讯录好友：列出手机联系人，选中后用短信发送邀请。
 */
public class InvitePhoneContactsActivity extends BaseActivity implements InvitePhoneContactsCallBack {

    private RecyclerView contactsRv;
    private Button inviteBtn;
    private InvitePhoneContactsAdapter mAdapter;
    /**
     * Shared with the adapter. loadContacts clears and refills it in place, so the adapter sees
     * new entries without being replaced.
     */
    private List<SortModel> listData = new ArrayList<>();

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_phone_contacts;
    }

    @Override
    protected void initComp(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.txt_title_content)).setText("邀请通讯录好友");
        findViewById(R.id.ll_back_layout).setOnClickListener(this);
        contactsRv = (RecyclerView) findViewById(R.id.invite_phone_contacts_rv);
        inviteBtn = (Button) findViewById(R.id.invite_phone_contacts_btn);
        inviteBtn.setOnClickListener(this);
        // When the permission is already granted, contacts load before the adapter exists; the
        // adapter is then built over the filled list.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // Request code 1; the result callback does not check the code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
        contactsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new InvitePhoneContactsAdapter(this, listData, this);
        contactsRv.setAdapter(mAdapter);
        // Sets the initial "邀请(n)" label now that the button and adapter both exist.
        chooseNotify();
    }

    /**
     * 读取手机联系人的姓名和电话
     */
    private void loadContacts() {
        // Clearing first keeps a second load from duplicating entries.
        listData.clear();
        ContentResolver resolver = getContentResolver();
        Cursor cursor = null;
        try {
            // The Phone table has one row per phone number, so a contact with two numbers appears
            // as two entries.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SortModel sortModel = new SortModel();
                    // Indexes 0 and 1 follow the projection order: name, then number.
                    sortModel.setName(cursor.getString(0));
                    sortModel.setPhoneNumber(cursor.getString(1));
                    listData.add(sortModel);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, and rows read before it stay in the list.
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both success and failure.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; if it is denied, the list stays empty and nothing else
        // happens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
            // Refreshes the count and the list after the reload.
            chooseNotify();
        }
    }

    /**
     * 选择变化后刷新列表和邀请按钮上的人数
     */
    @Override
    public void chooseNotify() {
        // Counts by walking the whole list on every change.
        int count = 0;
        for (SortModel sortModel : listData) {
            if (sortModel.isSelected()) count++;
        }
        inviteBtn.setText("邀请(" + count + ")");
        // Guards a call made before the adapter is created.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.invite_phone_contacts_btn:
                StringBuilder numbers = new StringBuilder();
                for (SortModel sortModel : listData) {
                    if (sortModel.isSelected()) {
                        // Numbers are joined with ";". For example, selected numbers A and B
                        // produce "smsto:A;B".
                        if (numbers.length() > 0) numbers.append(";");
                        numbers.append(sortModel.getPhoneNumber());
                    }
                }
                // With nothing selected, only a toast is shown and no intent is sent.
                if (numbers.length() == 0) {
                    ToastUtils.ShowInShort(this, "请选择联系人");
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numbers));
                // "sms_body" pre-fills the message text in SMS apps that read that extra.
                intent.putExtra("sms_body", "我在用马踏飞燕，一起来吧！");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void receiveData(Intent intent) {

    }

    @Override
    protected void restoreData(Intent intent) {

    }
}
