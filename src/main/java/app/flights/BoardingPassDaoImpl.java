/*
 * Stores boarding pass rows in the boarding_passes table and reads them back paired with their
 * rows from the flights table. Writes go through three statement adapters built in the
 * constructor, and each write runs as a blocking call inside a database transaction. Reads either
 * block and return a result, or return a Flowable that runs the query again whenever either table
 * changes. Every read uses the same two-pass scheme: step through the pass rows once to collect
 * their text keys, fetch all matching flights rows in one IN query on bp_text through
 * __fetchRelationshipflightsAsappFlight_1, then rewind and step again to build each BoardingPass
 * with its flight list. The shared Converters instance turns barcode formats into integers and
 * back, and turns the stored origin label into a FileType.
 */
package app.flights;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import androidx.room.rxjava3.RxRoom;

import app.flight2.BoardingPass;
import app.flight2.Flight;
import app.flight2.FlightInfo;

import io.reactivex.rxjava3.core.Flowable;

import scan.FileType;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

/**
 * Implements BoardingPassDao on top of one RoomDatabase. It holds no mutable state of its own:
 * every field is final and set during construction, so each call prepares, uses and closes its own
 * statements on a connection supplied by the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardingPassDaoImpl implements BoardingPassDao {
  // Database that every operation runs against; it is handed to DBUtil.performBlocking for
  // blocking calls and to RxRoom.createFlowable for observed queries.
  private final RoomDatabase __db;

  // Writes a whole BoardingPass with INSERT OR REPLACE, so inserting an entity that collides with
  // an existing row on a uniqueness constraint removes the old row and stores the new one rather
  // than failing.
  private final EntityInsertAdapter<BoardingPass> __insertAdapterOfBoardingPass;

  // Deletes one row, matched only by the entity's text value; the other fields of the entity play
  // no part.
  private final EntityDeleteOrUpdateAdapter<BoardingPass> __deleteAdapterOfBoardingPass;

  // Rewrites all five columns of the row whose text equals the entity's text.
  private final EntityDeleteOrUpdateAdapter<BoardingPass> __updateAdapterOfBoardingPass;

  // Created by the field initializer, which runs before the constructor body, so it already exists
  // when the anonymous adapters below capture it; every bind and every row read in this class
  // shares this one instance.
  private final Converters __converter = new Converters();

  // Builds the three adapters once. Each adapter pairs a fixed SQL string with a bind method that
  // fills that statement's numbered parameters from one entity.
  public BoardingPassDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBoardingPass = new EntityInsertAdapter<BoardingPass>() {
      @Override
      protected String createQuery() {
        // Column order here fixes the parameter numbers used in bind: 1 text, 2 format, 3
        // first_name, 4 last_name, 5 is_archived.
        return "INSERT OR REPLACE INTO `boarding_passes` (`text`,`format`,`first_name`,`last_name`,`is_archived`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final BoardingPass entity) {
        // Nullable text columns get an explicit bindNull, because the value is bound with either
        // bindNull or bindText depending on whether it is null.
        if (entity.getText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getText());
        }
        // The barcode format is stored as an integer produced by the converter; reads turn it back
        // with intToBarcodeFormat, so the two conversions must stay in step for stored rows to
        // read back as the same format.
        statement.bindLong(2, __converter.barcodeFormatToInt(entity.getFormat()));
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLastName());
        }
        // The archived flag is stored as 1 for true and 0 for false; queryByArchived binds its
        // filter the same way, so a pass inserted with isArchived() true is found by
        // observeAll(true).
        final int _tmp = entity.isArchived() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__deleteAdapterOfBoardingPass = new EntityDeleteOrUpdateAdapter<BoardingPass>() {
      @Override
      protected String createQuery() {
        // Matches by text alone, so deleting an entity whose other fields differ from the stored
        // row still removes that row.
        return "DELETE FROM `boarding_passes` WHERE `text` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final BoardingPass entity) {
        // When the entity's text is null, NULL is bound; in SQL the comparison text = NULL is
        // never true, so such a delete removes no row.
        if (entity.getText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getText());
        }
      }
    };
    this.__updateAdapterOfBoardingPass = new EntityDeleteOrUpdateAdapter<BoardingPass>() {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its own changes, then
        // raise an error, instead of replacing or ignoring the conflicting row.
        return "UPDATE OR ABORT `boarding_passes` SET `text` = ?,`format` = ?,`first_name` = ?,`last_name` = ?,`is_archived` = ? WHERE `text` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final BoardingPass entity) {
        // Parameters 1 to 5 carry the new column values in the same order as the insert adapter;
        // parameter 6 is the key used in the WHERE clause.
        if (entity.getText() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getText());
        }
        statement.bindLong(2, __converter.barcodeFormatToInt(entity.getFormat()));
        if (entity.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLastName());
        }
        final int _tmp = entity.isArchived() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // The WHERE key is taken from the same entity's text as the SET value, so an update always
        // writes text back unchanged and cannot rename a pass; if no row has that text, nothing is
        // changed and no row is added.
        if (entity.getText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getText());
        }
      }
    };
  }

  @Override
  public void insert(final BoardingPass boardingPass) {
    // The flags ask for a writable connection (read-only false) inside a transaction (true); the
    // call blocks the calling thread until the insert finishes and the lambda's null return is
    // discarded.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _connection -> {
      // The adapter prepares the INSERT, binds the entity through the bind method above and runs
      // it on this connection.
      __insertAdapterOfBoardingPass.insert(_connection, boardingPass);
      return null;
    });
  }

  @Override
  public void delete(final BoardingPass boardingPass) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _connection -> {
      // handle prepares the DELETE, binds the entity's text and runs it inside the same
      // transaction opened by performBlocking.
      __deleteAdapterOfBoardingPass.handle(_connection, boardingPass);
      return null;
    });
  }

  @Override
  public void update(final BoardingPass boardingPass) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _connection -> {
      // handle prepares the UPDATE, binds all six parameters from the entity and runs it; a
      // constraint failure surfaces as an exception from this blocking call.
      __updateAdapterOfBoardingPass.handle(_connection, boardingPass);
      return null;
    });
  }

  @Override
  public Flowable<List<BoardingPassAndFlights>> observeAll(final boolean isArchived) {
    // Both table names are observed, so a change to a flight row re-emits the list even when no
    // boarding pass row changed; the true flag runs each query in a transaction so the pass query
    // and the flight fetch see the same data.
    return RxRoom.createFlowable(__db, true, new String[] {"flights",
        "boarding_passes"}, _connection -> queryByArchived(isArchived, _connection));
  }

  @Override
  public Flowable<List<BoardingPassAndFlights>> observeLatest() {
    // Emits every pass with its flights and re-emits on changes to either table; the query has no
    // ORDER BY, so the order of the list is whatever order SQLite returns the rows in.
    return RxRoom.createFlowable(__db, true, new String[] {"flights",
        "boarding_passes"}, _connection -> queryAllWithFlights(_connection));
  }

  // Reads passes whose is_archived column equals the given flag and attaches each one's flights;
  // the statement is always closed in the finally block, also when a step or conversion throws.
  private List<BoardingPassAndFlights> queryByArchived(boolean isArchived,
      SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM boarding_passes WHERE is_archived = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The flag is bound as 1 or 0, matching how the adapters store it, so rows written with any
      // other non-zero number would not match this filter.
      final int _tmp = isArchived ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // SELECT * leaves column positions to the table layout, so each index is looked up by name;
      // getColumnIndexOrThrow throws if a column is missing instead of reading the wrong one.
      final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
      final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
      final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
      final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_name");
      final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
      // Maps each pass's text to the list that will receive its flights; one entry per distinct
      // key, so two rows with the same text would share one list.
      final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
      // First pass only collects keys; no BoardingPass objects are built yet.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfText);
        }
        // A row with null text gets no map entry, since no flight can be looked up for it.
        if (_tmpKey != null) {
          if (!_collectionFlight.containsKey(_tmpKey)) {
            _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
          }
        }
      }
      // Rewinds the statement to its first row; the bound filter stays in place, so the second
      // pass sees the same rows as the first.
      _stmt.reset();
      // Runs the flight query for all collected keys and fills the lists in the map in place; it
      // must run before the second pass, which only reads those lists.
      __fetchRelationshipflightsAsappFlight_1(_connection, _collectionFlight);
      final List<BoardingPassAndFlights> _result = new ArrayList<BoardingPassAndFlights>();
      // Second pass builds one BoardingPassAndFlights per row, in the order the rows are stepped.
      while (_stmt.step()) {
        final BoardingPassAndFlights _item;
        final BoardingPass _tmpBoardingPass;
        final String _tmpText;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText);
        }
        final BarcodeFormat _tmpFormat;
        final int _tmp_1;
        // The stored integer is narrowed to int and passed through the converter, reversing
        // barcodeFormatToInt from the write side.
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfFormat));
        _tmpFormat = __converter.intToBarcodeFormat(_tmp_1);
        final String _tmpFirstName;
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName);
        }
        final boolean _tmpIsArchived;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
        // Any non-zero value reads as archived: 1 gives true, 0 gives false.
        _tmpIsArchived = _tmp_2 != 0;
        _tmpBoardingPass = new BoardingPass(_tmpText,_tmpFormat,_tmpFirstName,_tmpLastName,_tmpIsArchived);
        final ArrayList<Flight> _tmpFlightsCollection;
        final String _tmpKey_1;
        // The key is read from the text column again for this row because the first pass's value
        // is not kept per row.
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey_1 != null) {
          // Every non-null key was put into the map during the first pass, so this lookup finds a
          // list, possibly empty if no flight row carries that key.
          _tmpFlightsCollection = _collectionFlight.get(_tmpKey_1);
        } else {
          // A pass with null text gets a fresh empty list, so callers never see a null flight
          // list.
          _tmpFlightsCollection = new ArrayList<Flight>();
        }
        _item = new BoardingPassAndFlights(_tmpBoardingPass,_tmpFlightsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Same two-pass read as queryByArchived, but over every row of boarding_passes with no parameter
  // to bind.
  private List<BoardingPassAndFlights> queryAllWithFlights(SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM boarding_passes";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
      final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
      final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
      final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_name");
      final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
      // Key collection for all passes; with an empty table the map stays empty and the flight
      // fetch returns without querying.
      final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey != null) {
          if (!_collectionFlight.containsKey(_tmpKey)) {
            _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
          }
        }
      }
      // Rewinds for the second pass over the same unfiltered rows.
      _stmt.reset();
      // Fills each map list with the flights whose bp_text equals that pass's text before any pass
      // object is built.
      __fetchRelationshipflightsAsappFlight_1(_connection, _collectionFlight);
      final List<BoardingPassAndFlights> _result = new ArrayList<BoardingPassAndFlights>();
      while (_stmt.step()) {
        final BoardingPassAndFlights _item;
        final BoardingPass _tmpBoardingPass;
        final String _tmpText;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText);
        }
        final BarcodeFormat _tmpFormat;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfFormat));
        _tmpFormat = __converter.intToBarcodeFormat(_tmp);
        final String _tmpFirstName;
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName);
        }
        final boolean _tmpIsArchived;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
        _tmpIsArchived = _tmp_1 != 0;
        _tmpBoardingPass = new BoardingPass(_tmpText,_tmpFormat,_tmpFirstName,_tmpLastName,_tmpIsArchived);
        final ArrayList<Flight> _tmpFlightsCollection;
        final String _tmpKey_1;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey_1 != null) {
          // Returns the list filled by the flight fetch for this key.
          _tmpFlightsCollection = _collectionFlight.get(_tmpKey_1);
        } else {
          _tmpFlightsCollection = new ArrayList<Flight>();
        }
        _item = new BoardingPassAndFlights(_tmpBoardingPass,_tmpFlightsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public List<BoardingPassAndFlights> findByIds(final List<String> textList) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM boarding_passes WHERE text IN (");
    final int _inputSize = textList.size();
    // Appends one comma-separated placeholder per id: with three ids the SQL becomes SELECT * FROM
    // boarding_passes WHERE text IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Read-only (true) and inside a transaction (true), so the pass rows and the flight rows
    // fetched afterwards come from one consistent state.
    return androidx.room.util.DBUtil.performBlocking(__db, true, true, _connection -> queryByTexts(_sql, textList, _connection));
  }

  // Binds the ids into the prepared IN list and runs the same two-pass read as queryAllWithFlights
  // on the matching rows.
  private List<BoardingPassAndFlights> queryByTexts(String _sql, List<String> textList,
      SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Ids are bound at positions 1, 2, 3 and so on in list order, matching the placeholders; a
      // null id binds NULL, which never matches inside IN, and repeated ids still return each
      // matching row once.
      for (String _item : textList) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _item);
        }
        _argIndex++;
      }
      // Column indexes are looked up after binding; both steps only need the prepared statement,
      // not a stepped row.
      final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
      final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
      final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
      final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_name");
      final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
      final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey != null) {
          if (!_collectionFlight.containsKey(_tmpKey)) {
            _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
          }
        }
      }
      // Rewinding keeps the bound ids, so the second pass returns the same rows as the first.
      _stmt.reset();
      // One flight query covers every distinct text found, however many ids were passed in.
      __fetchRelationshipflightsAsappFlight_1(_connection, _collectionFlight);
      final List<BoardingPassAndFlights> _result = new ArrayList<BoardingPassAndFlights>();
      while (_stmt.step()) {
        final BoardingPassAndFlights _item_1;
        final BoardingPass _tmpBoardingPass;
        final String _tmpText;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText);
        }
        final BarcodeFormat _tmpFormat;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfFormat));
        _tmpFormat = __converter.intToBarcodeFormat(_tmp);
        final String _tmpFirstName;
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName);
        }
        final boolean _tmpIsArchived;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
        _tmpIsArchived = _tmp_1 != 0;
        _tmpBoardingPass = new BoardingPass(_tmpText,_tmpFormat,_tmpFirstName,_tmpLastName,_tmpIsArchived);
        final ArrayList<Flight> _tmpFlightsCollection;
        final String _tmpKey_1;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey_1 != null) {
          // Each pass receives the list already filled by the flight fetch for its text.
          _tmpFlightsCollection = _collectionFlight.get(_tmpKey_1);
        } else {
          _tmpFlightsCollection = new ArrayList<Flight>();
        }
        _item_1 = new BoardingPassAndFlights(_tmpBoardingPass,_tmpFlightsCollection);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Flowable<BoardingPassAndFlights> findById(final String id) {
    // Watches both tables and re-runs the single-row lookup on any change, so a flight edit for
    // this pass also triggers a new emission.
    return RxRoom.createFlowable(__db, true, new String[] {"flights",
        "boarding_passes"}, _connection -> queryByText(id, _connection));
  }

  // Same query as observeLatest, returned directly as a list rather than through Flowable.
  @Override
  public List<BoardingPassAndFlights> getAll() {
    // Blocks the caller and runs queryAll as a read-only transaction.
    return androidx.room.util.DBUtil.performBlocking(__db, true, true, _connection -> queryAll(_connection));
  }

  // Reads at most one pass by exact text and attaches its flights; returns null when no row
  // matches.
  private BoardingPassAndFlights queryByText(String id, SQLiteConnection _connection) {
    BoardingPassAndFlights _result = null;
    // LIMIT 1 caps the result at one row, so the first pass collects at most one key and the
    // flight fetch queries at most one bp_text.
    final String _sql = "SELECT * FROM boarding_passes WHERE text = ? LIMIT 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _argIndex = 1;
      // A null id is bound as NULL, and text = NULL matches no row, so the method then returns
      // null.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, id);
      }
      final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
      final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
      final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
      final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_name");
      final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
      // Holds at most one entry because the query returns at most one row.
      final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey != null) {
          if (!_collectionFlight.containsKey(_tmpKey)) {
            _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
          }
        }
      }
      _stmt.reset();
      // If no row matched, the map is empty and the fetch returns before preparing any flight
      // query.
      __fetchRelationshipflightsAsappFlight_1(_connection, _collectionFlight);
      // A single step instead of a loop, because LIMIT 1 allows at most one row.
      if (_stmt.step()) {
        final BoardingPassAndFlights _item;
        final BoardingPass _tmpBoardingPass;
        final String _tmpText;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText);
        }
        final BarcodeFormat _tmpFormat;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfFormat));
        _tmpFormat = __converter.intToBarcodeFormat(_tmp);
        final String _tmpFirstName;
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName);
        }
        final boolean _tmpIsArchived;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
        _tmpIsArchived = _tmp_1 != 0;
        _tmpBoardingPass = new BoardingPass(_tmpText,_tmpFormat,_tmpFirstName,_tmpLastName,_tmpIsArchived);
        final ArrayList<Flight> _tmpFlightsCollection;
        final String _tmpKey_1;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey_1 != null) {
          _tmpFlightsCollection = _collectionFlight.get(_tmpKey_1);
        } else {
          _tmpFlightsCollection = new ArrayList<Flight>();
        }
        _item = new BoardingPassAndFlights(_tmpBoardingPass,_tmpFlightsCollection);
        _result = _item;
      } else {
        // No matching row gives a null result rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(text) FROM boarding_passes WHERE is_archived = 1";
    // Read-only (true) without a transaction (false), since a single aggregate statement needs no
    // second query to stay consistent with.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Long _result;
        // An aggregate without GROUP BY returns one row even on an empty table, with COUNT giving
        // 0, so the else branch only guards the case where no row comes back.
        if (_stmt.step()) {
          final long _tmp;
          // The count is the only column, so it is read by position 0 rather than by name.
          _tmp = _stmt.getLong(0);
          _result = _tmp;
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads every pass with its flights using the same statement text as queryAllWithFlights; used
  // by the blocking getAll path.
  private List<BoardingPassAndFlights> queryAll(SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM boarding_passes";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
      final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
      final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_name");
      final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_name");
      final int _columnIndexOfIsArchived = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_archived");
      // Gathers the distinct non-null texts of all passes before any flight is read.
      final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey != null) {
          if (!_collectionFlight.containsKey(_tmpKey)) {
            _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
          }
        }
      }
      // Returns the statement to before its first row; SELECT * has no bound values to keep.
      _stmt.reset();
      // Fills the lists for all gathered keys before the second pass reads them.
      __fetchRelationshipflightsAsappFlight_1(_connection, _collectionFlight);
      final List<BoardingPassAndFlights> _result = new ArrayList<BoardingPassAndFlights>();
      while (_stmt.step()) {
        final BoardingPassAndFlights _item;
        final BoardingPass _tmpBoardingPass;
        final String _tmpText;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText);
        }
        final BarcodeFormat _tmpFormat;
        final int _tmp;
        _tmp = (int) (_stmt.getLong(_columnIndexOfFormat));
        _tmpFormat = __converter.intToBarcodeFormat(_tmp);
        final String _tmpFirstName;
        if (_stmt.isNull(_columnIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_stmt.isNull(_columnIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _stmt.getText(_columnIndexOfLastName);
        }
        final boolean _tmpIsArchived;
        final int _tmp_1;
        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
        _tmpIsArchived = _tmp_1 != 0;
        _tmpBoardingPass = new BoardingPass(_tmpText,_tmpFormat,_tmpFirstName,_tmpLastName,_tmpIsArchived);
        final ArrayList<Flight> _tmpFlightsCollection;
        final String _tmpKey_1;
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfText);
        }
        if (_tmpKey_1 != null) {
          // Hands the pass the list that already holds its flights.
          _tmpFlightsCollection = _collectionFlight.get(_tmpKey_1);
        } else {
          _tmpFlightsCollection = new ArrayList<Flight>();
        }
        _item = new BoardingPassAndFlights(_tmpBoardingPass,_tmpFlightsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Fills the lists in the given map with Flight objects whose bp_text equals each key; results
  // are added to the caller's lists in place and nothing is returned.
  private void __fetchRelationshipflightsAsappFlight_1(SQLiteConnection _connection,
      ArrayMap<String, ArrayList<Flight>> _map) {
    // The key set is used both to size the placeholder list and to bind the values, so both follow
    // the same count.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to match, so no statement is prepared and the lists stay as
    // they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // Keeps each IN list at no more than 999 bound values: the library splits the map into
      // smaller maps and this same method runs on each, so every flight still lands in the list
      // held by the original map.
      androidx.room.util.RelationUtil.recursiveFetchArrayMap(_map, true, (__map) -> {
        __fetchRelationshipflightsAsappFlight_1(_connection, __map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Columns are named explicitly in a fixed order, and the indexes 0 to 47 below depend on
    // exactly this order; adding or moving a column here means shifting every index after it.
    _stringBuilder.append("SELECT `id`,`bp_text`,`operating_carrier_PNR_code`,`from_airport`,`from_airport_name`,`from_airport_tz_id`,`to_airport`,`to_airport_name`,`to_airport_tz_id`,`operating_carrier_code`,`operating_carrier_name`,`flight_number`,`date_of_flight`,`compartment_code`,`seat_number`,`check_in_sequence_number`,`passenger_status`,`passenger_description`,`source_check_in`,`source_boarding_pass_issuance`,`date_of_boarding_pass_issuance`,`document_type`,`airline_designator_boarding_pass_issuer`,`baggage_tag_license_plate_nb`,`first_baggage_tag_plate_nb`,`second_baggage_tag_plate_nb`,`airline_numeric_code`,`serial_number`,`selectee_indicator`,`international_document_verification`,`marketing_carrier_designation`,`frequent_flyer_airline_designator`,`frequent_flyer_number`,`id_ad_indicator`,`free_baggage_allowance`,`fast_track`,`airline_use`,`origin`,`flight_infos_status`,`flight_infos_departure_time_text`,`flight_infos_estimated_departure_time_text`,`flight_infos_arrival_time_text`,`flight_infos_estimated_arrival_time_text`,`flight_infos_departure_terminal`,`flight_infos_arrival_terminal`,`flight_infos_departure_gate`,`flight_infos_arrival_gate`,`flight_infos_last_refreshed` FROM `flights` WHERE `bp_text` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes as many placeholders as there are keys: for keys A and B the query ends with IN
    // (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in key set iteration order starting at 1; the order has no effect on an IN
    // match.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // The bp_text column links each flight to its pass; getColumnIndex returns -1 instead of
      // throwing, and in that case the method leaves every list empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "bp_text");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indexes are fixed positions in the explicit SELECT list above rather than looked up by
      // name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBpText = 1;
      final int _cursorIndexOfOperatingCarrierPnrCode = 2;
      final int _cursorIndexOfFromAirport = 3;
      final int _cursorIndexOfFromAirportName = 4;
      final int _cursorIndexOfFromAirportTzId = 5;
      final int _cursorIndexOfToAirport = 6;
      final int _cursorIndexOfToAirportName = 7;
      final int _cursorIndexOfToAirportTzId = 8;
      final int _cursorIndexOfOperatingCarrierCode = 9;
      final int _cursorIndexOfOperatingCarrierName = 10;
      final int _cursorIndexOfFlightNumber = 11;
      final int _cursorIndexOfDateOfFlight = 12;
      final int _cursorIndexOfCompartmentCode = 13;
      final int _cursorIndexOfSeatNumber = 14;
      final int _cursorIndexOfCheckInSequenceNumber = 15;
      final int _cursorIndexOfPassengerStatus = 16;
      final int _cursorIndexOfPassengerDescription = 17;
      final int _cursorIndexOfSourceCheckIn = 18;
      final int _cursorIndexOfSourceBoardingPassIssuance = 19;
      final int _cursorIndexOfDateOfBoardingPassIssuance = 20;
      final int _cursorIndexOfDocumentType = 21;
      final int _cursorIndexOfAirlineDesignatorBoardingPassIssuer = 22;
      final int _cursorIndexOfBaggageTagLicensePlateNb = 23;
      final int _cursorIndexOfFirstBaggageTagPlateNb = 24;
      final int _cursorIndexOfSecondBaggageTagPlateNb = 25;
      final int _cursorIndexOfAirlineNumericCode = 26;
      final int _cursorIndexOfSerialNumber = 27;
      final int _cursorIndexOfSelecteeIndicator = 28;
      final int _cursorIndexOfInternationalDocumentVerification = 29;
      final int _cursorIndexOfMarketingCarrierDesignation = 30;
      final int _cursorIndexOfFrequentFlyerAirlineDesignator = 31;
      final int _cursorIndexOfFrequentFlyerNumber = 32;
      final int _cursorIndexOfIdAdIndicator = 33;
      final int _cursorIndexOfFreeBaggageAllowance = 34;
      final int _cursorIndexOfFastTrack = 35;
      final int _cursorIndexOfAirlineUse = 36;
      final int _cursorIndexOfOrigin = 37;
      final int _cursorIndexOfStatus = 38;
      final int _cursorIndexOfDepartureTimeText = 39;
      final int _cursorIndexOfEstimatedDepartureTimeText = 40;
      final int _cursorIndexOfArrivalTimeText = 41;
      final int _cursorIndexOfEstimatedArrivalTimeText = 42;
      final int _cursorIndexOfDepartureTerminal = 43;
      final int _cursorIndexOfArrivalTerminal = 44;
      final int _cursorIndexOfDepartureGate = 45;
      final int _cursorIndexOfArrivalGate = 46;
      final int _cursorIndexOfLastRefreshed = 47;
      // One Flight is built per returned row; a pass with several flights receives them in the
      // order the rows are stepped.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows with a null bp_text, or one not in the map, are skipped; because the query only
          // asks for keys in the map, every non-null bp_text normally finds its list.
          final ArrayList<Flight> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Flight _item_1;
            final long _tmpId;
            // id is read with getLong and no null check, so it is read as a non-null long.
            _tmpId = _stmt.getLong(_cursorIndexOfId);
            final String _tmpBp_text;
            if (_stmt.isNull(_cursorIndexOfBpText)) {
              _tmpBp_text = null;
            } else {
              _tmpBp_text = _stmt.getText(_cursorIndexOfBpText);
            }
            final String _tmpOperating_carrier_PNR_code;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierPnrCode)) {
              _tmpOperating_carrier_PNR_code = null;
            } else {
              _tmpOperating_carrier_PNR_code = _stmt.getText(_cursorIndexOfOperatingCarrierPnrCode);
            }
            final String _tmpFrom_airport;
            if (_stmt.isNull(_cursorIndexOfFromAirport)) {
              _tmpFrom_airport = null;
            } else {
              _tmpFrom_airport = _stmt.getText(_cursorIndexOfFromAirport);
            }
            final String _tmpFrom_airport_name;
            if (_stmt.isNull(_cursorIndexOfFromAirportName)) {
              _tmpFrom_airport_name = null;
            } else {
              _tmpFrom_airport_name = _stmt.getText(_cursorIndexOfFromAirportName);
            }
            final String _tmpFrom_airport_tz_id;
            if (_stmt.isNull(_cursorIndexOfFromAirportTzId)) {
              _tmpFrom_airport_tz_id = null;
            } else {
              _tmpFrom_airport_tz_id = _stmt.getText(_cursorIndexOfFromAirportTzId);
            }
            final String _tmpTo_airport;
            if (_stmt.isNull(_cursorIndexOfToAirport)) {
              _tmpTo_airport = null;
            } else {
              _tmpTo_airport = _stmt.getText(_cursorIndexOfToAirport);
            }
            final String _tmpTo_airport_name;
            if (_stmt.isNull(_cursorIndexOfToAirportName)) {
              _tmpTo_airport_name = null;
            } else {
              _tmpTo_airport_name = _stmt.getText(_cursorIndexOfToAirportName);
            }
            final String _tmpTo_airport_tz_id;
            if (_stmt.isNull(_cursorIndexOfToAirportTzId)) {
              _tmpTo_airport_tz_id = null;
            } else {
              _tmpTo_airport_tz_id = _stmt.getText(_cursorIndexOfToAirportTzId);
            }
            final String _tmpOperating_carrier_code;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierCode)) {
              _tmpOperating_carrier_code = null;
            } else {
              _tmpOperating_carrier_code = _stmt.getText(_cursorIndexOfOperatingCarrierCode);
            }
            final String _tmpOperating_carrier_name;
            if (_stmt.isNull(_cursorIndexOfOperatingCarrierName)) {
              _tmpOperating_carrier_name = null;
            } else {
              _tmpOperating_carrier_name = _stmt.getText(_cursorIndexOfOperatingCarrierName);
            }
            final String _tmpFlight_number;
            if (_stmt.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlight_number = null;
            } else {
              _tmpFlight_number = _stmt.getText(_cursorIndexOfFlightNumber);
            }
            final long _tmpDate_of_flight;
            // date_of_flight is read with getLong and no null check; a NULL in this column reads
            // as 0.
            _tmpDate_of_flight = _stmt.getLong(_cursorIndexOfDateOfFlight);
            final String _tmpCompartment_code;
            if (_stmt.isNull(_cursorIndexOfCompartmentCode)) {
              _tmpCompartment_code = null;
            } else {
              _tmpCompartment_code = _stmt.getText(_cursorIndexOfCompartmentCode);
            }
            final String _tmpSeat_number;
            if (_stmt.isNull(_cursorIndexOfSeatNumber)) {
              _tmpSeat_number = null;
            } else {
              _tmpSeat_number = _stmt.getText(_cursorIndexOfSeatNumber);
            }
            final String _tmpCheck_in_sequence_number;
            if (_stmt.isNull(_cursorIndexOfCheckInSequenceNumber)) {
              _tmpCheck_in_sequence_number = null;
            } else {
              _tmpCheck_in_sequence_number = _stmt.getText(_cursorIndexOfCheckInSequenceNumber);
            }
            final String _tmpPassenger_status;
            if (_stmt.isNull(_cursorIndexOfPassengerStatus)) {
              _tmpPassenger_status = null;
            } else {
              _tmpPassenger_status = _stmt.getText(_cursorIndexOfPassengerStatus);
            }
            final String _tmpPassenger_description;
            if (_stmt.isNull(_cursorIndexOfPassengerDescription)) {
              _tmpPassenger_description = null;
            } else {
              _tmpPassenger_description = _stmt.getText(_cursorIndexOfPassengerDescription);
            }
            final String _tmpSource_check_in;
            if (_stmt.isNull(_cursorIndexOfSourceCheckIn)) {
              _tmpSource_check_in = null;
            } else {
              _tmpSource_check_in = _stmt.getText(_cursorIndexOfSourceCheckIn);
            }
            final String _tmpSource_boarding_pass_issuance;
            if (_stmt.isNull(_cursorIndexOfSourceBoardingPassIssuance)) {
              _tmpSource_boarding_pass_issuance = null;
            } else {
              _tmpSource_boarding_pass_issuance = _stmt.getText(_cursorIndexOfSourceBoardingPassIssuance);
            }
            final String _tmpDate_of_boarding_pass_issuance;
            if (_stmt.isNull(_cursorIndexOfDateOfBoardingPassIssuance)) {
              _tmpDate_of_boarding_pass_issuance = null;
            } else {
              _tmpDate_of_boarding_pass_issuance = _stmt.getText(_cursorIndexOfDateOfBoardingPassIssuance);
            }
            final String _tmpDocument_type;
            if (_stmt.isNull(_cursorIndexOfDocumentType)) {
              _tmpDocument_type = null;
            } else {
              _tmpDocument_type = _stmt.getText(_cursorIndexOfDocumentType);
            }
            final String _tmpAirline_designator_boarding_pass_issuer;
            if (_stmt.isNull(_cursorIndexOfAirlineDesignatorBoardingPassIssuer)) {
              _tmpAirline_designator_boarding_pass_issuer = null;
            } else {
              _tmpAirline_designator_boarding_pass_issuer = _stmt.getText(_cursorIndexOfAirlineDesignatorBoardingPassIssuer);
            }
            final String _tmpBaggage_tag_license_plate_nb;
            if (_stmt.isNull(_cursorIndexOfBaggageTagLicensePlateNb)) {
              _tmpBaggage_tag_license_plate_nb = null;
            } else {
              _tmpBaggage_tag_license_plate_nb = _stmt.getText(_cursorIndexOfBaggageTagLicensePlateNb);
            }
            final String _tmpFirst_baggage_tag_plate_nb;
            if (_stmt.isNull(_cursorIndexOfFirstBaggageTagPlateNb)) {
              _tmpFirst_baggage_tag_plate_nb = null;
            } else {
              _tmpFirst_baggage_tag_plate_nb = _stmt.getText(_cursorIndexOfFirstBaggageTagPlateNb);
            }
            final String _tmpSecond_baggage_tag_plate_nb;
            if (_stmt.isNull(_cursorIndexOfSecondBaggageTagPlateNb)) {
              _tmpSecond_baggage_tag_plate_nb = null;
            } else {
              _tmpSecond_baggage_tag_plate_nb = _stmt.getText(_cursorIndexOfSecondBaggageTagPlateNb);
            }
            final String _tmpAirline_numeric_code;
            if (_stmt.isNull(_cursorIndexOfAirlineNumericCode)) {
              _tmpAirline_numeric_code = null;
            } else {
              _tmpAirline_numeric_code = _stmt.getText(_cursorIndexOfAirlineNumericCode);
            }
            final String _tmpSerial_number;
            if (_stmt.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerial_number = null;
            } else {
              _tmpSerial_number = _stmt.getText(_cursorIndexOfSerialNumber);
            }
            final String _tmpSelectee_indicator;
            if (_stmt.isNull(_cursorIndexOfSelecteeIndicator)) {
              _tmpSelectee_indicator = null;
            } else {
              _tmpSelectee_indicator = _stmt.getText(_cursorIndexOfSelecteeIndicator);
            }
            final String _tmpInternational_document_verification;
            if (_stmt.isNull(_cursorIndexOfInternationalDocumentVerification)) {
              _tmpInternational_document_verification = null;
            } else {
              _tmpInternational_document_verification = _stmt.getText(_cursorIndexOfInternationalDocumentVerification);
            }
            final String _tmpMarketing_carrier_designation;
            if (_stmt.isNull(_cursorIndexOfMarketingCarrierDesignation)) {
              _tmpMarketing_carrier_designation = null;
            } else {
              _tmpMarketing_carrier_designation = _stmt.getText(_cursorIndexOfMarketingCarrierDesignation);
            }
            final String _tmpFrequent_flyer_airline_designator;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerAirlineDesignator)) {
              _tmpFrequent_flyer_airline_designator = null;
            } else {
              _tmpFrequent_flyer_airline_designator = _stmt.getText(_cursorIndexOfFrequentFlyerAirlineDesignator);
            }
            final String _tmpFrequent_flyer_number;
            if (_stmt.isNull(_cursorIndexOfFrequentFlyerNumber)) {
              _tmpFrequent_flyer_number = null;
            } else {
              _tmpFrequent_flyer_number = _stmt.getText(_cursorIndexOfFrequentFlyerNumber);
            }
            final String _tmpId_ad_indicator;
            if (_stmt.isNull(_cursorIndexOfIdAdIndicator)) {
              _tmpId_ad_indicator = null;
            } else {
              _tmpId_ad_indicator = _stmt.getText(_cursorIndexOfIdAdIndicator);
            }
            final String _tmpFree_baggage_allowance;
            if (_stmt.isNull(_cursorIndexOfFreeBaggageAllowance)) {
              _tmpFree_baggage_allowance = null;
            } else {
              _tmpFree_baggage_allowance = _stmt.getText(_cursorIndexOfFreeBaggageAllowance);
            }
            final String _tmpFast_track;
            if (_stmt.isNull(_cursorIndexOfFastTrack)) {
              _tmpFast_track = null;
            } else {
              _tmpFast_track = _stmt.getText(_cursorIndexOfFastTrack);
            }
            final String _tmpAirline_use;
            if (_stmt.isNull(_cursorIndexOfAirlineUse)) {
              _tmpAirline_use = null;
            } else {
              _tmpAirline_use = _stmt.getText(_cursorIndexOfAirlineUse);
            }
            final String _tmpOrigin;
            if (_stmt.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _stmt.getText(_cursorIndexOfOrigin);
            }
            final FileType _tmpOrigin_1;
            // The raw origin label, possibly null, is turned into a FileType by the shared
            // converter before it is passed to Flight.
            _tmpOrigin_1 = __converter.labelToScannedFileType(_tmpOrigin);
            final FlightInfo _tmpFlightInfos;
            // The chain checks the ten flight_infos columns in order and stops at the first
            // non-null one: only when all ten are NULL is _tmpIsNull true, so a flight with no
            // stored info gets a null FlightInfo instead of an object full of nulls.
            final boolean _tmpIsNull;
            final boolean _tmp;
            _tmp = _stmt.isNull(_cursorIndexOfStatus);
            if (_tmp) {
              final boolean _tmp_1;
              _tmp_1 = _stmt.isNull(_cursorIndexOfDepartureTimeText);
              if (_tmp_1) {
                final boolean _tmp_2;
                _tmp_2 = _stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText);
                if (_tmp_2) {
                  final boolean _tmp_3;
                  _tmp_3 = _stmt.isNull(_cursorIndexOfArrivalTimeText);
                  if (_tmp_3) {
                    final boolean _tmp_4;
                    _tmp_4 = _stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText);
                    if (_tmp_4) {
                      final boolean _tmp_5;
                      _tmp_5 = _stmt.isNull(_cursorIndexOfDepartureTerminal);
                      if (_tmp_5) {
                        final boolean _tmp_6;
                        _tmp_6 = _stmt.isNull(_cursorIndexOfArrivalTerminal);
                        if (_tmp_6) {
                          final boolean _tmp_7;
                          _tmp_7 = _stmt.isNull(_cursorIndexOfDepartureGate);
                          if (_tmp_7) {
                            final boolean _tmp_8;
                            _tmp_8 = _stmt.isNull(_cursorIndexOfArrivalGate);
                            if (_tmp_8) {
                              final boolean _tmp_9;
                              _tmp_9 = _stmt.isNull(_cursorIndexOfLastRefreshed);
                              if (_tmp_9) {
                                // Reached only after status, the four time texts, both terminals,
                                // both gates and last_refreshed are all NULL.
                                _tmpIsNull = true;
                              } else {
                                _tmpIsNull = false;
                              }
                            } else {
                              _tmpIsNull = false;
                            }
                          } else {
                            _tmpIsNull = false;
                          }
                        } else {
                          _tmpIsNull = false;
                        }
                      } else {
                        _tmpIsNull = false;
                      }
                    } else {
                      _tmpIsNull = false;
                    }
                  } else {
                    _tmpIsNull = false;
                  }
                } else {
                  _tmpIsNull = false;
                }
              } else {
                _tmpIsNull = false;
              }
            } else {
              _tmpIsNull = false;
            }
            // Once any of the ten columns holds a value, FlightInfo is built and the other columns
            // may still be null inside it.
            if (_tmpIsNull) {
              _tmpFlightInfos = null;
            } else {
              final String _tmpStatus;
              if (_stmt.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _stmt.getText(_cursorIndexOfStatus);
              }
              final String _tmpDeparture_time_text;
              if (_stmt.isNull(_cursorIndexOfDepartureTimeText)) {
                _tmpDeparture_time_text = null;
              } else {
                _tmpDeparture_time_text = _stmt.getText(_cursorIndexOfDepartureTimeText);
              }
              final String _tmpEstimated_departure_time_text;
              if (_stmt.isNull(_cursorIndexOfEstimatedDepartureTimeText)) {
                _tmpEstimated_departure_time_text = null;
              } else {
                _tmpEstimated_departure_time_text = _stmt.getText(_cursorIndexOfEstimatedDepartureTimeText);
              }
              final String _tmpArrival_time_text;
              if (_stmt.isNull(_cursorIndexOfArrivalTimeText)) {
                _tmpArrival_time_text = null;
              } else {
                _tmpArrival_time_text = _stmt.getText(_cursorIndexOfArrivalTimeText);
              }
              final String _tmpEstimated_arrival_time_text;
              if (_stmt.isNull(_cursorIndexOfEstimatedArrivalTimeText)) {
                _tmpEstimated_arrival_time_text = null;
              } else {
                _tmpEstimated_arrival_time_text = _stmt.getText(_cursorIndexOfEstimatedArrivalTimeText);
              }
              final String _tmpDeparture_terminal;
              if (_stmt.isNull(_cursorIndexOfDepartureTerminal)) {
                _tmpDeparture_terminal = null;
              } else {
                _tmpDeparture_terminal = _stmt.getText(_cursorIndexOfDepartureTerminal);
              }
              final String _tmpArrival_terminal;
              if (_stmt.isNull(_cursorIndexOfArrivalTerminal)) {
                _tmpArrival_terminal = null;
              } else {
                _tmpArrival_terminal = _stmt.getText(_cursorIndexOfArrivalTerminal);
              }
              final String _tmpDeparture_gate;
              if (_stmt.isNull(_cursorIndexOfDepartureGate)) {
                _tmpDeparture_gate = null;
              } else {
                _tmpDeparture_gate = _stmt.getText(_cursorIndexOfDepartureGate);
              }
              final String _tmpArrival_gate;
              if (_stmt.isNull(_cursorIndexOfArrivalGate)) {
                _tmpArrival_gate = null;
              } else {
                _tmpArrival_gate = _stmt.getText(_cursorIndexOfArrivalGate);
              }
              final long _tmpLast_refreshed;
              // last_refreshed is read with getLong, so when only other info columns are set, for
              // example status alone, a NULL here reads as 0 in the built FlightInfo.
              _tmpLast_refreshed = _stmt.getLong(_cursorIndexOfLastRefreshed);
              // Arguments follow the column order of indexes 38 to 47, from status through
              // last_refreshed.
              _tmpFlightInfos = new FlightInfo(_tmpStatus,_tmpDeparture_time_text,_tmpEstimated_departure_time_text,_tmpArrival_time_text,_tmpEstimated_arrival_time_text,_tmpDeparture_terminal,_tmpArrival_terminal,_tmpDeparture_gate,_tmpArrival_gate,_tmpLast_refreshed);
            }
            // Constructor arguments follow the SELECT list order, except that FlightInfo comes
            // before the converted origin, which is the last argument.
            _item_1 = new Flight(_tmpId,_tmpBp_text,_tmpOperating_carrier_PNR_code,_tmpFrom_airport,_tmpFrom_airport_name,_tmpFrom_airport_tz_id,_tmpTo_airport,_tmpTo_airport_name,_tmpTo_airport_tz_id,_tmpOperating_carrier_code,_tmpOperating_carrier_name,_tmpFlight_number,_tmpDate_of_flight,_tmpCompartment_code,_tmpSeat_number,_tmpCheck_in_sequence_number,_tmpPassenger_status,_tmpPassenger_description,_tmpSource_check_in,_tmpSource_boarding_pass_issuance,_tmpDate_of_boarding_pass_issuance,_tmpDocument_type,_tmpAirline_designator_boarding_pass_issuer,_tmpBaggage_tag_license_plate_nb,_tmpFirst_baggage_tag_plate_nb,_tmpSecond_baggage_tag_plate_nb,_tmpAirline_numeric_code,_tmpSerial_number,_tmpSelectee_indicator,_tmpInternational_document_verification,_tmpMarketing_carrier_designation,_tmpFrequent_flyer_airline_designator,_tmpFrequent_flyer_number,_tmpId_ad_indicator,_tmpFree_baggage_allowance,_tmpFast_track,_tmpAirline_use,_tmpFlightInfos,_tmpOrigin_1);
            // The list belongs to the caller's map, so this add is what the query methods later
            // read when they pair the flight with its pass.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The statement is closed on every path after the try block is entered, including the early
      // return when bp_text is not found.
      _stmt.close();
    }
  }

  // Returns an empty list because the only converter used here is created directly by this class
  // in the __converter field rather than supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
