/*
 * Holds one collected goods entry as DataEntity, whose ecsGoods gives the goods' numeric id and
 * its goodsSn string. The outer class declares no fields of its own.
 */
package com.dalmelor.silknets.jlkf.mine.beens;

/**
 * Collected goods (collectGoods/list.do).
 */
public class MineCollecGoodsBeen {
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
