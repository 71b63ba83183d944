// Replacement for ML Kit's on-device text recogniser: hands the image on to Tesseract (eng.traineddata,
// unpacked at build time onto the class path) and turns its blocks, lines and words into ML Kit's
// blocks, lines and elements. The work runs off the main thread; the task reports on the main thread.
package com.google.mlkit.vision.text.internal;

import static org.bytedeco.tesseract.global.tesseract.RIL_BLOCK;
import static org.bytedeco.tesseract.global.tesseract.RIL_TEXTLINE;
import static org.bytedeco.tesseract.global.tesseract.RIL_WORD;
import static org.bytedeco.tesseract.global.tesseract.TessDeleteText;

import android.graphics.Bitmap;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.tesseract.ResultIterator;
import org.bytedeco.tesseract.TessBaseAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.a07;
import unnamed.c07;
import unnamed.ch6;
import unnamed.d07;
import unnamed.qz6;
import unnamed.ty6;
import unnamed.zz6;

public class TextRecognizerImpl {
    private static final float MIN_WORD_CONFIDENCE = 10;
    private final ty6 context;

    public TextRecognizerImpl(ty6 context) {
        this.context = context;
    }

    /**
     * Each call starts a new thread and loads Tesseract's English model again, so only English
     * text is read. ML Kit's Latin recognizer also reads other Latin-script languages. Words below
     * confidence 10 are dropped, and an element carries only its text.
     */
    public ch6<d07> a(qz6 image) {
        ch6<d07> task = new ch6<>();
        new Thread(() -> {
            try {
                task.complete(recognize(image), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        }, "text-recognizer").start();
        return task;
    }

    private static d07 recognize(qz6 image) throws Exception {
        Bitmap bitmap = image.bitmap;
        if (image.rotationDegrees != 0) {
            bitmap = AppUtils.rotateBitmap(bitmap, image.rotationDegrees);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] gray = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            gray[i] = (byte) ((299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000);
        }
        String dataPath = new File(TextRecognizerImpl.class.getResource("/tessdata/eng.traineddata").toURI()).getParent();
        TessBaseAPI api = new TessBaseAPI();
        try {
            if (api.Init(dataPath, "eng") != 0) {
                throw new IllegalStateException("Could not load the English text model from " + dataPath);
            }
            api.SetImage(gray, width, height, 1, width);
            if (api.Recognize(null) != 0) {
                throw new IllegalStateException("Text recognition failed");
            }
            List<c07> blocks = new ArrayList<>();
            ResultIterator iterator = api.GetIterator();
            if (iterator != null && !iterator.Empty(RIL_WORD)) {
                List<a07> lines = null;
                List<zz6> words = null;
                boolean blockStarts = true;
                boolean lineStarts = true;
                do {
                    blockStarts |= iterator.IsAtBeginningOf(RIL_BLOCK);
                    lineStarts |= blockStarts || iterator.IsAtBeginningOf(RIL_TEXTLINE);
                    BytePointer word = iterator.GetUTF8Text(RIL_WORD);
                    if (word == null) {
                        continue;
                    }
                    String text = word.getString("UTF-8");
                    TessDeleteText(word);
                    // Tesseract also reads specks and edges as words it has no trust in: leave those out.
                    if (iterator.Confidence(RIL_WORD) < MIN_WORD_CONFIDENCE) {
                        continue;
                    }
                    if (blockStarts) {
                        lines = new ArrayList<>();
                        blocks.add(new c07(lines));
                    }
                    if (lineStarts) {
                        words = new ArrayList<>();
                        lines.add(new a07(words));
                    }
                    blockStarts = lineStarts = false;
                    words.add(new zz6(text));
                } while (iterator.Next(RIL_WORD));
            }
            return new d07(blocks);
        } finally {
            api.End();
            api.deallocate();
        }
    }
}
