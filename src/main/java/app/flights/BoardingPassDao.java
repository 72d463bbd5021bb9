package app.flights;

import app.flight2.BoardingPass;

import java.util.List;

/**
 * The observe methods and findById return c7.h_2; the other methods return results directly.
 */
public interface BoardingPassDao {
    void delete(BoardingPass boardingPass);

    long count();

    List getAll();

    void insert(BoardingPass boardingPass);

    c7.h_2 observeAll(boolean ascending);

    c7.h_2 observeLatest();

    c7.h_2 findById(String id);

    List findByIds(List ids);

    void update(BoardingPass boardingPass);
}
