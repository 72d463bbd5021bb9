/*
 * Maps enums to and from the ints or strings stored in Room columns. BarcodeFormat and FileOrigin
 * are stored by ordinal, so reordering or inserting constants changes what existing rows mean.
 * FileType is stored by its label.
 */
package app.flights;

import androidx.room.TypeConverter;

import scan.FileType;

import app.flight2.FileOrigin;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** @noinspection unused*/
public final class Converters {
   @TypeConverter
   public final int barcodeFormatToInt(BarcodeFormat bcformat) {
      return bcformat.ordinal();
   }

   @TypeConverter
   public final int sourceToInt(FileOrigin source) {
      return source.ordinal();
   }

   @TypeConverter
   public final String scannedFileTypeToLabel(FileType scannedFileType) {
      return scannedFileType.getLabel();
   }

   @TypeConverter
   public final FileType labelToScannedFileType(String label) {
      // Scans the constants in declaration order and keeps the first whose label equals the stored
      // string. A string that matches no label becomes FileType.UNKNOWN.
      FileType[] fileTypes = FileType.values();
      List<FileType> matching = new ArrayList<>();

      for (FileType fileType : fileTypes) {
         if (Objects.equals(fileType.getLabel(), label)) {
            matching.add(fileType);
         }
      }
      return matching.size() > 0 ? matching.get(0) : FileType.UNKNOWN;
   }

   @TypeConverter
   public final FileOrigin intToSource(int value) {
      return FileOrigin.values()[value];
   }

   @TypeConverter
   public final BarcodeFormat intToBarcodeFormat(int value) {
      return BarcodeFormat.values()[value];
   }
}
