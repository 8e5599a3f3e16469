/*
 * Takes a snapshot of the view on the UI thread, then writes it to a new timestamped file on a
 * worker thread. The result comes back to the UI thread as a toast. A null file means failure.
 */
package com.elvovan.esportlogomaker.workspace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.elvovan.esportlogomaker.R;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the sticker view's picture, its children and stickers, as a PNG file in a folder on
 * external storage, and tells the user where it went.
 */
public class Save extends AsyncTask<Void, Void, File> {
    StickerView stickerView;
    Bitmap picture;

    public Save(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    /**
     * Runs on the UI thread inside execute(), so the picture is taken before the caller changes
     * the view again.
     */
    @Override
    protected void onPreExecute() {
        // Needs a laid-out view, because createBitmap throws on a zero width or height.
        picture = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(picture));
    }

    @Override
    protected File doInBackground(Void... voids) {
        File folder = new File(Environment.getExternalStorageDirectory(), "EsportLogoMaker");
        // The result is ignored. If a plain file already has this name, the open below throws and
        // the save reports failure.
        folder.mkdirs();
        // The millisecond timestamp gives each save a new name.
        File file = new File(folder, "logo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Context context = stickerView.getContext();
        // Either message comes from resources; the path is inserted into saved_to.
        String message = file == null ? context.getString(R.string.save_failed) : context.getString(R.string.saved_to, file.getAbsolutePath());
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
