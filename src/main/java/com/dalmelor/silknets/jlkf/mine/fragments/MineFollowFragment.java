/*
 * Shows the signed-in user's follow list as a paged, pull-to-refresh RecyclerView, and lets the
 * user unfollow someone or open a followed user's page. Requests go through the presenter that
 * registers itself via setPresenter, and results come back through showMineFollowData (replaces
 * the list), getMoreDataSuccess (appends) and netWorkError or getMineFollowFailuer. The adapter
 * reports row taps to callBackAct. A type 0 tap opens a confirm dialog and records the row's
 * isConcern and uid, which the dialog's submit button then uses to post a follow or delete an
 * unfollow directly over OkHttpUtils. pageIndex, mList and these recorded fields are shared state
 * across all of these paths.
 */
package com.dalmelor.silknets.jlkf.mine.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.utils.ListUtils;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.Http;
import com.dalmelor.silknets.jlkf.circle.widget.RefreshView;
import com.dalmelor.silknets.jlkf.mine.adapters.MineFollowAdapter;
import com.dalmelor.silknets.jlkf.mine.beens.AddressChangeBeen;
import com.dalmelor.silknets.jlkf.mine.beens.FouceItemBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.MineFollowContact;
import com.dalmelor.silknets.jlkf.mine.listeners.CallBackListener;
import com.dalmelor.silknets.jlkf.mine.presenter.MineFollowDetPresenter;
import com.dalmelor.silknets.jlkf.other.base.OnBaseDataListener;
import com.dalmelor.silknets.jlkf.other.bean.FocusShareBean;
import com.dalmelor.silknets.jlkf.other.frame.BaseFragment;
import com.dalmelor.silknets.jlkf.other.utils.OkHttpUtils;
import com.dalmelor.silknets.jlkf.other.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.travel.activitys.PesonaActivity;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFollowFragment extends BaseFragment implements CallBackListener, View.OnClickListener, MineFollowContact.MineFollowView {
    private static final int RESPON_CODE_FAILED = 600;
    /**
     * This is the value of the JSON "code" field, and of AddressChangeBeen.getCode, that counts as
     * success.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;
    /**
     * The constructor sets this to the last constructed instance, and getMinstance returns it.
     */
    private static MineFollowFragment mInstance;

    private Dialog mDialog;
    private View mRootView;
    private TextView mContentText;
    private Button cancle, submit;
    /**
     * callBackAct type 0 fills these from the tapped row, and the submit branch of onClick reads
     * them: "1" posts a follow and "0" deletes one.
     */
    private String isConcern, uid;
    private MineFollowAdapter mAdapter;
    private MineFollowContact.MineFollowPresenter mPresenter;
    /**
     * This is the list the adapter shows. A page-1 load replaces it, load-more appends to it, and
     * an unfollow removes from it.
     */
    private List<FouceItemBeen.DataBean.UserViewsBean> mList = new ArrayList<>();
    /**
     * pageIndex is 1-based. Every page-1 path resets it to 1, and onLoadMore increments it before
     * requesting, so the first load-more asks for page 2. currentPosition holds the adapter
     * position of the last tapped row.
     */
    private int currentPosition, pageIndex = 1;
    private FocusShareBean shareBean;
    /**
     * firstVisi limits setUserVisibleHint to loading only on the first time the page becomes
     * visible.
     */
    private boolean needShowEmpty = true, firstVisi = true;
    private static final String TAG = "MineFollowFragment";

    @Bind(R.id.recyclerView_fouces)
    RecyclerView recyclerViewFouces;
    @Bind(R.id.refreshView)
    TwinklingRefreshLayout refreshView;
    @Bind(R.id.emptyView_iv)
    ImageView emptyViewIv;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.empty_view_ll)
    LinearLayout emptyViewLl;

    public MineFollowFragment() {
        // the presenter hands itself back through setPresenter
        new MineFollowDetPresenter(this);
        mInstance = this;
    }

    public static MineFollowFragment getMinstance() {
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fouces, null);
        // Binding has to come first, because findViews and init both use the bound fields.
        ButterKnife.bind(this, rootView);
        findViews(rootView);
        // initData reads the fragment arguments, so the fragment must be created with an arguments
        // Bundle.
        initData();
        init();
        return rootView;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // onCreateView above builds and returns the layout itself.
        return null;
    }

    /**
     * An empty or null page ends the load-more animation; a non-empty page is appended to the
     * list and also ends the load-more animation.
     */
    @Override
    public void getMoreDataSuccess(List<FouceItemBeen.DataBean.UserViewsBean> mList) {
        if (refreshView == null) {
            return;
        }
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            mAdapter.setmDataList(this.mList);
            refreshView.finishLoadmore();
        } else {
            refreshView.finishLoadmore();
        }
    }

    protected void findViews(View rootView) {
        // The confirm-unfollow content is inflated once here, and creatDialog later wraps this
        // same view in its Dialog.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qui, null);
        cancle = (Button) mRootView.findViewById(R.id.cancle_qui);
        mContentText = (TextView) mRootView.findViewById(R.id.contentText_tv);
        submit = (Button) mRootView.findViewById(R.id.submit_qui);
        mContentText.setText("是否取消关注");
        cancle.setText("否");
        submit.setText("是");
        submit = (Button) mRootView.findViewById(R.id.submit_qui);

        //设置点击监听监听
        cancle.setOnClickListener(this);
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        submit.setOnClickListener(this);

        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request, so after a refresh (page 1) one pull-up
                // requests page 2 and a second pull-up requests page 3.
                pageIndex++;
                mPresenter.loadMoreData("http://service.example/trip/weConcern/list.do", "1", AppState.getInstance().getUserId(), "" + pageIndex);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down always restarts at page 1, and showMineFollowData then replaces
                // rather than appends.
                pageIndex = 1;
                mPresenter.getMineFollowData("http://service.example/trip/weConcern/list.do", "1", AppState.getInstance().getUserId(), "" + pageIndex);
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }
        });
        refreshView.setHeaderView(new RefreshView(getContext()));
        refreshView.setBottomView(new LoadingView(getContext()));
        emptyViewIv.setImageResource(R.drawable.no_fouces);
        emptyTv.setText("暂无关注");
        // The empty view starts visible, and only showMineFollowData hides it, once it receives a
        // non-empty list.
        emptyViewLl.setVisibility(View.VISIBLE);
    }

    protected void init() {
        recyclerViewFouces.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineFollowAdapter(getContext());
        mAdapter.setmListener(this);
        // The adapter is handed mList itself, and each later change calls setmDataList again so
        // the rows redraw.
        mAdapter.setmDataList(mList);
        recyclerViewFouces.setAdapter(mAdapter);
        // Tapping the empty view reloads page 1, which serves as the retry after the network-error
        // text is shown.
        emptyViewLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                mPresenter.getMineFollowData("http://service.example/trip/weConcern/list.do", "1", AppState.getInstance().getUserId(), "" + pageIndex);
            }
        });
    }

    protected void initData() {
        // shareBean is null when no "data" parcelable was passed, and then a type 1 tap always
        // opens the user's page.
        shareBean = getArguments().getParcelable("data");
    }

    @Override
    public void callBackAct(int type, int position, String msg) {
        Log.d(TAG, "callBackAct: " + msg);
        currentPosition = position;
        switch (type) {
            // Type 0 asks for confirmation. The fields are read after show(), which is fine
            // because the buttons can only be pressed after this method returns.
            case 0:
                creatDialog();
                isConcern = mList.get(position).getIsConcern();
                uid = mList.get(position).getUid();
                break;

            case 1:
                // Only a share payload of type 1 takes the message path. Any other payload, or
                // none, opens PesonaActivity for the row's uid with "canRefresh" set to "yes".
                if (shareBean != null && shareBean.type == 1) {
                    RichContentMessage richContentMessage = RichContentMessage.obtain(shareBean.shareTitle, shareBean.shareContent, shareBean.shareImage);
                    // The extra joins mvId and mvLink with a hyphen, so an mvId of 7 and an mvLink
                    // of "x" give "7-x".
                    richContentMessage.setExtra(shareBean.mvId + "-" + shareBean.mvLink);
                    //TODO:发送聊天信息
                    Message.obtain(mList.get(currentPosition).getUid(), Conversation.ConversationType.PRIVATE, richContentMessage);
                } else {
                    Intent perHomeIntent = new Intent(getContext(), PesonaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", mList.get(currentPosition).getUid());
                    bundle.putString("canRefresh", "yes");
                    perHomeIntent.putExtras(bundle);
                    startActivity(perHomeIntent);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_qui:
                // Both buttons close the dialog first, because it cannot be dismissed any other
                // way.
                mDialog.cancel();
                break;

            case R.id.submit_qui:
                mDialog.cancel();
                // The recorded flag picks the call: "1" posts to Http.addAtten and "0" sends a
                // delete to Http.delAtten. Any other value sends nothing.
                if (isConcern.equals("1")) {
                    HashMap<String, String> parmas = new HashMap<>();
                    parmas.put("userId", AppState.getInstance().getUserId());
                    parmas.put("concernId", uid);
                    OkHttpUtils.getInstance().post(Http.addAtten(), parmas, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String data) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(data);
                                String message = jsonObject.getString("message");
                                int responCode = jsonObject.getInt("code");
                                if (responCode == RESPON_CODE_SUCCESSED) {
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "关注成功", Toast.LENGTH_SHORT).show();
                                    }
                                    // Flipping the flag means a second confirm on the same row
                                    // would send the opposite request.
                                    isConcern = "0";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(String code) {

                        }
                    });
                } else if (isConcern.equals("0")) {
                    // The uid is copied into a final local because another tap can overwrite the
                    // uid field before this response arrives, and the removal below matches by uid
                    // rather than by position.
                    final String concernId = uid;
                    HashMap<String, String> parmas = new HashMap<>();
                    parmas.put("userId", AppState.getInstance().getUserId());
                    parmas.put("concernId", uid);
                    OkHttpUtils.getInstance().delete(Http.delAtten(), parmas, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int responCode = jsonObject.getInt("code");
                                String message = jsonObject.getString("message");
                                if (responCode == RESPON_CODE_SUCCESSED) {
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "取消关注", Toast.LENGTH_SHORT).show();
                                    }
                                    isConcern = "1";
                                    // On a successful unfollow the row whose uid was confirmed in
                                    // the dialog is dropped.
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (TextUtils.equals(concernId, mList.get(i).getUid())) {
                                            mList.remove(i);
                                            break;
                                        }
                                    }
                                    // Only the first row with a matching uid is removed. If no row
                                    // matches, the list is unchanged.
                                    mAdapter.setmDataList(mList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(String code) {

                        }
                    });
                }
                // This runs right after the request is sent, so the list is redrawn unchanged, and
                // the real change lands later in the response callback.
                mAdapter.setmDataList(mList);
                break;
        }
    }

    public void creatDialog() {
        // One Dialog is created lazily and reused. It ignores back presses and outside touches, so
        // only the two buttons close it.
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), R.style.mCustomDialog);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(mRootView);
        }
        mDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstVisi) {
            Log.d(TAG, "setUserVisibleHint: user can see");
            // On the first visible call pageIndex is still 1, so this loads the first page.
            mPresenter.getMineFollowData("http://service.example/trip/weConcern/list.do", "1", AppState.getInstance().getUserId(), "" + pageIndex);
            firstVisi = false;
        }
    }

    /**
     * Any holder of the fragment, for instance through getMinstance, can force a reload from page
     * 1 this way.
     */
    public void reFreshData() {
        pageIndex = 1;
        mPresenter.getMineFollowData("http://service.example/trip/weConcern/list.do", "1", AppState.getInstance().getUserId(), "" + pageIndex);
    }

    @Override
    public void showMineFollowData(List<FouceItemBeen.DataBean.UserViewsBean> mList) {
        if (refreshView == null) {
            return;
        }
        // A list that passes ListUtils.NotEmpty replaces mList and hides the empty view. Otherwise
        // mList is cleared and the "no follows" image and text are restored, which also replaces
        // any earlier network-error state.
        if (ListUtils.NotEmpty(mList)) {
            emptyViewLl.setVisibility(View.GONE);
            this.mList.clear();
            this.mList.addAll(mList);
        } else {
            emptyViewIv.setImageResource(R.drawable.no_fouces);
            emptyTv.setText("暂无关注");
            emptyTv.setVisibility(View.VISIBLE);
            emptyViewLl.setVisibility(View.VISIBLE);
            this.mList.clear();
        }
        mAdapter.setmDataList(this.mList);
        // This ends the pull-down animation whether the list came back full or empty.
        refreshView.finishRefreshing();
        needShowEmpty = false;
        Log.d(TAG, "showMineFollowData: -------------");
    }

    @Override
    public void getMineFollowFailuer(String errorMsg) {
        // Only an errorMsg equal to "0x000" switches the empty view to the network-error image and
        // text, and any other message leaves the screen as it is.
        if (emptyViewLl != null && errorMsg.equals("0x000")) {
            emptyViewIv.setImageResource(R.drawable.neterror);
            emptyTv.setText("网络无法连接\n请点击页面刷新");
            emptyViewLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void netWorkError(String errorMsg) {
        if (refreshView == null) {
            return;
        }
        if (errorMsg.equals("0x000")) {
            emptyViewIv.setImageResource(R.drawable.neterror);
            emptyTv.setText("网络无法连接\n请点击页面刷新");
            emptyViewLl.setVisibility(View.VISIBLE);
        }
        // Both animations are finished because the failed request may have come from either a
        // refresh or a load-more.
        refreshView.finishLoadmore();
        refreshView.finishRefreshing();
    }

    @Override
    public void cancleSuccess(AddressChangeBeen addressChangeBeen) {
        // On success the row at the last tapped position is removed. Any other code shows the
        // server's message as a toast.
        if (addressChangeBeen.getCode() == RESPON_CODE_SUCCESSED) {
            mList.remove(currentPosition);
            mAdapter.setmDataList(mList);
        } else {
            ToastUtil.getInstance(getContext()).shortToast(addressChangeBeen.getMsg());
        }
    }

    @Override
    public void cancleFailuer(String errorMsg) {

    }

    @Override
    public void goBackAct() {

    }

    @Override
    public void setPresenter(MineFollowContact.MineFollowPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so presenter or HTTP callbacks arriving after
        // this check for that before touching views.
        ButterKnife.unbind(this);
    }
}
