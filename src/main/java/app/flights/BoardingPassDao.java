package app.flights;

import app.flight2.BoardingPass;

import java.util.List;

/**
 * The observe methods and findById return a Flowable; the other methods return results directly.
 */
public interface BoardingPassDao {
    void delete(BoardingPass boardingPass);

    long count();

    List getAll();

    void insert(BoardingPass boardingPass);

    io.reactivex.rxjava3.core.Flowable observeAll(boolean isArchived);

    io.reactivex.rxjava3.core.Flowable observeLatest();

    io.reactivex.rxjava3.core.Flowable findById(String id);

    List findByIds(List<String> ids);

    void update(BoardingPass boardingPass);
}
