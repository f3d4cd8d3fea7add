/*
 * Shows one cash withdrawal. initialize asks the presenter for the withdrawal named by the int
 * extra "id", together with the signed-in user's id. The presenter answers through reqCashData,
 * which fills the amount, bank and state texts or toasts the server's message. Request failures
 * arrive through errorMsg. The back button and goBackAct both just close the screen.
 */
package com.dalmelor.silknets.jlkf.mine.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.jlkf.AppState;
import com.dalmelor.silknets.jlkf.circle.utils.ToastUtil;
import com.dalmelor.silknets.jlkf.live.bean.MineWalletBeen;
import com.dalmelor.silknets.jlkf.mine.MinePartApi;
import com.dalmelor.silknets.jlkf.mine.beens.CashDataBeen;
import com.dalmelor.silknets.jlkf.mine.contacts.CashContact;
import com.dalmelor.silknets.jlkf.mine.presenter.CashDetPresenter;
import com.dalmelor.silknets.jlkf.other.frame.BaseActivity;

/**
 * 提现进度: the state of one cash withdrawal, opened from its message ("id" is the message's
 * record id, "type" 1 when it comes from my messages).
 */
public class CashStatusActivity extends BaseActivity implements CashContact.CashView {

    /**
     * Only this answer code counts as success. Any other code leads to a toast of the server's
     * msg.
     */
    private static final int RESPON_CODE_SUCCESSED = 200;

    /**
     * Assigned only through setPresenter. initialize calls it, so it must be set before onCreate
     * gets there, and the presenter made in the constructor is the one expected to set it.
     */
    private CashContact.CashPresenter mPresenter;
    private TextView acBarTitleTv;
    private TextView cashNumTv;
    private TextView bankTv;
    private TextView cashStateTv;

    public CashStatusActivity() {
        // The object is not kept here; the view learns its presenter through setPresenter.
        new CashDetPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViews looks up its views. findViews has to run
        // before initialize, which writes to the title view.
        setContentView(R.layout.activity_cash_status);
        findViews();
        initialize();
    }

    @Override
    protected void findViews() {
        super.findViews();
        setTopBar(getResources().getColor(R.color.colorTopBar));
        acBarTitleTv = (TextView) findViewById(R.id.acBarTitle_Tv);
        cashNumTv = (TextView) findViewById(R.id.cashNum_tv);
        bankTv = (TextView) findViewById(R.id.cashBank_tv);
        cashStateTv = (TextView) findViewById(R.id.cashState_tv);
        ((LinearLayout) findViewById(R.id.back_Ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackAct();
            }
        });
    }

    @Override
    protected void initialize() {
        super.initialize();
        acBarTitleTv.setText("提现申请");
        findViewById(R.id.acBarRight_Tv).setVisibility(View.GONE);
        // A missing extra gives 0, which is sent as the string "0". An id put into the intent as a
        // String rather than an int also reads as 0.
        int id = getIntent().getIntExtra("id", 0);
        mPresenter.getCashData(MinePartApi.WEMONEYCASHAPI, "" + id, AppState.getInstance().getUserId());
    }

    @Override
    public void reqCashData(CashDataBeen cashDataBeen) {
        // All three checks must pass before data is shown. A null answer does nothing, and a
        // non-null answer with another code or no data only shows its msg.
        if (cashDataBeen != null && cashDataBeen.getCode() == RESPON_CODE_SUCCESSED && cashDataBeen.getData() != null) {
            CashDataBeen.DataBean data = cashDataBeen.getData();
            cashNumTv.setText("提现金额: " + data.getCashNum());
            bankTv.setText(data.getBankName() + " " + data.getBankCard());
            // 0 审核中, 1 已到账, 2 被驳回
            switch (data.getState()) {
                case 1:
                    cashStateTv.setText("已到账");
                    break;
                case 2:
                    cashStateTv.setText("提现被驳回");
                    break;
                // Any state other than 1 or 2, including 0, shows the pending text.
                default:
                    cashStateTv.setText("提现请求发起成功。请等待审核");
                    break;
            }
        } else if (cashDataBeen != null) {
            ToastUtil.getInstance(this).shortToast(cashDataBeen.getMsg());
        }
    }

    @Override
    public void reqWeMoney(MineWalletBeen weMoneyBen) {

    }

    @Override
    public void isSuccess(boolean success, String msg) {

    }

    @Override
    public void errorMsg(String errorMsg) {
        ToastUtil.getInstance(this).shortToast(errorMsg);
    }

    @Override
    public void setPresenter(CashContact.CashPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void goBackAct() {
        finish();
    }
}
