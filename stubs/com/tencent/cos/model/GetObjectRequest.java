/*
 * Replacement for the Tencent COS SDK's download request: the object and the local file to save
 * it to.
 */
package com.tencent.cos.model;

public class GetObjectRequest extends COSRequest {
	private final String savePath;

	public GetObjectRequest(String cosPath, String savePath) {
		setCosPath(cosPath);
		this.savePath = savePath;
	}

	public String getSavePath() {
		return savePath;
	}
}
