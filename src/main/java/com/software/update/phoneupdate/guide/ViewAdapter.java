/*
 * Supplies the pages of a ViewPager guide from the DontMobileObject enum: each constant pairs a
 * title string with a layout, the page count is the number of constants, and page N inflates the
 * layout of the N-th constant in declaration order.
 */
package com.software.update.phoneupdate.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.software.update.phoneupdate.R;

public class ViewAdapter extends PagerAdapter {
    private Context mContext;

    public ViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return DontMobileObject.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        DontMobileObject customPagerEnum = DontMobileObject.values()[position];
        return mContext.getString(customPagerEnum.getTitleResId());
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        // If inflation fails, the page object is null and no view is added to the pager for that
        // position.
        try {
            DontMobileObject customPagerEnum = DontMobileObject.values()[position];
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), collection, false);
            collection.addView(layout);
            return layout;
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Three pages, shown in declaration order; all share R.string.app_name as title, so
     * getPageTitle returns the same text for each.
     */
    public enum DontMobileObject {


        RED(R.string.app_name, R.layout.first_guide),
        BLUE(R.string.app_name, R.layout.second_guide),
        GREEN(R.string.app_name, R.layout.third_guide);


        private int mTitleResId;
        private int mLayoutResId;

        DontMobileObject(int titleResId, int layoutResId) {
            mTitleResId = titleResId;
            mLayoutResId = layoutResId;
        }

        public int getTitleResId() {
            return mTitleResId;
        }

        public int getLayoutResId() {
            return mLayoutResId;
        }
    }


}
