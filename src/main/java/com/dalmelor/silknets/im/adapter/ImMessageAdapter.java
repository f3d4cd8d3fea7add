/*
 * Turns a list of ImMessage objects into chat rows for a list view. Each row's layout depends on
 * the message type (0 to 7) and, for types 0 to 3, on which side it goes: the message is drawn on
 * the right when its sender id equals the logged-in user's id, and on the left otherwise. Avatars
 * are looked up in participantMap by sender id. Each image view's tag records the URL last loaded
 * into it, so a recycled row skips reloading an unchanged picture. setData swaps the list and the
 * map together and triggers a redraw. The row click listeners open detail, picture or search
 * screens from the message's book id, image URL or title.
 */
package com.dalmelor.silknets.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.activity.PictureActivity;
import com.dalmelor.silknets.common.utils.FrescoUtils;
import com.dalmelor.silknets.common.utils.GlobalVariable;
import com.dalmelor.silknets.common.utils.TimeUtils;
import com.dalmelor.silknets.home.activity.TravelNoteActivity;
import com.dalmelor.silknets.im.bean.ImMessage;
import com.dalmelor.silknets.poi.activity.POIDetailsActivity;
import com.dalmelor.silknets.travel.bean.ChatUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImMessageAdapter extends BaseAdapter {

    /**
     * Used both to inflate every row layout and to start the screens that row clicks open.
     */
    private Context mContext;
    /**
     * Backing messages, read by index in every accessor and again inside click listeners when a
     * row is tapped. getCount treats null as empty, so the list never asks the other accessors for
     * a position while it is null.
     */
    private List<ImMessage> mlist;
    /**
     * Id of the logged-in user, reloaded at the start of each getView call and compared with each
     * message's sender id to pick a side.
     */
    private String userId;
    /**
     * Maps a sender id to its ChatUser. Only iconUrl is read, to load the avatar; a missing entry
     * or a null iconUrl means no avatar load is started.
     */
    private Map<String, ChatUser> participantMap;
    /**
     * Holds the image tag of the view being rebound, only for the length of one comparison inside
     * getView; no value is carried over between calls.
     */
    private String oldImgUrl;

    /**
     * Keeps the list and the map by reference; the user id is not read here but on every getView
     * call.
     */
    public ImMessageAdapter(Context context, List<ImMessage> list, Map<String, ChatUser> participantMap) {
        this.mContext = context;
        this.mlist = list;
        this.participantMap = participantMap;
    }

    /**
     * Replaces the list and the map in one step before the redraw, so rows are never bound with a
     * new list and an old map. A null list makes the adapter report no rows.
     */
    public void setData(List<ImMessage> list, Map<String, ChatUser> participantMap) {
        this.mlist = list;
        this.participantMap = participantMap;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built before any data arrives shows an
        // empty list.
        return mlist != null ? mlist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes when messages are inserted above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The message type is passed through unchanged as the view type. The list uses it to index
        // its recycle bins, so it must stay within 0..7 to match getViewTypeCount. Left and right
        // rows of the same type share one bin, which is why getView checks the holder class on
        // reuse.
        return mlist.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // One slot for each type value 0 through 7. Introducing a larger type number means raising
        // this count.
        return 8;
    }

    /**
     * Builds or reuses a row for the message at this position. Without a logged-in user, every
     * message is drawn on the left. It does three things: inflate or reuse the layout, bind text and images, and
     * then attach a click action that depends on the type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // At most one of these holders gets set in a call, matching the type and side chosen
        // below.
        ViewHolderMsgLeft vhl = null;
        ViewHolderMsgRight vhr = null;
        ViewHolderContentLeft vcl = null;
        ViewHolderContentRight vcr = null;
        ViewHolderPicLeft vpl = null;
        ViewHolderPicRight vpr = null;
        ViewHolderText vt = null;
        ViewHolderStash vs = null;
        // Read again on every call, so a change of logged-in user affects which side later
        // rows are drawn on. Without user info, every message is drawn on the left.
        userId = GlobalVariable.getUserInfo() != null ? GlobalVariable.getUserInfo().getUserId() : "";
        // The empty-string fallback passes this check. Only a user info object whose getUserId
        // returns null reaches the else branch.
        if (userId != null) {
            int type = getItemViewType(position);
            // Fresh-row branch: inflate the layout, look up the child views once into a holder,
            // bind the data, and store the holder as the row's tag so a later reuse can skip
            // findViewById.
            if (convertView == null) {
                switch (type) {
                    // Type 0 is a plain text bubble that shows getText.
                    case 0:
                        // Calling equals on userId also covers a null sender id, which counts as
                        // not mine. For example, with userId "u1", a message from "u2" goes left
                        // and one from "u1" goes right; with no user info, userId is "" and every
                        // sender with a non-empty id goes left.
                        if (!userId.equals(mlist.get(position).getUser_id())) {
                            convertView = View.inflate(mContext, R.layout.item_im_module_msg_left,
                                    null);
                            vhl = new ViewHolderMsgLeft();
                            vhl.txtMsg = (TextView) convertView.findViewById(R.id.txt_im_msg);
                            vhl.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                            vhl.txtMsg.setText(mlist.get(position).getText());
                            // The avatar comes from the participant map, keyed by the message's
                            // sender id rather than by position.
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            if (user != null && user.iconUrl != null) {
                                // Storing the URL in the tag lets the reuse branch see that this
                                // avatar is already loaded.
                                vhl.imgHead.setTag(user.iconUrl);
                                vhl.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                            convertView.setTag(vhl);
                        } else {
                            convertView = View.inflate(mContext, R.layout.item_im_module_msg_right,
                                    null);
                            vhr = new ViewHolderMsgRight();
                            vhr.txtMsg = (TextView) convertView.findViewById(R.id.txt_im_msg);
                            vhr.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                            vhr.txtMsg.setText(mlist.get(position).getText());
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            if (user != null && user.iconUrl != null) {
                                vhr.imgHead.setTag(user.iconUrl);
                                vhr.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                            convertView.setTag(vhr);
                        }
                        break;
                    // Types 1, 2, 6 and 7 share one card layout showing a title and an optional
                    // image. They differ only in the click action attached at the end of getView.
                    case 1:
                    case 2:
                    case 6:
                    case 7:
                        if (!userId.equals(mlist.get(position).getUser_id())) {
                            convertView = View.inflate(mContext,
                                    R.layout.item_im_module_msg_content_left, null);
                            vcl = new ViewHolderContentLeft();
                            vcl.txtContent = (TextView) convertView.findViewById(R.id.txt_im_msg);
                            vcl.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                            vcl.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);

                            // With a null image URL a fresh card simply leaves its share image
                            // unset.
                            if (mlist.get(position).getImg_url() != null) {
                                vcl.imgShare.setTag(mlist.get(position).getImg_url());
                                vcl.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            if (user != null && user.iconUrl != null) {
                                vcl.imgHead.setTag(user.iconUrl);
                                vcl.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                            // Cards show getCn_title, not getText as the bubbles do.
                            vcl.txtContent.setText(mlist.get(position).getCn_title());
                            convertView.setTag(vcl);
                        } else {
                            convertView = View.inflate(mContext,
                                    R.layout.item_im_module_msg_content_right, null);
                            vcr = new ViewHolderContentRight();
                            vcr.txtContent = (TextView) convertView.findViewById(R.id.txt_im_msg);
                            vcr.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                            vcr.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);

                            if (mlist.get(position).getImg_url() != null) {
                                vcr.imgShare.setTag(mlist.get(position).getImg_url());
                                vcr.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            if (user != null && user.iconUrl != null) {
                                vcr.imgHead.setTag(user.iconUrl);
                                vcr.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                            vcr.txtContent.setText(mlist.get(position).getCn_title());
                            convertView.setTag(vcr);
                        }
                        break;
                    // Type 3 is a picture-only message with no text view, and unlike the card
                    // types its image URL must be non-null because contains is called on it.
                    case 3:
                        if (!userId.equals(mlist.get(position).getUser_id())) {
                            convertView = View.inflate(mContext, R.layout.item_im_module_pic_left,
                                    null);
                            vpl = new ViewHolderPicLeft();
                            vpl.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                            vpl.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                            // Fresco's corner order is top-left, top-right, bottom-right,
                            // bottom-left, so the left picture keeps a square top-left corner next
                            // to the avatar. The right picture (50, 0, 50, 50) keeps its top-right
                            // corner square instead.
                            RoundingParams params = RoundingParams
                                    .fromCornersRadii(0, 50, 50, 50);
                            vpl.imgShare.getHierarchy().setRoundingParams(params);
                            if (mlist.get(position).getImg_url().contains("/storage")) {
                                vpl.imgShare.setTag(mlist.get(position).getImg_url());
                                DraweeController draweeController = FrescoUtils
                                        .getDraweeCountrollerByDp(
                                                mContext,
                                                "file://com.dalmelor.silknets/" + mlist.get(position).getImg_url(),
                                                vpl.imgShare, 196, 144
                                        );
                                // Setting a controller replaces whatever request the view had, so
                                // the tag set just above is what marks this path as loaded.
                                vpl.imgShare.setController(draweeController);
                            } else {
                                vpl.imgShare.setTag(mlist.get(position).getImg_url());
                                vpl.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            if (user != null && user.iconUrl != null) {
                                vpl.imgHead.setTag(user.iconUrl);
                                vpl.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                            convertView.setTag(vpl);
                        } else {
                            convertView = View.inflate(mContext, R.layout.item_im_module_pic_right,
                                    null);
                            vpr = new ViewHolderPicRight();
                            vpr.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                            vpr.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                            RoundingParams params = RoundingParams
                                    .fromCornersRadii(50, 0, 50, 50);
                            vpr.imgShare.getHierarchy().setRoundingParams(params);
                            // Same local-path test as on the left. This side requests 200 by 130
                            // dp.
                            if (mlist.get(position).getImg_url().contains("/storage")) {
                                vpr.imgShare.setTag(mlist.get(position).getImg_url());
                                DraweeController draweeController = FrescoUtils
                                        .getDraweeCountrollerByDp(
                                                mContext,
                                                "file://com.dalmelor.silknets/" + mlist.get(position).getImg_url(),
                                                vpr.imgShare, 200, 130
                                        );
                                vpr.imgShare.setController(draweeController);
                            } else {
                                vpr.imgShare.setTag(mlist.get(position).getImg_url());
                                vpr.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            if (user != null && user.iconUrl != null) {
                                vpr.imgHead.setTag(user.iconUrl);
                                vpr.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                            convertView.setTag(vpr);
                        }
                        break;
                    // Type 4 is a centred divider with no side. getDate must hold a decimal number
                    // of milliseconds: Long.valueOf parses it and TimeUtils.Long2Date formats it,
                    // and a non-numeric string throws NumberFormatException.
                    case 4:
                        convertView = View.inflate(mContext, R.layout.item_im_module_text, null);
                        vt = new ViewHolderText();
                        vt.txtNotification = (TextView) convertView
                                .findViewById(R.id.txt_im_notification);
                        vt.txtNotification.setText(TimeUtils.Long2Date(Long.valueOf(mlist.get(position)
                                .getDate())));
                        convertView.setTag(vt);
                        break;
                    // Type 5 is a stash line with no side, showing getText.
                    case 5:
                        convertView = View.inflate(mContext, R.layout.item_im_module_text_stash,
                                null);
                        vs = new ViewHolderStash();
                        vs.txtStash = (TextView) convertView.findViewById(R.id.txt_im_stash);
                        vs.txtStash.setText(mlist.get(position).getText());
                        convertView.setTag(vs);
                        break;
                }
            } else {
                // Reuse branch: the list hands back a view from this type's bin, but that view may
                // have been built for the other side. Each side therefore checks its holder class,
                // and on a mismatch it inflates the right layout instead of rebinding the wrong
                // one.
                switch (type) {
                    case 0:
                        if (!userId.equals(mlist.get(position).getUser_id())) {
                            // For example, a recycled right-side bubble carries a
                            // ViewHolderMsgRight tag. A message from someone else then fails this
                            // test, so a new left layout is inflated and the recycled view is
                            // dropped.
                            if (convertView.getTag() instanceof ViewHolderMsgLeft) {
                                vhl = (ViewHolderMsgLeft) convertView.getTag();
                            } else {
                                vhl = new ViewHolderMsgLeft();
                                convertView = View.inflate(mContext, R.layout.item_im_module_msg_left,
                                        null);
                                vhl.txtMsg = (TextView) convertView.findViewById(R.id.txt_im_msg);
                                vhl.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                                convertView.setTag(vhl);
                            }
                            // Text is always rebound on reuse because it is cheap, unlike the
                            // images, which are compared against their tags first.
                            vhl.txtMsg.setText(mlist.get(position).getText());
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            // Comparing the icon URL with the tag skips restarting an avatar
                            // request when a recycled row shows the same sender, which keeps the
                            // avatar from flickering while scrolling.
                            String headUrl = (String) vhl.imgHead.getTag();
                            if (user != null && user.iconUrl != null && !user.iconUrl.equals(headUrl)) {
                                vhl.imgHead.setTag(user.iconUrl);
                                vhl.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                        } else {
                            if (convertView.getTag() instanceof ViewHolderMsgRight) {
                                vhr = (ViewHolderMsgRight) convertView.getTag();
                            } else {
                                vhr = new ViewHolderMsgRight();
                                convertView = View.inflate(mContext, R.layout.item_im_module_msg_right,
                                        null);
                                vhr.txtMsg = (TextView) convertView.findViewById(R.id.txt_im_msg);
                                vhr.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                                convertView.setTag(vhr);
                            }
                            vhr.txtMsg.setText(mlist.get(position).getText());
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            String headUrl = (String) vhr.imgHead.getTag();
                            if (user != null && user.iconUrl != null && !user.iconUrl.equals(headUrl)) {
                                vhr.imgHead.setTag(user.iconUrl);
                                vhr.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                        }
                        break;
                    case 1:
                    case 2:
                    case 6:
                    case 7:
                        if (!userId.equals(mlist.get(position).getUser_id())) {
                            if (convertView.getTag() instanceof ViewHolderContentLeft) {
                                vcl = (ViewHolderContentLeft) convertView.getTag();
                            } else {
                                convertView = View.inflate(mContext,
                                        R.layout.item_im_module_msg_content_left, null);
                                vcl = new ViewHolderContentLeft();
                                vcl.txtContent = (TextView) convertView.findViewById(R.id.txt_im_msg);
                                vcl.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                                vcl.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                                convertView.setTag(vcl);
                            }
                            // The card title is rebound on every reuse, whichever image state
                            // follows.
                            vcl.txtContent.setText(mlist.get(position).getCn_title());
                            // With a null image URL, the picture a recycled card showed before is
                            // cleared.
                            if (mlist.get(position).getImg_url() != null) {
                                // The share image reloads only when the new URL differs from the
                                // one stored in the tag, for the same reason as the avatar
                                // comparison.
                                oldImgUrl = (String) vcl.imgShare.getTag();
                                if (!mlist.get(position).getImg_url().equals(oldImgUrl)){
                                    vcl.imgShare.setTag(mlist.get(position).getImg_url());
                                    vcl.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                                }
                            } else {
                                vcl.imgShare.setTag(null);
                                vcl.imgShare.setImageURI((Uri) null);
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            String headUrl = (String) vcl.imgHead.getTag();
                            if (user != null && user.iconUrl != null && !user.iconUrl.equals(headUrl)) {
                                vcl.imgHead.setTag(user.iconUrl);
                                vcl.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }

                        } else {
                            if (convertView.getTag() instanceof ViewHolderContentRight) {
                                vcr = (ViewHolderContentRight) convertView.getTag();
                            } else {
                                convertView = View.inflate(mContext,
                                        R.layout.item_im_module_msg_content_right, null);
                                vcr = new ViewHolderContentRight();
                                vcr.txtContent = (TextView) convertView.findViewById(R.id.txt_im_msg);
                                vcr.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                                vcr.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                                convertView.setTag(vcr);
                            }
                            // Mirror of the left card rebinding, including clearing the image and
                            // its tag when the URL is null.
                            vcr.txtContent.setText(mlist.get(position).getCn_title());
                            if (mlist.get(position).getImg_url() != null) {
                                oldImgUrl = (String) vcr.imgShare.getTag();
                                if (!mlist.get(position).getImg_url().equals(oldImgUrl)){
                                    vcr.imgShare.setTag(mlist.get(position).getImg_url());
                                    vcr.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                                }
                            } else {
                                vcr.imgShare.setTag(null);
                                vcr.imgShare.setImageURI((Uri) null);
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            String headUrl = (String) vcr.imgHead.getTag();
                            if (user != null && user.iconUrl != null && !user.iconUrl.equals(headUrl)) {
                                vcr.imgHead.setTag(user.iconUrl);
                                vcr.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                        }
                        break;
                    case 3:
                        if (!userId.equals(mlist.get(position).getUser_id())) {
                            if (convertView.getTag() instanceof ViewHolderPicLeft) {
                                vpl = (ViewHolderPicLeft) convertView.getTag();
                            } else {
                                convertView = View.inflate(mContext, R.layout.item_im_module_pic_left,
                                        null);
                                vpl = new ViewHolderPicLeft();
                                vpl.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                                vpl.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                                // Rounding lives on the view's drawee hierarchy and survives
                                // recycling, so it is applied only when this layout is newly
                                // inflated.
                                RoundingParams params = RoundingParams.fromCornersRadii(0, 50, 50, 50);
                                vpl.imgShare.getHierarchy().setRoundingParams(params);
                                convertView.setTag(vpl);
                            }
                            // The local-path test is repeated on reuse, but a new controller is
                            // built only when the tag shows a different URL, because building one
                            // always starts a new request.
                            if (mlist.get(position).getImg_url().contains("/storage")) {
                                oldImgUrl = (String) vpl.imgShare.getTag();
                                if (!mlist.get(position).getImg_url().equals(oldImgUrl))
                                {
                                    vpl.imgShare.setTag(mlist.get(position).getImg_url());
                                    DraweeController draweeController = FrescoUtils
                                            .getDraweeCountrollerByDp(
                                                    mContext,
                                                    "file://com.dalmelor.silknets/" + mlist.get(position).getImg_url(),
                                                    vpl.imgShare, 200, 130
                                            );
                                    vpl.imgShare.setController(draweeController);
                                }
                            } else {
                                // Remote picture: reloaded by URI only when it differs from the
                                // tagged URL.
                                oldImgUrl = (String) vpl.imgShare.getTag();
                                if (!mlist.get(position).getImg_url().equals(oldImgUrl))
                                {
                                    vpl.imgShare.setTag(mlist.get(position).getImg_url());
                                    vpl.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                                }
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            String headUrl = (String) vpl.imgHead.getTag();
                            if (user != null && user.iconUrl != null && !user.iconUrl.equals(headUrl)) {
                                vpl.imgHead.setTag(user.iconUrl);
                                vpl.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                        } else {
                            if (convertView.getTag() instanceof ViewHolderPicRight) {
                                vpr = (ViewHolderPicRight) convertView.getTag();
                            } else {
                                convertView = View.inflate(mContext,
                                        R.layout.item_im_module_pic_right, null);
                                vpr = new ViewHolderPicRight();
                                vpr.imgShare = (SimpleDraweeView) convertView.findViewById(R.id.img_im_pic);
                                vpr.imgHead = (SimpleDraweeView) convertView.findViewById(R.id.head_pic);
                                RoundingParams params = RoundingParams.fromCornersRadii(50, 0, 50,
                                        50);
                                vpr.imgShare.getHierarchy().setRoundingParams(params);
                                convertView.setTag(vpr);
                            }
                            // Same tag comparison as on the left, with the same 200 by 130 dp
                            // request size for local files.
                            if (mlist.get(position).getImg_url().contains("/storage")) {
                                oldImgUrl = (String) vpr.imgShare.getTag();
                                if (!mlist.get(position).getImg_url().equals(oldImgUrl)) {
                                    vpr.imgShare.setTag(mlist.get(position).getImg_url());
                                    DraweeController draweeController = FrescoUtils
                                            .getDraweeCountrollerByDp(
                                                    mContext,
                                                    "file://com.dalmelor.silknets/" + mlist.get(position).getImg_url(),
                                                    vpr.imgShare, 200, 130
                                            );
                                    vpr.imgShare.setController(draweeController);
                                }
                            } else {
                                oldImgUrl = (String) vpr.imgShare.getTag();
                                if (!mlist.get(position).getImg_url().equals(oldImgUrl)) {
                                    vpr.imgShare.setTag(mlist.get(position).getImg_url());
                                    vpr.imgShare.setImageURI(Uri.parse(mlist.get(position).getImg_url()));
                                }
                            }
                            ChatUser user = participantMap.get(mlist.get(position).getUser_id());
                            String headUrl = (String) vpr.imgHead.getTag();
                            if (user != null && user.iconUrl != null && !user.iconUrl.equals(headUrl)) {
                                vpr.imgHead.setTag(user.iconUrl);
                                vpr.imgHead.setImageURI(Uri.parse(user.iconUrl));
                            }
                        }
                        break;
                    case 4:
                        // Types 4 and 5 each have a single layout, so the tag is cast without an
                        // instanceof check. The cast relies on the list recycling views only
                        // within the same view type.
                        vt = (ViewHolderText) convertView.getTag();
                        vt.txtNotification.setText(TimeUtils.Long2Date(Long.valueOf(mlist.get(position)
                                .getDate())));
                        break;
                    case 5:
                        vs = (ViewHolderStash) convertView.getTag();
                        vs.txtStash.setText(mlist.get(position).getText());
                        break;
                }
            }
            // Click listeners are attached after both branches, so a fresh row and a reused row
            // end up with the same behaviour. Each new listener replaces the one the recycled view
            // carried. Types 0, 4 and 5 get no listener here.
            switch (type) {
                case 1:
                    // The listener captures only the position and reads mlist at click time, so a
                    // tap acts on whatever message is at that index when it happens.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 1 opens POIDetailsActivity, passing the message's book id under
                            // the "Id" extra.
                            Intent intent = new Intent(mContext, POIDetailsActivity.class);
                            intent.putExtra("Id", mlist.get(position).getBook_id());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 2 opens TravelNoteActivity with the same "Id" extra.
                            Intent intent = new Intent(mContext, TravelNoteActivity.class);
                            intent.putExtra("Id", mlist.get(position).getBook_id());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    // Unlike the other listeners, the picture URL is captured at bind time in a
                    // one-element list, which is the list form PictureActivity receives under
                    // "imgurls".
                    final ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(mlist.get(position).getImg_url());
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PictureActivity.class);
                            // The "Picture" extra tells PictureActivity which mode to show; this
                            // row asks for "Big_picture".
                            intent.putExtra("Picture", "Big_picture");
                            intent.putStringArrayListExtra("imgurls", imgUrls);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 6:
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Types 6 and 7 start their screens through an implicit action string
                            // rather than a class. Each passes the book id as "Id" and the card
                            // title as "parent".
                            Intent intent = new Intent();
                            intent.setAction("search.activity.CountryActivity");
                            intent.putExtra("Id", mlist.get(position).getBook_id());
                            intent.putExtra("parent", mlist.get(position).getCn_title());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 7:
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // Same extras as type 6, sent to the city action instead of the
                            // country action.
                            intent.setAction("search.activity.CityActivity");
                            intent.putExtra("Id", mlist.get(position).getBook_id());
                            intent.putExtra("parent", mlist.get(position).getCn_title());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
            }
        } else {
            // No row is built when the user id is missing, because without it the left or right side
            // cannot be chosen.
            return null;
        }
        // This may be a different view from the convertView passed in, when the reuse branch had
        // to inflate the other side's layout.
        return convertView;
    }

    /**
     * Holder for a left text bubble; it caches the message text view and the avatar, whose tag
     * holds the last loaded icon URL.
     */
    class ViewHolderMsgLeft {
        public TextView txtMsg;
        public SimpleDraweeView imgHead;
    }

    /**
     * Right-side counterpart of the text bubble holder, with the same fields from the right
     * layout.
     */
    class ViewHolderMsgRight {
        public TextView txtMsg;
        public SimpleDraweeView imgHead;
    }

    /**
     * Holder for a left card; imgShare shows the card image and, like imgHead, carries its loaded
     * URL as the tag.
     */
    class ViewHolderContentLeft {
        public TextView txtContent;
        public SimpleDraweeView imgShare,imgHead;
    }

    /**
     * Right-side card holder, with the same three views looked up from the right card layout.
     */
    class ViewHolderContentRight {
        public TextView txtContent;
        public SimpleDraweeView imgShare,imgHead;
    }

    /**
     * Holder for a left picture message; imgShare keeps its corner rounding across reuse.
     */
    class ViewHolderPicLeft {
        public SimpleDraweeView imgShare,imgHead;
    }

    /**
     * Right-side picture holder, rounded with the square corner on the top right.
     */
    class ViewHolderPicRight {
        public SimpleDraweeView imgShare,imgHead;
    }

    /**
     * Holder for the type 4 divider that shows the formatted date.
     */
    class ViewHolderText {
        public TextView txtNotification;
    }

    /**
     * Holder for the type 5 stash line that shows the message text.
     */
    class ViewHolderStash {
        public TextView txtStash;
    }

}
