/*
 * Supplies ViewPager pages, one ImageView per banner record, loading each image from a picture
 * path built from the record's IMGFILENAME. instantiateItem adds the new view to the pager and
 * returns it as the page key, isViewFromObject matches views to keys by identity, and destroyItem
 * removes that same view.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.sylador.creditcard.util.ImageUtil;

import java.util.List;
import java.util.Map;

public class BannerPagerAdapter extends PagerAdapter {
	private List<Map> pages;
	private Context context;
	
	public BannerPagerAdapter(Context context,List<Map> pages){
		this.pages=pages;
		this.context=context;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		ImageView imageView = new ImageView(context);
		// IMGFILENAME must be a non-null String, or the cast or the contains call below fails.
		String fileName=(String) pages.get(position).get("IMGFILENAME");
		// The file name gets the suffix "@2x.png". A name containing "H" is displayed at 320 by
		// 200, and any other name at 200 by 320.
		String url="http://cards.bank.example:8080/app/picture/diypic/"+fileName+"@2x.png";
		if(fileName.contains("H")){
        	ImageUtil.getBitmapUtils(context).display(imageView,url,320,200);
        }else{
        	ImageUtil.getBitmapUtils(context).display(imageView,url,200,320);
        }
		((ViewPager) container).addView(imageView);
		return imageView;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View)object);
	}

	@Override
	public int getCount() {
		return pages==null?0:pages.size();
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
