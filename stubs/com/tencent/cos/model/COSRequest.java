/*
 * Replacement for the Tencent COS SDK's request: the bucket, the object's path in it, the
 * signature and the listener that hears the outcome.
 */
package com.tencent.cos.model;

import com.tencent.cos.task.listener.ICmdTaskListener;

public class COSRequest {
	private String bucket;
	private String cosPath;
	private String sign;
	private ICmdTaskListener listener;

	public String getBucket() {
		return bucket;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public String getCosPath() {
		return cosPath;
	}

	public void setCosPath(String cosPath) {
		this.cosPath = cosPath;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public ICmdTaskListener getListener() {
		return listener;
	}

	public void setListener(ICmdTaskListener listener) {
		this.listener = listener;
	}
}
