/*
 * startPage returns a Page whose canvas draws into a fresh white bitmap held as the page in
 * progress. finishPage moves that bitmap into the document's lists, and writeTo turns every
 * finished bitmap into one lossless image on a PDF page of the same size. Calls must alternate
 * startPage and finishPage, and only startPage checks whether the document is closed.
 */
package com.talvaria.camerascanner.scanpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of android.graphics.pdf.PdfDocument, which has no native library under
 * Robolectric: each page is drawn on a bitmap of the page's size, and writeTo hands the pages on
 * to PDFBox, one image per page. Registered for every run in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * pages and bitmaps stay parallel: index i in one matches index i in the other.
     */
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * The page being drawn; null between pages.
     */
    private Bitmap current;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // White so that undrawn areas look like paper.
        current.eraseColor(Color.WHITE);
        // Page has no public constructor, so it is built by reflection; the argument types must
        // match its signature.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
        bitmaps.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // Read-only view over the finished pages.
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : bitmaps) {
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                // ARGB ints, row by row.
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // TYPE_INT_RGB drops the alpha channel.
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                // One pixel per point; for example, a 595x842 page becomes a 595x842 PDF page.
                PDPage page = new PDPage(new PDRectangle(width, height));
                document.addPage(page);
                // LosslessFactory keeps the pixels exact.
                PDImageXObject xObject = LosslessFactory.createFromImage(document, image);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(xObject, 0, 0, width, height);
                }
            }
            // Writes to the caller's stream without closing it; the try block closes only the
            // PDDocument.
            document.save(out);
        }
    }
}
