/*
 * Declares generic persistence operations on untyped objects: save, existence check, column query,
 * listing, lookup by id and removal.
 */
package app.store;

import java.util.List;

public interface RecordStore {

    Object save(Object object);

    boolean exists(Object object);

    List query(String columnName, String[] value);

    List findAll();

    Object findById(long id);

    Object remove(Object object);
}
