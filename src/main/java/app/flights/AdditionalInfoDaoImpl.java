/*
 * Runs the additional_infos queries against a Room database. Each query method builds its SQL with
 * one placeholder per flight id, then hands a lambda to Room: RxRoom for the live stream, which
 * re-runs the query whenever additional_infos changes, and DBUtil.performBlocking for the one-shot
 * reads and the writes. The private helpers prepare the statement, bind the ids in list order, map
 * each row to an AdditionalInfos and close the statement. Writes go through two adapters built
 * once in the constructor. One Converters instance turns a FileOrigin into its ordinal and back.
 */
package app.flights;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.flight2.AdditionalInfos;
import app.flight2.FileOrigin;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AdditionalInfoDaoImpl implements AdditionalInfoDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter<AdditionalInfos> __insertAdapterOfAdditionalInfos;
   /**
    * Shared by the insert adapter and both row readers, so the int written for a FileOrigin is
    * read back with the same mapping.
    */
   private final Converters converters = new Converters();
   private final EntityDeleteOrUpdateAdapter<AdditionalInfos> __deleteAdapterOfAdditionalInfos;

   public AdditionalInfoDaoImpl(RoomDatabase __db) {
      super();
      this.__db = __db;
      // Built once per DAO. The adapter prepares the SQL from createQuery and calls bind with each
      // entity, placing fields in the column order of the INSERT.
      this.__insertAdapterOfAdditionalInfos = new EntityInsertAdapter<AdditionalInfos>() {
         @Override
         protected String createQuery() {
            // nullif turns a row id of 0 into NULL, so an entity with id 0 is not inserted with
            // the literal key 0. A non-zero id that already exists is overwritten by OR REPLACE.
            return "INSERT OR REPLACE INTO `additional_infos` (`_id`,`flight_id`,`title`,`content`,`info_source`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         @Override
         protected void bind(SQLiteStatement statement, AdditionalInfos entity) {
            statement.bindLong(1, entity.getRowId());
            statement.bindLong(2, entity.getFlightId());
            // Title and content may be null; each is then bound as SQL NULL instead of text.
            if (entity.getTitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getTitle());
            }

            if (entity.getContent() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getContent());
            }

            // Stores the FileOrigin ordinal, so the fifth constant becomes 4. The readers map it
            // back with intToSource.
            statement.bindLong(5, AdditionalInfoDaoImpl.this.converters.sourceToInt(entity.getSource()));
         }
      };
      // Delete binds only the row id, so an entity matches by _id alone and its other fields are
      // ignored.
      this.__deleteAdapterOfAdditionalInfos = new EntityDeleteOrUpdateAdapter<AdditionalInfos>() {
         @Override
         protected String createQuery() {
            return "DELETE FROM `additional_infos` WHERE `_id` = ?";
         }

         @Override
         protected void bind(SQLiteStatement statement, AdditionalInfos entity) {
            statement.bindLong(1, entity.getRowId());
         }
      };
   }

   @Override
   public Flowable observeByFlightIds(final List flightIds) {
      StringBuilder builder = new StringBuilder();
      builder.append("SELECT * FROM additional_infos WHERE flight_id IN(");
      // Adds one ? per id, comma separated: three ids give IN(?,?,?). An empty list gives IN()
      // with nothing to bind.
      StringUtil.appendPlaceholders(builder, flightIds.size());
      builder.append(") ORDER BY title");
      String _sql = builder.toString();
      // Naming additional_infos makes the Flowable run the lambda again, and emit a fresh list,
      // each time that table changes. The SQL string is built once, outside the lambda, and reused
      // on every run.
      return RxRoom.createFlowable(this.__db, false, new String[]{"additional_infos"}, (_connection) -> {
         return this.queryObservedInfos(_sql, flightIds, _connection);
      });
   }

   @Override
   public List findSource4ByFlightIds(final List flightIds) {
      StringBuilder builder = new StringBuilder();
      builder.append("SELECT * FROM additional_infos WHERE flight_id IN(");
      StringUtil.appendPlaceholders(builder, flightIds.size());
      builder.append(") AND info_source = 4 ORDER BY title");
      String _sql = builder.toString();
      // Read-only and outside a transaction. The call blocks the calling thread until the list is
      // built.
      return (List)DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         return this.querySource4Infos(_sql, flightIds, _connection);
      });
   }

   @Override
   public long countSource4ByFlightIds(final List flightIds) {
      StringBuilder builder = new StringBuilder();
      builder.append("SELECT COUNT(_id) FROM additional_infos WHERE flight_id IN(");
      StringUtil.appendPlaceholders(builder, flightIds.size());
      builder.append(") AND info_source = 4");
      String _sql = builder.toString();
      // The boxed Long from the helper is unboxed to the long return value.
      return (Long)DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         return countSource4Rows(flightIds, _sql, _connection);
      });
   }

   @Override
   public void delete(final AdditionalInfos info) {
      // Writable and inside a transaction. The null that deleteInfo returns only fills the value
      // the lambda must return.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return this.deleteInfo(info, _connection);
      });
   }

   @Override
   public void insert(final AdditionalInfos info) {
      // Same write mode as delete. The insert runs inside its own transaction.
      DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
         return this.insertInfo(info, _connection);
      });
   }

   /**
    * Builds the list on the connection Room supplies. The statement is closed in finally, even
    * when binding or reading throws.
    */
   private List queryObservedInfos(String sql, List flightIds, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);

      List result;
      try {
         // SQLite parameters are numbered from 1. The ids are bound in list order to match the
         // placeholders the caller built.
         int _argIndex = 1;
         Iterator iterator = flightIds.iterator();

         while(iterator.hasNext()) {
            Long item = (Long)iterator.next();
            // A null id is bound as NULL, which equals nothing in an IN list, so it adds no rows.
            if (item == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindLong(_argIndex, item);
            }

            ++_argIndex;
         }

         // Columns are found by name in the SELECT * result. A missing column throws here, before
         // any row is read.
         int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
         int _columnIndexOfFlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_id");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
         int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_source");
         List _result = new ArrayList<>();

         // Each step() moves to the next row and returns false after the last, so no match leaves
         // an empty list rather than null.
         while(_stmt.step()) {
            long _item = _stmt.getLong(_columnIndexOfRowId);
            long _tmpFlightId = _stmt.getLong(_columnIndexOfFlightId);
            String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }

            String _tmpContent;
            if (_stmt.isNull(_columnIndexOfContent)) {
               _tmpContent = null;
            } else {
               _tmpContent = _stmt.getText(_columnIndexOfContent);
            }

            // The stored int indexes FileOrigin.values(); a value outside that range throws.
            FileOrigin _tmpSource = this.converters.intToSource((int)_stmt.getLong(_columnIndexOfSource));
            AdditionalInfos info = new AdditionalInfos(_item, _tmpFlightId, _tmpTitle, _tmpContent, _tmpSource);
            _result.add(info);
         }

         result = _result;
      } finally {
         _stmt.close();
      }

      return result;
   }

   /**
    * Binds and maps exactly as queryObservedInfos does, and only the SQL differs, adding
    * info_source = 4. A change to the row mapping must be made in both helpers.
    */
   private List querySource4Infos(String sql, List flightIds, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);

      List result;
      try {
         int _argIndex = 1;
         Iterator iterator = flightIds.iterator();

         while(iterator.hasNext()) {
            Long item = (Long)iterator.next();
            if (item == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindLong(_argIndex, item);
            }

            ++_argIndex;
         }

         int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
         int _columnIndexOfFlightId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flight_id");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
         int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_source");
         List _result = new ArrayList<>();

         while(_stmt.step()) {
            long _item = _stmt.getLong(_columnIndexOfRowId);
            long _tmpFlightId = _stmt.getLong(_columnIndexOfFlightId);
            String _tmpTitle;
            if (_stmt.isNull(_columnIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            }

            String _tmpContent;
            if (_stmt.isNull(_columnIndexOfContent)) {
               _tmpContent = null;
            } else {
               _tmpContent = _stmt.getText(_columnIndexOfContent);
            }

            FileOrigin _tmpSource = this.converters.intToSource((int)_stmt.getLong(_columnIndexOfSource));
            AdditionalInfos info = new AdditionalInfos(_item, _tmpFlightId, _tmpTitle, _tmpContent, _tmpSource);
            _result.add(info);
         }

         result = _result;
      } finally {
         _stmt.close();
      }

      return result;
   }

   /**
    * Static because it needs no converters. It binds the ids like the other helpers and reads the
    * single COUNT column at index 0.
    */
   private static Long countSource4Rows(List flightIds, String sql, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare(sql);

      long count;
      try {
         int _argIndex = 1;
         Iterator iterator = flightIds.iterator();

         while(iterator.hasNext()) {
            Long item = (Long)iterator.next();
            if (item == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindLong(_argIndex, item);
            }

            ++_argIndex;
         }

         long _result;
         // COUNT yields one row, so the 0 fallback only covers a statement that returns none. With
         // no matching rows, the count read here is 0.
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
    * Returns null because performBlocking expects a value from its lambda. The adapter's handle
    * runs the DELETE by row id.
    */
   private Object deleteInfo(AdditionalInfos info, SQLiteConnection _connection) {
      this.__deleteAdapterOfAdditionalInfos.handle(_connection, info);
      return null;
   }

   /**
    * Same null-return shape as deleteInfo. The adapter runs INSERT OR REPLACE with the bound
    * entity.
    */
   private Object insertInfo(AdditionalInfos info, SQLiteConnection _connection) {
      this.__insertAdapterOfAdditionalInfos.insert(_connection, info);
      return null;
   }

   /**
    * Reports no extra type converters for this DAO; the Converters field is created directly
    * instead.
    */
   public static List getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }
}
