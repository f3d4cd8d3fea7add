/*
 * Calls the mine module classes directly, with no activities, against a local Backend that each
 * test starts on its own folder. A Result takes the place of the module's DataCallBackListener and
 * keeps whatever the module hands it. Each test waits on done(), then checks the data or failure
 * message and the request the backend recorded. setUp only sets the signed-in user; tearDown shuts
 * down the current backend, so every test has to start one.
 */
package com.dalmelor.silknets.jlkf.mine;

import com.dalmelor.silknets.Wait;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.AddressItemBeen;
import com.dalmelor.silknets.jlkf.mine.beens.UserInfoBeen;
import com.dalmelor.silknets.jlkf.mine.listeners.DataCallBackListener;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.AddressManagerModuleImp;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.NewAddressModuleImp;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.OrderCommentModuleImp;
import com.dalmelor.silknets.jlkf.mine.moudle.module_impl.PersonalInfoModuleImp;

import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.personal.bean.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.Backend;

import static org.junit.Assert.assertEquals;

/**
 * Addresses, order comments and personal info through the mine modules on the backend;
 * an empty address list is reported as a failure with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class MineModulesTest {

    /**
     * Started inside each test instead of setUp because the tests need different folders; tearDown
     * expects it to be set.
     */
    private Backend backend;

    /** Keeps what a module hands its listener. */
    static class Result<T> implements DataCallBackListener<T> {
        T data;
        /**
         * Filled by onFailuer, the module's failure callback; the empty-address case checks the
         * server's message arriving here.
         */
        String failure;

        @Override
        public void onSuccess(T t) {
            data = t;
        }

        @Override
        public void onFailuer(String msg) {
            failure = msg;
        }

        @Override
        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        }

        boolean done() {
            // Ends the wait once either callback has run. A success that hands over null leaves
            // both fields null, so the wait does not end.
            return data != null || failure != null;
        }
    }

    @Before
    public void setUp() {
        UserInfo user = new UserInfo();
        user.token = "t-1";
        user.userId = "u1";
        GlobalVariable.setUserInfo(user);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.setUserInfo(null);
        backend.shutdown();
    }

    @Test
    public void addressesListOrFailWhenEmpty() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/addresses"));
        final Result<AddressItemBeen> list = new Result<>();
        // The API path comes from the MinePartApi constant; "u1" comes back as the userId query
        // param.
        new AddressManagerModuleImp().getUserAddressAll(MinePartApi.SELECTALLADDAPI, "u1", list);
        Wait.until(list::done);
        assertEquals(2, list.data.getData().size());
        assertEquals("u1", backend.last("/app-shop/shopAddress/address").param("userId"));
        // Shut down before the next start on another folder, so only one backend runs at a time.
        backend.shutdown();

        backend = Backend.start(new File("src/test/resources/jlkf-mine/noaddress"));
        final Result<AddressItemBeen> empty = new Result<>();
        new AddressManagerModuleImp().getUserAddressAll(MinePartApi.SELECTALLADDAPI, "u1", empty);
        Wait.until(empty::done);
        // The empty list does not reach onSuccess; the module reports it as a failure carrying the
        // server's message, and data stays null.
        assertEquals("暂无地址", empty.failure);
    }

    @Test
    public void furtherAddressPageSendsItsPageNumber() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/addresses"));
        final Result<AddressItemBeen> more = new Result<>();
        // The fourth argument is the page number, which the backend receives as the pageId param.
        new AddressManagerModuleImp().getMoreUserAdd(MinePartApi.SELECTALLADDAPI, "u1", "2", more);
        Wait.until(more::done);
        assertEquals("2", backend.last("/app-shop/shopAddress/address").param("pageId"));
    }

    @Test
    public void editedAddressKeepsReservedCharactersInItsFields() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/addresses"));
        final Result<AddressChangeBeen> result = new Result<>();
        // Empty strings fill the fields not under test. The full address holds '#' and the
        // description holds '&' and '+', characters with their own meaning in a query or form, so
        // reading them back unchanged shows they were sent encoded.
        new AddressManagerModuleImp().editAddress(MinePartApi.EDITADDRESSAPI, "a7", "u1", "", "", "", "鸣山路 1 号 3#201",
                "", "", "", "A&B+C", result);
        Wait.until(result::done);
        assertEquals("修改成功", result.data.getMsg());
        Backend.Request put = backend.last("/app-shop/shopAddress/updateaddress");
        assertEquals("鸣山路 1 号 3#201", put.param("fullAddress"));
        assertEquals("A&B+C", put.param("description"));
        assertEquals("a7", put.param("aiId"));
    }

    @Test
    public void newAddressIsPostedWithItsFields() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/newaddress"));
        final Result<AddressChangeBeen> result = new Result<>();
        // The three numeric codes come after the province, city and district names, in that order.
        new NewAddressModuleImp().upLoadAddress(MinePartApi.ADDNEWADDRESSAPI, "u1", "李明", "甘肃省", "酒泉市",
                "敦煌市", "鸣山路 1 号", "13800000000", "1", "620000", "620900", "620982", result);
        Wait.until(result::done);
        assertEquals("添加成功", result.data.getMsg());
        Backend.Request post = backend.last("/app-shop/shopAddress/address");
        // A new address is POSTed as a JSON body to the same path that the address list reads with
        // GET.
        assertEquals("POST", post.method);
        JSONObject sent = new JSONObject(post.body);
        assertEquals("李明", sent.getString("consignee"));
        assertEquals("敦煌市", sent.getString("district"));
        assertEquals("1", sent.getString("isDefault"));
    }

    @Test
    public void orderCommentAndPersonalInfo() throws Exception {
        backend = Backend.start(new File("src/test/resources/jlkf-mine/addresses"));
        final Result<AddressChangeBeen> comment = new Result<>();
        // Arguments under test: the content "很好", the rank "5" and the order "o3", which the JSON
        // body must carry under content, commentRank and orderId.
        new OrderCommentModuleImp().toComment(MinePartApi.COMMENTORDERAPI, "g9", "0", "u1", "很好", "5", "",
                "o3", "g9", "", comment);
        Wait.until(comment::done);
        assertEquals(200, comment.data.getCode());
        JSONObject sent = new JSONObject(backend.last("/app-shop/shopcomment/comments").body);
        assertEquals("很好", sent.getString("content"));
        assertEquals("5", sent.getString("commentRank"));
        assertEquals("o3", sent.getString("orderId"));

        final Result<UserInfoBeen> info = new Result<>();
        // The user id goes to /trip/user/detail under the param name "uid".
        new PersonalInfoModuleImp().getPersonalInfo(MinePartApi.SELECTEPERSONALINFOAPI, "u1", info);
        Wait.until(info::done);
        assertEquals(200, info.data.getCode());
        assertEquals("u1", backend.last("/trip/user/detail").param("uid"));
    }
}
