/*
 * Shows the image URLs passed as imgurls in a grid, with a title that gives their count. Tapping a
 * cell passes the whole list and the tapped position to BigPictureFragment through the hosting
 * PictureActivity's page manager. The back button asks that activity to go back. Both actions do
 * nothing unless the context is a PictureActivity.
 */
package com.dalmelor.silknets.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.fragment.BaseFragment;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.common.adapter.AllPictureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有图片的Fragment
 */
public class AllPictureFragment extends BaseFragment {

    private GridView gridAllPicture;
    private LinearLayout imgBack;
    private TextView txtTitle;

    private List<String> imgurls;


    @Override
    protected View initComp(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

        if(mRootView == null ) {
            mRootView = inflator.inflate(R.layout.fragment_common_module_all_picture,null);
            gridAllPicture = (GridView)mRootView.findViewById(R.id.list_all_picture);
            imgBack = (LinearLayout)mRootView.findViewById(R.id.ll_back_layout);
            txtTitle = (TextView)mRootView.findViewById(R.id.txt_title_content);

            imgBack.setOnClickListener(this);

            // The list must be an ArrayList, because the click handler casts it back to one to put
            // it in the bundle.
            imgurls = getArguments().getStringArrayList("imgurls");
            gridAllPicture.setAdapter(
                    new AllPictureAdapter(mContext,imgurls)
            );
            gridAllPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // Code 200 tells BigPictureFragment to show the download button; ItemId is the
                    // page it opens on.
                    bundle.putInt("code",200);
                    bundle.putInt("ItemId",position);
                    bundle.putStringArrayList("urls", (ArrayList<String>) imgurls);
                    if(mContext instanceof PictureActivity) {
                        ((PictureActivity)mContext).mPageManager.switchFragment(BigPictureFragment.class,bundle,2);
                    }
                }
            });
        }

        return mRootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        //标题显示
        setTitle();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back_layout:
                if(mContext instanceof PictureActivity){
                    ((PictureActivity)mContext).goBack();
                }
                break;
        }
    }

    private void setTitle(){
        if(imgurls!=null){
            // For example, 12 URLs give the title 所有图片(12); with no list the title is left as it
            // was.
            txtTitle.setText("所有图片" + "(" + imgurls.size() +")");
        }
    }
}
