/*
 * Static Android helpers that the Lua game layer calls: vibration, screen brightness settings,
 * device and SIM info, storage paths, clipboard, URL opening, network state, photo cropping, and
 * COS upload, download, delete and directory creation. init stores the activity and registers a
 * connectivity-change receiver; fini undoes this. Most helpers return early or fall back to a
 * default while that activity is null, so init must run first. Results that Lua waits for are
 * delivered by posting a Runnable to the GL thread and calling a stored Lua function id, where 0
 * or less means no listener. All COS operations share one function id and one result string.
 */
package org.cocos2dx.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.CreateDirRequest;
import com.tencent.cos.model.CreateDirResult;
import com.tencent.cos.model.DeleteObjectRequest;
import com.tencent.cos.model.GetObjectRequest;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.ICmdTaskListener;
import com.tencent.cos.task.listener.IDownloadTaskListener;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SystemUtils {
	// -----------------------------------------------------
	private static Cocos2dxActivity mActivity = null;
	/**
	 * The receiver instance is kept so that fini can unregister exactly the one that init
	 * registered.
	 */
	private static NetReceiver mNetReceiver = null;
	
    /**
     * Lua function id for network changes; the default 0 means none, because netCallback requires
     * a value greater than 0.
     */
    private static int mNetFunction = 0;
	private static String mNetState = "unknown";
	
	/**
	 * Text handed from copyToClipboard to its UI-thread runnable.
	 */
	private static String _cacheStr = "";
	// -----------------------------------------------------
	
	public static void init(Cocos2dxActivity activity){
		mActivity = activity;
		
		mNetReceiver = new NetReceiver();
		// Listens for the connectivity-change broadcast; the receiver stays registered until fini.
		mActivity.registerReceiver(mNetReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
	}
	
	public static void fini(){
		if(mActivity != null) {
			// Unregistering comes before the fields are cleared, because it needs both the
			// activity and the same receiver instance. A second fini does nothing because
			// mActivity is then null.
			mActivity.unregisterReceiver(mNetReceiver);
			
			mNetReceiver = null;
			mActivity = null;
		}
	}
	
	//---------分割------------------------------------------
	/*震  动  设  置
	 * [参数]时间 可以是结束状态
	 * 需要xml此权限
	 * <uses-permission android:name="android.permission.VIBRATE" />
	 * */
	public static void vibrateOnTime(int time){
		if(mActivity == null){
			Log.v("SystemUtils", "mActivity is null, please init it.");
			return ;
		}
		
		Vibrator vb = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
		// time is in seconds and Vibrator.vibrate takes milliseconds, so a time of 2 gives 2000
		// ms.
		vb.vibrate(time * 1000);
	}
	
	/*模式震动
	 * [参数]震动时间数组
	 * [参数]是否重复震动
	 * <uses-permission android:name="android.permission.VIBRATE" />
	 */
	public static void vibrateOnPattern(long[] pattern, boolean isReapeat){
		if(mActivity == null){
			Log.v("SystemUtils", "mActivity is null, please init it.");
			return ;
		}
		
		Vibrator vb = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
		// The second argument is the repeat index into pattern: 1 loops from the second entry
		// onward, and -1 plays the pattern once.
		vb.vibrate(pattern, isReapeat ? 1 : -1);
	}
	//---------分割------------------------------------------
	
	public static int getScreenBrightnessMode(){
		// Manual mode is returned when there is no activity or the setting cannot be read.
		int screenMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
		if(mActivity == null){
			Log.v("SystemUtils", "mActivity is null, please init it.");
		} else {
			try {
				screenMode = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return screenMode;
	}
	
	public static void setScreenBrightnessMode(int mode){
		if(mActivity == null) {
			Log.v("SystemUtils", "mActivity is null, please init it.");
		} else {
			try {
				// Writing system settings can throw, for example without the settings permission;
				// the exception is printed and the value stays unchanged.
				Settings.System.putInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static int getScreenBrightness(){
		// 255 is returned when there is no activity or the read fails.
		int brightness = 255;
		if(mActivity == null) {
			Log.v("SystemUtils", "mActivity is null, please init it.");
		} else {
			try {
				brightness = Settings.System.getInt(mActivity.getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return brightness;
	}
	
	public static void setScreenBrightness(int brightness){
		if(mActivity == null){
			Log.v("SystemUtils", "mActivity is null, please init it.");
		} else {
			try {
				Settings.System.putInt(mActivity.getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS, brightness);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	//---------分割------------------------------------------
	//   Photo 
	public static String getSDCardPath(){
		Boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		String sdCardDir = "";
		// Returns an empty string when external storage is not mounted, so callers must check for
		// "" before building paths.
		if(true == isSDCardExist){
			sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return sdCardDir;
	}
	
	/*
	 * openPhoto 打开相册
	 * func： 调用lua层回调函数
	 * directory: 存储截取文件夹
	 * roleHeadId 玩家头像id
	 */
	public static void openPhoto(int func, String  directory, String roleHeadId,int compressQuality){
		Log.v("coco2dx", "the output ur100:" + func);
		Log.v("coco2dx", "the output ur100directory:" + directory);
		Log.v("coco2dx", "the output ur100roleHeadId:" + roleHeadId);
		
		// The Lua callback id and compression quality are stored on ImageCrop's static fields
		// before ImageCrop.openPhoto is called.
		ImageCrop.onImageSaved = func;
		ImageCrop.compressQuality = compressQuality;
		ImageCrop.openPhoto(directory, roleHeadId);
	}
	
	public static boolean createDirectory(String path)
	{
        File f = new File(path);
        // The check short-circuits, so mkdirs runs only when the path is not already a directory.
        // The result is false if the path exists as a regular file or creation fails.
        return (true == f.isDirectory() || true == f.mkdirs());
	}
	
	
	//---------分割------------------------------------------
	/*运营商
	 * [返回值]：中国移动...
	 * 权限：<uses-permission android:name="android.permission.READ_PHONE_STATE" />
	 */
	public static String getSimOperatorName(){
		// Uses the static Cocos2dxActivity context rather than mActivity, so it does not depend on
		// init.
		final TelephonyManager telMngr = (TelephonyManager) Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return telMngr.getSimOperatorName();
	}
	
	public static String getDeviceId(){
		final TelephonyManager telMngr = (TelephonyManager) Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telMngr.getDeviceId();
		
		// TelephonyManager can return null, for example on devices without telephony, and the
		// secure ANDROID_ID setting is used instead.
		if(deviceId == null){
			deviceId = Settings.Secure.getString(Cocos2dxActivity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		
		return deviceId;
	}
	
	public static String getDeviceModel(){
		return android.os.Build.MODEL;
	}
	
	public static String getOSVersion(){
		return Build.VERSION.RELEASE;
	}
	//---------分割------------------------------------------
	
	/*
	 * 测试网络连接状态
	 * [权限] android.permission.ACCESS_NETWORK_STATE
	 **/
	public static String getNetState() {
		// Returns the last state stored by setNetState or netCallback, not a live query; the value
		// is "unknown" until one of them runs.
		return mNetState;
	}

	public static boolean isNetConnected()
	{
		final ConnectivityManager cm 
		= (ConnectivityManager) Cocos2dxActivity.getContext().getSystemService(
            Context.CONNECTIVITY_SERVICE);
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	
	    // A null active network means no connection; a network that is still connecting counts as
	    // connected.
	    return ((null != ni) && ni.isConnectedOrConnecting());
	}
	
	public static void setNetState(String state){
		mNetState = state;
	}
	
	public static void netCallback(String state){
		// The state is stored first so that the posted runnable, which calls getNetState on the GL
		// thread, sends the newest value.
		mNetState = state;
		
		// Nothing is posted when no Lua function is registered or there is no activity.
		if (mNetFunction > 0 && mActivity != null){
			mActivity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mNetFunction, getNetState());
				}
			});
		}
	}

	public static void addNetFunction(int func){
		mNetFunction = func;
	}
	
	/*
	 * 打开一个URL
	 */
	
	public static void openUrl(String url){
		// Does nothing before init or after fini.
		if(mActivity != null){
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			mActivity.startActivity(intent);
		}
	}
	
	//---------分割------------------------------------------
	public static String getMetaValue(android.content.Context context, String metaKey)
	{
	    Bundle metaData = null;
	    String apiKey = null;
	    // Returns null for null inputs, an unknown package, an app without meta-data, or a missing
	    // key.
	    if (context == null || metaKey == null)
	    {
	        return null;
	    }
	    
	    try
	    {
	        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);	       
	        
	        if (null != ai)
	        {
	            metaData = ai.metaData;
	        }
	        
	        if (null != metaData)
	        {	            
	        	// Bundle.getString also returns null when the value under the key is not a String.
	        	apiKey = metaData.getString(metaKey);
	        }
	    }
	    catch(PackageManager.NameNotFoundException e)
	    {	    	
	    }
	    return apiKey;
	}	
	//---------分割------------------------------------------
	//复制到剪切板

	public static void copyToClipboard(String text){
		if(mActivity != null){
			// Leading and trailing whitespace is removed before copying.
			final String trimmed = text.trim();
			Log.v("SystemUtils", "copyToClipboard copy string: " + trimmed);
				// The UI-thread runnable reads _cacheStr when it runs rather than capturing
				// trimmed, so it copies whatever text was cached last.
				_cacheStr = trimmed;
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ClipboardManager cmb = (ClipboardManager) mActivity
								.getSystemService(Context.CLIPBOARD_SERVICE);
						cmb.setText(_cacheStr);
					}
				});
		}
	}
	
	//---------分割------------------------------------------
	// 上传，下载，删除，创建目录功能
	private static int mTenXunYunFunction = 0;
	/**
	 * Result string sent to Lua: "SUCCESS" on success, otherwise the COS result message. Each
	 * listener writes it before calling tenXunYunCallBack.
	 */
	private static String mTenXunYunResultStr = "";
	/**
	 * The runnable reads mTenXunYunFunction and mTenXunYunResultStr when it runs on the GL thread,
	 * so Lua receives the newest values. Nothing is posted when the id is 0 or less, for instance
	 * after stopSomeCallBack, or when there is no activity.
	 */
	public static void tenXunYunCallBack(){
		if(mTenXunYunFunction > 0 && mActivity != null){
			mActivity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mTenXunYunFunction, mTenXunYunResultStr);
				}
			});
		}
	}

    /**
     * 上传文件
     * @param cosPath
     * @param localPath
     */
	public static void upload(final int tenXunYunFunction, final String cosPath, final String localPath, final String url) {
		Log.v("上传XIAO", "cosPath =" + cosPath);
		Log.v("上传XIAO", "localPath =" + localPath);
		Log.v("上传XIAO", "url =" + url);
		// upload, download and deleteFile store their function id; crateDir, which takes none,
		// reports through whatever id is stored when its listener fires.
		mTenXunYunFunction = tenXunYunFunction;
		BizService bizService = BizService.instance();
		PutObjectRequest putObjectRequest = new PutObjectRequest();
		putObjectRequest.setBucket(bizService.bucket);
		putObjectRequest.setCosPath(cosPath);
		putObjectRequest.setSrcPath(localPath);
		putObjectRequest.setInsertOnly("0");


		//上传签名
		String sign = bizService.getSign(url);
		putObjectRequest.setSign(sign);

		/** 上传结果回调 */
		putObjectRequest.setListener(new IUploadTaskListener() {


			@Override
			public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
				// The percentage comes from double division truncated to long: 512 of 2048 bytes
				// gives 25.
				long progress = (long) (100 * ((double) currentSize / totalSize));
				Log.v("上传XIAO", "progress =" + progress + "%");
			}

			@Override
			public void onCancel(COSRequest cosRequest, COSResult cosResult) {
				String result = "上传出错： ret =" + cosResult.code + "; msg =" + cosResult.msg;
				Log.v("上传XIAO", result);
				// Cancel and failure both pass the COS message to Lua, so Lua can detect success
				// only by comparing with "SUCCESS".
				mTenXunYunResultStr = cosResult.msg;
				tenXunYunCallBack();
			}

			@Override
			public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
				// The success result is cast to PutObjectResult to read access_url, resource_path
				// and url for the log; only "SUCCESS" goes to Lua.
				PutObjectResult putObjectResult = (PutObjectResult) cosResult;
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(" 上传结果： ret=" + putObjectResult.code +"; msg ="
						+ putObjectResult.msg + "\n");
				stringBuilder.append(" access_url= " + (putObjectResult.access_url == null ? "null"
						: putObjectResult.access_url +
                        "\n"));
				stringBuilder.append(" resource_path= " + (putObjectResult.resource_path == null ? "null"
						: putObjectResult.resource_path +
                        "\n"));
				stringBuilder.append(" url= " + (putObjectResult.url == null ? "null"
						: putObjectResult.url));
				String result = stringBuilder.toString();
				Log.v("上传XIAO", result);
				mTenXunYunResultStr = "SUCCESS";
				tenXunYunCallBack();
			}

			@Override
			public void onFailed(COSRequest cosRequest, COSResult cosResult) {
				String result = "上传出错2： ret =" + cosResult.code + "; msg =" + cosResult.msg;
				Log.v("上传XIAO", result);
				mTenXunYunResultStr = cosResult.msg;
				tenXunYunCallBack();
			}
		});

		// The outcome reaches Lua only through the listener set above.
		bizService.cosClient.putObject(putObjectRequest);
	}

    /**
     * 下载文件
     *
     * @param cosPath
     * @param savePath
     */
    public static void download(final int tenXunYunFunction, final String cosPath, final String savePath)
        {
        Log.w("XIAO", "cosPath:" + cosPath);
        Log.w("XIAO","savePath:"+savePath);
        mTenXunYunFunction = tenXunYunFunction;
        BizService bizService = BizService.instance();
        // GetObjectRequest takes the remote path and the local save path; no signature is set
        // here, unlike in the other operations.
        GetObjectRequest getObjectRequest = new GetObjectRequest(cosPath, savePath);
        getObjectRequest.setBucket(bizService.bucket);

        /** 下载结果回调 */
        getObjectRequest.setListener(new IDownloadTaskListener() {
            @Override
            public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
                // Same truncated percentage as for upload: 1 of 3 bytes gives 33.
                long progress = (long) (100 * ((double) currentSize / totalSize));
                Log.w("XIAO", "progress =" + progress + "%");
            }

            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                String result = "cancel =" + cosResult.msg;
                Log.w("XIAO", result);
                mTenXunYunResultStr = cosResult.msg;
                tenXunYunCallBack();
            }

            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                String result = "code =" + cosResult.code + "; msg =" + cosResult.msg;
                Log.w("XIAO", result);
                mTenXunYunResultStr = "SUCCESS";
                tenXunYunCallBack();
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                String result = "code =" + cosResult.code + "; msg =" + cosResult.msg;
                Log.w("XIAO", result);
                mTenXunYunResultStr = cosResult.msg;
                tenXunYunCallBack();
            }
        });
        // The outcome reaches Lua only through the listener set above.
        bizService.cosClient.getObject(getObjectRequest);
    }

    /**
     * 删除文件
     *
     * @param cosPath
     */
    public static void deleteFile(final int tenXunYunFunction, final String cosPath, String url) {
        Log.w("删除XIAO", "cosPath:" + cosPath);
        Log.w("删除XIAO", "url:" + url);
        mTenXunYunFunction = tenXunYunFunction;
        BizService bizService = BizService.instance();
        DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest();
        deleteObjectRequest.setBucket(bizService.bucket);
        deleteObjectRequest.setCosPath(cosPath);
        // Delete signs with getSignOnce, whereas upload uses getSign.
        deleteObjectRequest.setSign(bizService.getSignOnce(url));
        deleteObjectRequest.setListener(new ICmdTaskListener() {
            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                String result = "code =" + cosResult.code + "; msg =" + cosResult.msg;
                Log.w("删除XIAO", result);
                // Delete has no cancel callback, so only success or failure updates the shared
                // result.
                mTenXunYunResultStr = "SUCCESS";
                tenXunYunCallBack();
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                String result = "cancel =" + cosResult.msg;
                Log.w("删除XIAO", result);
                mTenXunYunResultStr = cosResult.msg;
                tenXunYunCallBack();
            }
        });
        bizService.cosClient.deleteObject(deleteObjectRequest);
    }


    /**
     * 创建目录
     *
     * @param cosPath
     */
    public static void crateDir(String cosPath,String url) {
        Log.w("XIAO", "创建目录:" + cosPath);
        Log.w("XIAO", "创建目录:" + url);

        BizService bizService = BizService.instance();
        CreateDirRequest createDirRequest = new CreateDirRequest();
        createDirRequest.setBucket(bizService.bucket);
        createDirRequest.setCosPath(cosPath);

        // The same fixed attribute string is attached to every directory created.
        String biz_attr = "文件夹属性";
        createDirRequest.setBizAttr(biz_attr);
        createDirRequest.setSign(bizService.getSignOnce(url));

        createDirRequest.setListener(new ICmdTaskListener() {
            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                // The result is cast to CreateDirResult so that ctime can be logged.
                CreateDirResult createDirResult = (CreateDirResult) cosResult;
                String result = "目录创建： ret=" + createDirResult.code + "; msg="
                        + createDirResult.msg
                        + "ctime = "+ createDirResult.ctime;
                Log.w("XIAO", result);
                mTenXunYunResultStr = "SUCCESS";
                tenXunYunCallBack();
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                String result = "目录创建失败：ret=" + cosResult.code
                        + "; msg =" + cosResult.msg;
                Log.w("XIAO", result);
                mTenXunYunResultStr = cosResult.msg;
                tenXunYunCallBack();
            }
        });
        bizService.cosClient.createDir(createDirRequest);
    }
    //---------分割------------------------------------------
    public static void stopSomeCallBack(){
		// Zeroing mTenXunYunFunction makes tenXunYunCallBack skip posting; ImageCrop.onImageSaved
		// is reset to 0 in the same way.
		ImageCrop.onImageSaved = 0;
		mTenXunYunFunction = 0;
	}
	//---------分割------------------------------------------
	public  static void deleteAllFilesExceptFile(String filePath, String fileName){

		//删除文件夹下除 filePath + fileName 外的所有文件
		File fileAll = new File(filePath);
		// listFiles returns null when filePath is not a readable directory, and then nothing is
		// deleted.
		File[] files = fileAll.listFiles();
		if(files != null) {
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				//如果文件路径等于跳过文件
				String getPath= file.getPath();
				// Paths are compared by plain string concatenation, so filePath must end with a
				// separator for the kept file to match. For example, "/a/b/" + "x.png" gives
				// "/a/b/x.png", the path listFiles produces; without the trailing slash no path
				// matches and every entry is deleted.
				String allPath = filePath + fileName;
				if (!getPath.equals(allPath)) {
					if (file.exists()) {
						// File.delete removes only empty directories, so non-empty subdirectories
						// remain; the return value is ignored.
						file.delete();
					}
					Log.w("XIAO1","getPath:"+getPath);
					Log.w("XIAO1","allPath:"+allPath);
				}
				Log.w("XIAO","getPath:"+getPath);
				Log.w("XIAO","allPath:"+allPath);
			}
		}
	}

	
}
