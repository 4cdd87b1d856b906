/*
 * Pages over a list of fragments with an optional array of tab titles. getItemPosition always
 * returns POSITION_NONE, so each update followed by notifyDataSetChanged has the pager recreate
 * every page. getItemId is the identity hash of the fragment object, so FragmentPagerAdapter tags
 * a different instance at the same position differently instead of reusing the cached one.
 */
package com.dk.yoga.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] titleList;

    /**
     * With no titles, getPageTitle returns an empty string for every page.
     */
    public FragmentAdapter(FragmentManager fm,List<Fragment> fragmentList){
        this(fm,fragmentList,null);
    }

    public FragmentAdapter(FragmentManager fm,List<Fragment> fragmentList,String[] titleList){
        super(fm);
        this.fragmentList=fragmentList;
        this.titleList=titleList;
    }

    public void update(List<Fragment> fragmentList){
        this.fragmentList=fragmentList;
        this.notifyDataSetChanged();
    }


    /**
     * Leaves the list null, so getCount reports 0 until update supplies fragments.
     */
    public FragmentAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return  fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList!=null?fragmentList.size():0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When present, the title array needs an entry for every page index.
        return titleList!=null?titleList[position]:"";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so a new list from update replaces all pages.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // The identity hash of the fragment object lets different instances at the same index get
        // different ids.
        return System.identityHashCode(fragmentList.get(position));
    }
}
