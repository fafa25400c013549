/*
 * Replacement for the Tencent COS SDK's listener of a one-step request (delete, create folder).
 */
package com.tencent.cos.task.listener;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;

public interface ICmdTaskListener {
	void onSuccess(COSRequest cosRequest, COSResult cosResult);

	void onFailed(COSRequest cosRequest, COSResult cosResult);
}
