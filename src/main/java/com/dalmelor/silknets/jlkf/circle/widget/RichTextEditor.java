/*
 * Scrollable vertical editor that keeps text fields and pictures as children of one inner
 * LinearLayout, in reading order. lastFocusEdit tracks the field the user last focused.
 * insertImage puts a picture and a fresh field right after that field and makes the new field the
 * current one. buildEditData later walks the children in the same order to turn them into a list
 * of text and picture entries, and the optional listener hears of each insertion and removal.
 */
package com.dalmelor.silknets.jlkf.circle.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of a topic's body: text fields and pictures one under the other. A picture is inserted
 * below the field being edited, followed by a new field; tapping a picture removes it. The
 * listener hears of every added and removed picture.
 */
public class RichTextEditor extends ScrollView {
    /**
     * Single child of the ScrollView, holding every field and picture in display order.
     */
    private LinearLayout allLayout;
    /**
     * Field below which insertImage places new pictures; set by each field's focus listener and by
     * insertImage itself.
     */
    private EditText lastFocusEdit;
    private ImageAddListener imageAddListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The editor starts with one hinted field, which is the first insertion point.
        lastFocusEdit = createEditText("写点什么吧");
        allLayout.addView(lastFocusEdit);
    }

    public void setImageAddListener(ImageAddListener imageAddListener) {
        this.imageAddListener = imageAddListener;
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the current field's window token, and does nothing when no
        // input service is returned.
        if (imm != null && lastFocusEdit != null) {
            imm.hideSoftInputFromWindow(lastFocusEdit.getWindowToken(), 0);
        }
    }

    /**
     * Puts the picture at imagePath below the field being edited, with a new text field after it.
     */
    public void insertImage(String imagePath) {
        // The current field's position plus one puts the picture directly under it: a field at 2
        // puts the picture at 3 and the new field at 4.
        int index = allLayout.indexOfChild(lastFocusEdit) + 1;
        final ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        // The path is kept in the tag so that buildEditData can read it back.
        imageView.setTag(imagePath);
        Bitmap bitmap = decodeSampledBitmap(imagePath);
        // If decoding fails, the view is still added blank and its path is still reported.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the picture is removed; the field inserted after it stays.
                allLayout.removeView(imageView);
                if (imageAddListener != null) {
                    imageAddListener.imageRemoveCallBack();
                }
            }
        });
        allLayout.addView(imageView, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        EditText editText = createEditText("");
        allLayout.addView(editText, index + 1);
        // The new field becomes the insertion point before its focus listener fires, so a second
        // insert goes below this one.
        lastFocusEdit = editText;
        editText.requestFocus();
        if (imageAddListener != null) {
            imageAddListener.imageAddCallBack();
            // canSubmitCallBack fires only on insert, not on removal.
            imageAddListener.canSubmitCallBack();
        }
    }

    /**
     * The body in order: one entry per non-empty text field and per picture.
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                // Empty fields are skipped, so two pictures with an empty field between them give
                // two consecutive picture entries.
                if (text.length() == 0) {
                    continue;
                }
                data.inputStr = text;
            } else if (child instanceof ImageView) {
                // Pictures are only added by insertImage, so the tag holds the path string.
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    /**
     * Decodes the file at a power-of-two reduction that keeps the width at or above the screen
     * width. The first pass reads only the size. The sample then doubles while halving once more
     * still leaves at least the screen width: a 4000 px photo on a 1080 px screen gives
     * 4000/2=2000≥1080, so 2, then 4000/4=1000<1080, so it stops and decodes at 2000 px. If the
     * size can't be read, outWidth is -1 and the sample stays 1.
     */
    private Bitmap decodeSampledBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int reqWidth = getResources().getDisplayMetrics().widthPixels;
        int sampleSize = 1;
        while (reqWidth > 0 && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * A transparent background lets fields blend into the page, and the focus listener makes any
     * focused field the insertion point.
     */
    private EditText createEditText(String hint) {
        final EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = editText;
                }
            }
        });
        return editText;
    }

    /**
     * Callbacks from insertImage and from picture taps; each call is skipped while no listener is
     * set.
     */
    public interface ImageAddListener {
        void imageAddCallBack();

        void imageRemoveCallBack();

        void canSubmitCallBack();
    }

    /**
     * One entry of the body; as built by buildEditData, exactly one of inputStr and imagePath is
     * set.
     */
    public static class EditData {
        String inputStr;
        String imagePath;

        public String getInputStr() {
            return inputStr;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public String toString() {
            return "EditData{inputStr='" + inputStr + "', imagePath='" + imagePath + "'}";
        }
    }
}
