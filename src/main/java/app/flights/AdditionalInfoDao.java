/*
 * Declares the Room queries on additional_infos by flight id: a live, title-ordered stream of all
 * matching rows; a blocking list and count limited to info_source 4; and single-row insert and
 * delete.
 */
package app.flights;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.flight2.AdditionalInfos;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

@Dao
public abstract interface AdditionalInfoDao {
   @Query("SELECT * FROM additional_infos WHERE flight_id IN(:flightIds) ORDER BY title")
   public abstract Flowable observeByFlightIds(List<Long> flightIds);

   @Query("SELECT * FROM additional_infos WHERE flight_id IN(:flightIds) AND info_source = 4 ORDER BY title")
   public abstract List findSource4ByFlightIds(List<Long> flightIds);

   @Query("SELECT COUNT(_id) FROM additional_infos WHERE flight_id IN(:flightIds) AND info_source = 4")
   public abstract long countSource4ByFlightIds(List<Long> flightIds);

   /**
    * Strategy 1 makes an insert replace a row that has the same key, which is why the
    * implementation uses INSERT OR REPLACE.
    */
   @Insert(
      onConflict = 1
   )
   public abstract void insert(AdditionalInfos info);

   @Delete
   public abstract void delete(AdditionalInfos info);
}
