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
  
  public RepostBillPagerAdapter(QueryDatePickerForRepostBillActivity paramQueryDatePickerForRepostBillActivity, List paramList)
  {
    this.activity = paramQueryDatePickerForRepostBillActivity;
    this.pageViews = paramList;
  }
  
  // Removes the page view at the given position from the pager
  @Override
  public void destroyItem(View paramView, int paramInt, Object paramObject)
  {
    ((ViewPager)paramView).removeView((View)this.pageViews.get(paramInt));
  }
  
  // Number of pages
  @Override
  public int getCount()
  {
    return this.pageViews.size();
  }
  
  // Adds the page view at the given position to the pager and returns it as the page key
  @Override
  public Object instantiateItem(View paramView, int paramInt)
  {
    ((ViewPager)paramView).addView((View)this.pageViews.get(paramInt), 0);
    // Returning the view itself is what lets isViewFromObject match pages by identity.
    return this.pageViews.get(paramInt);
  }
  
  // Whether the view is the one belonging to the given page key
  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == (View)paramObject;
  }
}
