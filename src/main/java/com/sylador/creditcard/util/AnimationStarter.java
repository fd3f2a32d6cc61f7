/*
 * Runnable that starts the frame animation of the LoadingDialog it holds.
 */
package com.sylador.creditcard.util;

/**
 * 启动帧动画的类
 */
class AnimationStarter implements Runnable{

	
	final LoadingDialog dialog;
	
	AnimationStarter(LoadingDialog dialog) {
		this.dialog = dialog;
	}
	

	@Override
	public void run() {
		this.dialog.animation.start();
	}
	
}
