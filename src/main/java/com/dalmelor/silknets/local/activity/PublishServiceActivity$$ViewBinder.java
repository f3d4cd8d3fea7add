/*
 * Copies eight views from the inflated layout into the matching fields of a PublishServiceActivity
 * when bind runs, and clears those same fields in unbind. Each view is looked up as required and
 * then cast to the field's declared widget type, so a missing id or a wrong widget type stops
 * binding with an error that names the field.
 */
package com.dalmelor.silknets.local.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmelor.silknets.R;
import com.dalmelor.silknets.common.ui.InnerGridView;

public class PublishServiceActivity$$ViewBinder<T extends PublishServiceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // One scratch variable is reused for every lookup; each pair of lines finds one id and
        // then casts it into its field, and the quoted string names that field in any error.
        View view;
        // A required lookup does not leave the field null when the id is absent, so a layout that
        // drops one of these ids makes bind fail instead.
        view = (View) finder.findRequiredView(source, R.id.grid_add_image, "field 'gridAddImage'");
        target.gridAddImage = (InnerGridView) finder.castView(view, R.id.grid_add_image, "field 'gridAddImage'");
        view = (View) finder.findRequiredView(source, R.id.eidt_trip_title, "field 'eidtServiceTitle'");
        target.eidtServiceTitle = (EditText) finder.castView(view, R.id.eidt_trip_title, "field 'eidtServiceTitle'");
        view = (View) finder.findRequiredView(source, R.id.txt_trip_content, "field 'txtServiceContent'");
        target.txtServiceContent = (EditText) finder.castView(view, R.id.txt_trip_content, "field 'txtServiceContent'");
        view = (View) finder.findRequiredView(source, R.id.txt_trip_textnumber, "field 'txtServiceTextnumber'");
        target.txtServiceTextnumber = (TextView) finder.castView(view, R.id.txt_trip_textnumber, "field 'txtServiceTextnumber'");
        view = (View) finder.findRequiredView(source, R.id.txt_trip_content_number, "field 'txtServiceContentNumber'");
        target.txtServiceContentNumber = (TextView) finder.castView(view, R.id.txt_trip_content_number, "field 'txtServiceContentNumber'");
        view = (View) finder.findRequiredView(source, R.id.txt_local_trip_finish, "field 'txtLocalTripFinish'");
        target.txtLocalTripFinish = (TextView) finder.castView(view, R.id.txt_local_trip_finish, "field 'txtLocalTripFinish'");
        view = (View) finder.findRequiredView(source, R.id.btn_trip_back, "field 'btnTripBack'");
        target.btnTripBack = (ImageView) finder.castView(view, R.id.btn_trip_back, "field 'btnTripBack'");
        view = (View) finder.findRequiredView(source, R.id.txt_travel_mytrip_delete, "field 'txtTravelMytripDelete'");
        target.txtTravelMytripDelete = (TextView) finder.castView(view, R.id.txt_travel_mytrip_delete, "field 'txtTravelMytripDelete'");
    }

    @Override
    public void unbind(T target) {

        // Clears every field that bind set, so the target keeps no view references after
        // unbinding; a field added to bind needs a matching line here.
        target.gridAddImage = null;
        target.eidtServiceTitle = null;
        target.txtServiceContent = null;
        target.txtServiceTextnumber = null;
        target.txtServiceContentNumber = null;
        target.txtLocalTripFinish = null;
        target.btnTripBack = null;
        target.txtTravelMytripDelete = null;
    }
}
