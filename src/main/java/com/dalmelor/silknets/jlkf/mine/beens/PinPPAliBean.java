/*
 * Keeps data as a raw JsonElement and wraps it only when asked, so the charge object can be handed
 * on as JSON text without being mapped field by field.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Alipay recharge order (reco/rechargeorder): the Ping++ charge in data.
 */
public class PinPPAliBean {
    private int code;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        // Returns null when data is absent or is not a JSON object, for example a string or an
        // array; each call builds a new DataBean around the same JsonObject.
        return data != null && data.isJsonObject() ? new DataBean(data.getAsJsonObject()) : null;
    }

    public static class DataBean {
        private final JsonObject charge;

        DataBean(JsonObject charge) {
            this.charge = charge;
        }

        public String getOrderNo() {
            // Null when orderNo is missing or is JSON null; otherwise its value read as a string.
            return charge.has("orderNo") && !charge.get("orderNo").isJsonNull() ? charge.get("orderNo").getAsString() : null;
        }

        /**
         * The charge as JSON, the form Pingpp.createPayment takes.
         */
        @Override
        public String toString() {
            return charge.toString();
        }
    }
}
