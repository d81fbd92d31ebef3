/*
 * Manages files attached to tickets under the app's internal files directory: folders per ticket
 * and note kind, name patterns per kind, copying, deleting, and telling the media scanner about
 * changes. createNoteFile is the central path: getNoteDirectory makes Ticket_<id> with a subfolder
 * per NoteType, then a name is chosen by kind and an empty file is created if absent. Picked
 * content is found with pickedUris and getDisplayName and copied in with copyStreamToFile or
 * copyFileAndDelete.
 */
package app.core.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class TicketNoteFilesKt {
	/**
	 * The files a picker answered with: a multiple pick arrives as clip data, a single one as the
	 * data URI. A null result, or one without any URI, gives none.
	 */
	public static List<Uri> pickedUris(Intent data) {
		List<Uri> uris = new ArrayList<>();
		ClipData clipData = data == null ? null : data.getClipData();
		if (clipData != null) {
			for (int i = 0; i < clipData.getItemCount(); i++) {
				uris.add(clipData.getItemAt(i).getUri());
			}
		} else if (data != null && data.getData() != null) {
			uris.add(data.getData());
		}
		return uris;
	}

	private static final String buildNoteFileName(String srcFileName, String ticketId) {
		// The search runs back from the last character, so only the final dot splits:
		// "scan.v2.pdf" with ticket "42" gives "42_scan.v2_<time>.pdf", where time is
		// TimeUtils.currentTimeMillis().
		int dotIndex = kotlin.text.StringsKt.lastIndexOf(srcFileName, '.', kotlin.text.StringsKt.getLastIndex(srcFileName), false);
		// Without an extension the whole name is kept and nothing follows the timestamp
		if (dotIndex < 0) {
			dotIndex = srcFileName.length();
		}
		String subStr = srcFileName.substring(0, dotIndex);
		Intrinsics.checkNotNullExpressionValue(subStr, "this as java.lang.String\u2026ing(startIndex, endIndex)");
		String subStr2 = srcFileName.substring(dotIndex, srcFileName.length());
		Intrinsics.checkNotNullExpressionValue(subStr2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
		return ticketId + "_" + subStr + "_" + TimeUtils.currentTimeMillis() + subStr2;
	}

	private static final String formatTicketLabel(String ticketId) {
		StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
		// Names the per-ticket folder, so ticket "42" lives in Ticket_42.
		String format = String.format("Ticket_%s", Arrays.copyOf(new Object[]{ticketId}, 1));
		Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
		return format;
	}

	public static final File copyFileAndDelete(File $this$copyFileAndDelete, File destinationFile) throws FileNotFoundException {
		Intrinsics.checkNotNullParameter($this$copyFileAndDelete, "<this>");
		Intrinsics.checkNotNullParameter(destinationFile, "destinationFile");
		// The source is deleted on success and also when opening or copying throws, before the
		// exception is rethrown.
		try {
			copyStreamToFile(new FileInputStream($this$copyFileAndDelete), destinationFile);
			$this$copyFileAndDelete.delete();
			return destinationFile;
		} catch (Throwable th) {
			$this$copyFileAndDelete.delete();
			throw th;
		}
	}

	public static final File copyStreamToFile(InputStream $this$copyStreamToFile, File file) {
		try {
			Intrinsics.checkNotNullParameter($this$copyStreamToFile, "<this>");
			Intrinsics.checkNotNullParameter(file, "file");
			try {
				// The whole stream is read into memory and then written, replacing any contents of
				// file; the stream is closed on success and on failure.
				kotlin.io.FilesKt.writeBytes(file, kotlin.io.ByteStreamsKt.readBytes($this$copyStreamToFile));
			} catch (Exception exc) {
				throw exc;
			} finally {
				$this$copyStreamToFile.close();
			}
			return file;
		} catch (Throwable th) {
			// sneakyThrow lets a checked IOException leave this method, which declares none,
			// unchanged.
			throw sneakyThrow(th);
		}
	}

	public static final boolean deleteMediaFile(Context appContext, String path) {
		Intrinsics.checkNotNullParameter(appContext, "appContext");
		Intrinsics.checkNotNullParameter(path, "path");
		File file = new File(path);
		boolean delete = false;
		// A missing path returns false and sends nothing; otherwise the scanner is told about the
		// path even when delete fails, and the delete result is returned.
		if (file.exists()) {
			delete = file.delete();
			appContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
		}
		return delete;
	}

	@SuppressLint("Range")
	public static final String getDisplayName(Context $this$displayName, Uri uri) {
		Intrinsics.checkNotNullParameter($this$displayName, "<this>");
		Intrinsics.checkNotNullParameter(uri, "uri");
		Cursor query = $this$displayName.getContentResolver().query(uri, null, null, null, null, null);
		String str = "";
		if (query != null) {
			String displayName;
			try {
				int columnIndex = query.getColumnIndex("_display_name");
				// The name comes from the first row's _display_name column; no cursor, no row, no
				// such column or a null value all give an empty string, and the cursor is closed
				// either way.
				displayName = query.moveToFirst() && columnIndex >= 0 ? query.getString(columnIndex) : null;
			} catch (Throwable th) {
				try {
					throw th;
				} finally {
					CloseableKt.closeFinally(query, th);
				}
			}
			CloseableKt.closeFinally(query, null);
			if (displayName != null) {
				str = displayName;
			}
		}
		return str;
	}

	private static final File getNoteDirectory(Context context, NoteType fsaFileType, String ticketId) {
		String folderName;
		// TextNote has an empty folder name, so its file sits directly in the ticket folder rather
		// than in a subfolder.
		switch (fsaFileType) {
			case Signature:
				folderName = "SignaturePad";
				break;
			case ImageNote:
				folderName = "ImageNotes";
				break;
			case TextNote:
				folderName = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
				break;
			case DocNote:
				folderName = "DocumentNotes";
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		String ticketDirectory = File.separator + formatTicketLabel(ticketId);
		boolean noSubDirectory = folderName.length() == 0;
		String subDirectory = noSubDirectory ? ticketDirectory : ticketDirectory + File.separator + folderName;
		File directory = new File(context.getFilesDir(), subDirectory);
		// mkdirs also returns false when the folder already exists, so success is judged by
		// exists(); a real failure is only logged and the directory is returned anyway.
		directory.mkdirs();
		if (!directory.exists()) {
			Log.e("TicketNoteFiles", Intrinsics.stringPlus("Failed to create ", directory.getAbsolutePath()));
		}
		return directory;
	}

	public static final File createNoteFile(Context appContext, NoteType fsaFileType, String ticketId, String sourceFileName, boolean forThumbnail, Long customTimestamp) throws IOException {
		String fileName;
		File directory;
		File file;
		Intrinsics.checkNotNullParameter(appContext, "appContext");
		Intrinsics.checkNotNullParameter(fsaFileType, "fsaFileType");
		Intrinsics.checkNotNullParameter(ticketId, "ticketId");
		File directory2 = getNoteDirectory(appContext, fsaFileType, ticketId);
		// customTimestamp only reaches ImageNote names; DocNote names take their own current time
		// in buildNoteFileName.
		long currentTimeMillis = customTimestamp != null ? customTimestamp.longValue() : TimeUtils.currentTimeMillis();
		switch (fsaFileType) {
			case Signature: {
				StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
				// Signature and TextNote names depend only on the ticket, so every call for that
				// ticket returns the same file.
				fileName = String.format("%s_signature.png", Arrays.copyOf(new Object[]{ticketId}, 1));
				Intrinsics.checkNotNullExpressionValue(fileName, "format(format, *args)");
				break;
			}
			case ImageNote: {
				StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
				// Ticket "42", timestamp 1000 and forThumbnail give "42_image_1000_thumbnail.jpg",
				// so a thumbnail and its image differ only by that suffix when they share a
				// timestamp.
				fileName = String.format("%s_%s_%d%s.jpg", Arrays.copyOf(new Object[]{ticketId, "image", Long.valueOf(currentTimeMillis), forThumbnail ? "_thumbnail" : MiscUtilsKt.empty(stringCompanion)}, 4));
				Intrinsics.checkNotNullExpressionValue(fileName, "format(format, *args)");
				break;
			}
			case TextNote: {
				StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
				fileName = String.format("%s_private_notes.json", Arrays.copyOf(new Object[]{ticketId}, 1));
				Intrinsics.checkNotNullExpressionValue(fileName, "format(format, *args)");
				break;
			}
			case DocNote:
				if (sourceFileName == null) {
					throw new IllegalArgumentException("You should provide a sourceFileName parameter to get a storage file for " + NoteType.DocNote + " type.");
				}
				fileName = buildNoteFileName(sourceFileName, ticketId);
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		String fileName2 = fileName;
		directory = directory2;
		file = new File(directory, fileName2);
		// An existing file is returned as is with its contents kept; only a missing one is created
		// empty.
		if (!file.exists()) {
			file.createNewFile();
		}
		return file;
	}

	public static File createNoteFile$default(Context context, NoteType noteType, String ticketId, String sourceFileName, boolean forThumbnail, Long customTimestamp, int mask, Object handler) throws IOException {
		// Mask bits 8, 16 and 32 default sourceFileName to null, forThumbnail to false and
		// customTimestamp to null.
		if ((mask & 8) != 0) {
			sourceFileName = null;
		}
		if ((mask & 16) != 0) {
			forThumbnail = false;
		}
		if ((mask & 32) != 0) {
			customTimestamp = null;
		}
		return createNoteFile(context, noteType, ticketId, sourceFileName, forThumbnail, customTimestamp);
	}

	public static final void scanMediaFile(Context appContext, File photo) {
		Intrinsics.checkNotNullParameter(appContext, "appContext");
		Intrinsics.checkNotNullParameter(photo, "photo");
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		// Same scanner broadcast as deleteMediaFile, here for a new or changed file.
		intent.setData(Uri.fromFile(photo));
		appContext.sendBroadcast(intent);
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
