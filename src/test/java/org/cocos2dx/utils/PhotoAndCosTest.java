/*
 * Drives SystemUtils' head-photo and cloud-file calls against a SignServer that starts before each
 * test and stops after it, with a small local file to upload. Photo tests open the picker, answer
 * it with a generated picture, and check the cropped JPEG and the Lua callback. File tests chain
 * upload, download, deleteFile and crateDir and compare the Lua answers in order, each given as a
 * callback id followed by the result. stopSomeCallBack silences later answers, yet the work itself
 * still happens.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import gameserver.SignServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.cocos2dx.lua.StartedApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Head photos through ImageCrop, and cloud files through BizService, from SystemUtils. */
public class PhotoAndCosTest extends StartedApp {
	private SignServer server;
	private File local;

	@Before
	public void startServer() throws Exception {
		server = new SignServer();
		local = new File(activity.getFilesDir(), "local.jpg");
		Files.write(local.toPath(), "head image".getBytes("UTF-8"));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Opens the picker for head 42, stops the callbacks when told to, and answers the picker with a
	 * 40x20 picture: red, green, blue.
	 */
	private File pickPhoto(int resultCode, boolean stop) throws Exception {
		// The call passes callback 5, the files folder, head id 42 and quality 80, so the result
		// is saved as 42.jpg in the files folder.
		SystemUtils.openPhoto(5, activity.getFilesDir().getPath(), "42", 80);
		if (stop) {
			SystemUtils.stopSomeCallBack();
		}
		// Robolectric records the picker intent instead of starting it, and receiveResult below
		// feeds the answer back.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.GREEN);
		// Ten red columns on the left and ten blue ones on the right leave a green 20x20 centre.
		// That is exactly the square ImageCrop keeps: the size is min(40, 20) = 20 and the x
		// offset is (40 - 20) / 2 = 10.
		for (int y = 0; y < 20; y++) {
			for (int x = 0; x < 10; x++) {
				picture.setPixel(x, y, Color.RED);
				picture.setPixel(39 - x, y, Color.BLUE);
			}
		}
		// PNG keeps the colours exact, but the saved head is a JPEG, so the colour checks below
		// allow a margin.
		File png = new File(activity.getCacheDir(), "picked.png");
		try (OutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(activity).receiveResult(pick, resultCode, new Intent().setData(Uri.fromFile(png)));
		idle();
		return new File(activity.getFilesDir(), "42.jpg");
	}

	@Test
	public void pickedPhotoIsCroppedToItsCentreAndReported() throws Exception {
		File saved = pickPhoto(Activity.RESULT_OK, false);
		Bitmap head = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(20, head.getWidth());
		assertEquals(20, head.getHeight());
		// Green in both corners means no red or blue column survived the crop.
		for (int corner : new int[] {head.getPixel(0, 0), head.getPixel(19, 19)}) {
			assertTrue(Color.green(corner) > 200 && Color.red(corner) < 60 && Color.blue(corner) < 60);
		}
		assertEquals(Arrays.asList("5 " + saved.getAbsolutePath()), lua());
	}

	@Test
	public void cancelledPickSavesNothingAndStopSilencesLua() throws Exception {
		// A cancelled pick saves nothing. A pick stopped before the answer still saves its file,
		// but Lua hears from neither pick.
		assertFalse(pickPhoto(Activity.RESULT_CANCELED, false).exists());
		assertTrue(pickPhoto(Activity.RESULT_OK, true).exists());
		assertTrue(lua().isEmpty());
	}

	@Test
	public void uploadThenDownloadGivesTheSameFile() throws Exception {
		File saved = new File(activity.getCacheDir(), "saved.jpg");
		SystemUtils.upload(3, "/up/42.jpg", local.getPath(), server.url());
		// The answers are read after idle, and they arrive in call order.
		SystemUtils.download(4, "/up/42.jpg", saved.getPath());
		idle();
		assertEquals(Arrays.asList("3 SUCCESS", "4 SUCCESS"), lua());
		assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void deletedFileCannotBeDownloaded() {
		SystemUtils.upload(3, "/del/42.jpg", local.getPath(), server.url());
		SystemUtils.deleteFile(6, "/del/42.jpg", server.url());
		SystemUtils.download(4, "/del/42.jpg", new File(activity.getCacheDir(), "gone.jpg").getPath());
		// The second delete of the same path fails with the same message as the download.
		SystemUtils.deleteFile(6, "/del/42.jpg", server.url());
		idle();
		assertEquals(Arrays.asList("3 SUCCESS", "6 SUCCESS", "4 object not found: /del/42.jpg",
				"6 object not found: /del/42.jpg"), lua());
	}

	@Test
	public void folderIsCreatedOnce() {
		SystemUtils.upload(3, "/dir/42.jpg", local.getPath(), server.url());
		// crateDir takes no callback id, yet its answers arrive under 3, the id that the upload
		// before it used.
		SystemUtils.crateDir("/dir/new/", server.url());
		SystemUtils.crateDir("/dir/new/", server.url());
		idle();
		assertEquals(Arrays.asList("3 SUCCESS", "3 SUCCESS", "3 already exists: /dir/new/"), lua());
	}

	@Test
	public void uploadFailsWithoutSignAndNothingReachesLuaAfterStop() {
		String url = server.url();
		// With the server stopped, fetching a sign gives "", so the upload answers that the sign
		// is missing.
		server.stop();
		SystemUtils.upload(3, "/nosign/42.jpg", local.getPath(), url);
		idle();
		assertEquals(Arrays.asList("3 sign is missing"), lua());
		SystemUtils.stopSomeCallBack();
		// After stopSomeCallBack, this failing call adds no answer.
		SystemUtils.crateDir("/nosign/", url);
		idle();
		assertEquals(1, lua().size());
	}
}
