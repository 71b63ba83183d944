/*
 * Places the stored signature as a movable sticker on a document image and writes the result back
 * over that image. onCreate shows the image named by the "ImageFile" extra, loads the first file
 * found in AppUtils.SIGNATURE_PATH into signatureBitmap, and sets up the StickerView's delete,
 * zoom and flip icons. The Add Signature button adds a sticker made from signatureBitmap. The
 * toolbar's help icon, shown as a done icon, runs saveImage and closes the screen when the save
 * succeeds.
 */
package com.talvaria.camerascanner.scanpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvaria.camerascanner.scanpro.R;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.AppUtils;
import unnamed.DeleteIconEvent;
import unnamed.DrawableSticker;
import unnamed.DrawableUtils;
import unnamed.FlipIconEvent;
import unnamed.StickerIcon;
import unnamed.ZoomIconEvent;

public class ActivityEditImage extends AppCompatActivity implements View.OnClickListener{
    public Activity activity;
    public String TAG = ActivityEditImage.class.getSimpleName();
    public Bitmap signatureBitmap;
    public Button addSignatureBtn;
    public StickerView mStickerView;
    public String imagePath;
    public Toolbar toolbar;
    public ConstraintLayout backBtn;
    public TextView titleTextView;
    public ImageView helpBtn, backBtnImage, imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

        // saveImage later overwrites this same path, so the extra must name a writable image file.
        // If decodeFile can't read it, it returns null and the ImageView stays blank.
        imagePath = getIntent().getStringExtra("ImageFile");
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        activity = this;

        imageView = findViewById(R.id.aei_img_Image);
        mStickerView = findViewById(R.id.sticker_view);
        addSignatureBtn = findViewById(R.id.aei_btn_AddSignature);
        toolbar = findViewById(R.id.lt_tb_Toolbar);
        backBtn = findViewById(R.id.lt_cl_Back);
        titleTextView = findViewById(R.id.lt_tv_Title);
        helpBtn = findViewById(R.id.lt_img_Help);
        backBtnImage = findViewById(R.id.lt_img_Back);

        setSupportActionBar(toolbar);
        titleTextView.setText(R.string.activity_edit_image_title);

        // The help slot is reused as the done button: its click runs the save branch in onClick,
        // not the help screen.
        helpBtn.setImageResource(R.drawable.ic_done);

        imageView.setImageBitmap(bitmap);

        // A folder that exists but is empty opens ActivityMySignature on top of this screen and
        // leaves signatureBitmap null; a missing folder opens nothing. In both cases the add
        // button does nothing until this screen is created again, because the bitmap is loaded
        // only here.
        File sigFolder = new File(AppUtils.SIGNATURE_PATH);
        if (sigFolder.exists()) {
            File files[] = sigFolder.listFiles();
            if (files == null || files.length == 0) {
                startActivity(new Intent(activity, ActivityMySignature.class));
            } else {
                File file = files[0];
                signatureBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        }

        // Each corner icon pairs a drawable with its event object (delete, zoom, flip), and all
        // three go to the view as one list.
        Drawable closeDrawable = DrawableUtils.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);
        StickerIcon deleteIcon = new StickerIcon(closeDrawable, 0);
        deleteIcon.iconEvent = new DeleteIconEvent();
        Drawable scaleDrawable = DrawableUtils.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);
        StickerIcon zoomIcon = new StickerIcon(scaleDrawable, 3);
        zoomIcon.iconEvent = new ZoomIconEvent();
        Drawable flipDrawable = DrawableUtils.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);
        StickerIcon flipIcon = new StickerIcon(flipDrawable, 1);
        flipIcon.iconEvent = new FlipIconEvent();
        mStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        mStickerView.setBackgroundColor(Color.WHITE);
        mStickerView.setLocked(false);
        mStickerView.setConstrained(true);
        mStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {});


        addSignatureBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aei_btn_AddSignature:
                // Each click adds another sticker built from the same bitmap. With no signature
                // loaded, the click does nothing.
                if (signatureBitmap != null) {
                    Drawable drawable = new BitmapDrawable(getResources(), signatureBitmap);
                    mStickerView.addSticker(new DrawableSticker(drawable));
                }
                break;
            case R.id.lt_cl_Back:
                backBtnImage.performClick();
                onBackPressed();
                break;
            case R.id.lt_img_Help:
                // The save runs on the UI thread before finish, so the file is already rewritten
                // when the previous screen resumes. A failed save keeps the screen open.
                if (saveImage()) {
                    finish();
                } else {
                    Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Replaces the original image file with a JPEG at quality 100. The JPEG is written beside it
     * first and renamed over it only when complete, so a failed write leaves the original whole.
     * Returns false when the save failed.
     */
    public boolean saveImage() {
        // createBitmap captures the sticker view as it is drawn on screen. For an imagePath of
        // "/docs/page.jpg", the temporary file is "/docs/page.jpg.tmp".
        Bitmap bitmap = mStickerView.createBitmap();
        File file = new File(imagePath);
        File temp = new File(imagePath + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            // JPEG has no alpha channel, so setHasAlpha(true) does not make the output
            // transparent.
            bitmap.setHasAlpha(true);
            // compress signals an encoding failure by returning false. Throwing sends that case
            // through the same catch that deletes the temporary file.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG encoding failed");
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
            return false;
        }
        // Both files sit in the same folder, so the rename replaces the original in one step. If
        // the rename fails, the original is untouched and only the temporary file is removed.
        if (!temp.renameTo(file)) {
            temp.delete();
            return false;
        }
        // The scan is requested only after the rename, so the indexer reads the new content.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        activity.sendBroadcast(mediaScanIntent);
        return true;
    }
}
