/*
 * Replacement for the Tencent COS SDK's download listener.
 */
package com.tencent.cos.task.listener;

public interface IDownloadTaskListener extends ITransferTaskListener {
}
