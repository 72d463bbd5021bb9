/*
 * Saves and looks up boarding pass files, each row holding a boarding pass text, raw bytes and a
 * filename. save runs INSERT OR REPLACE through an adapter built once in the constructor, inside a
 * write transaction. findByText and countByText run blocking read-only queries that match bp_text
 * exactly. Each query statement is closed in a finally block once its single result is read.
 */
package app.flights;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.flight2.BoardingPassFile;

public final class BoardingPassFileDaoImpl implements BoardingPassLookup {
   private final RoomDatabase __db;
   private final EntityInsertAdapter<BoardingPassFile> __insertAdapterOfBoardingPassFile;

   public BoardingPassFileDaoImpl(RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertAdapterOfBoardingPassFile = new EntityInsertAdapter<BoardingPassFile>() {
         @Override
         protected String createQuery() {
            // nullif makes an id of 0 insert NULL, so the AUTOINCREMENT key of
            // boarding_passes_files assigns a new id. An existing id replaces that row.
            return "INSERT OR REPLACE INTO `boarding_passes_files` (`id`,`bp_text`,`bytes`,`filename`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, BoardingPassFile entity) {
            statement.bindLong(1, entity.getFileId());
            if (entity.getBpText() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getBpText());
            }

            if (entity.getBytes() == null) {
               statement.bindNull(3);
            } else {
               // The byte array is stored as a BLOB and is read back with getBlob in queryByText.
               statement.bindBlob(3, entity.getBytes());
            }

            if (entity.getFilename() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getFilename());
            }
         }
      };
   }

   @Override
   public void save(final BoardingPassFile file) {
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return this.insertFile(file, _connection);
      });
   }

   @Override
   public BoardingPassFile findByText(final String bpText) {
      // Returns null when no row has this text.
      return (BoardingPassFile)DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         return queryByText(bpText, _connection);
      });
   }

   @Override
   public long countByText(final String bpText) {
      return (Long)DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         return countRowsByText(bpText, _connection);
      });
   }

   private Object insertFile(BoardingPassFile file, SQLiteConnection _connection) {
      this.__insertAdapterOfBoardingPassFile.insert(_connection, file);
      return null;
   }

   private static BoardingPassFile queryByText(String bpText, SQLiteConnection _connection) {
      // LIMIT 1 keeps only one match when several files share a text. With no ORDER BY, the query
      // does not fix which one that is.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM boarding_passes_files WHERE bp_text = ? LIMIT 1");

      BoardingPassFile result;
      try {
         // A null text binds NULL, and = NULL is never true, so the lookup then finds nothing.
         if (bpText == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, bpText);
         }

         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfBpText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bp_text");
         int _columnIndexOfBytes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bytes");
         int _columnIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
         BoardingPassFile file;
         // Only one step is taken; when there is no row, file is null.
         if (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            String _tmpBpText;
            if (_stmt.isNull(_columnIndexOfBpText)) {
               _tmpBpText = null;
            } else {
               _tmpBpText = _stmt.getText(_columnIndexOfBpText);
            }

            byte[] _tmpBytes;
            if (_stmt.isNull(_columnIndexOfBytes)) {
               _tmpBytes = null;
            } else {
               _tmpBytes = _stmt.getBlob(_columnIndexOfBytes);
            }

            String _tmpFilename;
            if (_stmt.isNull(_columnIndexOfFilename)) {
               _tmpFilename = null;
            } else {
               _tmpFilename = _stmt.getText(_columnIndexOfFilename);
            }

            file = new BoardingPassFile(_tmpId, _tmpBpText, _tmpBytes, _tmpFilename);
         } else {
            file = null;
         }

         result = file;
      } finally {
         _stmt.close();
      }

      return result;
   }

   private static Long countRowsByText(String bpText, SQLiteConnection _connection) {
      // COUNT returns a single row, so LIMIT 1 does not cap the count: three files with the same
      // text give 3.
      SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(id) FROM boarding_passes_files WHERE bp_text = ? LIMIT 1");

      long count;
      try {
         if (bpText == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, bpText);
         }

         long _result;
         // The 0 fallback only covers a statement with no result row.
         if (_stmt.step()) {
            _result = _stmt.getLong(0);
         } else {
            _result = 0L;
         }

         count = _result;
      } finally {
         _stmt.close();
      }

      return count;
   }

   /**
    * No extra type converters are needed, as every column is text, blob or integer.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }
}
