/*
 * Loads one page of the current user's invite records and returns them as an InviteNotesBean. The
 * constructor binds a Retrofit multipart interface to the shared OkHttp client; inviteNotes posts
 * the user id and page, then on a new thread parses the body twice, once into the whole bean and
 * once element by element for its data list.
 */
package com.dalmelor.silknets.personal.async;

import com.squareup.okhttp.ResponseBody;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.GsonUtils;
import com.dalmelor.silknets.common.utils.JSONUtils;
import com.dalmelor.silknets.common.utils.LogUtils;
import com.dalmelor.silknets.common.utils.OkHttpUtils;
import com.dalmelor.silknets.common.utils.RetrofitUtils;
import com.dalmelor.silknets.common.utils.ServerAddr;
import com.dalmelor.silknets.personal.bean.InviteNotesBean;
import com.dalmelor.silknets.personal.bean.InviteNotesUserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InviteNotesApi {

    private InviteNotesInterface mApiManager;

    public InviteNotesApi() {
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(ServerAddr.LOGIN_SERVER_ROOT_PATH_PYTHON)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiManager = adapter.create(InviteNotesInterface.class);
    }

    public interface InviteNotesInterface {
        @Multipart
        @POST("/travel/inviteList/")
        Observable<Response<ResponseBody>> getInviteNotes(@Part("userid") String userId,
                                                          @Part("page") int page);

    }

    public Observable<InviteNotesBean> inviteNotes(int page) {

        // The user id is read from GlobalVariable when inviteNotes is called, not when the
        // Observable is subscribed, so a later change of user does not affect an Observable
        // already built.
        return mApiManager.getInviteNotes(GlobalVariable.getUserInfo().getUserId(), page)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<Response<ResponseBody>, InviteNotesBean>() {
                    @Override
                    public InviteNotesBean call(Response<ResponseBody> responseBodyResponse) {
                        // An unsuccessful response emits null.
                        InviteNotesBean result = null;
                        if (RetrofitUtils.isSucceed(responseBodyResponse)) {
                            try {
                                // This empty bean is what the subscriber gets if changeGsonToBean
                                // throws on the next lines; once that call returns, its value
                                // replaces the empty bean.
                                result = new InviteNotesBean();
                                List<InviteNotesUserInfoBean> notesBeen = new ArrayList<>();

                                // the body can only be read once
                                String responseStr = responseBodyResponse.body().string();
                                result = GsonUtils.changeGsonToBean(responseStr, InviteNotesBean.class);

                                JSONArray jsonArray = JSONUtils.getJsonArray(responseStr, "data");

                                // Each element of data is parsed again from its own JSON text into
                                // InviteNotesUserInfoBean and the new list replaces the bean's
                                // data; when data is missing or empty, setData is skipped and
                                // whatever the whole-bean parse produced stays.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    LogUtils.e("ss", "call: " + jsonArray.length());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        notesBeen.add(GsonUtils.changeGsonToBean(jsonArray.getString(i), InviteNotesUserInfoBean.class));
                                    }
                                    result.setData(notesBeen);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e("ss", "call: " + e);
                            }

                        }
                        return result;
                    }
                });

    }
}
