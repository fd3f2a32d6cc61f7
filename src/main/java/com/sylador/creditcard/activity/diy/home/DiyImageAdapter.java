/*
 * Adapter for the waterfall list that wraps a list of maps shared with the owning fragment and
 * builds one image cell per map. Each cell is half the screen wide, and its height follows the
 * map's image file name. The adapter shows a placeholder drawable first, then hands the built
 * image URL to the shared bitmap utility.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.ImageUtil;

import java.util.List;
import java.util.Map;

/**
 * 瀑布流图片Adapter
 * 
 * 
 */
public class DiyImageAdapter extends BaseAdapter {
	
	/**
	 * Changed in place by setItems and appendItems, so callers must call notifyDataSetChanged
	 * afterwards.
	 */
	private List<Map> images;
	private Context context;

	/**
	 * 初始化图片Adapter
	 * @param context
	 * @param images
	 */
	public DiyImageAdapter(Context context, List<Map> images) {
		super();
		this.context = context;
		this.images = images;
	}
	
	/**
	 * 设置新的items
	 * @param items
	 */
	public void setItems(List<Map> items) {
		// If either list is null, the data stays unchanged.
		if (images != null && items != null) {
			images.clear();
			images.addAll(items);
		}
	}
	
	public void appendItems(List<Map> items) {
		if (images != null && items != null) {
			images.addAll(items);
		}
	}

	@Override
	public int getCount() {
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		if (convertView == null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_image_item, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		
		ViewGroup.LayoutParams lt = holder.imageView.getLayoutParams();
		
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		int screenHeight = wm.getDefaultDisplay().getHeight();
		
		String imageName = "";
		try {
			// A missing key, a non-string value or a bad position leaves the name empty, which
			// falls to the portrait branch.
			imageName = (String) images.get(position).get("IMGFILENAME");
			if (imageName == null) {
				imageName = "";
			}
		} catch (Exception e) {
		}
		// Names containing "H" get a 320:200 landscape cell and all others a 200:320 portrait
		// cell. On a 720 px wide screen that is 360 x 225 or 360 x 576.
		if (imageName.contains("H")) {
			lt.width = screenWidth / 2;
			lt.height = lt.width * 200 / 320;
		} else {
			lt.width = screenWidth / 2;
			lt.height = lt.width * 320 / 200;
		}
		holder.imageView.setLayoutParams(lt);
		
		String url = "http://images.example:8080/bank/picture/diypic/"
				+ imageName + "@2x.png";
		if (holder.imageView != null) {
				// The placeholder is set before each load, so a recycled cell does not keep
				// showing the previous row's image.
				holder.imageView.setImageResource(R.drawable.loading_gallery);
				ImageUtil.getBitmapUtils(context).display(holder.imageView, url);
	    }
		
		return convertView;
	}

}
