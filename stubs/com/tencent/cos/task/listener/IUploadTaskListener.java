/*
 * Replacement for the Tencent COS SDK's upload listener.
 */
package com.tencent.cos.task.listener;

public interface IUploadTaskListener extends ITransferTaskListener {
}
