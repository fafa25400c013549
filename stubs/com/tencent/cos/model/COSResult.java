/*
 * Replacement for the Tencent COS SDK's result: code 0 for success, else a failure code, and a
 * message.
 */
package com.tencent.cos.model;

public class COSResult {
	public int code;
	public String msg;

	public COSResult(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
