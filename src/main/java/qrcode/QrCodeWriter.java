/*
 * Encodes text as a QR code bit matrix scaled to a requested size, as a ZXing Writer.
 * encodeWithHints checks its arguments and reads optional error-correction and margin hints. With
 * no hints it uses level L and a four-module quiet zone. It passes the text to the encoder, and
 * renderResult scales each set module into a square block centred in the output.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

import n6.f_2;

import p6.c_2;
import p6.g_2;

public final class QrCodeWriter implements Writer {
  private static T5.b_2 renderResult(g_2 qrCode, int width, int height, int quietZone) {
    p6.b_2 matrix = qrCode.a();
    if (matrix != null) {
      int inputWidth = matrix.e();
      int inputHeight = matrix.d();
      int margin = quietZone * 2;
      int paddedWidth = inputWidth + margin;
      int paddedHeight = inputHeight + margin;
      // The output is never smaller than the code plus its quiet zone on both sides.
      int outputWidth = Math.max(width, paddedWidth);
      int outputHeight = Math.max(height, paddedHeight);
      // The scale is a whole number: 21 modules plus a margin of 8 is 29, so a 200x200 request
      // gives scale 6, a 126-pixel code and a left padding of (200 - 126) / 2 = 37.
      int scale = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
      int leftPadding = (outputWidth - (inputWidth * scale)) / 2;
      int topPadding = (outputHeight - (inputHeight * scale)) / 2;
      T5.b_2 bitMatrix = new T5.b_2(outputWidth, outputHeight);
      int outputY = topPadding;
      int inputY = 0;
      while (inputY < inputHeight) {
        int outputX = leftPadding;
        int inputX = 0;
        while (inputX < inputWidth) {
          // Only modules whose value is 1 are drawn; all others stay unset.
          if (matrix.b(inputX, inputY) == 1) {
            bitMatrix.w(outputX, outputY, scale, scale);
          }
          inputX++;
          outputX += scale;
        }
        inputY++;
        outputY += scale;
      }
      return bitMatrix;
    }
    // An encoder result without a matrix cannot be rendered.
    throw new IllegalStateException();
  }

  @Override
  public T5.b_2 encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encodeWithHints(contents, format, width, height, (Map) null);
  }

  public T5.b_2 encodeWithHints(String contents, BarcodeFormat format, int width, int height, Map map) throws WriterException {
    f_2 errorCorrectionLevel;
    int margin;
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    } else if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    } else if (width < 0 || height < 0) {
      // Zero dimensions are accepted; rendering then uses the minimum size, code plus quiet zone.
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
    } else {
      f_2 requestedLevel = f_2.L;
      int quietZone = 4;
      if (map != null) {
        EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
        if (map.containsKey(errorCorrectionHint)) {
          // The hint's toString must name a level constant exactly, or valueOf throws
          // IllegalArgumentException.
          requestedLevel = f_2.valueOf(map.get(errorCorrectionHint).toString());
        }
        EncodeHintType marginHint = EncodeHintType.MARGIN;
        if (map.containsKey(marginHint)) {
          // The margin hint is parsed from its text; a non-numeric value throws
          // NumberFormatException.
          margin = Integer.parseInt(map.get(marginHint).toString());
        } else {
          margin = 4;
        }
        errorCorrectionLevel = requestedLevel;
        quietZone = margin;
      } else {
        errorCorrectionLevel = requestedLevel;
      }
      // The hint map is also handed to the encoder.
      return renderResult(c_2.n(contents, errorCorrectionLevel, map), width, height, quietZone);
    }
  }
}
