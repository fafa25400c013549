/*
 * Replacement for the Tencent COS SDK's client. There is no cloud here: each bucket is a folder
 * under the app's files folder (cos/<appid>/<bucket>), and each request is carried out at once on
 * the caller's thread, its outcome told to the request's listener. Requests that need a sign fail
 * without one; a download needs none.
 */
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.CreateDirRequest;
import com.tencent.cos.model.CreateDirResult;
import com.tencent.cos.model.DeleteObjectRequest;
import com.tencent.cos.model.GetObjectRequest;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.ITransferTaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the Tencent COS SDK, which sends these requests to Tencent's cloud storage service, this
 * stub works only on files on the device, so nothing stored here can be reached from another
 * device.
 */
public class COSClient {
	public static final int ERROR_NO_SIGN = -1;
	public static final int ERROR_NO_SOURCE = -2;
	public static final int ERROR_EXISTS = -3;
	public static final int ERROR_NOT_FOUND = -4;
	public static final int ERROR_IO = -5;

	private final String appid;
	private final File root;

	public COSClient(Context context, String appid) {
		this.appid = appid;
		root = new File(context.getFilesDir(), "cos/" + appid);
	}

	public void putObject(PutObjectRequest request) {
		File src = new File(request.getSrcPath());
		File object = object(request);
		if (!signed(request)) {
			return;
		}
		if (!src.isFile()) {
			fail(request, ERROR_NO_SOURCE, "source file not found: " + src);
		} else if ("1".equals(request.getInsertOnly()) && object.exists()) {
			fail(request, ERROR_EXISTS, "object already exists: " + request.getCosPath());
		} else if (copy(request, src, object)) {
			PutObjectResult result = new PutObjectResult("SUCCESS");
			result.resource_path = "/" + appid + "/" + request.getBucket() + request.getCosPath();
			// access_url and url hold a file: URI of the local copy, unlike the SDK's result,
			// whose URLs are web addresses of the stored object.
			result.access_url = object.toURI().toString();
			result.url = result.access_url;
			request.getListener().onSuccess(request, result);
		}
	}

	public void getObject(GetObjectRequest request) {
		File object = object(request);
		if (!object.isFile()) {
			fail(request, ERROR_NOT_FOUND, "object not found: " + request.getCosPath());
		} else if (copy(request, object, new File(request.getSavePath()))) {
			request.getListener().onSuccess(request, new COSResult(0, "SUCCESS"));
		}
	}

	public void deleteObject(DeleteObjectRequest request) {
		File object = object(request);
		if (!signed(request)) {
			return;
		}
		if (!object.isFile()) {
			fail(request, ERROR_NOT_FOUND, "object not found: " + request.getCosPath());
		} else if (!object.delete()) {
			fail(request, ERROR_IO, "cannot delete: " + request.getCosPath());
		} else {
			request.getListener().onSuccess(request, new COSResult(0, "SUCCESS"));
		}
	}

	public void createDir(CreateDirRequest request) {
		File dir = object(request);
		if (!signed(request)) {
			return;
		}
		if (dir.exists()) {
			fail(request, ERROR_EXISTS, "already exists: " + request.getCosPath());
		} else if (!dir.mkdirs()) {
			fail(request, ERROR_IO, "cannot create: " + request.getCosPath());
		} else {
			CreateDirResult result = new CreateDirResult("SUCCESS");
			result.ctime = dir.lastModified() / 1000;
			request.getListener().onSuccess(request, result);
		}
	}

	private File object(COSRequest request) {
		return new File(new File(root, request.getBucket()), request.getCosPath());
	}

	/** Fails the request and gives false when it carries no sign. */
	private boolean signed(COSRequest request) {
		String sign = request.getSign();
		if (sign == null || sign.isEmpty()) {
			fail(request, ERROR_NO_SIGN, "sign is missing");
			return false;
		}
		return true;
	}

	private void fail(COSRequest request, int code, String msg) {
		request.getListener().onFailed(request, new COSResult(code, msg));
	}

	/** Copies a file, telling the listener the progress; on an error fails the request. */
	private boolean copy(COSRequest request, File from, File to) {
		ITransferTaskListener listener = (ITransferTaskListener) request.getListener();
		long total = from.length();
		long done = 0;
		to.getParentFile().mkdirs();
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[64 * 1024];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
				done += n;
				listener.onProgress(request, done, total);
			}
			return true;
		} catch (IOException e) {
			fail(request, ERROR_IO, e.getMessage());
			return false;
		}
	}
}
