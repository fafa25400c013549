/*
 * Replacement for the Tencent COS SDK: what upload and download listeners share, the progress of
 * a file copy and its cancellation on top of success and failure.
 */
package com.tencent.cos.task.listener;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;

public interface ITransferTaskListener extends ICmdTaskListener {
	void onProgress(COSRequest cosRequest, long currentSize, long totalSize);

	void onCancel(COSRequest cosRequest, COSResult cosResult);
}
