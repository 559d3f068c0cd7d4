/*
 * Opens the photo named by the launching intent's content or file URI and resolves it to a file
 * path. A background task then uses the registered PhotoExporter to write a plain Jpeg copy into
 * the export directory. If the export succeeds, the copy is opened in an image viewer. In every
 * case the activity then finishes.
 */
package com.google.vr.wally.eva.export;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.vr180.common.logging.Log;
import com.google.vr.wally.EvaSettings;
import com.google.vr180.common.media.MediaStoreUtil;
import com.google.vr.wally.eva.common.InstanceMap;

import java.io.File;

/**
 * Converts a VR photo to a standard, viewable Jpeg file on disk.
 */
public class PhotoExporterActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    String inputFilename = null;
    // A missing intent, data or scheme leaves inputFilename null, which the task treats as a
    // failed export, so the activity just finishes.
    if (intent == null || intent.getData() == null || intent.getScheme() == null) {
      Log.e("PhotoExporterActivity", "Exporter launched with no intent.");
    } else {
      Uri uri = intent.getData();
      // Content URIs are resolved to a file path through the media store, while file URIs carry
      // the path directly.
      if (uri.getScheme().equals("content")) {
        inputFilename = MediaStoreUtil.getFilePath(getApplicationContext(), uri);
      } else {
        if (uri.getScheme().equals("file")) {
          inputFilename = uri.getPath();
        } else {
          Log.e(
              "PhotoExporterActivity",
              "Exporter uri scheme unsupported." + String.valueOf(uri));
        }
      }
    }
    new ExportTask(inputFilename).execute();
  }

  final class ExportTask extends AsyncTask<Void, Void, String> {
    private final String inputFilename;

    public ExportTask(String inputFilename) {
      this.inputFilename = inputFilename;
    }

    @Override
    protected final String doInBackground(Void... params) {
      if (inputFilename == null) {
        return null;
      }
      String baseName = new File(inputFilename).getName();
      // Replaces the seven-character ".vr.jpg" suffix with ".jpg", so "IMG_1.vr.jpg" becomes
      // "IMG_1.jpg". Any other name is kept unchanged.
      if (baseName != null && baseName.endsWith(".vr.jpg")) {
        baseName = String.valueOf(baseName.substring(0, baseName.length() + -7)).concat(".jpg");
      }
      File jpegFile = new File(EvaSettings.getExportDir(), baseName);
      // The exporter implementation is looked up in InstanceMap by its interface. A false result
      // aborts before the media store is told about the file.
      if (!InstanceMap.get(PhotoExporter.class).exportPhoto(inputFilename, jpegFile.getPath())) {
        return null;
      }
      // Registering the new file with the media store first is what lets onPostExecute look up its
      // content URI.
      MediaStoreUtil.updateFile(PhotoExporterActivity.this, jpegFile);
      return jpegFile.getPath();
    }

    @Override
    protected final void onPostExecute(String outputFile) {
      if (outputFile == null) {
        finish();
        return;
      } else {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(
            MediaStoreUtil.getFileContentUri(PhotoExporterActivity.this, outputFile), "image/jpeg");
        startActivity(intent);
      }
      finish();
    }
  }
}
