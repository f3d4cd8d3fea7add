/*
 * Chat input built from a layout holding an editor, a send button, an emoji toggle and an
 * EmojiBoard. Each edit re-parses the text through EmojiManager so emoji keep the editor's size,
 * and switches the send icon between active and inactive. Board taps insert at the cursor or send
 * a delete key, and send passes non-empty text to the listener and clears the field. onBackAction
 * lets the owner close the board before anything else.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;

/**
 * 输入面板: a text field with an emoji board and a send button; a tap on send hands the text to
 * the listener and clears the field.
 */
public class InputPanel extends LinearLayout {

    public interface InputPanelListener {
        void onSendClick(String text);
    }

    private EditText textEditor;
    private ImageView sendBtn;
    private EmojiBoard emojiBoard;
    private InputPanelListener listener;

    public InputPanel(Context context) {
        this(context, null);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so the ids looked up below must exist in it.
        LayoutInflater.from(context).inflate(R.layout.widget_input_panel, this);
        textEditor = (EditText) findViewById(R.id.input_editor);
        sendBtn = (ImageView) findViewById(R.id.input_send);
        emojiBoard = (EmojiBoard) findViewById(R.id.input_emoji_board);
        TextView emojiBtn = (TextView) findViewById(R.id.input_emoji_btn);

        textEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendBtn.setImageResource(s.length() > 0 ? R.mipmap.send_active : R.mipmap.send_inactive);
                // The selection is saved because setText resets the cursor; restoring it keeps
                // typing in place.
                int start = textEditor.getSelectionStart();
                int end = textEditor.getSelectionEnd();
                // The watcher is removed around setText, because setText would call
                // afterTextChanged again and recurse without end.
                textEditor.removeTextChangedListener(this);
                textEditor.setText(EmojiManager.parse(s.toString(), textEditor.getTextSize()), TextView.BufferType.SPANNABLE);
                textEditor.setSelection(start, end);
                textEditor.addTextChangedListener(this);
            }
        });
        emojiBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiBoard.setVisibility(emojiBoard.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        emojiBoard.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String code) {
                if (EmojiBoard.DELETE.equals(code)) {
                    // A synthetic key-down for delete lets the editor remove the character before
                    // the cursor, or the selection, as a real key press would.
                    textEditor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // Inserts at the selection start, so with a selection active the emoji goes
                    // before it and the selected text stays.
                    textEditor.getText().insert(textEditor.getSelectionStart(), code);
                }
            }
        });
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textEditor.getText().toString();
                // With empty text or no listener nothing is sent and the field keeps its text.
                // Clearing goes through the watcher, which turns the send icon back to inactive.
                if (text.length() > 0 && listener != null) {
                    listener.onSendClick(text);
                    textEditor.setText("");
                }
            }
        });
    }

    public void setPanelListener(InputPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the emoji board if it is open; tells whether it did.
     */
    public boolean onBackAction() {
        if (emojiBoard.getVisibility() == VISIBLE) {
            emojiBoard.setVisibility(GONE);
            return true;
        }
        return false;
    }
}
