/*
 * Gives activities a common screen frame. onCreate sets a shared base layout, looks up its
 * title-bar and status views, and attaches one listener that calls the overridable onLeftIconClick
 * and onActionClick. Subclasses add their screen through inflateContent and adjust the bar with
 * the show and hide methods. Most of those methods first make the top layout visible through
 * showProgress. All of them rely on initViews having run in onCreate.
 */
package com.sylador.creditcard.system;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;

public class BaseActivity extends FragmentActivity{
	private FrameLayout contentContainer;
	private View progressView;
	private ImageView leftIcon;
	private Button actionButton;
	
	private ImageView actionIcon;
	
	private ImageView statusIcon;
	
	private TextView statusText;
	
	/**
	 * This is static and shared by all screens, and RequestExecutor clears it to empty after a
	 * normally decoded reply.
	 */
	public static String lastError = "";
	
	private void initViews(){
		this.contentContainer = (FrameLayout) this.findViewById(R.id.mainLayout);
		
		this.progressView = findViewById(R.id.layout_top);
		
		leftIcon = (ImageView) findViewById(R.id.leftButton);
		actionButton = (Button) findViewById(R.id.rightButton);
		
		actionIcon = (ImageView) findViewById(R.id.rightIcon);
		
		actionIcon.setOnClickListener(clickListener);
		leftIcon.setOnClickListener(clickListener);
		actionButton.setOnClickListener(clickListener);
		statusIcon = (ImageView) findViewById(R.id.statusIcon);
		statusText = (TextView) findViewById(R.id.statusText);
	}
	
	/**
	 * Code 31 shows the given text and hides the icon. Code 32 shows the icon, hides the text and
	 * ignores the string. Any other code only makes the top layout visible.
	 */
	public void showStatusMessage(int i, String string){
		showProgress();
		switch (i) {
			case 31:
				statusIcon.setVisibility(View.GONE);
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(string);
				break;
			case 32:
				statusIcon.setVisibility(View.VISIBLE);
				statusText.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
	
	/**
	 * This acts like code 31 of showStatusMessage but also sets the text size. The first argument
	 * is not read.
	 */
	public void showStatusMessageSized(int i,String string,float j){
		showProgress();
		statusIcon.setVisibility(View.GONE);
		statusText.setVisibility(View.VISIBLE);
		statusText.setTextSize(j);
		statusText.setText(string);
	}
	
	public void showLeftIcon(int i){
		showProgress();
		leftIcon.setVisibility(View.VISIBLE);
		switch (i) {
			case 11:
				leftIcon.setImageResource(R.drawable.icon_gou);
				break;
			case 12:
				leftIcon.setImageResource(R.drawable.icon_quit);
				break;
			default:
				break;
		}
	}
	
	public void hideActionButtons(){
		actionButton.setVisibility(View.INVISIBLE);
		actionIcon.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Code 21 hides the text button and shows the icon in its place, while code 22 shows the
	 * labelled button and hides the icon.
	 */
	public void showActionButton(int i){
		showProgress();
		actionButton.setVisibility(View.VISIBLE);
		switch (i) {
			case 21:
				actionButton.setText("首页");
				actionButton.setVisibility(View.GONE);
				actionIcon.setVisibility(View.VISIBLE);
				break;
			case 22:
				actionButton.setText("登录");
				actionButton.setVisibility(View.VISIBLE);
				actionIcon.setVisibility(View.GONE);
			default:
				break;
		}
	}
	
	/**
	 * The first argument is not read, and img is a drawable resource id shown in place of the text
	 * button.
	 */
	public void showActionIcon(int j,int img){
		showProgress();
		actionButton.setVisibility(View.GONE);
		actionIcon.setImageResource(img);
		actionIcon.setVisibility(View.VISIBLE);
	}
	
	public void inflateContent(int layoutID){
		// The view is inflated without a parent, so fill-parent params are set before adding it.
		// Each call adds another view to the container.
		View view = getLayoutInflater().inflate(layoutID, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		this.contentContainer.addView(view);
	}
	
	/**
	 * This field initializer runs before onCreate, so the listener already exists when initViews
	 * attaches it.
	 */
	private View.OnClickListener clickListener = new ActivityClickListener(this);
	
	public void onLeftIconClick() {
	}

	public void onActionClick() {

	}
	
	@Override
	protected void  onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.base_layout);
		initViews();
	}
	
	public void showProgress(){
		this.progressView.setVisibility(View.VISIBLE);
	}

	public void hideLeftIcon() {
		leftIcon.setVisibility(View.INVISIBLE);
	}
	
}
