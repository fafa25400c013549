/*
 * Replacement for the Tencent COS SDK's create-folder result, with the creation time in seconds.
 */
package com.tencent.cos.model;

public class CreateDirResult extends COSResult {
	public long ctime;

	public CreateDirResult(String msg) {
		super(0, msg);
	}
}
