package com.dalmelor.silknets.jlkf.mine.beens;

import java.util.List;

/**
 * Collected goods (collectGoods/list.do).
 */
public class MineCollecGoodsBeen {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private EcsGoodsEntity ecsGoods;

        public EcsGoodsEntity getEcsGoods() {
            return ecsGoods;
        }

        public static class EcsGoodsEntity {
            private int goodsId;
            private String goodsSn;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsSn() {
                return goodsSn;
            }
        }
    }
}
