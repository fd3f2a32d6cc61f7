/*
 * Checks for, downloads and installs an app update. checkVersion decides from the strategy whether
 * the update is forced, and shows an update dialog when a download URL is given. startUpdate then
 * checks external storage and runs DownAppTask, which shows a progress dialog, streams the file to
 * installDir/apkName on external storage and reports percent progress. On success installApk opens
 * the system installer; on failure the progress dialog closes and a toast or message dialog
 * reports it.
 */
package com.sylador.creditcard.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateUtil {
	
	Context context;
	String downloadUrl;
	UpdateCallback callback;
	/**
	 * These are the defaults for the folder under external storage and for the saved file name;
	 * checkVersion and the second constructor replace apkName.
	 */
	String installDir="ebank";
	String apkName="ebank.apk";
	boolean forceUpdate;
	
	private DialogFactory dialogFactory;
	ProgressDialog progressDialog;
	private Dialog updateDialog;
	Dialog messageDialog;
	
	Dialog sdCardDialog;
	CheckBox checkBox;
	/**
	 * This constructor sets the callback that checkVersion and onUpdateDismissed report to. The
	 * other constructor leaves the callback null and instead sets the URL and file name directly.
	 */
	public UpdateUtil(Context context,UpdateCallback callback){
		this.context=context;
		this.callback=callback;
		dialogFactory=new DialogFactory(context);
	}
	
	public UpdateUtil(Context context,String downloadUrl,String apkName){
		this.context=context;
		dialogFactory=new DialogFactory(context);
		this.downloadUrl=downloadUrl;
		this.apkName=apkName;
	}
	
	private void showMessageDialog(String title,String message){
	    messageDialog=dialogFactory.createConfirmDialog(2, true,
	    		title, message, messageClickListener);
		messageDialog.show();
	}
	
	private void showUpdateDialog(boolean forceUpdate,String message){
		updateDialog=dialogFactory.createDialogWithButtons(1, forceUpdate, "软件更新",
				message, forceUpdate?"关闭":"取消", "更新", updateListener,null);
		updateDialog.show();
		updateDialog.setOnCancelListener(cancelListener);
		
	}
	
	private SingleClickListener updateListener = new UpdateClickListener(this) ;
	
	private View.OnClickListener messageClickListener = new DismissClickListener(this); 
	private DialogInterface.OnCancelListener cancelListener = new ExitOnCancelListener(this);
	
	private DialogInterface.OnDismissListener progressDismissListener = new UpdateDismissListener(this);
	
	/**
	 * Closes the update dialog, then ends the whole process for a forced update, or otherwise
	 * reports to the callback with an empty message.
	 */
	final void onUpdateDismissed(){
		updateDialog.dismiss();
		if(forceUpdate){
			android.os.Process.killProcess(android.os.Process.myPid());
		}else{
			callback.onResult(forceUpdate, "");
		}
		
	}
	
	
	 final void showProgressDialog() {
		 progressDialog = new ProgressDialog(context);
		 progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		 progressDialog.setMessage("正在下载更新....");
		 progressDialog.setCancelable(true);
		 progressDialog.setCanceledOnTouchOutside(false);
		 progressDialog.setOnDismissListener(progressDismissListener);
	     progressDialog.show();
	}
	 
	private DialogInterface.OnDismissListener sdCardDismissListener=new ExitOnDismissListener(this);
	
	private SingleClickListener sdCardListener = new UpdateButtonListener(this);
	private void startDownload(){
		String sdStatus = Environment.getExternalStorageState();
		// Downloading writes to external storage, so an unmounted card shows the error dialog and
		// starts no task.
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) 
		{
			showSdCardError();
		}
		else
		{
			new DownAppTask(this).execute();
		}
	}
	
	private void showSdCardError(){
		sdCardDialog=dialogFactory.createConfirmDialogWithDismiss(2, true,
				"提示", "版本更新失败，请检查SD卡", sdCardListener, sdCardDismissListener);
		sdCardDialog.show();
	}
	
	/**
	 * The download loop checks this after each chunk and then stops and reports failure;
	 * onDownloadResult clears it for the next download.
	 */
	public boolean cancelDownload=false;


	public void startUpdate(){
		// Closes the prompt before the download starts, so only the progress dialog stays on
		// screen.
		if(updateDialog!=null && updateDialog.isShowing()){
			updateDialog.dismiss();
		}
		startDownload();
	}
	
	public void checkVersion(String url,String updateStrategy,String message,String apkName){
		this.apkName=apkName;
	    
		forceUpdate=true;
		// Only the exact string "0" makes the update optional; null or any other value forces it.
		if("0".equals(updateStrategy)){
			forceUpdate=false;
		}else{
			forceUpdate=true;
		}

		// A null or empty URL means no update is available, and the callback gets the up-to-date
		// message without any dialog.
		if(url!=null && !"".equals(url)){
			this.downloadUrl=url;
			showUpdateDialog(forceUpdate,message);
			
		}else{
			callback.onResult(forceUpdate,"已经是最新版本");
		}
	}
	
	public static class DownAppTask extends AsyncTask<String, Integer, Boolean>
	{
		/**
		 * The content length reported by the server, used as the denominator for progress.
		 */
		int totalLength;
		InputStream input;
		final UpdateUtil owner;
		public DownAppTask(UpdateUtil owner){
			this.owner=owner;
		}
		@Override
		protected void onPreExecute() {
		    // Runs on the main thread before doInBackground, so progressDialog exists before the
		    // first progress update arrives.
		    owner.showProgressDialog();
		}
		
		@Override
		protected Boolean doInBackground(String... params) {
			return downloadApk(params);
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
		    owner.progressDialog.setProgress(values[0]);
		}
		
		protected Boolean downloadApk(String... params){
			HttpURLConnection conn=null;
			FileOutputStream output=null;
			try{
				MessageUtil.logTagged("ff", ".............1");
				URL url=new URL(owner.downloadUrl);
				MessageUtil.logTagged("ff", ".............2");
				conn=(HttpURLConnection)url.openConnection();
				conn.connect();
				totalLength=conn.getContentLength();
				input=conn.getInputStream();
				// mkdir creates only this last folder, inside the external storage root.
				File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+owner.installDir+"/");
				if(!file.exists()){
					file.mkdir();
				}
				
				String path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+owner.installDir+"/"+owner.apkName;
				File downFile=new File(path);
				output=new FileOutputStream(downFile);
				int alreadyReadLength=0;
				byte[] date=new byte[1024];
				// 读到末尾返回成功，取消下载时返回失败
				do{
					// read returns the number of bytes read this time, or -1 at the end of the
					// stream.
					int remainingLength=input.read(date);
					alreadyReadLength+=remainingLength;
					// Example: with 2048 total bytes, after the first 1024-byte read progress is
					// 0.5, and 50 is published.
					float progress=(float)alreadyReadLength/totalLength;
					
					this.publishProgress((int) (progress * 100));
					MessageUtil.logTagged("json", "NUMREAD:"+remainingLength);
					// The end of the stream returns true before writing, so the -1 is never passed
					// to write.
					if(remainingLength<=0)
					   return true;
					output.write(date,0,remainingLength);
				}while(!owner.cancelDownload);
				// Reached only when cancelDownload was set; any exception, including a failed
				// connection, also returns false.
				return false;
			}catch(Exception e){
				return false;
			}finally{
				// The streams and the connection are released on every exit path, including the
				// early return.
				closeQuietly(output);
				closeQuietly(input);
				if(conn!=null){
					conn.disconnect();
				}
			}
			
		}
		
		private static void closeQuietly(Closeable c){
			if(c==null){
				return;
			}
			try{
				c.close();
			}catch(IOException e){
				// ignore
			}
		}
		
		protected void onDownloadResult(Boolean result){
			owner.cancelDownload=false;
			if(result){
				owner.installApk();
			}else{
			   // On failure, callers that supplied a callback get a short toast and the others get
			   // a message dialog.
			   owner.progressDialog.dismiss();
			   if(owner.callback!=null){
			      MessageUtil.showToast(owner.context, "更新失败！");
			   }else{
			      owner.showMessageDialog("提示", "版本更新失败，请稍后重试");
			   }
			   
			}
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
		    onDownloadResult(result);
		}
	}
	
	public void installApk(){
		File file=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+installDir+"/"+apkName);
		// If the file is missing, no installer is started.
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is needed when the context is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(new File(file.getAbsolutePath())),"application/vnd.android.package-archive");
			context.startActivity(intent);
			// The progress dialog is dismissed only while the activity is not finishing.
			if(!((Activity)context).isFinishing()){
			   progressDialog.dismiss();
			}
		
		}
	
	}

}
