/*
 * Stand-in for com.yuyh.library.imgsel.ImgSelConfig (yuyh ImageSelector), which no registry here
 * serves: the settings of one image selection, made with its Builder. Only the members the app
 * calls; the colours and back icon style the library's own screen, which the stand-in hands over
 * to the system picker.
 */
package com.yuyh.library.imgsel;

import java.io.Serializable;

public class ImgSelConfig implements Serializable {
    public final boolean multiSelect;
    public final int maxNum;
    public final boolean needCamera;
    public final int btnBgColor;
    public final int btnTextColor;
    public final int statusBarColor;
    public final int backResId;
    public final int titleBgColor;
    public final int aspectX;
    public final int aspectY;
    public final int outputX;
    public final int outputY;
    public final boolean needCrop;
    public final ImageLoader loader;

    private ImgSelConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
        needCamera = builder.needCamera;
        btnBgColor = builder.btnBgColor;
        btnTextColor = builder.btnTextColor;
        statusBarColor = builder.statusBarColor;
        backResId = builder.backResId;
        titleBgColor = builder.titleBgColor;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        needCrop = builder.needCrop;
        loader = builder.loader;
    }

    public static class Builder implements Serializable {
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private int btnBgColor;
        private int btnTextColor;
        private int statusBarColor;
        private int backResId = -1;
        private int titleBgColor;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;
        private boolean needCrop;
        private final ImageLoader loader;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /** Crop the (single) picture to aspectX:aspectY, outputX x outputY pixels. */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            this.needCrop = true;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
