// Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition). ML Kit's recogniser is a
// native Android library, so process() hands the image, as a PNG, to the Tesseract OCR program
// (Debian package tesseract-ocr) and returns its text, one line per recognised line. Like ML Kit,
// it works in the background and completes the Task later.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognizer {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "text-recognizer");
        t.setDaemon(true);
        return t;
    });

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(WORKER, () -> new Text(recognise(image.getBitmapInternal())));
    }

    /** Nothing to free: the worker thread is shared by every client. */
    public void close() {
    }

    private static String recognise(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("image not written");
                }
            }
            Process p = new ProcessBuilder("tesseract", png.getPath(), "stdout", "--psm", "6")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out;
            try (InputStream in = p.getInputStream()) {
                out = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (p.waitFor() != 0) {
                throw new IOException("tesseract failed: " + p.exitValue());
            }
            // ML Kit gives the lines without blank lines between blocks
            StringBuilder text = new StringBuilder();
            for (String line : out.replace("\f", "").split("\n")) {
                if (!line.trim().isEmpty()) {
                    text.append(text.length() > 0 ? "\n" : "").append(line.trim());
                }
            }
            return text.toString();
        } finally {
            png.delete();
        }
    }
}
