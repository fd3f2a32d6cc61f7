/*
 * Static helpers for screen metrics, logout and restart, spinner adapters, package and version
 * lookups, date and number masking, asset reading and copying, and calls into other installed
 * apps. Login and card data live in the "userInfo" SharedPreferences file, MQTT topic and client
 * id in "systemInfo", and QR code data in "QRCode". Each file is opened in private mode by its own
 * getter, and every setter and reader of that file goes through it. Setters write with commit, so
 * a value is on disk before the call returns.
 */
package com.sylador.creditcard.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.SimpleAdapter;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.LoadingActivity;
import com.sylador.creditcard.system.DebugFlags;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 应用程序相关帮助类
 */
public class AppUtils {
	/**
	 * 获取屏幕尺寸信息
	 * @param activity
	 * @return DisplayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		WindowManager windowManager = activity.getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/**
	 * 注销账户
	 * @param context
	 * @param bundle
	 * @return void
	 */
	public static void logoutAndRestart(Context context, Bundle bundle) {
		// The login flag is cleared before LoadingActivity starts, so anything reading isLoggedIn
		// from then on sees false; setLoggedIn also switches DebugFlags.enabled off.
		AppUtils.setLoggedIn(context, false);
		Intent loadingActivity = new Intent(context, LoadingActivity.class);
        loadingActivity.putExtra("data", bundle);
        // With CLEAR_TOP together with SINGLE_TOP, if LoadingActivity is already in the task,
        // every activity above it is finished and the existing instance receives this intent
        // instead of a new one being created.
        loadingActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loadingActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(loadingActivity);
	}
	
    public static void logout(Context context)
    {
    	logoutAndRestart(context,null);
    }
	
	/**
	 * 填充适配器
	 * @param context
	 * @param spinnerArray
	 * @return ArrayAdapter
	 */
	public static ArrayAdapter createSpinnerAdapter(Context context,
			String[] spinnerArray) {
		// The closed spinner uses the platform simple_spinner_item layout, while the opened list
		// uses the app's spinner_dropdown_menu_font layout.
		ArrayAdapter arrayAdapter = new ArrayAdapter(context,
				android.R.layout.simple_spinner_item, spinnerArray);
		arrayAdapter
				.setDropDownViewResource(R.layout.spinner_dropdown_menu_font);
		return arrayAdapter;
	}

	/**
	 * 填充适配器
	 * @param context
	 * @param list
	 * @return SimpleAdapter
	 */
	public static SimpleAdapter createSimpleAdapter(Context context,
			List<Map> list, String[] displayFields) {
		// The raw List cast only satisfies SimpleAdapter's generic parameter. With a single target
		// id, only displayFields[0] of each map is bound to text1.
		SimpleAdapter adapter = new SimpleAdapter(context, (List) list,android.R.layout.simple_spinner_item, displayFields,
                new int[]{android.R.id.text1});
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_menu_font);
		return adapter;
	}
	/**
	 * 获取版本号名称
	 * @param context
	 * @return String
	 */
	public static String getVersionName(Context context) {
		// getPackageInfo returns null when the lookup fails, and this dereference then throws
		// NullPointerException; getVersionCode shares this.
		return getPackageInfo(context).versionName;
	}
	
	public static PackageInfo getPackageInfo(Context context){
		 // Stays null when the package name is null or unknown to the package manager; the
		 // NameNotFoundException is only printed.
		 PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			if(context.getPackageName()!=null)
				pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}
	/**
	 * 获取版本号
	 * @param context
	 * @return int
	 */
	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	/**
	 * 格式化为yyyy-mm-dd
	 * @param text
	 * @return String
	 */
	public static String formatDateString(String text) {
		// Expects the first eight characters as yyyyMMdd, so "12345678" becomes "1234-56-78".
		// Characters past the eighth are dropped, and a non-empty string shorter than eight throws
		// StringIndexOutOfBoundsException.
		if (text == null || "".equals(text)) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append(text.subSequence(0,4)).append("-").append(	text.substring(4, 6))
				.append("-").append(text.substring(6, 8));
		return buffer.toString();
	}

	/**
	 * 得到今天的数据
	 * @param string
	 * @return String
	 */
	public static String getTodayDate(String string) {
		// Calendar months start at zero, hence the +1. No field is zero-padded, so with separator
		// "/" month 3, day 7 gives "<year>/3/7".
		Calendar calendar = Calendar.getInstance();
		return new StringBuilder()
				.append(calendar.get(Calendar.YEAR)).append(string)
				.append(calendar.get(Calendar.MONTH) + 1).append(string)
				.append(calendar.get(Calendar.DATE)).toString();
	}

	public static String emptyStringFor(String strtext, Context mContext) {
    	return "";
    }

	/**
	 * 取map中的值，取值失败或为空串时返回"N"
	 * @param map
	 * @param key
	 * @return String
	 */
	public static String getStringOrDefault(Map<String, String> map, String key) {
		// "N" is also kept when map.get throws, for example on a null map, because the empty catch
		// leaves value untouched. For example, {"k"=""} with key "k" returns "N", and {"k"="Y"}
		// returns "Y".
		String value = "N";
		try {
			value = map.get(key);
		} catch (Exception e) {
		}
		return (value == null || "".equals(value)) ? "N" : value;
	}

	/**
	 * 判断value非空且与original不同
	 * @param value
	 * @param original
	 * @return boolean
	 */
	public static boolean isDifferent(String value, String original) {
		// A null or empty value is never different. With original null, any non-empty value
		// counts: ("a", null) is true and ("a", "a") is false.
		return value != null && !"".equals(value) && !value.equals(original);
	}
	
	public static SharedPreferences getUserInfoPrefs(Context context) {
    	return context.getSharedPreferences("userInfo", 0);
    }
	
    /**
     * 获得用户登录名
     * @param context
     * @return String
     */
    public static String getUserId(Context context) {
        return getUserInfoPrefs(context).getString("ccuserid", "");
    }
    /**
     * 设置用户登录名
     * @param context
     * @return void
     */
    public static void setUserId(Context context, String ccuserid) {
        getUserInfoPrefs(context).edit().putString("ccuserid", ccuserid).commit();
    }
    
    /**
     * 判断用户是否登录
     * @param context
     * @return boolean
     */
    public static boolean isLoggedIn(Context context) {
        return getUserInfoPrefs(context).getBoolean("isLogin", false);
    }
    /**
     * 设置用户是被登录
     * @param context
     * @return void
     */
    public static void setLoggedIn(Context context, boolean isLogin) {
    	// The login state is mirrored into the static DebugFlags.enabled, so that shared flag
    	// changes on every login and logout.
    	DebugFlags.enabled = isLogin;
    	getUserInfoPrefs(context).edit().putBoolean("isLogin", isLogin).commit();
    }
    
    public static void setPromptUpdate (Context context, Boolean ispromptUpdate){
    	// putBoolean unboxes the Boolean, so passing null throws NullPointerException.
    	getUserInfoPrefs(context).edit().putBoolean("ispromptUpdate", ispromptUpdate).commit();
    }
    
    /**
     * 设置用户客户号
     * @param context
     * @return void
     */
    public static void setCustomerNbr(Context context, String customerNbr) {
        getUserInfoPrefs(context).edit().putString("customerNbr", customerNbr).commit();
    }
    
    /**
     * 设置用户卡号
     * @param context
     * @return void
     */
    public static void setCardNumber(Context context, String cardNum) {
        getUserInfoPrefs(context).edit().putString("cardNum", cardNum).commit();
    }
    
    public static String maskIdNumber(String idNo) {
		// 身份证中间隐藏四位数
    	if (idNo != null && !"".equals(idNo)){
    		// Keeps indexes 0-2, replaces 3-6 with four asterisks and keeps index 7 onward, so
    		// "ABCDEFGHIJ" becomes "ABC****HIJ". With fewer than seven characters substring
    		// throws, the empty catch swallows it, and the input is returned as given.
    		try {
    			idNo = idNo.substring(0, 3) + "****"
        				+ idNo.substring(7, idNo.length());
			} catch (Exception e) {
			}
        	
    	}else{
    		idNo = "";
    	}
		return idNo;
	}
    
	public static String maskCardNumber(String accNo) {
		String mask = "";
		// Null gives "". Input longer than 16 first loses its first three characters; then the
		// first six and last four are kept around six asterisks. Example: "1234567890123456789"
		// becomes "4567890123456789", masked as "456789******6789", and "1234567890123456" gives
		// "123456******3456".
		if (accNo == null) {
			mask = "";
		} else if (accNo.length() > 16) {
			accNo = accNo.substring(3, accNo.length());
			mask = accNo.substring(0, 6) + "******"
					+ accNo.substring(accNo.length() - 4, accNo.length());
		} else {
			mask = accNo.substring(0, 6) + "******"
					+ accNo.substring(accNo.length() - 4, accNo.length());
		}
		return mask;
	}
	
    /**
     * 得到卡号
     * 
     * @param context
     * @return String 卡号
     */
    public static String getCardNumber(Context context){
		return getUserInfoPrefs(context).getString("cardNum", "");
	}
    
    /**
	 * 判断SD卡是否存在
	 *
	 * @return boolean
	 */
	public static boolean isExternalStorageMounted(){
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}	
	}
	
	/**
	 * This and the two adapter builders below differ only in the map value type. All use
	 * spinner_layout for the closed view and bind just displayFields[0] to text1.
	 */
	public static SimpleAdapter createIntMapAdapter(Context context,
			List<Map<String, Integer>> mapList, String[] displayFields) {
		SimpleAdapter adapter = new SimpleAdapter(context, mapList,
				R.layout.spinner_layout, displayFields,
				new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_menu_font);
		return adapter;
	}
	
	public static SimpleAdapter createStringMapAdapter(Context context,
			List<Map<String, String>> mapList, String[] displayFields) {
		SimpleAdapter adapter = new SimpleAdapter(context, mapList,
				R.layout.spinner_layout, displayFields,
				new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_menu_font);
		return adapter;
	}
	
	public static SimpleAdapter createRawMapAdapter(Context context,
			List<Map> mapList, String[] displayFields) {
		SimpleAdapter adapter = new SimpleAdapter(context, (List) mapList,
				R.layout.spinner_layout, displayFields,
				new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_menu_font);
		return adapter;
	}
	
	/**
	 * 读asset目录下的文件
	 * 
	 * @param name文件名字
	 *            ，包括后缀名
	 * @return
	 */
	public static String readAssetText(String name,Context context) {
		// Lines are joined with no separator because readLine strips line endings, so "a\nb"
		// yields "ab". Bytes are decoded with the platform default charset. A failure is printed,
		// and whatever was read so far is returned, or "" if the asset could not be opened.
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;
		String line = "";
		String result = "";
		try {
			inputReader = new InputStreamReader(context
					.getResources().getAssets().open(name));
			bufReader = new BufferedReader(inputReader);
			while ((line = bufReader.readLine()) != null)
				result += line;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// The buffered reader closes its wrapped reader, so the second close below has no
				// further effect.
				if (null != bufReader) {
					bufReader.close();
					bufReader = null;
				}
				if (null != inputReader) {
					inputReader.close();
					inputReader = null;
				}
				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * 获取系统信息
	 * @param context
	 * @return SharedPreferences
	 */
	
	public static SharedPreferences getSystemInfoPrefs(Context context) {
    	return context.getSharedPreferences("systemInfo", 0);
    }
	
	public static void setMqttTopic(Context context,String topic){
		// A null or empty topic is ignored and any stored topic stays; other topics are saved with
		// a fixed prefix.
		if (topic != null && !"".equals(topic)) {
			getSystemInfoPrefs(context).edit()
					.putString("MQTTTopic", "CEB/"+topic)
					.commit();
		}	
	}
	
	public static void setMqttClientId(Context context,String customerNbr){
		if (customerNbr != null && !"".equals(customerNbr)) {
			String qstClientId = "CEB/" + customerNbr+AppUtils
				.getDeviceId2(context);
			getSystemInfoPrefs(context).edit()
					.putString("MQTTClientID", qstClientId).commit();
		}
		
	}
	
	public static void clearMqttInfo(Context context){
		getSystemInfoPrefs(context).edit().remove("MQTTTopic").
				remove("MQTTClientID").commit();
	}
	
	public static String getMqttClientId(Context context){
		return getSystemInfoPrefs(context).getString("MQTTClientID", "");
	}
	
	public static String getMqttTopic(Context context){
		return getSystemInfoPrefs(context).getString("MQTTTopic", "");
	}
	
	
	  /**
     * 获取设备ID号
     * @param context
     * @return String
     */
    public static String getDeviceId2(Context context){
		// getDeviceId needs the READ_PHONE_STATE permission and throws SecurityException without
		// it.
		TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
    }
    
	public static SharedPreferences getQRCodePrefs(Context context){
		return context.getSharedPreferences("QRCode", 0);
	}
    
	public static void setQRCodeUserInfo(Context context,String userInfo){
		getQRCodePrefs(context).edit().putString("QRCodeUserInfo", userInfo).commit();
	}
	
	
	public static String getQRCodeUserInfo(Context context){
		return getQRCodePrefs(context).getString("QRCodeUserInfo", "");
	}
	
	public static boolean clearQRCodeInfo(Context context){
		// Clears every key in the "QRCode" file, not only QRCodeUserInfo, and returns commit's
		// success flag.
		return getQRCodePrefs(context).edit().clear().commit();
	}
	
	//得到币种名称
	public static String getCurrencyName(String carrier){
		// Null gives "", while codes other than "A", "B" and "C" give null, so callers get two
		// different empty results.
		if (carrier == null)
			return "";
		if ("A".equals(carrier)) {
			return "人民币";
		} else if ("B".equals(carrier))
			return "美元";
		else if ("C".equals(carrier))
			return "欧元";

		return null;
	}

	
	/**
	 * 获取指定包名应用的签名，未找到时返回空字符串
	 */
	public static String getPackageSignature(Context context, String packageName) {
		// Scans every installed package and returns the first signature of the exact name match,
		// encoded by toCharsString as hex characters; returns "" when no package matches.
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
		// The asset is opened first, so a missing asset returns false before any target file is
		// created.
		try {
			in = context.getAssets().open(fileName);
			File targetFile = new File(targetDirectory + File.separator + fileName);
			if(!targetFile.exists()) {
				// partialFile is set only for a file this call creates, so the catch never deletes
				// a file that existed before; an existing target is left as is and true is still
				// returned.
				partialFile = targetFile;
				targetFile.createNewFile();
				fos = new FileOutputStream(targetFile);
				byte[] buffer = new byte[1024];
				int count = 0;
				while ((count = in.read(buffer)) != -1) {              
					fos.write(buffer, 0, count);
				}
				// readable, not writable, by other apps, so the package installer can open it
				targetFile.setReadable(true, false);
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
		// ACTION_DELETE with a "package:" URI opens the system uninstall screen, where the user
		// must confirm.
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent toUnInstall = new Intent(Intent.ACTION_DELETE, packageURI);
		context.startActivity(toUnInstall);
	}
}
