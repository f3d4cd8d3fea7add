/*
 * Binds the six views of TrackAdressPeopleActivity's layout to its package-visible fields by id
 * when bind is called, and sets the same fields back to null in unbind.
 */
package com.dalmelor.silknets.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.base.ui.PullToRefreshListView;

public class TrackAdressPeopleActivity$$ViewBinder<T extends TrackAdressPeopleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field text
        // names the field in that error; castView then casts to the field's declared type.
        view = finder.findRequiredView(source, R.id.btn_track_back, "field 'btnTrackBack'");
        target.btnTrackBack = finder.castView(view, R.id.btn_track_back, "field 'btnTrackBack'");
        view = finder.findRequiredView(source, R.id.txt_track_people_adress, "field 'txtTrackPeopleAdress'");
        target.txtTrackPeopleAdress = finder.castView(view, R.id.txt_track_people_adress, "field 'txtTrackPeopleAdress'");
        view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
        target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
        view = finder.findRequiredView(source, R.id.track_people_rl, "field 'trackPeopleRl'");
        target.trackPeopleRl = finder.castView(view, R.id.track_people_rl, "field 'trackPeopleRl'");
        view = finder.findRequiredView(source, R.id.txt_track_people_number, "field 'txtTrackPeopleNumber'");
        target.txtTrackPeopleNumber = finder.castView(view, R.id.txt_track_people_number, "field 'txtTrackPeopleNumber'");
        view = finder.findRequiredView(source, R.id.track_people_listview, "field 'trackPeopleListview'");
        target.trackPeopleListview = finder.castView(view, R.id.track_people_listview, "field 'trackPeopleListview'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above so the target no longer references the views once
        // unbound.
        target.btnTrackBack = null;
        target.txtTrackPeopleAdress = null;
        target.imgView = null;
        target.trackPeopleRl = null;
        target.txtTrackPeopleNumber = null;
        target.trackPeopleListview = null;
    }
}
