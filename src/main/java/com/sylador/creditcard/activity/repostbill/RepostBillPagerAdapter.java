package com.sylador.creditcard.activity.repostbill;

import android.support.v4.view.ViewPager;
import android.support.v4.view.x;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Serves the prebuilt page views without recreating them; each view is its own page key.
 */
class RepostBillPagerAdapter extends x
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
  public void a(View paramView, int paramInt, Object paramObject)
  {
    ((ViewPager)paramView).removeView((View)this.pageViews.get(paramInt));
  }
  
  // Number of pages
  @Override
  public int b()
  {
    return this.pageViews.size();
  }
  
  // Adds the page view at the given position to the pager and returns it as the page key
  @Override
  public Object a(View paramView, int paramInt)
  {
    ((ViewPager)paramView).addView((View)this.pageViews.get(paramInt), 0);
    // Returning the view itself is what lets a(View, Object) match pages by identity.
    return this.pageViews.get(paramInt);
  }
  
  // Whether the view is the one belonging to the given page key
  @Override
  public boolean a(View paramView, Object paramObject)
  {
    return paramView == (View)paramObject;
  }
}
