/*
 * Supplies one TravelDetailRVFragment page per day of a trip to a ViewPager, taking the page count
 * and page titles from a TripModelInterface. getItem creates each page and records it by position
 * in fragments. getIndexFragment then returns the fragment made last for a position, or null if
 * none was made. onUpdateData turns off dragging on every recorded page and then asks the pager to
 * refresh.
 */
package com.dalmelor.silknets.travel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dalmelor.silknets.travel.fragment.TravelDetailRVFragment;
import com.dalmelor.silknets.travel.interfaces.TripModelInterface;

import java.util.ArrayList;

public class TripCityPagerAdatper extends FragmentPagerAdapter {

    private TripModelInterface tripModelInterface ;
    ArrayList<Fragment> fragments = new ArrayList<>();

    public TripCityPagerAdatper(FragmentManager fm , TripModelInterface trip){
        super(fm);
        tripModelInterface = trip ;
    }

    @Override
    public int getCount() {
        // Read from the model on each call, so the count follows the trip's current data.
        return tripModelInterface.getDailyPoiCountFromTrip();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made each time FragmentPagerAdapter asks for one, which happens only
        // when the FragmentManager does not already hold a fragment for this position.
        TravelDetailRVFragment travelDetailRVFragment = TravelDetailRVFragment.newInstance(tripModelInterface, position);
        // Stores the page at its position, padding with null for positions not made yet.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // For example, with an empty list and position 2, three nulls are added and slot 2 is then
        // replaced with the new page.
        fragments.set(position, travelDetailRVFragment);
        return travelDetailRVFragment ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tripModelInterface.getDailyCityNameFromTrip(position);
    }

    public Fragment getIndexFragment(int position){
        // Positions past the end of the list, and padded positions that were never filled, both
        // give null.
        return fragments != null && position < fragments.size() ? fragments.get(position) : null ;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public void onUpdateData() {
        try{
            if(fragments != null && fragments.size() > 0){
                for(Fragment fragment : fragments){
                    // The instanceof check also skips the null padding slots.
                    if(fragment instanceof TravelDetailRVFragment){
                        ((TravelDetailRVFragment)fragment).setIsCanDrag(false);
                    }
                }
            }
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }
}
