/*
 * Builds one row per conversation found in the local message store, each time the screen resumes.
 * The newest conversation comes first, and each row shows that conversation's latest message text.
 * Tapping a row opens LCIMConversationActivity for it.
 */
package com.dalmelor.silknets.im.chatkit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.im.bean.ImMessage;
import com.dalmelor.silknets.im.chatkit.utils.LCIMConstants;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表：本地保存的消息所在的会话，最新的在前，显示最后一条消息；点击打开该会话。
 */
public class LCIMConversationListFragment extends Fragment {

  /**
   * Kept index-aligned with lines, so a tapped row's position picks its conversation id.
   */
  private final List<String> conversationIds = new ArrayList<>();
  private final List<String> lines = new ArrayList<>();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.lcim_conversationlist_fragment, container, false);
    ListView list = (ListView) view.findViewById(R.id.lcim_conversation_list);
    list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), LCIMConversationActivity.class);
        intent.putExtra(LCIMConstants.CONVERSATION_ID, conversationIds.get(position));
        startActivity(intent);
      }
    });
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // LinkedHashMap keeps insertion order, which after the sort is newest-first by each
    // conversation's latest message.
    Map<String, ImMessage> latest = new LinkedHashMap<>();
    List<ImMessage> messages = DataSupport.findAll(ImMessage.class);
    Collections.sort(messages, new Comparator<ImMessage>() {
      @Override
      public int compare(ImMessage a, ImMessage b) {
        // Arguments are swapped to sort in descending date order. For example, A@5, B@9, A@7
        // becomes B@9, A@7, A@5, so the rows read B, then A with its message at 7.
        return Long.compare(b.getDate(), a.getDate());
      }
    });
    for (ImMessage message : messages) {
      // The first row seen for a conversation is its newest, and later, older rows are skipped.
      if (!latest.containsKey(message.getConversation_id())) {
        latest.put(message.getConversation_id(), message);
      }
    }
    conversationIds.clear();
    lines.clear();
    for (Map.Entry<String, ImMessage> entry : latest.entrySet()) {
      conversationIds.add(entry.getKey());
      // A message without text shows the conversation id instead.
      lines.add(entry.getValue().getText() == null ? entry.getKey() : entry.getValue().getText());
    }
    // getView is non-null here because onCreateView has returned the inflated view.
    ListView list = (ListView) getView().findViewById(R.id.lcim_conversation_list);
    ((ArrayAdapter) list.getAdapter()).notifyDataSetChanged();
  }
}
