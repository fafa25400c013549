/*
 * The app's COS service: the bucket and app id come from the manifest's meta-data (COS_BUCKET,
 * COS_APP_ID), and cosClient is the COS client for them. Signatures come from the game's server
 * as the text body of an HTTP GET: getSign keeps a multi-use signature for later calls with the
 * same url, while getSignOnce fetches a new one-time signature on every call. A failed fetch
 * gives "".
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.COSClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BizService {
	private static BizService instance = null;

	public String bucket;
	public COSClient cosClient;
	/** Multi-use signatures by the url they were fetched from. */
	private HashMap<String, String> mSigns = new HashMap<String, String>();

	private BizService(Context context) {
		bucket = SystemUtils.getMetaValue(context, "COS_BUCKET");
		cosClient = new COSClient(context, SystemUtils.getMetaValue(context, "COS_APP_ID"));
	}

	public static BizService instance() {
		if (instance == null) {
			instance = new BizService(Cocos2dxActivity.getContext());
		}
		return instance;
	}

	public String getSign(String url) {
		String sign = mSigns.get(url);
		if (sign == null) {
			sign = fetchSign(url);
			// A failed fetch is not kept, so the next call tries again.
			if (!sign.equals("")) {
				mSigns.put(url, sign);
			}
		}
		return sign;
	}

	public String getSignOnce(String url) {
		return fetchSign(url);
	}

	private static String fetchSign(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int n;
				while ((n = in.read(buffer)) > 0) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8").trim();
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			Log.w("BizService", "no sign from " + url + ": " + e);
			return "";
		}
	}
}
