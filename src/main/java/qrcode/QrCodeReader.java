/*
 * Decodes a QR code from a binarized image as a ZXing Reader. Without the PURE_BARCODE hint,
 * decode runs a detector over the black matrix to locate and sample the code. With the hint, it
 * samples bits straight from the image through extractPureBits, which sizes modules with
 * computeModuleSize. The sampled matrix goes to the shared decoder field. The decoded text, raw
 * bytes and metadata are then packed into a Result: byte segments, error-correction level,
 * structured-append data, error count and symbology identifier.
 */
package qrcode;

import T5.g_2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.Map;

import n6.e_2;
import n6.i_2;
import o6.c_2;

public class QrCodeReader implements Reader {
  /**
   * Shared empty array returned as the points of every pure decode, so no new array is made each
   * time.
   */
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  private final e_2 decoder = new e_2();

  // Samples an unrotated, borderless code directly from the image, one bit per module.
  private static T5.b_2 extractPureBits(T5.b_2 bitMatrix) throws NotFoundException {
    int[] topLeft = bitMatrix.p();
    int[] bottomRight = bitMatrix.k();
    // A null from either corner lookup means no code was found.
    if (topLeft == null || bottomRight == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    float moduleSize = computeModuleSize(topLeft, bitMatrix);
    int top = topLeft[1];
    int bottom = bottomRight[1];
    int left = topLeft[0];
    int right = bottomRight[0];
    if (left >= right || top >= bottom) {
      throw NotFoundException.getNotFoundInstance();
    }
    int height = bottom - top;
    // A box that is not square is widened or narrowed to its height; the adjusted right edge must
    // stay below the matrix bound from r().
    if (height != right - left) {
      right = left + height;
      if (right >= bitMatrix.r()) {
        throw NotFoundException.getNotFoundInstance();
      }
    }
    // Module counts come from the box size in pixels: left 10, right 72 and module size 3.0 give
    // round(63 / 3) = 21 columns.
    int columns = Math.round((right - left + 1) / moduleSize);
    int rows = Math.round((height + 1) / moduleSize);
    // A zero count or a non-square grid cannot be a QR symbol, so decoding fails.
    if (columns <= 0 || rows <= 0) {
      throw NotFoundException.getNotFoundInstance();
    } else if (rows != columns) {
      throw NotFoundException.getNotFoundInstance();
    } else {
      // Samples are taken at module centres, half a module in from the box edges; a module size of
      // 3.0 gives an offset of 1.
      int halfModule = (int) (moduleSize / 2.0f);
      int startY = top + halfModule;
      int startX = left + halfModule;
      // If the last sample column would fall past the right edge, the start is moved back by up to
      // half a module; a larger overshoot fails. With 21 columns, size 3.0, startX 11 and right 72
      // the overshoot is 60 + 11 - 72 = -1, so nothing moves.
      int overshootX = (int) ((columns - 1) * moduleSize) + startX - right;
      if (overshootX > 0) {
        if (overshootX <= halfModule) {
          startX -= overshootX;
        } else {
          throw NotFoundException.getNotFoundInstance();
        }
      }
      int overshootY = (int) ((rows - 1) * moduleSize) + startY - bottom;
      if (overshootY > 0) {
        if (overshootY <= halfModule) {
          startY -= overshootY;
        } else {
          throw NotFoundException.getNotFoundInstance();
        }
      }
      T5.b_2 bits = new T5.b_2(columns, rows);
      for (int row = 0; row < rows; row++) {
        int y = ((int) (row * moduleSize)) + startY;
        for (int column = 0; column < columns; column++) {
          if (bitMatrix.j(((int) (column * moduleSize)) + startX, y)) {
            bits.v(column, row);
          }
        }
      }
      return bits;
    }
  }

  // Walks the diagonal from the top-left corner across five color changes; that span covers seven modules.
  private static float computeModuleSize(int[] topLeft, T5.b_2 bitMatrix) throws NotFoundException {
    int height = bitMatrix.n();
    int width = bitMatrix.r();
    int x = topLeft[0];
    int y = topLeft[1];
    // Tracking begins in the inBlack state; each pixel on the diagonal that differs from the
    // current state counts as a transition.
    boolean inBlack = true;
    int transitions = 0;
    while (x < width && y < height) {
      if (inBlack != bitMatrix.j(x, y)) {
        transitions++;
        if (transitions == 5) {
          break;
        }
        inBlack = !inBlack;
      }
      x++;
      y++;
    }
    // Leaving the matrix before the fifth transition means no finder pattern was found.
    if (x == width || y == height) {
      throw NotFoundException.getNotFoundInstance();
    }
    // The diagonal distance covered is divided by seven modules; 21 pixels give a module size of
    // 3.0.
    return (x - topLeft[0]) / 7.0f;
  }

  @Override
  public final Result decode(BinaryBitmap image, Map map) throws FormatException, NotFoundException {
    T5.e_2 decoderResult;
    ResultPoint[] points;
    // A null hint map also takes the detector path.
    if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
      g_2 detectorResult = new c_2(image.getBlackMatrix()).e(map);
      decoderResult = this.decoder.b(detectorResult.a(), map);
      points = detectorResult.b();
    } else {
      decoderResult = this.decoder.b(extractPureBits(image.getBlackMatrix()), map);
      points = NO_POINTS;
    }
    if (decoderResult.f() instanceof i_2) {
      ((i_2) decoderResult.f()).a(points);
    }
    Result result = new Result(decoderResult.k(), decoderResult.g(), points, BarcodeFormat.QR_CODE);
    List byteSegments = decoderResult.a();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String errorCorrectionLevel = decoderResult.b();
    if (errorCorrectionLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
    }
    if (decoderResult.l()) {
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.i());
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.h());
    }
    // The error count and symbology identifier are always recorded, unlike the optional metadata
    // above.
    result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.d());
    result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]Q" + decoderResult.j());
    return result;
  }

  @Override
  public void reset() {
  }

  @Override
  public Result decode(BinaryBitmap image) throws FormatException, NotFoundException {
    // Without hints, decoding always goes through the detector path.
    return decode(image, (Map) null);
  }
}
