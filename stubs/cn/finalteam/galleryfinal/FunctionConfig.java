/*
 * Stand-in for cn.finalteam.galleryfinal.FunctionConfig (GalleryFinal 1.4.x), which no registry
 * here serves: the settings of one gallery or camera call. The stand-in's picker uses the
 * multi-select limit and the photos selected before; the edit, crop, rotate and preview switches
 * are kept for GalleryFinal's own editing screens, which the stand-in does not have. Only the
 * members the app calls.
 */
package cn.finalteam.galleryfinal;

import java.util.ArrayList;

public class FunctionConfig {
    final boolean enableCamera;
    final boolean enableEdit;
    final boolean enableCrop;
    final boolean enableRotate;
    final boolean cropSquare;
    final boolean enablePreview;
    final boolean forceCrop;
    final int maxSize;
    final ArrayList<String> selected;

    private FunctionConfig(Builder builder) {
        enableCamera = builder.enableCamera;
        enableEdit = builder.enableEdit;
        enableCrop = builder.enableCrop;
        enableRotate = builder.enableRotate;
        cropSquare = builder.cropSquare;
        enablePreview = builder.enablePreview;
        forceCrop = builder.forceCrop;
        maxSize = builder.maxSize;
        selected = builder.selected;
    }

    public static class Builder {
        private boolean enableCamera;
        private boolean enableEdit;
        private boolean enableCrop;
        private boolean enableRotate;
        private boolean cropSquare;
        private boolean enablePreview;
        private boolean forceCrop;
        private int maxSize = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public Builder setEnableCamera(boolean enableCamera) {
            this.enableCamera = enableCamera;
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            this.enableEdit = enableEdit;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            this.enablePreview = enablePreview;
            return this;
        }

        public Builder setForceCrop(boolean forceCrop) {
            this.forceCrop = forceCrop;
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Photo paths already chosen; a multiple choice answers with them plus the new ones. */
        public Builder setSelected(ArrayList<String> selectedList) {
            this.selected = selectedList == null ? new ArrayList<String>() : new ArrayList<>(selectedList);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
