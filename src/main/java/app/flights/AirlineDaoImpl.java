/*
 * Implements the airline lookups and writes on the table airline_v2, whose rows hold iata, icao
 * and name text columns. Each public method passes a lambda to DBUtil.performBlocking, which
 * supplies a SQLiteConnection. The static *Block helpers then prepare a statement, bind its
 * arguments, step through the rows and close the statement in a finally block. Writes ask for a
 * writable connection inside a transaction, and reads ask for a read-only one without a
 * transaction. Inserts go through the shared insertionAdapter, whose statement text and binding
 * code are defined inline.
 */
package app.flights;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.flight2.Airline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AirlineDaoImpl implements AirlineDao {
    /**
     * Database supplied at construction; every query and write in this class runs against it.
     */
    private final RoomDatabase database;
    /**
     * Builds one INSERT OR REPLACE statement and binds each airline into it, so a row that
     * conflicts on a unique constraint of airline_v2 is replaced instead of causing a failure.
     */
    private final EntityInsertAdapter insertionAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `airline_v2` (`iata`,`icao`,`name`) VALUES (?,?,?)";
        }

        // Parameter positions 1, 2 and 3 must follow the column order in createQuery: iata, icao,
        // name. A null field binds SQL NULL instead of text.
        protected void bindAirline(SQLiteStatement statement, Airline entity) {
            if (entity.getIataCode() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, entity.getIataCode());
            }
            if (entity.getIcaoCode() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.getIcaoCode());
            }
            if (entity.getAirlineName() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, entity.getAirlineName());
            }
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            // The adapter hands each entity over as Object, so every element must be an Airline or
            // the cast throws ClassCastException.
            bindAirline(statement, (Airline) entity);
        }
    };

    public AirlineDaoImpl(RoomDatabase __db) {
        this.database = __db;
    }

    @Override
    public void insertAll(final List airlines) {
        // The flags false, true request a writable connection inside a transaction, so the whole
        // list is written as one unit.
        DBUtil.performBlocking(this.database, false, true, connection -> insertAllBlock(this, airlines, connection));
    }

    @Override
    public List findByCodes(final List codes) {
        StringBuilder _stringBuilder = new StringBuilder();
        // Builds one placeholder per code for each of the two IN lists; for codes [A, B] the text
        // becomes SELECT * FROM airline_v2 WHERE iata in (?,?) OR icao in (?,?).
        _stringBuilder.append("SELECT * FROM airline_v2 WHERE iata in (");
        // The size is taken once and passed to the binding step, which uses it to find where the
        // second group of placeholders begins.
        final int size = codes.size();
        StringUtil.appendPlaceholders(_stringBuilder, size);
        _stringBuilder.append(") OR icao in (");
        StringUtil.appendPlaceholders(_stringBuilder, codes.size());
        final String _sql = _stringBuilder.append(")").toString();
        // Read-only query without a transaction; a row is returned when either its iata or its
        // icao equals any of the given codes.
        return (List) DBUtil.performBlocking(this.database, true, false, connection -> findByCodesBlock(_sql, codes, size, connection));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAllBlock(connection));
    }

    @Override
    public Airline findByIcao(final String icao) {
        return (Airline) DBUtil.performBlocking(this.database, true, false, connection -> findByIcaoBlock(icao, connection));
    }

    @Override
    public Airline findByIata(final String iata) {
        return (Airline) DBUtil.performBlocking(this.database, true, false, connection -> findByIataBlock(iata, connection));
    }

    public static Object insertAllBlock(AirlineDaoImpl dao, List airlines, SQLiteConnection connection) {
        // Static bridge that lets the insertAll lambda reach the instance's adapter.
        return dao.insertOnConnection(airlines, connection);
    }

    private Object insertOnConnection(List airlines, SQLiteConnection connection) {
        // Returns null only because performBlocking expects a value and insert has none.
        this.insertionAdapter.insert(connection, airlines);
        return null;
    }

    public static List findByCodesBlock(String _sql, List codes, int size, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // The codes are bound twice: once for the iata list, once for the icao list.
            int _argIndex = 1;
            for (String _item : (List<String>) codes) {
                // A null code binds NULL, and under IN that element matches no row.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _item);
                }
                _argIndex++;
            }
            // Resets to the first icao placeholder: with two codes the first loop binds positions
            // 1 and 2, and this loop binds 3 and 4 with the same codes.
            _argIndex = size + 1;
            for (String _item : (List<String>) codes) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, _item);
                }
                _argIndex++;
            }
            // Column positions are looked up by name once before stepping; a missing column throws
            // instead of reading the wrong data.
            int _columnIndexOfIata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iata");
            int _columnIndexOfIcao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icao");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            List _result = new ArrayList();
            // Each step yields one matching row. A row whose iata and icao both match still
            // appears once, since the filter is a single WHERE clause.
            while (_stmt.step()) {
                String str = null;
                String _tmpIataCode = _stmt.isNull(_columnIndexOfIata) ? null : _stmt.getText(_columnIndexOfIata);
                String _tmpIcaoCode = _stmt.isNull(_columnIndexOfIcao) ? null : _stmt.getText(_columnIndexOfIcao);
                if (!_stmt.isNull(_columnIndexOfName)) {
                    str = _stmt.getText(_columnIndexOfName);
                }
                _result.add(new Airline(_tmpIataCode, _tmpIcaoCode, str));
            }
            return _result;
        } finally {
            // Closed whether binding, stepping or mapping succeeds or throws.
            _stmt.close();
        }
    }

    public static List emptyResult() {
        return Collections.EMPTY_LIST;
    }

    public static Object deleteAllBlock(SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM airline_v2");
        try {
            // One step runs the DELETE; it yields no rows, so the result is ignored.
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    public static Airline findByIcaoBlock(String icao, SQLiteConnection _connection) {
        // LIMIT 1 returns at most one row when several rows share an ICAO code.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM airline_v2 WHERE icao = ? LIMIT 1");
        try {
            // A null code binds NULL, and NULL never compares equal under =, so the lookup then
            // finds no row and returns null.
            if (icao == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, icao);
            }
            int _columnIndexOfIata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iata");
            int _columnIndexOfIcao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icao");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            // No matching row gives null rather than an exception.
            if (!_stmt.step()) {
                return null;
            }
            String _tmpIataCode = _stmt.isNull(_columnIndexOfIata) ? null : _stmt.getText(_columnIndexOfIata);
            String _tmpIcaoCode = _stmt.isNull(_columnIndexOfIcao) ? null : _stmt.getText(_columnIndexOfIcao);
            return new Airline(_tmpIataCode, _tmpIcaoCode, _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName));
        } finally {
            _stmt.close();
        }
    }

    public static Airline findByIataBlock(String iata, SQLiteConnection _connection) {
        // Works the same way as findByIcaoBlock, but filters on the iata column.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM airline_v2 WHERE iata = ? LIMIT 1");
        try {
            if (iata == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, iata);
            }
            int _columnIndexOfIata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iata");
            int _columnIndexOfIcao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icao");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            if (!_stmt.step()) {
                return null;
            }
            String _tmpIataCode = _stmt.isNull(_columnIndexOfIata) ? null : _stmt.getText(_columnIndexOfIata);
            String _tmpIcaoCode = _stmt.isNull(_columnIndexOfIcao) ? null : _stmt.getText(_columnIndexOfIcao);
            return new Airline(_tmpIataCode, _tmpIcaoCode, _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName));
        } finally {
            _stmt.close();
        }
    }
}
