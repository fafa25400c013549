/*
 * Head image picking for SystemUtils.openPhoto. openPhoto starts the system picker from the
 * running Cocos2dxActivity; the activity hands the result to onActivityResult, which reads the
 * picked image, crops it to its centred square, saves it as a JPEG at compressQuality named
 * <roleHeadId>.jpg in the given folder, and calls the Lua function onImageSaved with the saved
 * file's path on the GL thread. 0 or less in onImageSaved means no listener.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class ImageCrop {
	public static final int REQUEST_PICK_PHOTO = 1001;

	public static int onImageSaved = 0;
	public static int compressQuality = 100;
	private static String mDirectory = null;
	private static String mRoleHeadId = null;

	public static void openPhoto(String directory, String roleHeadId) {
		mDirectory = directory;
		mRoleHeadId = roleHeadId;
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		((Activity) Cocos2dxActivity.getContext()).startActivityForResult(intent, REQUEST_PICK_PHOTO);
	}

	public static void onActivityResult(Cocos2dxActivity activity, int requestCode, int resultCode, Intent data) {
		// A cancelled pick, or a result that is not the picker's, saves nothing.
		if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK
				|| data == null || data.getData() == null) {
			return;
		}
		File file = new File(mDirectory, mRoleHeadId + ".jpg");
		try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file)) {
			Bitmap picked = BitmapFactory.decodeStream(in);
			int size = Math.min(picked.getWidth(), picked.getHeight());
			Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - size) / 2,
					(picked.getHeight() - size) / 2, size, size);
			square.compress(Bitmap.CompressFormat.JPEG, compressQuality, out);
		} catch (IOException e) {
			Log.w("ImageCrop", "cannot save " + file, e);
			return;
		}
		final String path = file.getAbsolutePath();
		if (onImageSaved > 0) {
			activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(onImageSaved, path);
				}
			});
		}
	}
}
