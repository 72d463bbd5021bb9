/*
 * Implements the airport lookups and writes on the table airport_v2, whose rows hold iata, name,
 * lat, lon and tz. Each public method passes a lambda to DBUtil.performBlocking. The static *Block
 * helpers prepare a statement on the supplied connection, bind its arguments, map the rows to
 * Airport objects and close the statement in a finally block. Writes run on a writable connection
 * inside a transaction, and reads run on a read-only one without a transaction. Inserts reuse the
 * insertionAdapter defined inline.
 */
package app.flights;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.flight2.Airport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AirportDaoImpl implements AirportDao {
    private final RoomDatabase database;
    /**
     * Writes each airport with INSERT OR REPLACE, so a row that conflicts on a unique constraint
     * of airport_v2 is replaced.
     */
    private final EntityInsertAdapter insertionAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `airport_v2` (`iata`,`name`,`lat`,`lon`,`tz`) VALUES (?,?,?,?,?)";
        }

        // Positions 1 to 5 follow the column order in createQuery. Name and time zone bind NULL
        // when they are null. Latitude and longitude are always bound as doubles, with no null
        // branch.
        protected void bindAirport(SQLiteStatement statement, Airport entity) {
            if (entity.getIataCode() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, entity.getIataCode());
            }
            if (entity.getAirportName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.getAirportName());
            }
            statement.bindDouble(3, entity.getLatitude());
            statement.bindDouble(4, entity.getLongitude());
            if (entity.getTimeZone() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, entity.getTimeZone());
            }
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            // Each entity must be an Airport, or the cast throws ClassCastException.
            bindAirport(statement, (Airport) entity);
        }
    };

    public AirportDaoImpl(RoomDatabase __db) {
        this.database = __db;
    }

    @Override
    public void insertAll(final List airports) {
        // Writable and transactional, so the whole list is inserted as one unit.
        DBUtil.performBlocking(this.database, false, true, connection -> insertAllBlock(this, airports, connection));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAllBlock(connection));
    }

    @Override
    public Airport findByIata(final String iata) {
        return (Airport) DBUtil.performBlocking(this.database, true, false, connection -> findByIataBlock(iata, connection));
    }

    @Override
    public List findByIatas(final List iatas) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM airport_v2 WHERE iata IN (");
        // Adds one placeholder per code; for [A, B, C] the SQL becomes SELECT * FROM airport_v2
        // WHERE iata IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, iatas.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Read-only query without a transaction. The statement has no ORDER BY, so the result rows
        // need not follow the order of iatas.
        return (List) DBUtil.performBlocking(this.database, true, false, connection -> findByIatasBlock(_sql, iatas, connection));
    }

    public static Object insertAllBlock(AirportDaoImpl dao, List airports, SQLiteConnection connection) {
        // Static bridge from the insertAll lambda to the instance's adapter.
        return dao.insertOnConnection(airports, connection);
    }

    private Object insertOnConnection(List airports, SQLiteConnection connection) {
        // Returns null only because performBlocking expects a value.
        this.insertionAdapter.insert(connection, airports);
        return null;
    }

    public static List emptyResult() {
        return Collections.EMPTY_LIST;
    }

    public static Object deleteAllBlock(SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM airport_v2");
        try {
            // The DELETE needs a single step and produces no rows.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    public static Airport findByIataBlock(String iata, SQLiteConnection _connection) {
        // LIMIT 1 keeps at most one matching row.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM airport_v2 WHERE iata = ? LIMIT 1");
        try {
            // A null iata binds NULL, which equals nothing under =, so the method then returns
            // null.
            if (iata == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, iata);
            }
            // Indexes are resolved by column name before stepping; any missing column throws.
            int _columnIndexOfIata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iata");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
            int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
            int _columnIndexOfTimeZone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tz");
            if (!_stmt.step()) {
                return null;
            }
            String _tmpIataCode = _stmt.isNull(_columnIndexOfIata) ? null : _stmt.getText(_columnIndexOfIata);
            // lat and lon are read directly as doubles with no NULL check, unlike the text
            // columns.
            return new Airport(_tmpIataCode, _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName), _stmt.getDouble(_columnIndexOfLatitude), _stmt.getDouble(_columnIndexOfLongitude), _stmt.isNull(_columnIndexOfTimeZone) ? null : _stmt.getText(_columnIndexOfTimeZone));
        } finally {
            _stmt.close();
        }
    }

    public static List findByIatasBlock(String _sql, List iatas, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Binding starts at 1 and advances once per code, matching the placeholders built in
            // findByIatas. A null code binds NULL and matches no row.
            int _argIndex = 1;
            for (String _item : (List<String>) iatas) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _item);
                }
                _argIndex++;
            }
            int _columnIndexOfIata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iata");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
            int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
            int _columnIndexOfTimeZone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tz");
            List _result = new ArrayList();
            // Adds one Airport per matching row; no matches give an empty list, not null.
            while (_stmt.step()) {
                String _tmpIataCode = _stmt.isNull(_columnIndexOfIata) ? null : _stmt.getText(_columnIndexOfIata);
                _result.add(new Airport(_tmpIataCode, _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName), _stmt.getDouble(_columnIndexOfLatitude), _stmt.getDouble(_columnIndexOfLongitude), _stmt.isNull(_columnIndexOfTimeZone) ? null : _stmt.getText(_columnIndexOfTimeZone)));
            }
            return _result;
        } finally {
            // Closed whether the query succeeds or throws.
            _stmt.close();
        }
    }
}
