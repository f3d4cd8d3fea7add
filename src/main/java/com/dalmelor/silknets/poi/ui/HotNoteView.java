/*
 * Popular travel-note list with a "more" row. setNoteData puts the notes in a NoScrollListView
 * through HotTravelNoteAdapter. It also makes a tap on a row open TravelNoteActivity with that
 * note's object id. The owner sets the "more" row's action through setMoreClickListener.
 */
package com.dalmelor.silknets.poi.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.NoScrollListView;
import com.dalmelor.silknets.home.activity.TravelNoteActivity;
import com.dalmelor.silknets.poi.adapter.HotTravelNoteAdapter;
import com.dalmelor.silknets.search.bean.SearchResult;

import java.util.List;

/**
 * 用来描述热门游记view
 */
public class HotNoteView extends LinearLayout
{
    private RelativeLayout txtMore;
    private NoScrollListView listNote;

    public HotNoteView(Context context)
    {
        super(context);
        initComp(context);
    }

    public HotNoteView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initComp(context);
    }

    public HotNoteView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initComp(context);
    }

    private View initComp(Context context)
    {
        View view = View.inflate(context, R.layout.layout_hot_note_view, this);
        txtMore = (RelativeLayout) view.findViewById(R.id.txt_note_more);
        listNote = (NoScrollListView) view.findViewById(R.id.list_note);
        return view;
    }

    public void setNoteData(final Context context, final List<SearchResult> noteData)
    {
        // With null data no adapter is set, but the row click handler below is still bound.
        if (noteData != null)
        {
            HotTravelNoteAdapter adapter = new HotTravelNoteAdapter(context, noteData);
            listNote.setAdapter(adapter);
        }
        switch2Travel(context, noteData);
    }

    public void setMoreClickListener(OnClickListener listener)
    {
        // A null listener is ignored, keeping any earlier one.
        if (listener != null)
            txtMore.setOnClickListener(listener);
    }

    public void switch2Travel(final Context context, final List<SearchResult> noteData)
    {
        listNote.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(context, TravelNoteActivity.class);
                // The id is read from the nested object field of the SearchResult at the tapped
                // position.
                intent.putExtra("Id", noteData.get(position).object.id);
                context.startActivity(intent);
            }
        });
    }

}
