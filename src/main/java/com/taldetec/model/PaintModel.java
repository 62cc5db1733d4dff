/*
 * Holds the data for one drawn stroke or sticker placement: position, path, paint, color, width,
 * two bitmaps, two flags and an optional sticker. The constructors set the fields all at once and
 * the class has no setters, so only the path, paint and draw bitmap can be read back.
 */
package com.taldetec.model;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

import com.vk.module.sticker.Sticker;

public final class PaintModel {

  private float x;
  private float y;
  private Path path;
  private Paint paint;
  private int color;
  private int width;
  private Bitmap bitmap;
  private Bitmap drawBitmap;
  private boolean isBrushType;
  private boolean isStickerPath;
  private Sticker sticker;

  /**
   * Leaves references null, numbers zero and both flags false.
   */
  public PaintModel() {
  }

  public PaintModel(float x,
      float y,
      Path path,
      Paint paint,
      int color,
      int width,
      Bitmap bitmap,
      Bitmap drawBmp,
      boolean brush,
      boolean stickerPath) {
    this.x = x;
    this.y = y;
    this.path = path;
    this.paint = paint;
    this.color = color;
    this.width = width;
    this.bitmap = bitmap;
    this.drawBitmap = drawBmp;
    this.isBrushType = brush;
    this.isStickerPath = stickerPath;
  }

  /**
   * Same as the ten-argument form, plus a sticker, which that form leaves null.
   */
  public PaintModel(float x,
      float y,
      Path path,
      Paint paint,
      int color,
      int width,
      Bitmap bitmap,
      Bitmap drawBmp,
      boolean brush,
      boolean stickerPath,
      Sticker sticker) {
    this.x = x;
    this.y = y;
    this.path = path;
    this.paint = paint;
    this.color = color;
    this.width = width;
    this.bitmap = bitmap;
    this.drawBitmap = drawBmp;
    this.isBrushType = brush;
    this.isStickerPath = stickerPath;
    this.sticker = sticker;
  }

  public Bitmap getDrawBitmap() {
    return drawBitmap;
  }

  public Paint getPaint() {
    return paint;
  }

  public Path getPath() {
    return path;
  }
}
