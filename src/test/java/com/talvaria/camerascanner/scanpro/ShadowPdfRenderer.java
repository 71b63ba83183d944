/*
 * The constructor loads a PDDocument from the descriptor, and getPageCount reads from it. openPage
 * builds a real PdfRenderer.Page by reflection; its shadow uses Shadow.extract to pull this
 * renderer's document. Every page therefore shares one document and must be used before close,
 * which closes both the document and the descriptor.
 */
package com.talvaria.camerascanner.scanpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of android.graphics.pdf.PdfRenderer, which has no native library under
 * Robolectric: the file descriptor's PDF is read through PDFBox (a file that is not a PDF throws
 * IOException, as on a device), and a page is rendered by PDFBox into the given bitmap. The
 * renderer owns the descriptor and closes it. Registered for every run in robolectric.properties,
 * with its Page.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The PdfRenderer being shadowed, passed on to each Page's constructor.
     */
    @RealObject
    private PdfRenderer renderer;
    private ParcelFileDescriptor input;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        try {
            // Reads from the descriptor's current position.
            document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
        } catch (IOException e) {
            // On failure the descriptor is closed before rethrowing, so it does not stay open.
            input.close();
            throw e;
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Page's constructor is called by reflection with (renderer, index).
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() throws IOException {
        // Closes the document first, then the descriptor it was read from.
        document.close();
        input.close();
    }

    /** A page: its size in points, rendered with no clip or transform (all the app passes) to fill the bitmap. */
    @Implements(PdfRenderer.Page.class)
    public static class Page {
        private PDDocument document;
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowPdfRenderer owner = Shadow.extract(renderer);
            this.document = owner.document;
            this.index = index;
            // The crop box is in points; the int cast truncates, so 595.28 becomes 595.
            PDRectangle box = document.getPage(index).getCropBox();
            width = (int) box.getWidth();
            height = (int) box.getHeight();
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            int w = destination.getWidth(), h = destination.getHeight();
            // A new ARGB image starts fully transparent.
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setBackground(new Color(0, true));
            // Scales points to bitmap pixels. A 595x842 page into a 1190x1684 bitmap scales 2.0
            // each way; a different aspect ratio stretches the page.
            graphics.scale(w / (double) width, h / (double) height);
            try {
                new PDFRenderer(document).renderPageToGraphics(index, graphics);
            } catch (IOException e) {
                // render cannot throw checked exceptions, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            } finally {
                graphics.dispose();
            }
            Bitmap page = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            page.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
            // Drawing with no paint composites over the destination, so transparent areas keep its
            // existing pixels.
            new Canvas(destination).drawBitmap(page, 0, 0, null);
        }

        /**
         * Nothing to release; the renderer owns the document.
         */
        @Implementation
        protected void close() {
        }
    }
}
