/*
 * Carries the full state of one order as a serialisable bean: identifiers, prices and amounts,
 * commission, deposit and payment values, numeric status codes, and a long run of timestamps for
 * payment, arrival, completion and refund steps. Every field has a getter and setter that return
 * or store the value unchanged, with no checks, conversions or derived values. Most amounts and
 * all codes are ints that start at 0, while identifiers and times are Strings that start as null.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;

public class PersonalOrderBean implements Serializable {
    private String orderno;                  //订单号
    private String productId;       //商品Id
    /**
     * Amounts carry no unit or currency in this class. The currency is a separate String, so any
     * display or arithmetic must pair each amount with it.
     */
    private int productPrice;       //商品价格
    private String buyerId;         //买家id
    private int buyerCommission;    //对方获得
    private String buyerCommissionRuleId;  //买家佣金规则id
    private String sellerId;               //卖家id
    /**
     * Unlike buyerCommission, this is a String, so combining the two commissions needs a parse
     * step, and the getter returns whatever text was stored.
     */
    private String sellerCommission;       //卖家获得
    private String sellerCommissionRuleId; //卖家佣金规则id
    private int orderAmount;        //订单总价
    private int buyerDeductibleAmount;     //买家可抵扣金额
    private int sellerDeposit;             //卖家押金
    private int sellerRealPayment;    //卖家实付款
    private int orderRealPayment;     //买家实付款
    /**
     * Stored apart from orderAmount. No code here updates one when the other changes.
     */
    private int oldOrderAmount;             //原票价
    private String currency;           //币种
    private int buyerPayStatus;         //买家支付方式
    private int sellerPayStatus;         //卖家支付方式
    private int productType;       //商品类型
    /**
     * A new bean holds 0, which is none of the listed codes, until a value is assigned. Values
     * outside 1 to 6 are stored unchanged.
     */
    private int status;            //状态 1:待付款 2:待确认 3:待旅行 4:已违约 5:进行中 6:已完成
    private int serviceStatus;         //服务状态
    private int buyerRefundStatus;         //买家退款状态
    private int sellerRefundStatus;         //卖家退款状态

    /**
     * 对订单的备注
     */
    private String remarks;

    /**
     * 对于本次操作，修改人Id
     */
    private String modifierId;

    /**
     * 对于本次操作，最后修改时间
     */
    private String modifyTime;

    /**
     * 交易变更次数
     * <p/>
     * 从下单开始算
     */
    private int modifyCount;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 跟新时间
     */
    private String updateTime;
    /**
     * These and the following time fields are plain Strings that are never parsed here. Their
     * format is whatever the setter received, and an unset time is null, not empty.
     */
    private String buyerPaymentTime;    //买家付款时间
    private String buyerArriveTime;         //买家到达时间
    private String sellerPaymentTime;   //卖家确认时间
    private String sellerArriveTime;        //卖家到达时间
    private String sellerApplyFinishTime;   //卖家申请完成时间
    private String buyerAgreeFinishTime;    //买家同意完成时间
    private String buyerDisagreeFinishTime; //买家不同意完成时间
    private String nofinishApplyPinTime;    //未完成申请仲裁时间
    private String nofinishPhandleTime;     //未完成处理时间
    private String nofinishPhandleResult;   //未完成处理结果
    private String buyAppFullrefundTime;    //废弃-买家申请全款退款时间
    private String selAgreeFullrefundTime;  //废弃-卖家同意全款退款时间
    private String selDisFullrefundTime;    //卖家不同意全款退款时间
    private String buyPinDisFullrefundTime; //买家不同意全款退款仲裁时间
    private String buyDisFullrefundTime;    //买家不同意全款退款时间
    private String selPinDisFullrefundTime; //卖家不同意全款退款仲裁时间
    private String selDisFullrefundResult;  //卖家不同意退款结果
    private String selAppFullrefundTime;    //卖家申请全款退款时间
    private String buyAgreeFullrefundTime;  //买家同意全款退款时间
    private String buyDisFullrefundResult;  //废弃-买家不同意全款退款结果
    private String buyerRefundTime;         //买家退款时间
    private String sellerRefundTime;        //卖家退款时间
    /**
     * Starts at 0, so an order with no refund recorded and one refunded by zero read the same.
     */
    private int buyerRefundAmount;          //买家退款金额
    private int sellerRefundAmount;         //卖家退款金额
    /**
     * The default 0 matches the first listed code, so a bean built without this value already
     * reads as having no refund action.
     */
    private int buyerStatus;                //买家状态 0未操作退款 1买家申请退款 2卖家同意退款 3卖家不同意退款 4买家申请仲裁
    /**
     * The default 0 likewise matches the first listed code.
     */
    private int sellerStatus;               //卖家状态 0未操作退款 1买家申请退款 2卖家同意退款 3卖家不同意退款 4买家申请仲裁
    private String depositno;               //押金单号
    /**
     * Package-private rather than private, so classes in this package can read or write it without
     * getRole. A new bean holds 0, which is neither listed role.
     */
    int role; // 角色  1买家 2卖家
    /**
     * Null until setOrderExt is called, so callers must check it before using its members.
     */
    private OrderExt orderExt;
    /**
     * Stored as given with no countdown logic. The value does not change over time unless it is
     * set again.
     */
    private int remainSeconds;

    public int getRemainSeconds() {
        return remainSeconds;
    }

    public void setRemainSeconds(int remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    /**
     * Returns the stored reference itself, so changes made through it affect this order's
     * extension data.
     */
    public OrderExt getOrderExt() {
        return orderExt;
    }

    public void setOrderExt(OrderExt orderExt) {
        this.orderExt = orderExt;
    }

    /**
     * Returns whatever int was stored, or 0 if none was, so values other than 1 and 2 must be
     * handled by callers.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public int getBuyerCommission() {
        return buyerCommission;
    }

    public void setBuyerCommission(int buyerCommission) {
        this.buyerCommission = buyerCommission;
    }

    public String getBuyerCommissionRuleId() {
        return buyerCommissionRuleId;
    }

    public void setBuyerCommissionRuleId(String buyerCommissionRuleId) {
        this.buyerCommissionRuleId = buyerCommissionRuleId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerCommission() {
        return sellerCommission;
    }

    public void setSellerCommission(String sellerCommission) {
        this.sellerCommission = sellerCommission;
    }

    public String getSellerCommissionRuleId() {
        return sellerCommissionRuleId;
    }

    public void setSellerCommissionRuleId(String sellerCommissionRuleId) {
        this.sellerCommissionRuleId = sellerCommissionRuleId;
    }

    /**
     * Returns the stored total as is. It is not recomputed from productPrice, commissions or
     * deductions.
     */
    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Holds only what was set. Nothing here subtracts it from orderAmount or checks it against
     * that total.
     */
    public int getBuyerDeductibleAmount() {
        return buyerDeductibleAmount;
    }

    public void setBuyerDeductibleAmount(int buyerDeductibleAmount) {
        this.buyerDeductibleAmount = buyerDeductibleAmount;
    }

    public int getSellerDeposit() {
        return sellerDeposit;
    }

    public void setSellerDeposit(int sellerDeposit) {
        this.sellerDeposit = sellerDeposit;
    }

    public int getSellerRealPayment() {
        return sellerRealPayment;
    }

    public void setSellerRealPayment(int sellerRealPayment) {
        this.sellerRealPayment = sellerRealPayment;
    }

    public int getOrderRealPayment() {
        return orderRealPayment;
    }

    public void setOrderRealPayment(int orderRealPayment) {
        this.orderRealPayment = orderRealPayment;
    }

    public int getOldOrderAmount() {
        return oldOrderAmount;
    }

    public void setOldOrderAmount(int oldOrderAmount) {
        this.oldOrderAmount = oldOrderAmount;
    }

    public String getModifierId() {
        return modifierId;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns 0 for an order whose count was never set, the same as an order with no changes.
     */
    public int getModifyCount() {
        return modifyCount;
    }

    public void setModifyCount(int modifyCount) {
        this.modifyCount = modifyCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBuyerPaymentTime() {
        return buyerPaymentTime;
    }

    public void setBuyerPaymentTime(String buyerPaymentTime) {
        this.buyerPaymentTime = buyerPaymentTime;
    }

    public String getBuyerArriveTime() {
        return buyerArriveTime;
    }

    public void setBuyerArriveTime(String buyerArriveTime) {
        this.buyerArriveTime = buyerArriveTime;
    }

    public String getSellerPaymentTime() {
        return sellerPaymentTime;
    }

    public void setSellerPaymentTime(String sellerPaymentTime) {
        this.sellerPaymentTime = sellerPaymentTime;
    }

    public String getSellerArriveTime() {
        return sellerArriveTime;
    }

    public void setSellerArriveTime(String sellerArriveTime) {
        this.sellerArriveTime = sellerArriveTime;
    }

    public String getSellerApplyFinishTime() {
        return sellerApplyFinishTime;
    }

    public void setSellerApplyFinishTime(String sellerApplyFinishTime) {
        this.sellerApplyFinishTime = sellerApplyFinishTime;
    }

    public String getBuyerAgreeFinishTime() {
        return buyerAgreeFinishTime;
    }

    public void setBuyerAgreeFinishTime(String buyerAgreeFinishTime) {
        this.buyerAgreeFinishTime = buyerAgreeFinishTime;
    }

    public String getBuyerDisagreeFinishTime() {
        return buyerDisagreeFinishTime;
    }

    public void setBuyerDisagreeFinishTime(String buyerDisagreeFinishTime) {
        this.buyerDisagreeFinishTime = buyerDisagreeFinishTime;
    }

    public String getNofinishApplyPinTime() {
        return nofinishApplyPinTime;
    }

    public void setNofinishApplyPinTime(String nofinishApplyPinTime) {
        this.nofinishApplyPinTime = nofinishApplyPinTime;
    }

    public String getNofinishPhandleTime() {
        return nofinishPhandleTime;
    }

    public void setNofinishPhandleTime(String nofinishPhandleTime) {
        this.nofinishPhandleTime = nofinishPhandleTime;
    }

    public String getNofinishPhandleResult() {
        return nofinishPhandleResult;
    }

    public void setNofinishPhandleResult(String nofinishPhandleResult) {
        this.nofinishPhandleResult = nofinishPhandleResult;
    }

    public String getBuyAppFullrefundTime() {
        return buyAppFullrefundTime;
    }

    public void setBuyAppFullrefundTime(String buyAppFullrefundTime) {
        this.buyAppFullrefundTime = buyAppFullrefundTime;
    }

    public String getSelAgreeFullrefundTime() {
        return selAgreeFullrefundTime;
    }

    public void setSelAgreeFullrefundTime(String selAgreeFullrefundTime) {
        this.selAgreeFullrefundTime = selAgreeFullrefundTime;
    }

    public String getSelDisFullrefundTime() {
        return selDisFullrefundTime;
    }

    public void setSelDisFullrefundTime(String selDisFullrefundTime) {
        this.selDisFullrefundTime = selDisFullrefundTime;
    }

    public String getBuyPinDisFullrefundTime() {
        return buyPinDisFullrefundTime;
    }

    public void setBuyPinDisFullrefundTime(String buyPinDisFullrefundTime) {
        this.buyPinDisFullrefundTime = buyPinDisFullrefundTime;
    }

    public String getSelDisFullrefundResult() {
        return selDisFullrefundResult;
    }

    public void setSelDisFullrefundResult(String selDisFullrefundResult) {
        this.selDisFullrefundResult = selDisFullrefundResult;
    }

    public String getSelAppFullrefundTime() {
        return selAppFullrefundTime;
    }

    public void setSelAppFullrefundTime(String selAppFullrefundTime) {
        this.selAppFullrefundTime = selAppFullrefundTime;
    }

    public String getBuyAgreeFullrefundTime() {
        return buyAgreeFullrefundTime;
    }

    public void setBuyAgreeFullrefundTime(String buyAgreeFullrefundTime) {
        this.buyAgreeFullrefundTime = buyAgreeFullrefundTime;
    }

    public String getBuyDisFullrefundTime() {
        return buyDisFullrefundTime;
    }

    public void setBuyDisFullrefundTime(String buyDisFullrefundTime) {
        this.buyDisFullrefundTime = buyDisFullrefundTime;
    }

    public String getSelPinDisFullrefundTime() {
        return selPinDisFullrefundTime;
    }

    public void setSelPinDisFullrefundTime(String selPinDisFullrefundTime) {
        this.selPinDisFullrefundTime = selPinDisFullrefundTime;
    }

    public String getBuyDisFullrefundResult() {
        return buyDisFullrefundResult;
    }

    public void setBuyDisFullrefundResult(String buyDisFullrefundResult) {
        this.buyDisFullrefundResult = buyDisFullrefundResult;
    }

    public String getBuyerRefundTime() {
        return buyerRefundTime;
    }

    public void setBuyerRefundTime(String buyerRefundTime) {
        this.buyerRefundTime = buyerRefundTime;
    }

    public String getSellerRefundTime() {
        return sellerRefundTime;
    }

    public void setSellerRefundTime(String sellerRefundTime) {
        this.sellerRefundTime = sellerRefundTime;
    }

    public int getBuyerRefundAmount() {
        return buyerRefundAmount;
    }

    public void setBuyerRefundAmount(int buyerRefundAmount) {
        this.buyerRefundAmount = buyerRefundAmount;
    }

    public int getSellerRefundAmount() {
        return sellerRefundAmount;
    }

    public void setSellerRefundAmount(int sellerRefundAmount) {
        this.sellerRefundAmount = sellerRefundAmount;
    }

    public int getBuyerStatus() {
        return buyerStatus;
    }

    public void setBuyerStatus(int buyerStatus) {
        this.buyerStatus = buyerStatus;
    }

    public int getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(int sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    /**
     * Null until set, since no default is given.
     */
    public String getDepositno() {
        return depositno;
    }

    public void setDepositno(String depositno) {
        this.depositno = depositno;
    }


    /**
     * Null until set, so code that formats amounts with it must handle a missing currency.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getBuyerPayStatus() {
        return buyerPayStatus;
    }

    public void setBuyerPayStatus(int buyerPayStatus) {
        this.buyerPayStatus = buyerPayStatus;
    }

    public int getSellerPayStatus() {
        return sellerPayStatus;
    }

    public void setSellerPayStatus(int sellerPayStatus) {
        this.sellerPayStatus = sellerPayStatus;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * Returns the raw code, so callers map 1 to 6 to states themselves and must allow for 0 or
     * other values.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getBuyerRefundStatus() {
        return buyerRefundStatus;
    }

    public void setBuyerRefundStatus(int buyerRefundStatus) {
        this.buyerRefundStatus = buyerRefundStatus;
    }

    public int getSellerRefundStatus() {
        return sellerRefundStatus;
    }

    public void setSellerRefundStatus(int sellerRefundStatus) {
        this.sellerRefundStatus = sellerRefundStatus;
    }

    /**
     * Null when no remark was set, not an empty string.
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * Stores the text unchanged, including null or empty values.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
