/*
 * Replacement for the Tencent COS SDK's upload result: where the stored object can be reached.
 */
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
	public String access_url;
	public String resource_path;
	public String url;

	public PutObjectResult(String msg) {
		super(0, msg);
	}
}
