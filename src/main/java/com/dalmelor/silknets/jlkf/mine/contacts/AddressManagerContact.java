/*
 * Pairs a presenter contract for a user's address list with the view contract that receives its
 * results, and the view is bound to this presenter through BaseView's type argument. Every
 * presenter call takes userId and token first, and any extra fields follow as plain Strings.
 */
package com.dalmelor.silknets.jlkf.mine.contacts;

import com.dalmelor.silknets.jlkf.base.BasePresenter;
import com.dalmelor.silknets.jlkf.base.BaseView;
import com.dalmelor.silknets.jlkf.mine.beens.AddressItemBeen;

import java.util.List;

public interface AddressManagerContact {
    public interface AddressManagerPresenter extends BasePresenter{
        void getCurUserAddressList(String userId,String token);
        /**
         * pageNum is a String like every other argument here, and getCurUserAddressList takes no
         * page number at all.
         */
        void loadMoreUserAddList(String userId,String token,String pageNum);
        //编辑地址
        void editAddress(String userId, String token, String name, String phone, String province, String city, String district,
                         String address, String postcode, String addressId, String defaultAddress);
        //设置默认地址
        void setDefault(String userId, String token, String defaultAddress, String addressId);
        //删除地址
        void deletedAddress(String userId, String token, String addressId);
    }
    public interface AddressManagerView extends BaseView<AddressManagerPresenter>{
        void getCurUserAddList(List<AddressItemBeen.DataBean> dataBeanList);
        /**
         * Later pages arrive through a callback separate from getCurUserAddList, so the view can
         * tell a first page from a later one.
         */
        void getMoreCurUserList(List<AddressItemBeen.DataBean> dataBeanList);
        /**
         * isError comes as a flag with msg, while errorMsg carries text only.
         */
        void doSuccess(boolean isError, String msg);
        void errorMsg(String errorMsg);
    }
}
