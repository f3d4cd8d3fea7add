/*
 * Answer to asking for the user's real-name verification: a code, a message and one DataBean with
 * the stored fields and auditState.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Real-name verification already submitted (autoA/autonymAppro): the stored fields and audit state.
 */
public class AnthorQuilBeen {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Leaves data out, so logging this object shows only the code and the message.
        return "AnthorQuilBeen{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Holds the verification record. It has no setters or constructor, so its values come only
     * from the parsed answer and are null or 0 wherever the answer leaves them out.
     */
    public static class DataBean {
        private String aaName;
        private String idNumber;
        private String mobilePhone;
        private String cardId;
        private String obligatePhone;
        private String voucherPicture;
        private int auditState;

        public String getAaName() {
            return aaName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCardId() {
            return cardId;
        }

        public String getObligatePhone() {
            return obligatePhone;
        }

        public String getVoucherPicture() {
            return voucherPicture;
        }

        public int getAuditState() {
            return auditState;
        }
    }
}
