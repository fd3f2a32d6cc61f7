package com.sylador.creditcard.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

/**
 * 应用程序相关帮助类
 */
public class AppUtils2 {
	
	/**
	 * 获取指定包名应用的签名，未找到时返回空字符串
	 */
	public static String getPackageSignature(Context context, String packageName) {
		List<PackageInfo> pInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
		Iterator<PackageInfo> pInfosIterator = pInfos.iterator();
        while (pInfosIterator.hasNext()) {
        	PackageInfo pInfo = pInfosIterator.next();
            if (pInfo.packageName.equals(packageName)) {
                return pInfo.signatures[0].toCharsString();
            }
        }
        return "";
	}
	
	/**
	 * 根据包名和组件名调用指定应用程序的组件
	 */
	public static void startComponentForResult(Activity activity, String packageName, String componentName, Intent intent, int requestCode) {
		ComponentName component = new ComponentName(packageName, componentName);
		intent.setComponent(component);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 将assets目录下指定的文件拷贝到指定的目录，目标文件已存在时不拷贝
	 * @param context
	 * @param fileName 源文件名
	 */
	public static boolean copyAssetToFile(Context context, String fileName, String targetDirectory) {
		InputStream in = null;
		FileOutputStream fos = null;
		File partialFile = null;
		try {
			in = context.getAssets().open(fileName);
			File targetFile = new File(targetDirectory + File.separator + fileName);
			if(!targetFile.exists()) {
				partialFile = targetFile;
				targetFile.createNewFile();
				fos = new FileOutputStream(targetFile);
				byte[] buffer = new byte[1024];
				int count = 0;
				while ((count = in.read(buffer)) != -1) {              
					fos.write(buffer, 0, count);
				}
			}
			return true;
		} catch (Exception e) {
			if(partialFile != null) {
				partialFile.delete();
			}
			return false;
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}  
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 卸载指定包名的应用程序
	 * @param context
	 * @param packageName
	 */
	public static void uninstallPackage(Context context, String packageName) {
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent toUnInstall = new Intent(Intent.ACTION_DELETE, packageURI);
		context.startActivity(toUnInstall);
	}
	
}
