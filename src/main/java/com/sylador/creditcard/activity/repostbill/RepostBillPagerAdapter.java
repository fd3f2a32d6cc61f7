package com.sylador.creditcard.activity.repostbill;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Serves the prebuilt page views without recreating them; each view is its own page key.
 */
class RepostBillPagerAdapter extends PagerAdapter
{
  final QueryDatePickerForRepostBillActivity activity;
  List<RelativeLayout> pageViews;
  
  public RepostBillPagerAdapter(QueryDatePickerForRepostBillActivity activity, List pageViews)
  {
    this.activity = activity;
    this.pageViews = pageViews;
  }
  
  // Removes the page view at the given position from the pager
  @Override
  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView(this.pageViews.get(position));
  }
  
  // Number of pages
  @Override
  public int getCount()
  {
    return this.pageViews.size();
  }
  
  // Adds the page view at the given position to the pager and returns it as the page key
  @Override
  public Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView(this.pageViews.get(position), 0);
    // Returning the view itself is what lets isViewFromObject match pages by identity.
    return this.pageViews.get(position);
  }
  
  // Whether the view is the one belonging to the given page key
  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
