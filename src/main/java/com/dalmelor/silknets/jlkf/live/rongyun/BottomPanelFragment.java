/*
 * Fragment that switches between a button row and an InputPanel in one layout. The input button
 * hides the buttons, shows the panel, focuses its editor and opens the keyboard; onBackAction
 * undoes this. The host passes back presses to onBackAction and wires sending through
 * setInputPanelListener.
 */
package com.dalmelor.silknets.jlkf.live.rongyun;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dalmelor.silknets.R;

/**
 * 底部栏: the room's buttons (input, camera, gift, like, share, close); the input button swaps
 * them for the input panel, and back swaps them back.
 */
public class BottomPanelFragment extends Fragment {
    private ViewGroup buttonPanel;
    private InputPanel inputPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottombar, container, false);
        buttonPanel = (ViewGroup) view.findViewById(R.id.button_panel);
        inputPanel = (InputPanel) view.findViewById(R.id.input_panel);
        // Focus is requested before showSoftInput because the keyboard opens for the focused
        // editor.
        view.findViewById(R.id.btn_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonPanel.setVisibility(View.GONE);
                inputPanel.setVisibility(View.VISIBLE);
                View editor = inputPanel.findViewById(R.id.input_editor);
                editor.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editor, 0);
            }
        });
        return view;
    }

    /**
     * Must be called after onCreateView, since inputPanel is only assigned there.
     */
    public void setInputPanelListener(InputPanel.InputPanelListener listener) {
        inputPanel.setPanelListener(listener);
    }

    /**
     * Closes the emoji board, or else the input panel; tells whether there was anything to close.
     */
    public boolean onBackAction() {
        // Back first lets the panel close its emoji board. Only when no board is open does the
        // panel itself close and the keyboard hide. Returns true whenever the panel was visible,
        // so the host should not handle the same back press again.
        if (inputPanel.getVisibility() == View.VISIBLE) {
            if (!inputPanel.onBackAction()) {
                inputPanel.setVisibility(View.GONE);
                buttonPanel.setVisibility(View.VISIBLE);
                View editor = inputPanel.findViewById(R.id.input_editor);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
}
