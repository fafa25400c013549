/*
 * Replacement for the Tencent COS SDK's create-folder request, with the folder's attribute text.
 */
package com.tencent.cos.model;

public class CreateDirRequest extends COSRequest {
	private String bizAttr;

	public void setBizAttr(String bizAttr) {
		this.bizAttr = bizAttr;
	}
}
